package com.miririo.trafficartisan.me.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.MyToast;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.config.Constant;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈。调用方以 289 打开本页，289 + RESULT_OK 表示退出登录，所以本页结束时不设 RESULT_OK
 */
public class FeedBackActivity extends BasicActivity implements View.OnClickListener {
    private TextView tevTitle;
    private EditText edtContent;
    private SVProgressHUD mSVProgressHUD;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        tevTitle = (TextView) findViewById(R.id.tev_title);
        edtContent = (EditText) findViewById(R.id.edt_content);
        findViewById(R.id.rel_left_finish).setOnClickListener(this);
        findViewById(R.id.tev_submit).setOnClickListener(this);
        tevTitle.setText("意见反馈");
        mSVProgressHUD = new SVProgressHUD(this);
        userInfo = MyApplication.getInstance().getUserInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.tev_submit:
                if (DataUtil.isSpecialEmpty(edtContent.getText().toString())) {
                    showToast("请输入反馈内容");
                } else {
                    mSVProgressHUD.showWithStatus("正在提交...");
                    askHttpFeedBack();
                }
                break;
        }
    }

    //提交反馈
    private void askHttpFeedBack() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("content", edtContent.getText().toString());
        paramMap.put("loginIdentifier", userInfo.getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, Constant.POST_SYSTEM_FEEDBACK,
                paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonResult = new JSONObject(response.get());
                if ("00000".equals(jsonResult.getString("code"))) {
                    mSVProgressHUD.dismissImmediately();
                    mSVProgressHUD.showSuccessWithStatus("提交成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            finish();
                        }
                    }, 1000);
                } else {
                    mSVProgressHUD.dismissImmediately();
                    showToast(jsonResult.getString("info"));
                }
            } catch (JSONException e) {
                mSVProgressHUD.dismissImmediately();
                e.printStackTrace();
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

    @Override
    protected void showToast(String msg) {
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }
}
