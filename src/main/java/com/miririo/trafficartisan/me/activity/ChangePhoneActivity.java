/*
 * Screen for changing the signed-in user's phone number in two steps. Tapping the code button
 * validates edtPhone, posts a send-code request tagged what 0, and starts a 60000 ms countdown on
 * that button. Tapping confirm posts the new number with the typed code, tagged what 1. Both
 * requests share onNetWorkResponse, which switches on that tag. A successful update leads to
 * loginSuccess, which shows a success HUD, stores the number in the application's user info,
 * returns RESULT_OK and finishes. Text watchers on both fields enable or disable the buttons, and
 * touch dispatch hides the keyboard when a tap lands outside the focused EditText.
 */
package com.miririo.trafficartisan.me.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.MyToast;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.other.MyCountDownTimer;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.me.common.CountDownTimerUtils1;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends BasicActivity {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_change_confirm)
    TextView tvChangeConfirm;
    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    /**
     * Shown while the update request runs; every failure path and loginSuccess dismiss it.
     */
    private SVProgressHUD mSVProgressHUD;
    private String mobileCode = "";
    private String mobileNumber = "";
    private MyApplication myApplication;
    /**
     * Kept so onDestroy can cancel a running countdown; it stays null until a code is first
     * requested.
     */
    private CountDownTimerUtils1 mCountDownTimerUtils1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        // Supplies the user info whose login identifier and user id go into both requests.
        myApplication = MyApplication.getInstance();
        initView();
    }

    private void initView() {
        tevTitle.setText("更改手机号");
    }

    @OnClick({R.id.rel_left_finish, R.id.tv_code, R.id.tv_change_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_code:
                hideKeyboard();
                String phoneNumber = edtPhone.getText().toString();
                // Emptiness is checked before format, so a blank field gets its own message rather
                // than the invalid-number one.
                if (DataUtil.isEmpty(edtPhone.getText().toString())) {
                    sysNotice("请输入手机号码");
                } else if (!DataUtil.isMobileNO(edtPhone.getText().toString())) {
                    sysNotice("请输入正确的手机号码");
                } else {
                    sendCheckCode(phoneNumber);
                    // The countdown starts as soon as the request is queued, not when the server
                    // answers, so it runs even if sending the code fails.
                    loginCountDownTime();
                }
                break;
            case R.id.tv_change_confirm:
                // Only emptiness is checked here; afterTextChanged separately makes this button
                // clickable only for a 4-character code and a valid number.
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    sysNotice("手机号不能为空");
                }else if (TextUtils.isEmpty(edtCode.getText().toString())) {
                    sysNotice("验证码不能为空");

                } else {
                    hideKeyboard();
                    // The HUD goes up before the request so it covers the whole round trip.
                    mSVProgressHUD.showWithStatus("正在提交...");
                    askHttpUpdateMobile();
                }
                break;
        }
    }

    private void sendCheckCode(String phone) {
        Map<String, String> paramMap = new HashMap<>();
        // The number is read from edtPhone again rather than from the phone argument.
        paramMap.put("loginMobile", edtPhone.getText().toString());
        paramMap.put("type", "2");
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        // Tag 0 routes the reply to case 0 of onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/app/user/sendCode", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void askHttpUpdateMobile() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("mobile", edtPhone.getText().toString());
        paramMap.put("mobileCode", edtCode.getText().toString());
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        // Tag 1 routes the reply to case 1, the only case that can reach loginSuccess.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.example:8081/app/user/updateMobile", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // jsonResult stays null when the body is not valid JSON, and both cases below treat
            // null as a server error.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // A code of "00000" means success. On success the send-code case does
                        // nothing more, because the countdown is already running.
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            showToast(jsonResult == null ? "服务器异常" : jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        // On success the HUD is left showing, because loginSuccess replaces it
                        // with the success status.
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            showToast(jsonResult == null ? "服务器异常" : jsonResult.getString("info"));
                            mSVProgressHUD.dismissImmediately();
                        }else {
                            loginSuccess();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mSVProgressHUD.dismissImmediately();
                        showToast("服务器异常");
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any transport failure for either tag lands here and gets the same message.
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");
        }
    };

    private void loginSuccess() {
        // Two chained delays. After 500 ms the progress HUD is swapped for the success HUD. Then
        // after 1000 ms more, the user info is updated and the screen closes, about 1500 ms after
        // the reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSVProgressHUD.dismissImmediately();
                mSVProgressHUD.showSuccessWithStatus("修改成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stores whatever edtPhone holds at that moment, which is the number that
                        // was submitted unless it was edited during the delay.
                        myApplication.getUserInfo().setMobile(edtPhone.getText().toString());
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 1000);
            }
        }, 500);
    }

    //获取验证码倒计时
    public void loginCountDownTime() {
        // A 60000 ms span with a 1000 ms interval gives about 60 ticks. A new timer replaces the
        // reference to any earlier one.
        mCountDownTimerUtils1 = new CountDownTimerUtils1(tvCode, 60000, 1000);
        mCountDownTimerUtils1.start();
    }

    @OnClick(R.id.rel_left_finish)
    public void onClick() {

    }

    /**
     * onTick disables the button and shows whole seconds left by integer division; for example,
     * 59999 ms left shows 59. onFinish restores the idle label and re-enables the button, choosing
     * the background by whether edtPhone is empty.
     */
    class TimeCount extends MyCountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvCode.setText("验证");
            tvCode.setClickable(true);
            if (DataUtil.isEmpty(edtPhone.getText().toString())) {
                tvCode.setBackgroundResource(R.drawable.btn_code_disable);
            } else {
                tvCode.setBackgroundResource(R.drawable.btn_code_able);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setBackgroundResource(R.drawable.btn_code_disable);
            tvCode.setClickable(false);
            tvCode.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimerUtils1 != null) {
            mCountDownTimerUtils1.cancel();
        }
        super.onDestroy();
    }


    /**
     * The code button is enabled only when the number is valid and the button shows one of its two
     * idle labels, so typing during a countdown cannot re-enable it.
     */
    @OnTextChanged(value = R.id.edt_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void textChanged() {
        if ("".equals(edtPhone.getText().toString())) {
            edtPhone.setBackgroundResource(R.drawable.bg_changephone_yanzheng_edt);
        }else {
            edtPhone.setBackgroundResource(R.drawable.bg_edt);
        }
        if (DataUtil.isMobileNO(edtPhone.getText().toString()) && ("验证".equals(tvCode.getText().toString()) || "重新获取验证码".equals(tvCode.getText().toString()))) {
            tvCode.setBackgroundResource(R.drawable.btn_code_able);
            tvCode.setClickable(true);
        } else {
            tvCode.setBackgroundResource(R.drawable.btn_code_disable);
            tvCode.setClickable(false);
        }
    }

    @OnTextChanged(value = R.id.edt_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        if ("".equals(edtCode.getText().toString())) {
            edtCode.setBackgroundResource(R.drawable.bg_changephone_yanzheng_edt);
        }else {
            edtCode.setBackgroundResource(R.drawable.bg_edt);
        }
        // The length must be exactly 4; for example, a 5-character code disables confirm. This
        // runs only on code edits, so later changes to the phone field are not rechecked here.
        if (edtCode.getText().toString().length() == 4 && DataUtil.isMobileNO(edtPhone.getText().toString())) {
            tvChangeConfirm.setBackgroundResource(R.drawable.btn_confirm_normal);
            tvChangeConfirm.setClickable(true);
        }else {
            tvChangeConfirm.setBackgroundResource(R.drawable.btn_confirm_disable);
            tvChangeConfirm.setClickable(false);
        }
    }
    //隐藏软键盘
    public void hideKeyboard() {
        // Both guards are needed because hideSoftInputFromWindow needs a token, and there is none
        // when nothing has focus.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager manager = ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void sysNotice(String message) {
        MyToast.getToast(this).systemNotice(message);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN may hide the keyboard, and it still goes through normal dispatch so the
        // tap reaches its target. Other actions go to the window first, then onTouchEvent, as
        // Activity does by default.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
//获得当先应该获得焦点的view
            View v = getCurrentFocus();
            //调用方法判断是否需要隐藏键盘
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    //强制隐藏键盘
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                }
            }
            //否则优先响应点击事件
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the tap falls outside it.
        // Bounds are strict, so with left 40 and width 200, a tap at x 240 counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
//获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
// 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void showToast(final String msg) {
        // Uses the application context, so the toast does not hold a reference to this activity.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }
}
