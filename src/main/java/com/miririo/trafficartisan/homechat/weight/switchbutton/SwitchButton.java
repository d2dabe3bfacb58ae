package com.miririo.trafficartisan.homechat.weight.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 开关按钮：即 com.kyleduo.switchbutton.SwitchButton，沿用本包的名字
 */
public class SwitchButton extends com.kyleduo.switchbutton.SwitchButton {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
