/*
 * Screen for a forgotten second-level password: the user enters the registered phone number,
 * requests an SMS code, types it and confirms. Every edit to either field re-runs panduan, which
 * enables the confirm button only when both fields hold text. The send button checks the number
 * against the logged-in user's mobile, starts a 60-second TimeCount1 countdown and posts request
 * 0, while confirm posts request 1. Both replies reach the shared onNetWorkResponse, which
 * switches on the request id, and a successful check opens SetPaswActivity for a result that
 * closes this screen.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.other.MyCountDownTimer;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:  忘记二级密码
 */

public class ForgetPaswActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_fsyzm)
    TextView tevFsyzm;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_yanzhengma)
    EditText edtYanzhengma;
    @BindView(R.id.tev_sure)
    TextView tevSure;

    private MyApplication myApplication;
    private UserInfo userInfo;
    private SVProgressHUD mSVProgressHUD;
    private String yanZhengMa = "";

    /**
     * Null until the first send, which is why onDestroy checks it before cancelling.
     */
    private TimeCount1 time1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pasw);
        // Binding must come before initView, which reads the bound fields, and the HUD is created
        // here before any click can reach onClick.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }

    private void initView() {
        myApplication = MyApplication.getInstance();
        userInfo = myApplication.getUserInfo();

        tevTitle.setText("二级密码设置");
        // Binding gave tevSure a click listener, which makes a view clickable, so it is disabled
        // here until panduan sees both fields filled.
        tevSure.setClickable(false);

        //过滤空格
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Returning a replacement drops spaces from the inserted text, e.g. pasting "a b"
                // inserts "ab"; returning null keeps the input as typed.
                if (source.subSequence(start, end).toString().contains(" ")) return source.subSequence(start, end).toString().replace(" ", "");
                return null;
            }
        };

        // Filters run in array order, so EmojiFilter sees text already stripped of spaces.
        edtPhone.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        edtYanzhengma.setFilters(new InputFilter[]{filter, new EmojiFilter()});

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit, so clearing a field disables the button again.
                panduan();
            }
        });

        edtYanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                panduan();
            }
        });


    }

    private void panduan() {
        // The button gets the highlighted background and becomes clickable only when
        // DataUtil.isSpecialEmpty reports neither field empty; otherwise it is reset to the plain
        // background and disabled.
        if (!DataUtil.isSpecialEmpty(edtPhone.getText().toString()) && !DataUtil.isSpecialEmpty(edtYanzhengma.getText().toString())) {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac_cai));
            tevSure.setClickable(true);
        } else {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac));
            tevSure.setClickable(false);
        }
    }


    @OnClick({R.id.rel_left_finish, R.id.tev_fsyzm, R.id.tev_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tev_sure:     //  确定
                // The HUD shown here is dismissed on every outcome by onNetWorkResponse.
                mSVProgressHUD.showWithStatus("正在验证...");
                askHttpOk();
                break;
            case R.id.tev_fsyzm:    //  发送验证码
                // Only the logged-in user's registered mobile may receive a code; a mismatch
                // returns before the countdown starts or any request is sent.
                if (!edtPhone.getText().toString().equals(myApplication.getUserInfo().getMobile())) {
                    showToast("请输入正确注册手机号");
                    return;
                }
                tevFsyzm.setText("60s后重发");
                // 60000 ms total with 1000 ms ticks; the countdown starts before the request, so
                // it runs even if sending fails.
                time1 = new TimeCount1(60000, 1000);
                time1.start();
                mSVProgressHUD.showWithStatus("正在发送...");
                getValidationCode();
                break;
            case R.id.rel_left_finish:  //  退出
                finish();
                break;
        }
    }


    /****************************************
     * 设置发送请求信息回调
     ******************************************/
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not valid JSON leaves jsonResult null, which both cases treat as a
            // failure that only dismisses the HUD.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:     //  获取验证码
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // getString and getJSONObject throw JSONException on a missing key,
                            // landing in the catch that dismisses the HUD.
                            yanZhengMa = jsonResult.getJSONObject("data").getString("mobileCode");
                            if (!"".equals(yanZhengMa)) {
                                // After 500 ms the progress HUD is swapped for a success message,
                                // which is dismissed 1250 ms later.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showSuccessWithStatus("验证码发送成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mSVProgressHUD.dismissImmediately();
                                            }
                                        }, 1250);
                                    }
                                }, 500);
                            } else {
                                mSVProgressHUD.dismissImmediately();
                            }
                        } else {
                            // On a non-matching code the server's info text is shown as a toast.
                            mSVProgressHUD.dismissImmediately();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 1:     //  验证
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("验证成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            // This request code must match the one
                                            // onActivityResult checks, so that a successful
                                            // SetPaswActivity also finishes this screen.
                                            startActivityForResult(new Intent(ForgetPaswActivity.this, SetPaswActivity.class), 297);
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Transport failures and bad HTTP status codes both clear the HUD and show a toast,
            // leaving the user to retry.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    /****************************************
     * 验证
     ******************************************/
    private void askHttpOk() {
        Map<String, String> paramMap = new HashMap<>();
        // Sends the typed phone and code with the user's id and login identifier; request id 1
        // routes the reply to the verify case of onNetWorkResponse.
        paramMap.put("mobile", edtPhone.getText().toString());
        paramMap.put("mobileCode", edtYanzhengma.getText().toString());
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.example:8081/easily_chewujiang_app/user/checkMobileCode", paramMap, RequestMethod.POST, onNetWorkResponse);
    }


    /****************************************
     * 获取验证码
     ******************************************/
    public void getValidationCode() {
        Map<String, String> paramMap = new HashMap<>();
        // Request id 0 routes the reply to the code-sending case; type is a fixed value.
        paramMap.put("loginMobile", edtPhone.getText().toString());
        paramMap.put("type", "3");
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/easily_chewujiang_app/user/sendCode", paramMap, RequestMethod.POST, onNetWorkResponse);
    }




    /****************************************
     * 吐丝
     ******************************************/
    @Override
    protected void showToast(String msg) {
        // Uses the application context rather than this activity's context.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request code 297 closes this screen; cancelled or other
        // results keep it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 297:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        if (time1 != null) {
            // The countdown is cancelled before teardown because its callbacks update tevFsyzm.
            time1.cancel();
        }
        super.onDestroy();
    }

    /****************************************
     * 验证码计时器
     ******************************************/
    class TimeCount1 extends MyCountDownTimer {

        public TimeCount1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔  

        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the send button with the theme background once the countdown ends.
            tevFsyzm.setText("重新发送");
            tevFsyzm.setClickable(true);
            tevFsyzm.setBackgroundColor(getResources().getColor(R.color.app_theme_bg));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示  
            tevFsyzm.setClickable(false);
            // Integer division floors the remaining time, e.g. 59999 ms shows "59s后重发"; each tick
            // also keeps the button disabled with the text_99 background.
            tevFsyzm.setText(millisUntilFinished / 1000 + "s后重发");
            tevFsyzm.setBackgroundColor(getResources().getColor(R.color.text_99));
        }
    }

}
