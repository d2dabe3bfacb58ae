/*
 * Runs the settings screen, where back, blacklist, FAQ page, about page, version update, contact
 * call, feedback, logout and a quiet-hours switch all go through one onClick switch on the view
 * id. Network calls go through NetWorkStringRequest and share one onNetWorkResponse callback,
 * which splits on the request code passed in: 0 for the quiet-hours POST and 10 for the update
 * GET. The quiet-hours switch first changes RongIM's notification quiet hours, then reports the
 * new flag to the server, and only the server's success writes the flag into the stored UserInfo.
 * The update and call actions may stop to ask for a runtime permission, and
 * onRequestPermissionsResult resumes them from request codes 1 and 6 using the url and isForced
 * fields saved earlier.
 */
package com.miririo.trafficartisan.me.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.GsonControl;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.mysettinglibrary.SystemUpdate;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.WebActivity;
import com.miririo.trafficartisan.commom.dialog.NewDownLoadDialog;
import com.miririo.trafficartisan.commom.service.UpdateService;
import com.miririo.trafficartisan.homechat.weight.switchbutton.SwitchButton;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置 + 退出
 */
public class SettingActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.rel_hmd)
    RelativeLayout relHmd;
    @BindView(R.id.rel_cjwt)
    RelativeLayout relCjwt;
    @BindView(R.id.rel_bbjs)
    RelativeLayout relBbjs;
    @BindView(R.id.rel_lxwm)
    RelativeLayout relLxwm;
    @BindView(R.id.rel_yjfk)
    RelativeLayout relYjfk;
    @BindView(R.id.tev_tuichu)
    TextView tevTuichu;
    @BindView(R.id.proBar_update)
    ProgressBar proBarUpdate;
    @BindView(R.id.sb_ios_message)
    SwitchButton sbIosMessage;
    @BindView(R.id.rl_sb_ios_message)
    RelativeLayout rlSbIosMessage;

    /**
     * The application object: user info is read from it, and logout clears it; set in onCreate
     * before any click can arrive.
     */
    private MyApplication myApplication;
    private MyAlertDialog dialog1;
    private UserInfo userInfo;
    private SVProgressHUD svProgressHUD;

    /**
     * Local copy of the user's alerts flag. "0" shows the switch checked and "1" is written once
     * quiet hours are applied. It changes as soon as the RongIM call succeeds, before the server
     * answers.
     */
    private String alertsFlg = "";
    /**
     * Stays "2" everywhere in this class; it is sent as the type parameter, and the response
     * handler only runs its success sequence when it equals "2".
     */
    private String type1 = "2";

    //更新
    private Dialog newDownLoadDialog;

    /**
     * Download url and update type from the last update response. They are kept in fields so that
     * the storage-permission callback (request code 6) can start the download after the dialog's
     * handlers have returned.
     */
    private String url = "";
    private String isForced = "";//是否强制  1强制

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_new);
        // Binding must come before initView, which reads tevTitle and sbIosMessage; the progress
        // HUD is also created here because askHttp and the response callbacks use it.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        svProgressHUD = new SVProgressHUD(this);
        initView();
    }

    private void initView() {
        // The application must already hold a UserInfo when this screen opens: getAlertsFlg is
        // called on it without a null check, and askHttp later reads its userId and
        // loginIdentifier.
        userInfo = myApplication.getUserInfo();
        tevTitle.setText("设置");
        alertsFlg = userInfo.getAlertsFlg();
        // Only the exact string "0" checks the switch; "1", an empty string or null leave it
        // unchecked.
        if ("0".equals(alertsFlg)) {
            sbIosMessage.setChecked(true);
        } else {
            sbIosMessage.setChecked(false);
        }
    }

    /**
     * The annotation and the generated binder both route these nine ids here; a new clickable view
     * needs its id in the annotation and a case below.
     */
    @OnClick({R.id.rel_left_finish, R.id.rel_hmd, R.id.rel_cjwt, R.id.rel_bbjs, R.id.rel_lxwm, R.id.rel_yjfk, R.id.tev_tuichu, R.id.sb_ios_message, R.id.rel_bbgx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish://返回
                finish();
                break;
            case R.id.rel_hmd://黑名单
                startActivityForResult(new Intent(this, BlacklistActivity.class), 297);
                break;
            case R.id.rel_cjwt://常见问题
                // The FAQ page is opened with a Bundle holding three string entries: the page url,
                // the title and an empty back_content.
                Intent iiWenTi = new Intent(this, WebActivity.class);
                Bundle bundleWenTi = new Bundle();
                bundleWenTi.putSerializable("url", "https://app.example:8081/web/html/commonProblem.html");
                bundleWenTi.putSerializable("title", "常见问题");
                bundleWenTi.putSerializable("back_content", "");
                iiWenTi.putExtras(bundleWenTi);
                startActivity(iiWenTi);
                break;
            case R.id.rel_bbjs://版本介绍
                startActivity(new Intent(this, AboutMeActivity.class));
                break;

            case R.id.rel_bbgx: //版本更新
                // The bar shown here is hidden by whichever path ends the check: the
                // running-service branch, the update response, or either failure callback.
                proBarUpdate.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After a one-second delay the running services are checked by class name.
                        // A tap during an active UpdateService download shows a toast instead of
                        // sending a new version request.
                        if (isServiceWork(SettingActivity.this, "com.miririo.trafficartisan.commom.service.UpdateService")) {
                            proBarUpdate.setVisibility(View.GONE);
                            MyToast.show(SettingActivity.this, "新版本正在下载中，请耐心等待");
                        } else {
                            getNewVersonNew();
                        }

                    }
                }, 1000);


                break;
            case R.id.rel_lxwm://联系我们
                // Without CALL_PHONE, the request uses code 1, and onRequestPermissionsResult
                // calls callPhone once the permission is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    callPhone();
                }
                break;
            case R.id.rel_yjfk://意见反馈
                startActivityForResult(new Intent(this, FeedBackActivity.class), 289);
                break;
            case R.id.tev_tuichu://退出
                // Only the positive button does any work (the logout in doSomething); the negative
                // listener has an empty body.
                dialog1 = new MyAlertDialog(this).builder("0.85")
                        .setMsg("确定退出登录吗？").setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                dialog1.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        doSomething();

                    }
                });
                dialog1.show();
                dialog1.setCancelable(true);

                break;

            case R.id.sb_ios_message://免打扰
                // "1" means quiet hours are set, so the tap removes them. Any other value,
                // including an empty flag, sets them instead.
                if ("1".equals(alertsFlg)) {
                    RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            alertsFlg = "0";
                            type1 = "2";
                            askHttp(type1, alertsFlg);
                        }


                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // On failure the flag is put back to "1", and the switch is unchecked
                            // because "0".equals("1") is false.
                            alertsFlg = "1";
                            type1 = "2";
                            sbIosMessage.setChecked("0".equals(alertsFlg));
                        }
                    });
                } else {
                    // Quiet hours start at the current time of day in HH:mm:ss form, for example
                    // 21:15:40.
                    SimpleDateFormat formater = new SimpleDateFormat();
                    formater.applyPattern("HH:mm:ss");
                    String nowTime = formater.format(new Date());
                    Log.d("SettingActivity", "nowTime==" + nowTime);
                    // 23 * 60 = 1380 minutes, which is inside the 1..1439 range the check accepts,
                    // so the quiet period runs from now for 23 hours.
                    int spanMins = 23 * 60;
                    if (spanMins > 0 && spanMins < 24 * 60) {
                        RongIM.getInstance().setNotificationQuietHours(nowTime, spanMins, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                Log.d("SettingActivity", "onSuccess");
                                alertsFlg = "1";
                                type1 = "2";
                                askHttp(type1, alertsFlg);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.d("SettingActivity", "onError");
                                // alertsFlg is left unchanged on error, so the switch is reset to
                                // match the old flag.
                                sbIosMessage.setChecked("0".equals(alertsFlg));
                            }
                        });
                    }

                }
                break;
        }
    }

    /**
     * 获取最新版本
     */
    private void getNewVersonNew() {
        // Sent with no parameters; request code 10 sends the reply to the update branch of
        // onNetWorkResponse.
        Map<String, String> paramMap = new HashMap<>();
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 10,
                "https://app.example:8081/app/system/getSystemUpdate", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    //设置免打扰
    private void askHttp(String type, String typeFlg) {
        // The HUD shown here is dismissed by the code-0 response branch or by the failure
        // callbacks.
        svProgressHUD.showWithStatus("正在设置...");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("type", type);
        paramMap.put("typeFlg", typeFlg);
        // Request code 0 sends the reply to the quiet-hours branch of onNetWorkResponse.
        paramMap.put("loginIdentifier", userInfo.getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://app.example:8081/app/user/setVerifyAlerts", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    //退出登录
    private void doSomething() {
        // Blank strings and null mark the session as logged out. The "record" preferences lose
        // userId and loginIdentifier. commit writes synchronously before the activity returns
        // RESULT_OK and closes.
        myApplication.setToken("");
        myApplication.setUserInfo(null);
        myApplication.setAppDownloadURL("");
        myApplication.setUserShareURL("");
        myApplication.setRongImToken("");
        //清空偏好设置里面的内容
        SharedPreferences sp = getSharedPreferences("record", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("userId", "");
        editor.putString("loginIdentifier", "");
        editor.commit();
        setResult(RESULT_OK);
        finish();
    }

    //拨打电话
    private void callPhone() {
        // The number comes from the current UserInfo's relationUs and is shown in the confirmation
        // text before dialing.
        final String phoneNumber = myApplication.getUserInfo().getRelationUs();
        MyAlertDialog dialog = new MyAlertDialog(this).builder("0.85")
                .setMsg("确定要拨打电话" + phoneNumber + "吗？").setNegativeButton("下次再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        dialog.setPositiveButton("立即拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iiPhone = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + phoneNumber));
                // The permission is checked again at tap time, because it can be revoked while the
                // dialog is open; without it the tap does nothing.
                if (ActivityCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    SettingActivity.this.startActivity(iiPhone);
                }
            }
        });
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * 监听接口返回
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // jsonResult stays null when the body is not valid JSON. Both branches then fall to
            // their else paths and toast an empty string.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // "00000" is the success code for both requests; any other code shows the
                        // server's info text.
                        if (null != jsonResult && jsonResult.getString("code").equals("00000")) {

                            if ("2".equals(type1)) {
                                // After 500 ms the "setting" HUD is replaced by a success HUD.
                                // After another 1000 ms the flag is saved into UserInfo and the
                                // switch is synced. The whole sequence takes about 1.5 s.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        svProgressHUD.dismissImmediately();
                                        svProgressHUD.showSuccessWithStatus("设置成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Only this success path writes the new flag into
                                                // the stored UserInfo, so initView on the next visit
                                                // reflects what the server accepted.
                                                myApplication.getUserInfo().setAlertsFlg(alertsFlg);
                                                if ("0".equals(alertsFlg)) {
                                                    sbIosMessage.setChecked(true);
                                                } else {
                                                    sbIosMessage.setChecked(false);
                                                }
                                                svProgressHUD.dismissImmediately();
                                            }
                                        }, 1000);
                                    }
                                }, 500);
                            }
                        } else {
                            svProgressHUD.dismissImmediately();
                            showToast(null != jsonResult ? jsonResult.getString("info") : "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 10: //检查更新
                    try {
                        if (null != jsonResult && jsonResult.getString("code").equals("00000")) {
                            // The bar is hidden before parsing, so it is already gone if parsing
                            // or the version compare throws into the catch below.
                            proBarUpdate.setVisibility(View.GONE);
                            SystemUpdate systemUpdate = GsonControl.getPerson(jsonResult.getJSONObject("data").getString("systemUpdate"), SystemUpdate.class);
                            if (null != systemUpdate && null != systemUpdate.getVersionInt() && !"".equals(systemUpdate.getVersionInt())) {
                                // The installed versionCode is compared with the server's
                                // versionInt parsed as an int. For example, 12 < 13 opens the
                                // dialog, while 13 against "13" toasts that the app is up to date.
                                // A non-numeric versionInt throws into the catch and shows
                                // nothing.
                                if (getAppVersionName() < Integer.parseInt(systemUpdate.getVersionInt())) {
                                    final String downloadUrl = systemUpdate.getUpdateUrl();
                                    url = downloadUrl;
                                    isForced = systemUpdate.getUpdateType();
                                    // onSureItemClick starts the download and keeps the screen
                                    // open, while onYesSureItemClick also finishes it. Both need
                                    // storage permission first, otherwise they ask with code 6.
                                    // Cancel only sets the reveal flag.
                                    newDownLoadDialog = NewDownLoadDialog.createLinesDialog(SettingActivity.this, systemUpdate.getUpdateType(), systemUpdate.getContent(), systemUpdate.getVersionInt(), new NewDownLoadDialog.Item1ClickListener() {
                                        @Override
                                        public void onSureItemClick() {
                                            if (ContextCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
                                            } else {
                                                showToast("开始下载");
                                                Intent intent = new Intent(SettingActivity.this, UpdateService.class);
                                                intent.putExtra("url", downloadUrl);
                                                startService(intent);
                                                myApplication.setReveal(true);
                                            }
                                        }

                                        @Override
                                        public void onYesSureItemClick() {
                                            if (ContextCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
                                            } else {
                                                showToast("开始下载");
                                                Intent intent = new Intent(SettingActivity.this, UpdateService.class);
                                                intent.putExtra("url", downloadUrl);
                                                startService(intent);
                                                myApplication.setReveal(true);
                                                finish();
                                            }

                                        }

                                        @Override
                                        public void onCancelItemClick() {
                                            myApplication.setReveal(true);
                                        }
                                    });
                                    newDownLoadDialog.show();
                                    // Cancelling the dialog closes this activity when the update
                                    // type is "1"; otherwise it only sets the reveal flag.
                                    newDownLoadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            if (newDownLoadDialog != null) {
                                                newDownLoadDialog.dismiss();
                                            }
                                            //强制
                                            if ("1".equals(isForced)) {
                                                finish();
                                            } else {
                                                myApplication.setReveal(true);
                                            }
                                        }
                                    });

                                } else {
                                    showToast("已经是最新版本");
                                }
                            } else {
                                showToast("已经是最新版本");
                            }
                        } else {
                            proBarUpdate.setVisibility(View.GONE);
                            showToast(null != jsonResult ? jsonResult.getString("info") : "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Both failure callbacks reset both indicators whatever the request, so neither the
            // bar nor the HUD stays visible after a failed call.
            showToast("网络错误");
            proBarUpdate.setVisibility(View.GONE);
            svProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            proBarUpdate.setVisibility(View.GONE);
            svProgressHUD.dismissImmediately();
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults, as when the prompt is dismissed, falls through to the refusal
        // toast.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        } else if (requestCode == 6 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The download resumes with the url and isForced saved by the update response, not
            // with values from the dialog.
            showToast("开始下载");
            Intent intent = new Intent(SettingActivity.this, UpdateService.class);
            intent.putExtra("url", url);
            startService(intent);
            // The reveal flag is set before the branch, so it is true in both cases; a forced
            // update also closes the screen.
            myApplication.setReveal(true);

            //强制
            if ("1".equals(isForced)) {
                finish();
            } else {
                myApplication.setReveal(true);
            }
        } else {
            Toast.makeText(this, "用户拒绝了权限", Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //判断服务是否运行
    public boolean isServiceWork(Context mContext, String serviceName) {
        // Scans the running services for one whose component class name equals serviceName
        // exactly; the caller passes the full name of UpdateService.
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 running services returned by the system are examined; an empty list
        // returns false straight away.
        List<ActivityManager.RunningServiceInfo> myList = myManager.getRunningServices(100);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    /**
     * 获取当前应用的版本
     */
    private int getAppVersionName() {
        // Returns the integer versionCode, not the version name, and 0 if the package lookup
        // fails. A result of 0 makes any positive versionInt from the server count as newer.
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

    /**
     * 自适应返回设置的时间
     */
    private String getDaysTime(int hourOfDay, int min) {
        // Builds an HH:mm:00 string by putting a "0" before any part below 10.
        String daysTime;
        String dayOfHour = "0" + hourOfDay;
        String dayOfMin = "0" + min;
        // For example (9, 30) gives "09:30:00", (14, 7) gives "14:07:00", (9, 5) gives "09:05:00"
        // and (14, 30) gives "14:30:00".
        if (hourOfDay < 10 && min >= 10) {
            daysTime = dayOfHour + ":" + min + ":00";

        } else if (min < 10 && hourOfDay >= 10) {
            daysTime = hourOfDay + ":" + dayOfMin + ":00";

        } else if (hourOfDay < 10 && min < 10) {
            daysTime = dayOfHour + ":" + dayOfMin + ":00";
        } else {
            daysTime = hourOfDay + ":" + min + ":00";
        }

        return daysTime;
    }
}
