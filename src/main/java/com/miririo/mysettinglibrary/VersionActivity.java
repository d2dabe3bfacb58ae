/*
 * Shows an about screen built from Intent extras sent by SettingActivity: an icon, the page title,
 * the app name, the installed versionName and the intro and agreement labels. Its two clickable
 * rows open WebActivity, one with the intro page and one with the agreement page. The extras are
 * read in onCreate before initView, because initView copies them into the views right away.
 */
package com.miririo.mysettinglibrary;

import com.miririo.trafficartisan.commom.WebActivity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 版本信息
 */
public class VersionActivity extends AppCompatActivity {
    private ImageView imgTubiao;
    private TextView tvTitle, tvTopBackButton, tevTitle, tevBanben, tevYonghu, tevGsjs, tevOne;
    private RelativeLayout rlBackButton, problem;
    /**
     * 是否显示隐私协议
     */
    private boolean isTrue = true;
    private int picId = 0;
    private String problemurl = "";
    private String probletitle = "";
    private String probleback_content = "";

    private String xieyimurl = "";
    private String xieyititle = "";
    private String xieyiback_content = "";
    private String title = "";
    private String downString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        // The extra keys here must match what SettingActivity puts into the Intent. Absent string
        // extras become null, and an absent picId falls back to bg_point.
        picId = getIntent().getIntExtra("picId", R.drawable.bg_point);
        problemurl = getIntent().getStringExtra("introUrl");
        probletitle = getIntent().getStringExtra("introTitle");
        probleback_content = getIntent().getStringExtra("probleback_content");

        xieyimurl = getIntent().getStringExtra("xieyimurl");
        xieyititle = getIntent().getStringExtra("xieyititle");
        xieyiback_content = getIntent().getStringExtra("xieyiback_content");
        // When the extra is missing, isTrue stays true and the agreement rows are shown.
        isTrue = getIntent().getBooleanExtra("istrue", true);

        title = getIntent().getStringExtra("title");
        downString = getIntent().getStringExtra("downString");
        // initView must come after the extras are read, because it sets texts and the icon from
        // them. initData then attaches the row listeners.
        initView();
        initData();
    }

    private void initData() {
        // The intro row opens WebActivity with the intro URL, title and back text under the keys
        // url, title and back_content.
        problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iiProblem = new Intent(VersionActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", problemurl);
                bundle.putSerializable("title", probletitle);
                bundle.putSerializable("back_content", probleback_content);
                iiProblem.putExtras(bundle);
                startActivity(iiProblem);
            }
        });
        // The agreement label opens the same web screen with the agreement values instead.
        tevYonghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iiProblem = new Intent(VersionActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", xieyimurl);
                bundle.putSerializable("title", xieyititle);
                bundle.putSerializable("back_content", xieyiback_content);
                iiProblem.putExtras(bundle);
                startActivity(iiProblem);
            }
        });
    }

    protected void initView() {
        tvTopBackButton = (TextView) findViewById(R.id.tv_top_back_button);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tevTitle = (TextView) findViewById(R.id.tev_title);
        tevBanben = (TextView) findViewById(R.id.tev_banben);
        tevYonghu = (TextView) findViewById(R.id.tev_yonghu);
        tevGsjs = (TextView) findViewById(R.id.tev_gsjs);
        rlBackButton = (RelativeLayout) findViewById(R.id.rl_back_button);
        problem = (RelativeLayout) findViewById(R.id.ly_problem);
        imgTubiao = (ImageView) findViewById(R.id.img_tubiao);
        tevOne = (TextView) findViewById(R.id.tev_one);


        // Fills the views from the already-read extras and app resources; the version line shows
        // the installed versionName.
        imgTubiao.setImageResource(picId);
        tvTitle.setText(title);
        tevTitle.setText(getResources().getString(R.string.app_name));
        tevBanben.setText(String.valueOf(getAppVersionName()));
        tevOne.setText(probletitle);
        // One flag hides or shows both the agreement link and the text below it together. Their
        // texts are set either way, so toggling the visibility later needs no other change.
        if (isTrue) {
            tevYonghu.setVisibility(View.VISIBLE);
            tevGsjs.setVisibility(View.VISIBLE);
        } else {
            tevYonghu.setVisibility(View.GONE);
            tevGsjs.setVisibility(View.GONE);
        }
        tevYonghu.setText(xieyititle);
        tevGsjs.setText(downString);
        rlBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取应用程序版本名称信息
     *
     * @return 版本名称
     */
    private String getAppVersionName() {
        // Returns "" if the package lookup throws, so the version line is then blank.
        String versionName = "";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
