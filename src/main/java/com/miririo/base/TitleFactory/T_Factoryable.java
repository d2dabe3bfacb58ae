package com.miririo.base.TitleFactory;

import android.view.View;

/**
 * 标题栏工厂：每种样式生成自己的标题栏
 */
public abstract class T_Factoryable {
    public abstract View getTitleView();
}
