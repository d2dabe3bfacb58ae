/*
 * Shows the provider review-failed screen, lets the user open ServiceProvidersApplyActivtiy to
 * apply again, and passes success back to its own caller. The confirm text starts that screen with
 * request code 401. When that screen returns RESULT_OK for 401, this activity also sets RESULT_OK
 * and finishes, so a successful reapply closes both screens. The back row only finishes.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.customer.activity.ServiceProvidersApplyActivtiy;

public class ServiceShenHeFaileActivity extends BasicActivity {
    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_case)
    TextView tevCase;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_service_shen_he_faile);
        ButterKnife.bind(this);
        myApplication = (MyApplication) getApplication();
        initView();
    }

    private void initView() {
        tevTitle.setText("服务商认证");
        tevCase.setText("");
    }


    @OnClick({R.id.tev_sure, R.id.rel_left_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tev_sure:
                // Request code 401 has to match the case in onActivityResult, or a successful
                // reapply is ignored.
                startActivityForResult(new Intent(this, ServiceProvidersApplyActivtiy.class), 401);
                break;
            case R.id.rel_left_finish:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to UMShareAPI first, before this activity checks its own request
        // code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A canceled result, or any request code other than 401, leaves this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 401:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }


}
