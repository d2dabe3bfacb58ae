package com.miririo.base.TitleFactory.interfaces;

public interface Style_2_Callback extends StyleCallBack {
    //左按钮回调
    void leftClick();

    //右文字按钮回调
    void rightClick();
}
