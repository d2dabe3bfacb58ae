package com.miririo.trafficartisan.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.other.MyCountDownTimer;
import com.miririo.trafficartisan.config.Constant;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：有保存的登录记录时自动登录，否则手机号加短信验证码登录
 */
public class LoginActivity extends BasicActivity implements View.OnClickListener {
    private static final int WHAT_CODE = 0;
    private static final int WHAT_LOGIN = 1;
    private static final int WHAT_AUTO_LOGIN = 2;

    private EditText edtPhone;
    private EditText edtYzm;
    private TextView tevGetYzm;
    private SharedPreferences recordPreferences;
    private SVProgressHUD mSVProgressHUD;
    private MyCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtYzm = (EditText) findViewById(R.id.edt_yzm);
        tevGetYzm = (TextView) findViewById(R.id.tev_get_yzm);
        tevGetYzm.setOnClickListener(this);
        findViewById(R.id.tev_sure).setOnClickListener(this);
        findViewById(R.id.tev_register).setOnClickListener(this);
        mSVProgressHUD = new SVProgressHUD(this);
        recordPreferences = getSharedPreferences("record", MODE_PRIVATE);
        edtPhone.setText(recordPreferences.getString("idNumber", ""));

        String userId = recordPreferences.getString("userId", "");
        String loginIdentifier = recordPreferences.getString("loginIdentifier", "");
        if (!DataUtil.isEmpty(userId) && !DataUtil.isEmpty(loginIdentifier)) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", userId);
            paramMap.put("loginIdentifier", loginIdentifier);
            mSVProgressHUD.showWithStatus("正在登录...");
            request(WHAT_AUTO_LOGIN, Constant.POST_USER_AUTOLOGIN, paramMap);
        }
    }

    @Override
    public void onClick(View view) {
        String mobile = edtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tev_get_yzm:
                if (DataUtil.isSpecialEmpty(mobile)) {
                    showToast("请输入手机号");
                } else if (!DataUtil.isMobileNO(mobile)) {
                    showToast("请输入正确手机号");
                } else {
                    timer = new MyCountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tevGetYzm.setClickable(false);
                            tevGetYzm.setText(millisUntilFinished / 1000 + "s后重发");
                        }

                        @Override
                        public void onFinish() {
                            tevGetYzm.setText("重新发送");
                            tevGetYzm.setClickable(true);
                        }
                    };
                    timer.start();
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("loginMobile", mobile);
                    paramMap.put("type", "1");
                    mSVProgressHUD.showWithStatus("正在发送...");
                    request(WHAT_CODE, Constant.POST_USER_SENDCODE, paramMap);
                }
                break;
            case R.id.tev_sure:
                if (DataUtil.isEmpty(mobile)) {
                    showToast("请输入手机号");
                } else if (!DataUtil.isMobileNO(mobile)) {
                    showToast("请输入正确的手机号");
                } else if (DataUtil.isEmpty(edtYzm.getText().toString())) {
                    showToast("请输入验证码");
                } else {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("loginMobile", mobile);
                    paramMap.put("mobileCode", edtYzm.getText().toString());
                    mSVProgressHUD.showWithStatus("正在登录...");
                    request(WHAT_LOGIN, Constant.POST_USER_LOGIN, paramMap);
                }
                break;
            case R.id.tev_register:
                startActivityForResult(new Intent(this, RegistrationActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //注册成功后注册页已打开主页
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void request(int what, String url, Map<String, String> paramMap) {
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, what, url, paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    //和注册成功时一样保存用户信息和登录记录，然后进入主页
    private void loggedIn(UserInfo userInfo) {
        MyApplication myApplication = MyApplication.getInstance();
        myApplication.setUserInfo(userInfo);
        myApplication.setRongImToken(userInfo.getUserToken());
        myApplication.setAppDownloadURL(userInfo.getAppDownloadURL());
        myApplication.setUserShareURL(userInfo.getUserShareURL());
        myApplication.setOrderShareURL(userInfo.getOrderShareURL());
        recordPreferences.edit()
                .putString("idNumber", userInfo.getMobile())
                .putString("userId", userInfo.getUserId())
                .putString("loginIdentifier", userInfo.getLoginIdentifier())
                .commit();
        startActivity(new Intent(this, MainAllActivity.class));
        finish();
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            try {
                JSONObject jsonObject = new JSONObject(response.get());
                if (!"00000".equals(jsonObject.getString("code"))) {
                    showToast(jsonObject.getString("info"));
                } else if (what == WHAT_CODE) {
                    showToast("验证码发送成功");
                } else {
                    loggedIn(JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("userInfo"), UserInfo.class));
                }
            } catch (JSONException e) {
                showToast("服务器异常");
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");
        }
    };
}
