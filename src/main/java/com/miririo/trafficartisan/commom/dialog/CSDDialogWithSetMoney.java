package com.miririo.trafficartisan.commom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.miririo.trafficartisan.R;

/**
 * 设置服务价格提示框：标题、内容，以及"去设置"（setOkListener）、"以后再说"（setOkListener1）、
 * "不再提醒"（setOkListener2）三个按钮；两个开关决定标题、内容是否显示
 */
public class CSDDialogWithSetMoney extends Dialog {
    private final TextView tevOk;
    private final TextView tevLater;
    private final TextView tevNever;

    public CSDDialogWithSetMoney(Activity activity, String title, String content, boolean showTitle, boolean showContent) {
        super(activity, R.style.loading_dialog);
        setContentView(R.layout.dialog_csd_with_set_money);
        setCancelable(false);
        TextView tevTitle = (TextView) findViewById(R.id.tev_csd_title);
        TextView tevContent = (TextView) findViewById(R.id.tev_csd_content);
        tevOk = (TextView) findViewById(R.id.tev_csd_ok);
        tevLater = (TextView) findViewById(R.id.tev_csd_later);
        tevNever = (TextView) findViewById(R.id.tev_csd_never);
        tevTitle.setText(title);
        tevContent.setText(content);
        tevTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        tevContent.setVisibility(showContent ? View.VISIBLE : View.GONE);
    }

    /** 去设置 */
    public void setOkListener(View.OnClickListener listener) {
        tevOk.setOnClickListener(listener);
    }

    /** 以后再说 */
    public void setOkListener1(View.OnClickListener listener) {
        tevLater.setOnClickListener(listener);
    }

    /** 不再提醒 */
    public void setOkListener2(View.OnClickListener listener) {
        tevNever.setOnClickListener(listener);
    }
}
