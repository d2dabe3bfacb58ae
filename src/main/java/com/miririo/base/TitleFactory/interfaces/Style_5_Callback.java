/*
 * Callbacks for the style-5 title bar's back button and search text.
 */
package com.miririo.base.TitleFactory.interfaces;

public interface Style_5_Callback extends StyleCallBack{
    //左按钮回调
    void leftClick();

    //搜索
    void searchAll(String str);
}
