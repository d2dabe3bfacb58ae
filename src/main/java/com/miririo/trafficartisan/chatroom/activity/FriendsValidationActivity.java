package com.miririo.trafficartisan.chatroom.activity;

import android.os.Bundle;
import android.os.Handler;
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

public class FriendsValidationActivity extends BaseActivity {
    private SVProgressHUD mSVProgressHUD;
    @BindView(R.id.et_login_phone)
    ClearEditText etLoginPhone;
    MyApplication myApplication;
    private String applyRemark;
    /**
     * This stays empty unless applyType is "3", but it is sent as recommendUserId on every
     * request.
     */
    private String recommendUserId = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_validation);
        // This must run after setContentView so that etLoginPhone can be found, and before
        // initView, which writes to it.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        myApplication = MyApplication.getInstance();
        initView();
    }

    private String applyUserId;

    private String applyType;
    private void initView(){
        setViewType(4);
        // For example, the nickname Li gives the starting text "我是Li"; getUserInfo must already
        // return a user here.
        etLoginPhone.setText("我是" + myApplication.getUserInfo().getNickName());
        // Puts the cursor after the prefilled text so that typing adds to it.
        etLoginPhone.setSelection(etLoginPhone.getText().length());
        applyUserId = getIntent().getStringExtra("applyUserId");
        applyType = getIntent().getStringExtra("applyType");
        // Only type "3" reads a recommender from the intent; other types keep the empty default.
        if("3".equals(applyType)){
            recommendUserId = getIntent().getStringExtra("recommendUserId");
        }

    }

    @Override
    protected View getTopBar() {
        // The left button closes without setting a result; the right button shows the HUD and
        // sends the request.
        return new T_Style_2_Factory.Builder(FriendsValidationActivity.this)
                .setBgColor(R.color.white)
                .setCenterTextColor(R.color.black)
                .setCenterString("朋友验证")
                .setLeftImgRes(R.drawable.ic_back_black)
                .setRightString("发送")
                .setRightTextColor(R.color.app_theme_bg)
                .setLineString(R.color.credits_space_gray)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        // This HUD is dismissed in onNetWorkResponse, whichever way request 0
                        // ends.
                        mSVProgressHUD.showWithStatus("正在提交...");
                        askHttpData();
                    }
                })
                .build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    public void askHttpData() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("applyUserId", applyUserId);
        // The remark is read when the request is sent, so edits made after the prefill are
        // included.
        paramMap.put("applyRemark", etLoginPhone.getText().toString());
        paramMap.put("applyType", applyType);
        paramMap.put("recommendUserId", recommendUserId);//推荐人ID
        paramMap.put("loginIdentifier",myApplication.getUserInfo().getLoginIdentifier());
        // Request id 0 is the only case onSuccess handles; any other id would skip the switch and
        // leave the HUD showing.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://app-server.example:8081/easily_chewujiang_app/friend/addApplyFriend", paramMap,
                RequestMethod.POST, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // A body that is not JSON leaves jsonResult null, which then ends in the
                // server-error toast below.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only code "00000" counts as success; any other code shows the server's
                        // info text.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("发送成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // The one-second delay lets the success HUD show before the activity
                            // reports RESULT_OK and finishes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1000);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            // If jsonResult is null or has no info key, this throws and control
                            // moves to the catch below.
                            showToast(jsonResult.getString("info"));
                        }

                    } catch (Exception e) {
                        // This catch covers getString failures and a null jsonResult, and
                        // dismisses the HUD before the generic toast.
                        mSVProgressHUD.dismissImmediately();
                        showToast("服务器异常");
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A transport failure dismisses the HUD whatever the request id.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // A bad HTTP status shows the same server-error toast as an unreadable body.
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };
}
