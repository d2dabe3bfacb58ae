package com.miririo.trafficartisan.me.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miririo.trafficartisan.R;

/**
 * 带标题、内容和取消/确定两个按钮的提示框；四个开关依次决定标题、内容、取消、确定是否显示
 */
public class CSDDialogwithBtn extends Dialog {

    private TextView tevCancel;
    private TextView tevOk;

    public CSDDialogwithBtn(Context context, String title, String content, String cancel, String ok,
                            boolean showTitle, boolean showContent, boolean showCancel, boolean showOk) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_csd_with_btn);
        TextView tevTitle = (TextView) findViewById(R.id.tev_csd_title);
        TextView tevContent = (TextView) findViewById(R.id.tev_csd_content);
        tevCancel = (TextView) findViewById(R.id.tev_csd_cancel);
        tevOk = (TextView) findViewById(R.id.tev_csd_ok);
        tevTitle.setText(title);
        tevContent.setText(content);
        tevCancel.setText(cancel);
        tevOk.setText(ok);
        tevTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        tevContent.setVisibility(showContent ? View.VISIBLE : View.GONE);
        tevCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tevOk.setVisibility(showOk ? View.VISIBLE : View.GONE);
    }

    public void setOkListener(View.OnClickListener listener) {
        tevOk.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        tevCancel.setOnClickListener(listener);
    }
}
