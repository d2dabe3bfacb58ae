/*
 * Changes the user's six-character secondary password using three fields: old, new and confirm.
 * Each field removes spaces and applies EmojiFilter, and every edit calls panduan, which enables
 * the confirm button only while all three fields hold text. onClick checks that new and confirm
 * match and that new and old are six characters long, then shows the HUD and calls askHttpSet to
 * POST the change. onNetWorkResponse handles the reply: on success it stores the new password in
 * the cached UserInfo and closes with RESULT_OK.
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

//说明：修改二级密码
public class ModifyPaswActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.edt_srjmm)
    EditText edtSrjmm;
    @BindView(R.id.edt_srxmm)
    EditText edtSrxmm;
    @BindView(R.id.edt_qrxmm)
    EditText edtQrxmm;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    private MyApplication myApplication;
    private UserInfo userInfo;
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pasw);
        ButterKnife.bind(this);
        initView();
        mSVProgressHUD = new SVProgressHUD(this);
    }

    private void initView() {
        myApplication = MyApplication.getInstance();
        // askHttpSet reads userId and loginIdentifier from this cached object, and a successful
        // change writes the new pay password back into it.
        userInfo = myApplication.getUserInfo();
        tevTitle.setText("修改二级密码");
        // ButterKnife.bind has already set a click listener, which makes the view clickable, so
        // this must come after binding to start the button disabled.
        tevSure.setClickable(false);
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // If the inserted text contains spaces, it is replaced by the same text without
                // them. For example, pasting "12 34" inserts "1234". Returning null keeps the
                // input unchanged.
                if (source.subSequence(start, end).toString().contains(" "))
                    return source.subSequence(start, end).toString().replace(" ", "");
                return null;
            }
        };
        // Each field gets its own filter array. The space filter runs before EmojiFilter.
        edtSrxmm.setFilters(new InputFilter[]{inputFilter, new EmojiFilter()});
        edtSrjmm.setFilters(new InputFilter[]{inputFilter, new EmojiFilter()});
        edtQrxmm.setFilters(new InputFilter[]{inputFilter, new EmojiFilter()});
        //添加输入框内容监听
        edtSrxmm.addTextChangedListener(new TextWatcher() {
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
        edtQrxmm.addTextChangedListener(new TextWatcher() {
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
        edtSrjmm.addTextChangedListener(new TextWatcher() {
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

    //输入框判断内容
    private void panduan() {
        // If any field counts as empty under DataUtil.isSpecialEmpty, the button gets the grey
        // background and stops taking clicks. Otherwise it is highlighted and clickable.
        if (DataUtil.isSpecialEmpty(edtSrxmm.getText().toString()) || DataUtil.isSpecialEmpty(edtQrxmm.getText().toString()) || DataUtil.isSpecialEmpty(edtSrjmm.getText().toString())) {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac));
            tevSure.setClickable(false);
        } else {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac_cai));
            tevSure.setClickable(true);
        }
    }

    @OnClick({R.id.rel_left_finish, R.id.tev_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tev_sure:
                // The match check runs before the length check. So new "123456" with confirm
                // "123457" gives the mismatch toast, even though both are six characters long.
                if (!edtSrxmm.getText().toString().equals(edtQrxmm.getText().toString())) {
                    showToast("两次密码输入不一致");
                } else {
                    // Confirm already equals new here, so only new and old need the length check.
                    // For example, old "12345" with new "123456" fails it. Only the length is
                    // checked, not the characters.
                    if (edtSrxmm.getText().toString().length() != 6 || edtSrjmm.getText().toString().length() != 6) {
                        showToast("二级密码必须为6位数字");
                    } else {
                        // The HUD is shown before the request, and each response path dismisses
                        // it.
                        mSVProgressHUD.showWithStatus("正在修改...");
                        askHttpSet();
                    }

                }
                break;
            case R.id.rel_left_finish:
                finish();
                break;
        }
    }

    private void askHttpSet() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        map.put("payPassword", edtSrjmm.getText().toString());
        map.put("newPayPassword", edtSrxmm.getText().toString());
        map.put("loginIdentifier", userInfo.getLoginIdentifier());
        // The request id is 0, which the switch in onSuccess matches. The reply goes to the
        // onNetWorkResponse field below.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/app/user/updateUserPayPassword", map, RequestMethod.POST, onNetWorkResponse);

    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject object = null;
            try {
                // If the body is not valid JSON, object stays null. The else branch then only
                // dismisses the HUD and shows no toast.
                object = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // The change counts as successful only when "code" equals "00000". A
                        // missing "code" key makes getString throw, which is caught below and just
                        // dismisses the HUD.
                        if (object != null && object.getString("code").equals("00000")) {
                            userInfo.setPayPassword(edtSrxmm.getText().toString());
                            // The updated UserInfo is pushed back to the application, so other
                            // screens read the new pay password.
                            myApplication.setUserInfo(userInfo);
                            Handler handler = new Handler();
                            // After 500 ms the busy HUD is swapped for a success message. After
                            // another 1250 ms the screen returns RESULT_OK and closes, about 1.75
                            // s after the reply.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("修改成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            // The server's "info" text is shown as the reason for the failure.
                            if (object != null) showToast(object.getString("info"));
                        }
                    } catch (JSONException e) {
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
        public void onResponseCodeError(int code, int what, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    @Override
    protected void showToast(String msg) {
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

}
