/*
 * Callbacks for a style-4 title bar's left, right, centre, search and cart actions.
 */
package com.miririo.base.TitleFactory.interfaces;

import android.widget.RelativeLayout;

public interface Style_4_Callback extends StyleCallBack{
    //右1按钮回调
    void rightClick();
    //左按钮回调
    void leftClick();
    void justRightString();
    //中间按钮
    void centerClick(RelativeLayout mCenter);
    //搜索
    void setSearch();
    //购物车
    void setShoppingCart();
}
