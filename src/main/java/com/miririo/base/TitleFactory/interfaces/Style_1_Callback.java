package com.miririo.base.TitleFactory.interfaces;

public interface Style_1_Callback extends StyleCallBack {
    //左按钮回调
    void leftClick();
}
