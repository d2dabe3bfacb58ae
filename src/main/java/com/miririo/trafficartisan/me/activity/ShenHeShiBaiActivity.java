/*
 * Real-name verification screen: the confirm button opens WeiRenZhengActivity for a result under
 * request code 0x123. When that returns RESULT_OK, the activity sets the user's check status to
 * "1", passes RESULT_OK to its own caller and finishes.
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

public class ShenHeShiBaiActivity extends BasicActivity {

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
        setContentView(R.layout.activity_shen_he_shi_bai);
        ButterKnife.bind(this);
        myApplication = (MyApplication) getApplication();
        initView();
    }

    private void initView() {
        tevTitle.setText("实名认证");
        // The case text is always set to empty here.
        tevCase.setText("");
    }

    @OnClick({R.id.rel_left_finish, R.id.tev_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tev_sure:
                // The request code 0x123 is the one onActivityResult matches below.
                startActivityForResult(new Intent(this, WeiRenZhengActivity.class), 0x123);
                break;
            case R.id.rel_left_finish:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to UMShareAPI first, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 0x123 triggers the status update; all other results are
        // ignored here.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 0x123:
                        // Updates the shared UserInfo before finishing, so screens that read it
                        // after this one see status "1".
                        myApplication.getUserInfo().setCheckStatus("1");
                        setResult(RESULT_OK);
                        finish();
                    break;
            }
        }
    }
}
