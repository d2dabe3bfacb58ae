/*
 * Runs the sign-up screen: the user enters a mobile number, requests a verification code,
 * optionally supplies a referrer number typed in or taken from a scan result, and submits. onClick
 * validates input and posts requests tagged what 0 (send code) or 1 (register) through the shared
 * NetWorkStringRequest, and both replies arrive in onNetWorkResponse, which switches on what. The
 * progress HUD is shown before each request and each callback path dismisses it. A successful
 * registration saves the user data in MyApplication and the "record" preferences, then opens
 * MainAllActivity and finishes with RESULT_OK.
 */
package com.miririo.trafficartisan.login.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.tencent.wxop.stat.StatService;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.WebActivity;
import com.miririo.trafficartisan.commom.other.MyCountDownTimer;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.scan.CaptureActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends BasicActivity {

    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.tev_get_yzm)
    TextView tevGetYzm;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.img_mima)
    ImageView imgMima;
    @BindView(R.id.edt_yzm)
    EditText edtYzm;
    @BindView(R.id.img_tjm)
    ImageView imgTjm;
    @BindView(R.id.rel_saoma)
    RelativeLayout relSaoma;
    @BindView(R.id.edt_tjm)
    EditText edtTjm;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    @BindView(R.id.lil_down)
    LinearLayout lilDown;
    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    /**
     * Countdown that locks the send-code button; a new one is created for every code request and
     * the latest one is cancelled in onDestroy.
     */
    private TimeCount1 time1;
    /**
     * Code taken from the send-code reply; here it is only tested for emptiness to choose which
     * HUD path to follow.
     */
    private String yanZhengMa = "";
    private MyApplication myApplication;
    /**
     * The "record" preferences file, where a successful registration saves the mobile number, user
     * id and login identifier.
     */
    private SharedPreferences recordPreferences;
    private SVProgressHUD mSVProgressHUD;

    //  请求网络 成功 与 失败 的接口回调
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        // The body is parsed once before the switch; if parsing fails, jsonObject stays null, the
        // success test fails and that case's catch dismisses the HUD.
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:        //  获得验证码
                    try {
                        // Only a code equal to "00000" takes the success path; any other value
                        // dismisses the HUD and shows the server's info text.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            yanZhengMa = jsonObject.getJSONObject("data").getString("mobileCode");
                            if (!"".equals(yanZhengMa)) {
                                // The success message replaces the loading HUD after a 500 ms
                                // delay.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showSuccessWithStatus("验证码发送成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    }
                                }, 500);
                            } else {
                                mSVProgressHUD.dismissImmediately();
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 1:                 //  注册
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // The user object is parsed from the userInfo string nested inside
                            // data; a null result is reported with the server's info text instead
                            // of being stored.
                            UserInfo userInfo = JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("userInfo"), UserInfo.class);
                            if (userInfo == null || "".equals(userInfo)) {
                                mSVProgressHUD.dismissImmediately();
                                showToast(jsonObject.getString("info"));
                            } else {
                                // These values are kept on the application singleton, which
                                // outlives this activity, so they are still there after it
                                // finishes.
                                myApplication.setUserInfo(userInfo);
                                myApplication.setRongImToken(userInfo.getUserToken());
                                myApplication.setAppDownloadURL(userInfo.getAppDownloadURL());
                                myApplication.setUserShareURL(userInfo.getUserShareURL());
                                myApplication.setOrderShareURL(userInfo.getOrderShareURL());

                                SharedPreferences.Editor edit = recordPreferences.edit();
                                edit.putString("idNumber", userInfo.getMobile());
                                edit.putString("userId", userInfo.getUserId());
                                edit.putString("loginIdentifier", userInfo.getLoginIdentifier());
                                // commit writes synchronously, so the login data is on disk before
                                // the delayed navigation is scheduled.
                                edit.commit();

                                // After success: at 500 ms the success message shows and a
                                // register event is tracked; 1250 ms later (1750 ms after the
                                // reply) the main screen opens and this activity finishes with
                                // RESULT_OK for its caller.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();

                                        mSVProgressHUD.showSuccessWithStatus("注册成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                        StatService.trackCustomKVEvent(RegistrationActivity.this, "register", null);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                startActivity(new Intent(RegistrationActivity.this, MainAllActivity.class));
                                                setResult(Activity.RESULT_OK);
                                                finish();
                                            }
                                        }, 1250);
                                    }
                                }, 500);
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        recordPreferences = getSharedPreferences("record", MODE_PRIVATE);

        initView();
    }

    /**
     * Creates the HUD and installs filters and watchers on the bound views, so it must run after
     * ButterKnife.bind in onCreate.
     */
    private void initView() {
        tevTitle.setText("注册");

        mSVProgressHUD = new SVProgressHUD(this);

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.subSequence(start, end).toString().contains(" ")) return source.subSequence(start, end).toString().replace(" ", "");
                return null;
            }
        };

        // Filters apply in array order, so spaces are removed before EmojiFilter sees the text.
        edtPhone.setFilters(new InputFilter[]{inputFilter, new EmojiFilter()});
        edtYzm.setFilters(new InputFilter[]{inputFilter, new EmojiFilter()});
        edtTjm.setFilters(new InputFilter[]{inputFilter, new EmojiFilter()});

        //  手机号
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon beside each field reflects only whether the field is empty by
                // isSpecialEmpty, not whether its value is valid.
                if (!DataUtil.isSpecialEmpty(edtPhone.getText().toString())) {
                    imgPhone.setImageResource(R.drawable.ic_login_logined);
                } else {
                    imgPhone.setImageResource(R.drawable.ic_login_unlogin);
                }
            }
        });
        //  验证码
        edtYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!DataUtil.isSpecialEmpty(edtYzm.getText().toString())) {
                    imgMima.setImageResource(R.drawable.ic_login_mimaed);
                } else {
                    imgMima.setImageResource(R.drawable.ic_login_unmima);
                }
            }
        });
        //  推荐码
        edtTjm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!DataUtil.isSpecialEmpty(edtTjm.getText().toString())) {
                    imgTjm.setImageResource(R.drawable.ic_login_tuijianed);
                } else {
                    imgTjm.setImageResource(R.drawable.ic_login_untuijian);
                }
            }
        });
    }


    @OnClick({R.id.tev_get_yzm, R.id.tev_sure, R.id.lil_down, R.id.rel_saoma})
    public void onClick(View view) {
        // Handles four of the five clickable views; the back view goes to the no-argument onClick.
        switch (view.getId()) {
            case R.id.tev_get_yzm:
                // Checks run in order: network, then empty, then format. The countdown starts
                // before the request is sent, so the button stays locked for the full time even if
                // sending fails.
                if (!DataUtil.isNetworkAvailable(this)) {
                    showToast("请检查网路");
                } else {
                    if (DataUtil.isSpecialEmpty(edtPhone.getText().toString())) {
                        showToast("请输入手机号");
                    } else {
                        if (!DataUtil.isMobileNO(edtPhone.getText().toString())) {
                            showToast("请输入正确手机号");
                        } else {
                            tevGetYzm.setText("60s后重发");
                            // 60 000 ms in total with 1000 ms ticks; onTick shows the whole
                            // seconds remaining.
                            time1 = new TimeCount1(60 * 1000, 1000);
                            time1.start();
                            mSVProgressHUD.showWithStatus("正在发送...");
                            getValidationCode();
                        }
                    }
                }
                break;
            case R.id.tev_sure:
                // Registration requires a valid phone number and a non-empty code; the referrer
                // field is optional and is sent as typed, possibly empty.
                if (DataUtil.isEmpty(edtPhone.getText().toString())) {
                    MyToast.show(RegistrationActivity.this, "请输入手机号");
                } else if (!DataUtil.isMobileNO(edtPhone.getText().toString())) {
                    MyToast.show(RegistrationActivity.this, "请输入正确的手机号");
                } else if (DataUtil.isEmpty(edtYzm.getText().toString())) {
                    MyToast.show(RegistrationActivity.this, "请输入验证码");
                } else {
                    mSVProgressHUD.showWithStatus("正在注册...");
                    registerAuthentication(edtPhone.getText().toString());
                }

                break;
            case R.id.lil_down:
                // Opens the user agreement page in WebActivity, passing url, title and
                // back_content as extras.
                Intent iiXieyi = new Intent(RegistrationActivity.this, WebActivity.class);
                Bundle bundleXieyi = new Bundle();
                bundleXieyi.putSerializable("url", "https://app.example:8081/web/html/userProtocol.html");
                bundleXieyi.putSerializable("title", "用户协议");
                bundleXieyi.putSerializable("back_content", "");
                iiXieyi.putExtras(bundleXieyi);
                startActivity(iiXieyi);
                break;
            case R.id.rel_saoma:
                // Up to API 22 the camera permission is granted at install time, so the scanner
                // opens directly; on later versions a runtime request with code 1 is made when the
                // permission is not yet held, and onRequestPermissionsResult continues the launch.
                if (Build.VERSION.SDK_INT <= 22) {
                    Intent intent = new Intent(RegistrationActivity.this, CaptureActivity.class);
                    // Request code 1328 routes the scan result to the matching branch in
                    // onActivityResult.
                    startActivityForResult(intent, 1328);
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        Intent intent = new Intent(RegistrationActivity.this, CaptureActivity.class);
                        startActivityForResult(intent, 1328);
                    }
                }
                break;
        }
    }


    //  60秒倒计时
    class TimeCount1 extends MyCountDownTimer {
        public TimeCount1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔  （毫秒级）
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tevGetYzm.setText("重新发送");
            tevGetYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickability is cleared again on each tick. Integer division truncates, so 42 500 ms
            // remaining shows 42 and 999 ms shows 0.
            tevGetYzm.setClickable(false);
            tevGetYzm.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no later tick touches tevGetYzm; time1 is null if no code was
        // ever requested.
        if (time1 != null) {
            time1.cancel();
        }
        super.onDestroy();
    }

    /*
     ***
     * 获取验证码
     * */
    public void getValidationCode() {
        // Sends the entered number with type "4" under what 0, so the reply is handled by case 0
        // in onSuccess.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("loginMobile", edtPhone.getText().toString());
        paramMap.put("type", "4");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                this,
                0,
                "https://app.example:8081/app/user/sendCode",
                paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /*
     ***
     * 注册验证
     * */
    public void registerAuthentication(String mobile) {
        // Sends the mobile number, the typed code and the referrer field under what 1, so the
        // reply is handled by case 1 in onSuccess.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("loginMobile", mobile);
        paramMap.put("mobileCode", edtYzm.getText().toString());
        paramMap.put("recommendMobile", edtTjm.getText().toString());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                this,
                1,
                "https://app.example:8081/app/user/register",
                paramMap, RequestMethod.POST, onNetWorkResponse);
    }


    /*
     ***
     * Toast 输出
     *
     * @district msg    输出的文字
     * */
    @Override
    protected void showToast(String msg) {
        // Shows the toast through the application context rather than this activity.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

    /**
     * 点击空白位置 隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, the keyboard is hidden when the focused view is an EditText and the
        // touch falls outside it; the event is then dispatched as usual either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Non-down events that no view in the window consumes fall back to the activity's own
        // onTouchEvent.
        return onTouchEvent(ev);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean isHide = false;
        // Compares the touch with the focused field's rectangle in window coordinates, with
        // exclusive edges. For example, with left 40 and width 200, x 40 or x 240 hides the
        // keyboard while x 41 keeps it open.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            isHide = !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        //点击编辑框不隐藏,点击其他隐藏
        return isHide;
    }

    @OnClick(R.id.rel_left_finish)
    public void onClick() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result array counts as a denial, as does a refused grant.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(RegistrationActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 1328);
                } else {
                    // 权限被拒绝，再次提示用户
                    MyToast.show(this, "请在应用管理中打开“相机”访问权限！");
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scans that return RESULT_OK are parsed; a cancelled scan is ignored without any
        // message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1328:
                    String phone = "";
                    try {
                        // 从扫描结果的查询参数中取出推荐人手机号
                        String result = data.getStringExtra("result");
                        // For "x?a=1&mobile=12345678901", strSplit is ["a=1",
                        // "mobile=12345678901"] and the text after "mobile=" in the first or
                        // second pair is taken. A missing "?", a missing pair or a null intent
                        // throws, and the catch leaves phone empty.
                        String[] resultSplit = result.split("\\?");
                        String[] strSplit = resultSplit[1].split("&");
                        String[] strSplitAga;
                        if (strSplit[0].contains("mobile=")) {
                            strSplitAga = strSplit[0].split("mobile=");
                        } else {
                            strSplitAga = strSplit[1].split("mobile=");
                        }
                        String realyPhone = strSplitAga[1];
                        phone = realyPhone;
                    } catch (Exception mE) {
                        phone = "";
                    }

                    // The scanned value must pass the same mobile check as the phone field before
                    // it fills the referrer field.
                    if (DataUtil.isSpecialEmpty(phone)) {
                        showToast("扫描的内容是无效的");
                    } else {
                        if (!DataUtil.isMobileNO(phone)) {
                            showToast("扫描的手机号是错误的的");
                        } else {
                            edtTjm.setText(phone);
                        }
                    }

                    break;
            }
        }
    }
}
