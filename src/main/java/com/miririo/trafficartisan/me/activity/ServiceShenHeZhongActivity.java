/*
 * Shows the provider under-review screen and returns RESULT_OK to its caller when the user leaves.
 * The back row, which is made visible here, and the hardware back key both set RESULT_OK and
 * finish. The caller can therefore treat either exit the same way.
 */
package com.miririo.trafficartisan.me.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;

/**
 * 服务商审核中
 */

public class ServiceShenHeZhongActivity extends BasicActivity {
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_shen_he_zhong);
        ButterKnife.bind(this);

        // The back row is shown from code, so its visibility does not depend on how the layout
        // declares it.
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("服务商认证");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is consumed here; every other key falls through to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.rl_back_button)
    public void onViewClicked() {
        setResult(RESULT_OK);
        finish();
    }
}
