/*
 * Displays the signed-in user's real name and ID card number, taken from MyApplication's user
 * info, with a back control that closes the screen.
 */
package com.miririo.trafficartisan.me.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.login.bean.UserInfo;

public class RealNameAuthenticationActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_name)
    TextView tevName;
    @BindView(R.id.tev_fenshenzheng)
    TextView tevFenshenzheng;
    @BindView(R.id.tev_zhengjianhao)
    TextView tevZhengjianhao;
    @BindView(R.id.tev_title)
    TextView tevTitle;

    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication);
        ButterKnife.bind(this);

        // Must be set before initView, which reads the name and ID card number from it. Assumes a
        // signed-in user is cached.
        userInfo = MyApplication.getInstance().getUserInfo();

        initView();
    }

    private void initView() {
        tevTitle.setText("实名认证");

        // Only tevName and tevZhengjianhao are filled here. tevFenshenzheng keeps whatever text
        // the layout gives it.
        tevName.setText(userInfo.getRealName());
        tevZhengjianhao.setText(userInfo.getIdCard());
    }

    /**
     * Bound to the back container, and it only finishes the activity without setting a result.
     */
    @OnClick(R.id.rel_left_finish)
    public void onClick() {
        finish();
    }
}
