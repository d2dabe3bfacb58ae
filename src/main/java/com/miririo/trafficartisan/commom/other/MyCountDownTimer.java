package com.miririo.trafficartisan.commom.other;

import android.os.CountDownTimer;

/**
 * 验证码倒计时，子类实现 onTick 与 onFinish
 */
public abstract class MyCountDownTimer extends CountDownTimer {

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
