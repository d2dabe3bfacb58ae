package com.miririo.trafficartisan.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * @Description 支付宝支付：在子线程调起支付，结果以 what=1 (SDK_PAY_FLAG) 的消息交给调用方的 Handler，
 * msg.obj 为支付结果字符串，由 PayResult 解析
 */
public class AliPayCommon {

    private static final int SDK_PAY_FLAG = 1;
    private Activity activity;
    private Handler mHandler;

    public AliPayCommon(Activity activity, Handler mHandler) {
        this.activity = activity;
        this.mHandler = mHandler;
    }

    /**
     * @param payInfo 服务端签好名的订单信息
     */
    public void pay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(payInfo);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 支付调用是阻塞的，必须在子线程中执行
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
