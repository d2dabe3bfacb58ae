/*
 * Bottom-styled dialog offering two service choices and a cancel entry, each a text view whose
 * click handling comes from the caller. onCreate attaches the three listeners once, reading them
 * from their fields, so they must be set through the setters before the dialog is first shown. A
 * listener set later is not applied, and a null one leaves its view without a handler.
 */
package com.miririo.trafficartisan.homechat.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miririo.trafficartisan.R;

public class ChooseServiceDialog extends Dialog {

    private TextView tv_chewudanbao;
    private TextView tv_other;
    private TextView tv_cancel;
    private View.OnClickListener cancelListener;
    private View.OnClickListener danbaoListener;
    private View.OnClickListener ohrerListener;
    private Context context = null;

    public ChooseServiceDialog(Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views can only be looked up after the layout is set here, which is why initView
        // follows and initData comes last.
        setContentView(R.layout.choose_service_dialog);
        initView();
        initData();
    }

    private void initView() {
        tv_chewudanbao = (TextView) findViewById(R.id.tv_chewudanbao);
        tv_other = (TextView) findViewById(R.id.tv_other);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
    }

    private void initData() {
        tv_cancel.setOnClickListener(getCancelListener());
        tv_chewudanbao.setOnClickListener(getDanbaoListener());
        tv_other.setOnClickListener(getOhrerListener());
        // Back presses and outside touches close the dialog without calling any of the three
        // listeners, including the cancel listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public View.OnClickListener getDanbaoListener() {
        return danbaoListener;
    }

    public void setDanbaoListener(View.OnClickListener danbaoListener) {
        this.danbaoListener = danbaoListener;
    }

    public View.OnClickListener getOhrerListener() {
        return ohrerListener;
    }

    public void setOhrerListener(View.OnClickListener ohrerListener) {
        this.ohrerListener = ohrerListener;
    }

}
