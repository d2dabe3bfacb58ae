package com.miririo.base.common;

import android.content.Context;
import android.widget.Toast;

/**
 * 统一的提示
 */
public class MyToast {
    private final Context context;

    private MyToast(Context context) {
        this.context = context.getApplicationContext();
    }

    public static MyToast getToast(Context context) {
        return new MyToast(context);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    //系统通知，显示时间长一些
    public void systemNotice(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
