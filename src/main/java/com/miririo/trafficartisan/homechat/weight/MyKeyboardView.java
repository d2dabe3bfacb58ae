package com.miririo.trafficartisan.homechat.weight;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * 车牌号输入用的自定义键盘视图（省份简称键盘 / 字母数字键盘），由 KeyboardUtil 控制
 */
public class MyKeyboardView extends KeyboardView {

    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
