/*
 * Shows the signed-in user's mobile number and, after confirmation in a dialog, opens
 * ChangePhoneActivity to replace it. The number is read from MyApplication's user info in initView
 * and again on every onResume, so a change made in the child screen shows when the user comes
 * back. When the launched activity returns RESULT_OK, this screen passes RESULT_OK to its own
 * caller and closes.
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

import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.me.common.NewPopDialog;

public class PhoneActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.btn_changephone)
    TextView btnChangephone;
    @BindView(R.id.tv_phone_content)
    TextView tvPhoneContent;

    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        ButterKnife.bind(this);

        // Kept for the life of the screen; getUserInfo is called on it each time the text is
        // refreshed.
        myApplication = (MyApplication) getApplication();

        initView();
    }

    private void initView() {
        tevTitle.setText("更改手机号");
        tvPhoneContent.setText("你当前的手机号为" + myApplication.getUserInfo().getMobile());
    }

    @OnClick({R.id.rel_left_finish, R.id.btn_changephone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.btn_changephone:
                // The string passed to the dialog listener is not used. Confirming always starts
                // ChangePhoneActivity for a result.
                NewPopDialog.createLinesDialog(PhoneActivity.this, "新用户", new NewPopDialog.Item1ClickListener() {
                    @Override
                    public void onSureItemClick(String price) {
                        Intent ii = new Intent(PhoneActivity.this, ChangePhoneActivity.class);
                        startActivityForResult(ii, 4352);
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the initView text so the number is current after returning from
        // ChangePhoneActivity.
        tvPhoneContent.setText("你当前的手机号为" + myApplication.getUserInfo().getMobile());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child result of RESULT_OK closes this screen as well.
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
