package com.miririo.base.TitleFactory.interfaces;

public interface Style_2_Callback extends Style_1_Callback {
    //右文字按钮回调
    void rightClick();
}
