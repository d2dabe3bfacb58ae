/*
 * Drives a resend-code button as an Android CountDownTimer. Each tick disables the given TextView,
 * shows the seconds left and sets the disabled background. When the timer finishes, the text,
 * clickability and enabled background come back. Callers begin it with the inherited start().
 */
package com.miririo.trafficartisan.me.common;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.miririo.trafficartisan.R;

/**
 * 设置倒计时
 */

public class CountDownTimerUtils1 extends CountDownTimer {

    private TextView mTextView;

    /**
     * @param textView          The TextView
     * @param millisInFuture    总时长
     * @param countDownInterval 间隔时长
     */
    public CountDownTimerUtils1(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates the remaining time, so 4,999 ms left is shown as 4.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重发");
        mTextView.setBackgroundResource(R.drawable.btn_code_disable);

    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.btn_code_able);

    }
}
