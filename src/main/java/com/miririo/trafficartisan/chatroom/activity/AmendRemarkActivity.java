/*
 * Lets the user set or change the remark name shown for a friend and hands the new name back to
 * the screen that opened it. initView reads the friend's current remark, nickname and user id from
 * the launching intent and fills the input with them. Tapping the title bar's right-hand button
 * shows a progress dialog and posts the trimmed text together with the current user's id and login
 * identifier. The response listener parses the reply. On success it shows a confirmation, then
 * after one second returns the name with RESULT_OK and finishes; otherwise it dismisses the dialog
 * and may show a message.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.TitleFactory.T_Style_2_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_2_Callback;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.chatroom.common.view.ClearEditText;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改备注
 */
public class AmendRemarkActivity extends BaseActivity {
    @BindView(R.id.et_login_phone)
    ClearEditText etLoginPhone;

    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;//弹窗
    private String friendsNoteName;
    private String nickName;
    private String friendsUserId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_remark);
        ButterKnife.bind(this);
        // The progress dialog is created once here and reused by the title bar callback and by the
        // response branches.
        mSVProgressHUD = new SVProgressHUD(this);
        myApplication = MyApplication.getInstance();
        initView();
    }

    private void initView() {
        setViewType(4);
        friendsNoteName = getIntent().getStringExtra("friendsNoteName");
        nickName = getIntent().getStringExtra("nickName");
        friendsUserId = getIntent().getStringExtra("friendsUserId");
        // Prefers the existing remark; when it is null or empty, the friend's nickname is shown
        // instead, so the user edits the name currently displayed.
        etLoginPhone.setText(TextUtils.isEmpty(friendsNoteName) ? nickName : friendsNoteName);
        // Puts the cursor after the last character, so typing adds to the end of the filled-in
        // name.
        etLoginPhone.setSelection(etLoginPhone.getText().length());
    }

    @Override
    protected View getTopBar() {
        return new T_Style_2_Factory.Builder(this).setBgColor(R.color.white).setCenterTextColor(R.color.black)
                .setCenterString("设置备注").setLeftImgRes(R.drawable.ic_back_black).setRightString("完成")
                .setRightTextColor(R.color.app_theme_bg).setLineString(R.color.credits_space_gray)
                .setCallBack(new Style_2_Callback() {

                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        //点击完成
                        mSVProgressHUD.showWithStatus("正在修改...");
                        // The dialog is shown before the request goes out, and the response paths
                        // for request 1 dismiss it.
                        askHttpData();
                    }

                }).build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    private void askHttpData() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("friendsUserId", friendsUserId);
        // The text is trimmed before sending: "  Ann " is sent as "Ann", and input of only spaces
        // is sent as an empty string.
        paramMap.put("friendsNoteName", TextUtils.isEmpty(etLoginPhone.getText().toString().trim()) ? "" : etLoginPhone.getText().toString().trim());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        // The request carries what = 1, which onSuccess uses to choose the branch that handles
        // this reply.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(AmendRemarkActivity.this, 1, "https://api.example:8081/easily_chewujiang_app/friend/updateUserFriendName", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Held in a field and passed to AddNetWorkStringRequest; it tells replies apart by their what
     * value.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            // A body that is not valid JSON leaves jsonResult null, so the case below only
            // dismisses the dialog and shows no message.
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:
                    try {
                        // Only a code of "00000" counts as success; any other code dismisses the
                        // dialog and shows the server's info text.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("修改成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // The one-second delay keeps the success message visible before the
                            // screen closes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    Intent intent = new Intent();
                                    // The caller reads the new remark from the "name" extra, which
                                    // holds the trimmed text and may be empty.
                                    intent.putExtra("name", etLoginPhone.getText().toString().trim());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }, 1000);
                        }else {
                            mSVProgressHUD.dismissImmediately();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络暂时开小差了,请稍后再试");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器暂时开小差了,请稍后再试");
            mSVProgressHUD.dismissImmediately();
        }
    };
}
