package com.miririo.mysettinglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：一段提示和“取消/确定”两个按钮，点任一按钮先关闭对话框再回调
 */
public class MyAlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    //widthScale：对话框宽度占屏幕宽度的比例，如 "0.85"
    public MyAlertDialog builder(String widthScale) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        txtMsg = new TextView(context);
        txtMsg.setGravity(Gravity.CENTER);
        txtMsg.setTextColor(Color.BLACK);
        txtMsg.setPadding(40, 60, 40, 60);
        root.addView(txtMsg);
        LinearLayout buttons = new LinearLayout(context);
        btnNeg = button("取消");
        btnPos = button("确定");
        btnPos.setVisibility(View.GONE);
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Float.parseFloat(widthScale));
        dialog.getWindow().setAttributes(lp);
        return this;
    }

    private TextView button(String text) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setGravity(Gravity.CENTER);
        b.setTextColor(Color.parseColor("#1E88E5"));
        b.setPadding(0, 30, 0, 30);
        return b;
    }

    public MyAlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        bind(btnNeg, text, listener);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        btnPos.setVisibility(View.VISIBLE);
        bind(btnPos, text, listener);
        return this;
    }

    private void bind(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public MyAlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
