/*
 * Settings screen that fills its labels and link targets from Intent extras and wires each row to
 * an action. Web rows and the version screen open with forwarded extras, and the contact row
 * places a phone call behind the runtime CALL_PHONE permission. Feedback opens with the user's
 * data, and logout returns RESULT_OK to the caller. The update row sends a GET through CallServer;
 * its callback compares the server's integer version with the installed versionCode and can start
 * UpdateService to download. Views must be bound before listeners and labels are set, and request
 * code 1 ties the permission request to its result callback.
 */
package com.miririo.mysettinglibrary;

import com.miririo.trafficartisan.commom.WebActivity;
import com.miririo.trafficartisan.commom.service.UpdateService;
import com.miririo.trafficartisan.me.activity.FeedBackActivity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.GsonControl;
import com.miririo.base.nohttp.CallServer;
import com.miririo.base.nohttp.HttpListener;
import com.miririo.base.utils.DataUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置界面
 */

public class SettingActivity extends AppCompatActivity {
    /**
     * 底部退出登录布局
     */
    private TextView tevExit;
    private TextView tevBarTitle, tevLeftBar;
    private RelativeLayout leftBar;
    /**
     * Row containers; each gets a click listener in clickItem, so they must be bound by initView
     * first.
     */
    private RelativeLayout problem, intro, updataversion, foundUs, feedback;//常见问题，介绍，版本更新，联系我们，反馈按钮
    private String title = "";
    private String leftString = "";
    private String problemUrl = "";
    private String problemTitle = "";
    private String problemBack = "";
    private String introUrl = "";
    private String introTitle = "";
    private String introBack = "";
    /**
     * Used twice, in the confirm-dialog text and in the tel: URI, so the number shown is the
     * number dialled.
     */
    private String phone = "";//客服按钮电话
    /**
     * 是否显示隐私协议
     */
    private boolean isTrue = true;
    /**
     * Privacy-agreement values are passed on unchanged to VersionActivity; the URL goes out under
     * the key "xieyimurl", which VersionActivity reads back with the same spelling.
     */
    private String xieyiurl = "";
    private String xieyititle = "";
    private String xieyiback_content = "";
    private String nextTitle = "";
    private String downString = "";
    /**
     * Icon resource passed on to VersionActivity; if the caller supplies no "picId" extra, both
     * screens fall back to bg_point.
     */
    private int picId = R.drawable.bg_point;

    private String feedTitle = "";
    private String feedRight = "";
    private String feedLeft = "";
    private String feedAskUrl = "";
    private String feedbackTitle = "";
    private String feedbackUrl = "";
    private String feedbackBack = "";
    /**
     * Read from the "IS_SECRET" extra, defaulting to true. It is forwarded to FeedBackActivity and
     * copied into DataUtil's static field before each update check.
     */
    private boolean IS_SECRET = true;
    private String userId = "";

