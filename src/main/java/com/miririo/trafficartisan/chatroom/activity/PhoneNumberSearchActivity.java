/*
 * Searches for a user by phone number and opens a profile screen for the match. Typing echoes the
 * text into a tappable search row. Tapping that row, or pressing the keyboard's search action,
 * calls askHttpData and shows a progress HUD. askHttpData sends the number and the current user's
 * id as a GET tagged with request code 0. The shared onNetWorkResponse callback parses the reply
 * and dismisses the HUD on each path it handles. It then opens a detail screen, reveals
 * rlUserNoBeing when no user came back, or shows a toast.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.chatroom.common.view.ClearEditText;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机查询号码
 */
public class PhoneNumberSearchActivity extends BasicActivity {

    @BindView(R.id.et_addfriends_phone)
    ClearEditText etAddfriendsPhone;
    @BindView(R.id.tv_search_phone)
    TextView tvSearchPhone;
    @BindView(R.id.rl_search_phone)
    RelativeLayout rlSearchPhone;
    @BindView(R.id.rl_user_no_being)
    RelativeLayout rlUserNoBeing;
    private MyApplication myApplication;
    /**
     * This HUD is shown when a search starts, and each response path below dismisses it.
     */
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number_search);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD=new SVProgressHUD(this);
        initView();
    }

    private void initView() {
        // Toggles the soft keyboard 300 ms after creation, so the toggle runs after onCreate has
        // finished rather than during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
        etAddfriendsPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the search row echoing the text and hides rlUserNoBeing, so
                // an earlier no-user result disappears as soon as the user edits. For example,
                // typing "138" shows "138" in tvSearchPhone. Clearing the field hides both rows.
                if (s.length()>0){
                    rlSearchPhone.setVisibility(View.VISIBLE);
                    rlUserNoBeing.setVisibility(View.GONE);
                    tvSearchPhone.setText(s+"");
                }else{
                    rlSearchPhone.setVisibility(View.GONE);
                    rlUserNoBeing.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etAddfriendsPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                // 判断是不是搜索键
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when the input method is active.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);
                    }
                    // 搜索，进行自己要的操作...
                    if (!TextUtils.isEmpty(etAddfriendsPhone.getText().toString())) {
                        // Unlike the row tap, this path sends the text with its spaces kept. An
                        // empty field sends nothing, but the method still consumes the search
                        // action by returning true.
                        askHttpData(etAddfriendsPhone.getText().toString());
                        mSVProgressHUD.showWithStatus("正在搜索...");
                    }

                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_search_phone_cancel, R.id.rl_search_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_phone_cancel:
                finish();
                break;
            case R.id.rl_search_phone:
                // Spaces are stripped before sending, so "1 38" is sent as "138".
                askHttpData(etAddfriendsPhone.getText().toString().replaceAll(" ",""));
                mSVProgressHUD.showWithStatus("正在搜索...");
                break;
        }
    }

    /**
     * One callback serves every request this screen makes. The what argument is the request code
     * passed in askHttpData, and only 0 is handled.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                // A body that is not valid JSON leaves jsonObject null. The check below then takes
                // the else branch, whose getString throws. That lands in the catch, which
                // dismisses the HUD and shows the generic toast.
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        if (jsonObject!=null&&jsonObject.getString("code").equals("00000")) {
                            // Both beans are parsed from the same userFriend JSON string. UserInfo
                            // decides the branch and goes to the non-friend screen, and CityBean
                            // goes to the friend screen.
                            final UserInfo userInfo = JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("userFriend"),UserInfo.class);
                            final CityBean cityBean = JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("userFriend"),CityBean.class);
                            if (userInfo !=null) {
                                // Dismissal and navigation wait 200 ms on a Handler bound to the
                                // current thread's looper.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        // An areYouFriends value of "0" opens
                                        // DetailedInformationActivity with applyType "2". Any
                                        // other value, including null, opens
                                        // DetailedFriendsActivity for a result with request code
                                        // 4353.
                                        if ("0".equals(userInfo.getAreYouFriends())) {
                                            Intent intent = new Intent(PhoneNumberSearchActivity.this, DetailedInformationActivity.class);
                                            intent.putExtra("userInfo", userInfo);
                                            intent.putExtra("applyType", "2");
                                            startActivity(intent);
                                        } else {

                                            Intent intent = new Intent(PhoneNumberSearchActivity.this, DetailedFriendsActivity.class);
                                            intent.putExtra("userInfo", cityBean);
                                            startActivityForResult(intent, 4353);

                                        }
                                    }
                                }, 200);
                            }else{
                                // When parsing yields no UserInfo, the rlUserNoBeing row replaces
                                // the search row.
                                mSVProgressHUD.dismissImmediately();
                                rlUserNoBeing.setVisibility(View.VISIBLE);
                                rlSearchPhone.setVisibility(View.GONE);
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            // The server's info field supplies the toast text whenever the code
                            // check fails.
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        showToast("服务器异常");
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures and bad response codes both show a toast and dismiss the HUD, and
            // they leave the rows unchanged.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    /**
     * 添加好友请求联网
     */
    public void askHttpData(String mobile) {
        // getUserInfo must return a UserInfo here. The request is tagged 0 so that case 0 in
        // onSuccess handles its reply.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("userId", myApplication.getUserInfo().getUserId());
        NetWorkStringRequest
                .getRequestInstance()
                .AddNetWorkStringRequest(this, 0, "https://app-server.example:8081/app_server/friend/searchFriends", map, RequestMethod.GET, onNetWorkResponse);
    }

}
