/*
 * Shows the 二级密码 screen. On creation it binds the views, sets the title and reads the UserInfo
 * from MyApplication. If DataUtil.isSpecialEmpty finds the user's pay password empty, only the
 * relShezhi row is shown; otherwise the relXiugai and relZhaohui rows are shown. Each row opens
 * its own activity for a result. A RESULT_OK return from any of the three re-runs the row
 * selection.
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

import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.login.bean.UserInfo;

/**
 * 二级密码
 */

public class ZfmiActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.rel_shezhi)
    RelativeLayout relShezhi;
    @BindView(R.id.rel_xiugai)
    RelativeLayout relXiugai;
    @BindView(R.id.rel_zhaohui)
    RelativeLayout relZhaohui;
    @BindView(R.id.view_shezhi)
    View viewShezhi;

    private MyApplication myApplication;
    /**
     * Fetched once in initView and reused by every later initData call; it is not fetched again
     * after an activity result.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfmi);
        // Binding needs the content view to be set already, and it must finish before initView
        // touches tevTitle and the rows.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tevTitle.setText("二级密码");

        myApplication = MyApplication.getInstance();
        userInfo = myApplication.getUserInfo();
        initData();
    }

    private void initData() {
        // With an empty pay password, only relShezhi is visible and the viewShezhi divider is
        // hidden. With any other value, relXiugai, relZhaohui and the divider are visible and
        // relShezhi is gone.
        if (DataUtil.isSpecialEmpty(userInfo.getPayPassword())) {
            relXiugai.setVisibility(View.GONE);
            relShezhi.setVisibility(View.VISIBLE);
            relZhaohui.setVisibility(View.GONE);
            viewShezhi.setVisibility(View.GONE);
        } else {
            relXiugai.setVisibility(View.VISIBLE);
            relShezhi.setVisibility(View.GONE);
            relZhaohui.setVisibility(View.VISIBLE);
            viewShezhi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rel_left_finish, R.id.rel_shezhi, R.id.rel_xiugai, R.id.rel_zhaohui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.rel_shezhi:
                Intent intent = new Intent(this, SetPaswActivity.class);
                // SetPaswActivity receives the extra "nage" with the value "shezhi". The request
                // codes 291, 292 and 293 are the ones matched in onActivityResult.
                intent.putExtra("nage","shezhi");
                startActivityForResult(intent,291);
                break;
            case R.id.rel_xiugai:
                startActivityForResult(new Intent(this, ModifyPaswActivity.class),292);
                break;
            case R.id.rel_zhaohui:
                startActivityForResult(new Intent(this, ForgetPaswActivity.class),293);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK leaves the rows unchanged. Each of the three request
        // codes leads to the same initData call against the same userInfo object.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 291:
                    initData();
                    break;
                case 292:
                    initData();
                    break;
                case 293:
                    initData();
                    break;
            }
        }
    }
}
