package com.miririo.base.TitleFactory.interfaces;

/**
 * 各样式标题栏回调的共同父接口
 */
public interface StyleCallBack {
}