    private String upDataUrl = "";
    /**
     * Kept so onDestroy can cancel it; each update click replaces it, so only the latest request
     * is cancelled.
     */
    private Request<String> request;
    /**
     * Made visible when the update row is tapped and hidden again on every branch of the response
     * handling and in onFailed.
     */
    private ProgressBar proBarUpdate;//更新进度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        inComeing();
        clickItem();
        initData();
    }

    //获取传入值
    private void inComeing() {
        // getStringExtra returns null for an absent key, so any extra the caller omits turns the
        // "" default into null. Note that several keys differ from the field names, for example
        // "left", "feed" and "upData".
        title = getIntent().getStringExtra("title");
        leftString = getIntent().getStringExtra("left");
        problemTitle = getIntent().getStringExtra("problemTitle");
        problemUrl = getIntent().getStringExtra("problemUrl");
        problemBack = getIntent().getStringExtra("problemBack");

        introUrl = getIntent().getStringExtra("introUrl");
        introTitle = getIntent().getStringExtra("introTitle");
        introBack = getIntent().getStringExtra("introBack");

        // Missing boolean extras fall back to true here and for IS_SECRET below.
        isTrue = getIntent().getBooleanExtra("isTrue", true);
        xieyiurl = getIntent().getStringExtra("xieyiurl");
        xieyititle = getIntent().getStringExtra("xieyititle");
        xieyiback_content = getIntent().getStringExtra("xieyiback_content");

        nextTitle = getIntent().getStringExtra("nextTitle");
        downString = getIntent().getStringExtra("downString");
        picId = getIntent().getIntExtra("picId", R.drawable.bg_point);
        phone = getIntent().getStringExtra("phone");

        feedTitle = getIntent().getStringExtra("feed");
        feedRight = getIntent().getStringExtra("feedRight");
        feedLeft = getIntent().getStringExtra("feedLeft");
        feedAskUrl = getIntent().getStringExtra("feedAskUrl");
        userId = getIntent().getStringExtra("userId");
        IS_SECRET = getIntent().getBooleanExtra("IS_SECRET", true);

        upDataUrl = getIntent().getStringExtra("upData");
    }

    /**
     * 初始值
     */
    private void initData() {
        // Shows the caller-supplied title and back-button text; it depends on inComeing having
        // filled the fields.
        tevBarTitle.setText(title);
        tevLeftBar.setText(leftString);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tevBarTitle = (TextView) findViewById(R.id.tv_title);
        tevExit = (TextView) findViewById(R.id.tv_sets_exits);
        tevLeftBar = (TextView) findViewById(R.id.tv_top_back_button);
        leftBar = (RelativeLayout) findViewById(R.id.rl_back_button);

        problem = (RelativeLayout) findViewById(R.id.ly_problem);
        intro = (RelativeLayout) findViewById(R.id.ly_intro);
        foundUs = (RelativeLayout) findViewById(R.id.ly_find_us);
        feedback = (RelativeLayout) findViewById(R.id.ly_feedback);
        updataversion = (RelativeLayout) findViewById(R.id.ly_updataversion);
        proBarUpdate = (ProgressBar) findViewById(R.id.proBar_update);
    }

    /**
     * 点击事件
     */
    private void clickItem() {
        // Finishes without calling setResult, so a caller waiting for a result gets
        // RESULT_CANCELED rather than the logout signal.
        leftBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the common-questions page, handing over the URL, the title and the back
                // text under the keys url, title and back_content.
                Intent iiProblem = new Intent(SettingActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", problemUrl);
                bundle.putSerializable("title", problemTitle);
                bundle.putSerializable("back_content", problemBack);
                iiProblem.putExtras(bundle);
                startActivity(iiProblem);
            }
        });
        intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These keys must match the ones VersionActivity.onCreate reads ("istrue",
                // "xieyimurl", "probleback_content"). Note that nextTitle travels as "title".
                Intent intent = new Intent(SettingActivity.this, VersionActivity.class);
                intent.putExtra("picId", picId);
                intent.putExtra("introUrl", introUrl);
                intent.putExtra("introTitle", introTitle);
                intent.putExtra("probleback_content", introBack);
                intent.putExtra("istrue", isTrue);
                intent.putExtra("xieyimurl", xieyiurl);
                intent.putExtra("xieyititle", xieyititle);
                intent.putExtra("xieyiback_content", xieyiback_content);
                intent.putExtra("title", nextTitle);
                intent.putExtra("downString", downString);
                startActivity(intent);
            }
        });
        // When CALL_PHONE is not granted, this only requests it with code 1 and returns. The
        // confirm dialog then appears from onRequestPermissionsResult if the user grants it;
        // otherwise it is shown here right away.
        foundUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //若还未授权，则向用户请求授权
                if (ContextCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) { //未开启电话权限
                    //请求电话权限,1是请求码
                    ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    // The negative button's listener is empty, so it just dismisses the dialog
                    // without calling.
                    MyAlertDialog dialog = new MyAlertDialog(SettingActivity.this).builder("0.85")
                            .setMsg("确定要拨打电话" + phone + "吗？")
                            .setNegativeButton("下次再说", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                    dialog.setPositiveButton("立即拨打", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The permission is checked again at click time because ACTION_CALL
                            // needs CALL_PHONE when it is fired; if the permission was withdrawn
                            // meanwhile, the click does nothing.
                            Intent iiPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            if (ActivityCompat.checkSelfPermission(
                                    SettingActivity.this,
                                    Manifest.permission.CALL_PHONE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                startActivity(iiPhone);
                            }
                        }
                    });
                    dialog.show();
                    // 设置Dialog可取消
                    dialog.setCancelable(true);
                }
            }
        });
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FeedBackActivity receives the feedback labels, the ask URL, the user id and the
                // IS_SECRET flag as plain bundle extras.
                Intent iiFeedBack = new Intent(SettingActivity.this, FeedBackActivity.class);
                Bundle b = new Bundle();
                b.putString("feed", feedTitle);
                b.putString("feedRight", feedRight);
                b.putString("feedLeft", feedLeft);
                b.putString("feedAskUrl", feedAskUrl);
                b.putString("userId", userId);
                b.putBoolean("IS_SECRET", IS_SECRET);
                iiFeedBack.putExtras(b);
                startActivity(iiFeedBack);
            }
        });
        /**
         * 退出登录
         */
        tevExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; cancelling leaves the screen and the login state
                // untouched.
                MyAlertDialog dialog = new MyAlertDialog(SettingActivity.this).builder("0.85")
                        .setMsg("确定退出登录吗？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // RESULT_OK is the only signal this screen gives its caller that the user
                        // chose to log out, so the result must be set before finish.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                dialog.setCancelable(true);
                dialog.show();
            }
        });
        /**
         * 版本更新
         */
        updataversion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the spinner before the network call; the listener hides it again.
                proBarUpdate.setVisibility(View.VISIBLE);
                // Copies this screen's flag into the static DataUtil field before the request is
                // built and sent.
                DataUtil.IS_SECRET = IS_SECRET;
                getNewVerson();
            }
        });
    }

    /**
     * 判断是否有新版本
     */
    private void getNewVerson() {
        // Builds a GET to the caller-supplied "upData" URL and forces a live network read, so a
        // cached answer never hides a new version.
        request = NoHttp.createStringRequest(upDataUrl, RequestMethod.GET);
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> paramMap = new HashMap<String, String>();
        if (request != null) {
            // Adds the version_type parameter, lets DataUtil add its request data, and queues the
            // request under what = 1, the value the listener's switch matches.
            paramMap.put("version_type", "1");
            DataUtil.requestDateContrl(paramMap, request);
            CallServer.getRequestInstance().add(this, 1, request, httpListener, true, false);
        }
    }

    /**
     * Handles the version check. A 200 response with error_code "00000" leads to a version
     * comparison; any other outcome hides the spinner and shows a notice.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            //请求成功
            if (response.getHeaders().getResponseCode() == 200) {
                if (RequestMethod.HEAD == response.getRequestMethod()) {
                    //请求HEAD方法成功
                } else {
                    //请求GET，POST方法成功
                    JSONObject jsonResult = null;
                    try {
                        // If the body is not valid JSON, jsonResult stays null and the code falls
                        // to the branch that shows the error text.
                        jsonResult = new JSONObject(response.get());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only what 1, the update request, is handled; other ids are ignored.
                    switch (what) {
                        case 1:
                            try {
                                //00000代表正常，不是即报错
                                if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                    // The "systemVerson" field holds a nested JSON string that
                                    // Gson maps to SystemUpdate.
                                    final SystemUpdate systemUpdate = GsonControl.getPerson(jsonResult.getString("systemVerson"), SystemUpdate.class);
                                    proBarUpdate.setVisibility(View.GONE);
                                    // A missing or empty versionInt is treated as no update
                                    // available.
                                    if (null != systemUpdate && null != systemUpdate.getVersionInt() && !"".equals(systemUpdate.getVersionInt())) {
                                        //有新版本
                                        if (getAppVersionName() < Integer.parseInt(systemUpdate.getVersionInt())) {
                                            // Captured as final so the button's click handler can
                                            // use it after this callback returns.
                                            final String downloadUrl = systemUpdate.getUpdateUrl();
                                            MyAlertDialog dialog = new MyAlertDialog(SettingActivity.this).builder("0.85")
                                                    .setMsg("发现新版本，建议您立即更新！")
                                                    .setNegativeButton("下次再说", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                        }
                                                    });
                                            dialog.setPositiveButton("立即更新", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    sysNotice("开始下载");
                                                    // UpdateService performs the download, taking the
                                                    // package URL from the "url" extra.
                                                    Intent intent = new Intent(SettingActivity.this, UpdateService.class);
                                                    intent.putExtra("url", downloadUrl);
                                                    startService(intent);
                                                }
                                            });
                                            dialog.setCancelable(true);
                                            dialog.show();
                                        } else {
                                            sysNotice("已经是最新版本");
                                        }
                                    } else {
                                        sysNotice("已经是最新版本");
                                    }
                                } else {
                                    proBarUpdate.setVisibility(View.GONE);
                                    // When the body did not parse, an empty message is shown; a
                                    // missing "error" key throws into the catch below.
                                    sysNotice(jsonResult != null ? jsonResult.getString("error") : "");
                                }
                            } catch (Exception e) {
                                // This catch also receives a missing error_code or systemVerson
                                // key and a bad versionInt, so each of these ends as "check
                                // failed".
                                e.printStackTrace();
                                proBarUpdate.setVisibility(View.GONE);
                                sysNotice("检查更新失败");
                            }
                            break;
                    }
                }
            } else {
                proBarUpdate.setVisibility(View.GONE);
                sysNotice("检查更新失败");
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // On a transport failure the spinner is hidden and the same "check failed" notice is
            // shown.
            proBarUpdate.setVisibility(View.GONE);
            sysNotice("检查更新失败");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消网络请求
        if (request != null) {
            // Stops the last update request once the screen is destroyed, because its listener
            // touches this activity's views and dialogs.
            request.cancel();
        }
    }

    //系统提示框
    public void sysNotice(String message) {
        // All update-check messages go through this app-wide toast helper.
        MyToast.getToast(this).systemNotice(message);
    }

    /**
     * 获取应用程序版本号
     */
    private int getAppVersionName() {
        // Returns the installed versionCode, not the versionName, or 0 if the lookup throws. With
        // 0, any positive server version triggers the update prompt.
        int versionName = 0;
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the one the contact row uses in requestPermissions; other codes are ignored.
        if (requestCode == 1) {
            // 如果请求被取消，grantResults数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Repeats the contact row's confirm-and-call dialog, so a grant leads straight on
                // to the call prompt.
                MyAlertDialog dialog = new MyAlertDialog(SettingActivity.this).builder("0.85")
                        .setMsg("确定要拨打电话" + phone + "吗？")
                        .setNegativeButton("下次再说", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                dialog.setPositiveButton("立即拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent iiPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        if (ActivityCompat.checkSelfPermission(
                                SettingActivity.this,
                                Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED) {
                            startActivity(iiPhone);
                        }
                    }
                });
                dialog.show();
                // 设置Dialog可取消
                dialog.setCancelable(true);
            } else {
                // On denial, the user is told to enable the phone permission in app settings,
                // since the request alone cannot grant it.
                Toast.makeText(this, "请在应用管理中打开“电话”访问权限！", Toast.LENGTH_LONG).show();
            }
        }
    }
}
