package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment SDK's pay call (billing): no payment is made; every call answers
 * "not paid" (resultStatus 6001) after logging the order string. Nothing here answers paid.
 */
public class PayTask {

    private static final String UNPAID = "6001";
    //not final: only a test may change it, by reflection
    private static volatile String answer = UNPAID;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocking like the real call: run it off the main thread. Answers "resultStatus=..;memo=..;result=". */
    public String pay(String orderInfo) {
        android.util.Log.i("PayTask", "pay request from " + activity.getClass().getSimpleName() + ": " + orderInfo);
        String status = answer;
        return "resultStatus=" + status + ";memo=" + (UNPAID.equals(status) ? "未支付" : "") + ";result=";
    }
}
