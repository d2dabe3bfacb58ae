/*
 * Shows an about screen with the app's version name and opens web pages for two entries. onCreate
 * sets the layout, and ButterKnife.bind must then fill the @BindView fields before initView writes
 * the title and version. onClick routes the three bound views by id: two start WebActivity for a
 * result with url, title and back_content extras, and the back view finishes. When a started page
 * returns RESULT_OK, this activity passes RESULT_OK on to its own caller and closes.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.miririo.trafficartisan.commom.WebActivity;

public class AboutMeActivity extends BasicActivity {

    private MyApplication myApplication;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_name)
    TextView tevName;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        myApplication = MyApplication.getInstance();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tevTitle.setText("关于我们");
        // String.valueOf turns a null versionName into the text "null" rather than throwing.
        tvBanben.setText(String.valueOf(getAppVersionName()));
    }

    private String getAppVersionName() {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            // Looks up this app's own package with flags 0. A lookup failure is caught below, and
            // the method returns the initial value.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @OnClick({R.id.rel_left_finish, R.id.tv_xieyi,R.id.rl_gongneng})
    public void onClick(View view) {
        // The ids here must match those listed in @OnClick, or a click reaches this method and
        // matches no case.
        switch (view.getId()) {
            case R.id.rl_gongneng:
                Intent iiProblem = new Intent(AboutMeActivity.this, WebActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("url", "https://app.example:8081/web/html/functionIntroduce.html");
                bundle.putSerializable("title", "功能介绍");
                bundle.putSerializable("back_content", "");
                iiProblem.putExtras(bundle);
                // Each page gets its own request code, but onActivityResult ignores it, so
                // RESULT_OK from either page closes this screen.
                startActivityForResult(iiProblem, 0x124);
                break;
            case R.id.tv_xieyi:
                Intent ii = new Intent(AboutMeActivity.this, WebActivity.class);
                Bundle bundle1=new Bundle();
                bundle1.putSerializable("url", "https://app.example:8081/web/html/userProtocol.html");
                bundle1.putSerializable("title", "用户协议");
                bundle1.putSerializable("back_content", "");
                ii.putExtras(bundle1);
                startActivityForResult(ii, 0x123);
                break;
            case R.id.rel_left_finish:
                finish();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as the user backing out of the web page, leaves this screen
        // open.
        if(resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

}
