/*
 * Shows the provider verification-complete screen with a title and reports RESULT_OK to its caller
 * however it is left. The back row and the hardware back key both set RESULT_OK before finishing,
 * so the caller sees success either way.
 */
package com.miririo.trafficartisan.me.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;

/**
 * 认证完成
 */

public class ServiceShenHeOverActivity extends BasicActivity {
    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_service_shen_he_over);
        ButterKnife.bind(this);
        intitView();
        initData();
    }

    private void intitView() {
        tevTitle.setText("服务商认证");
    }

    private void initData() {

    }


    @OnClick(R.id.rel_left_finish)
    public void onClick() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled only on the key-down event. Returning true consumes the key, so the default back
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
