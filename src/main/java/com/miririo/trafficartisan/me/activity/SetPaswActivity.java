/*
 * Lets the user set a six-character secondary password. Both edit fields strip spaces and pass
 * input through EmojiFilter. A watcher on each field calls panduan, which enables and highlights
 * the confirm button only when neither field counts as empty to DataUtil.isSpecialEmpty. On
 * confirm, onClick checks that the entries match and are six characters long, then shows the
 * progress HUD and calls askHttpSet to POST the userId, payPassword and loginIdentifier.
 * onNetWorkResponse handles the reply. On code "00000" it saves the password into the app-wide
 * UserInfo, shows a success HUD, returns RESULT_OK and finishes. Every other outcome dismisses the
 * HUD and shows a toast.
 */
package com.miririo.trafficartisan.me.activity;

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
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPaswActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.edt_srxmm)
    EditText edtSrxmm;
    @BindView(R.id.edt_qrmm)
    EditText edtQrmm;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    private String nage = "";
    private MyApplication myApplication;
    /**
     * Taken from MyApplication in initView and used both for the request parameters and for
     * storing the new password; it must be non-null before confirm is pressed.
     */
    private UserInfo userInfo;
    private SVProgressHUD mSVProgressHUD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pasw);
        ButterKnife.bind(this);
        nage = getIntent().getStringExtra("nage");
        initView();
        // The HUD is first needed only after a confirm click, so creating it after initView still
        // leaves it ready in time.
        mSVProgressHUD = new SVProgressHUD(this);
    }


    private void initView() {
        myApplication = MyApplication.getInstance();
        userInfo = myApplication.getUserInfo();
        tevTitle.setText("二级密码设置");
        // The confirm button starts unclickable, so it stays inert until panduan has seen text in
        // both fields.
        tevSure.setClickable(false);

        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // If the inserted text has spaces, it is replaced by the same text without them;
                // for example, pasting "12 34" inserts "1234". Returning null keeps the insertion
                // as typed.
                if (source.subSequence(start, end).toString().contains(" ")) {
                    return source.subSequence(start, end).toString().replace(" ", "");
                }
                return null;
            }
        };

        // Filters run in array order, so spaces are stripped before EmojiFilter sees the text.
        // Both fields get the same pair.
        edtSrxmm.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        edtQrmm.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        edtSrxmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks after every edit, so deleting the last character of either field
                // disables the button again.
                panduan();
            }
        });
        edtQrmm.addTextChangedListener(new TextWatcher() {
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
        // Both fields must pass the emptiness check for the button to turn clickable.
        if (!DataUtil.isSpecialEmpty(edtSrxmm.getText().toString()) &&
                !DataUtil.isSpecialEmpty(edtQrmm.getText().toString())) {
            // The background and clickability change together, so the button's look always matches
            // whether it responds.
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac_cai));
            tevSure.setClickable(true);
        } else {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac));
            tevSure.setClickable(false);
        }
    }

    @OnClick({R.id.rel_left_finish, R.id.tev_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tev_sure:
                // Checks run in order, mismatch first and length second. For example, "12345" in
                // both fields passes the match check and then fails the length check.
                if (!edtSrxmm.getText().toString().equals(edtQrmm.getText().toString())) {
                    showToast("两次密码输入不一致");
                } else if (edtSrxmm.getText().toString().length() != 6) {
                    showToast("二级密码必须为6位数字");
                } else {
                    // The HUD is shown before the request, and each callback path in
                    // onNetWorkResponse dismisses it.
                    mSVProgressHUD.showWithStatus("正在设置...");
                    askHttpSet();
                }
                break;
            case R.id.rel_left_finish:
                finish();
                break;
        }
    }

    private void askHttpSet() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("payPassword", edtSrxmm.getText().toString());
        paramMap.put("loginIdentifier", userInfo.getLoginIdentifier());
        // Request id 0 is the value onSuccess switches on to reach its handling branch.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/app/user/setUserPayPassword", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonResult stays null, and the branch below treats
            // that as a server error.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Success requires the "code" value to equal "00000". A missing "code" key
                        // throws JSONException, which the outer catch turns into the server-error
                        // toast.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Writes the new password into the cached UserInfo and hands it back
                            // to MyApplication, so later screens see that a password is set.
                            userInfo.setPayPassword(edtSrxmm.getText().toString());
                            myApplication.setUserInfo(userInfo);
                            // The indeterminate HUD stays up 500 ms before the success HUD
                            // appears. After another 1250 ms the screen closes, about 1.75 s after
                            // the reply in total.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("设置成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            // The result is set before finish so the calling
                                            // activity receives RESULT_OK.
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            // A parsed reply with a non-success code shows the server's "info"
                            // message; an unparsed reply shows a generic server-error toast.
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            } else {
                                showToast("服务器异常");
                            }
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        showToast("服务器异常");
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Transport failures and bad HTTP status codes both dismiss the HUD, so the user can
            // press confirm again.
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
    protected void showToast(String msg) {
        // Shows the toast through the application context rather than the activity's own.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

}
