/*
 * Shows a friend's profile passed in as a serialized CityBean and offers back, settings and chat
 * actions. onCreate binds the views with ButterKnife before initData fills them from the userInfo,
 * fromConversationId and liaotianType extras, so initData relies on that binding. The confirm
 * button either ends this screen with RESULT_OK or opens a private conversation. The more button
 * opens SetDataActivity, whose result onActivityResult uses to update the shown note name or to
 * close the screen. askHttpData sends a lookup by user id, and a successful reply reruns initData
 * through the shared onNetWorkResponse.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.adapter.DetailedInformationAdapter;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.RatingBar;
import com.miririo.trafficartisan.commom.xlistview.MyGridView;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailedFriendsActivity extends BasicActivity {

    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;
    @BindView(R.id.tv_detailed_title)
    TextView tvDetailedTitle;
    @BindView(R.id.rl_right_more)
    RelativeLayout rlRightMore;
    @BindView(R.id.iv_detailed_head)
    ImageView ivDetailedHead;
    @BindView(R.id.tv_detailed_nickname)
    TextView tvDetailedNickname;
    @BindView(R.id.tv_detailed_remark)
    TextView tvDetailedRemark;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.tv_dan_number)
    TextView tvDanNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.gv_service)
    MyGridView gvService;
    @BindView(R.id.tv_di_confirm)
    TextView tvDiConfirm;
    private MyApplication myApplication;
    private CityBean userInfo;
    private DetailedInformationAdapter adapter;
    private String fromConversationId;
    /**
     * Starts as "0", but initData overwrites it with the intent extra, which is null when the
     * caller set none. onViewClicked compares it with "1".equals, so null counts as not "1".
     */
    private String liaotianType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_friends);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {
        fromConversationId = getIntent().getStringExtra("fromConversationId");
        liaotianType = getIntent().getStringExtra("liaotianType");
        userInfo = (CityBean) getIntent().getSerializableExtra("userInfo");
        // Every line from here on reads userInfo, so the intent must carry a userInfo extra.
        adapter = new DetailedInformationAdapter(DetailedFriendsActivity.this, userInfo.getBusinessInfo());
        gvService.setAdapter(adapter);
        ImageLoader.getInstance().withRadiusTwoHeader(this, userInfo.getUserImage(), 16, ivDetailedHead);
        tvDetailedNickname.setText(userInfo.getNickName());
        // The grade arrives as a string and is parsed, so "4.5" becomes 4.5f. A string that is not
        // a number throws NumberFormatException here.
        ratingBar.setStar(Float.valueOf(userInfo.getUserStarGrade()));
        tvDanNumber.setText(userInfo.getCompleteOrderCount() + "单");
        // The three parts are joined with no separator, so province "A", city "B" and area "C"
        // show as "ABC".
        tvAddress.setText(userInfo.getProvince() + userInfo.getCity() + userInfo.getArea());
        // A note name takes the main line and the real nickname moves to the remark line. For
        // example, note "Bob" with nickname "Robert" shows "Bob" above the remark line holding
        // "Robert" in parentheses. TextUtils.isEmpty treats a null note like an empty one, which
        // hides the remark line.
        if (TextUtils.isEmpty(userInfo.getFriendsNoteName())) {
            tvDetailedRemark.setVisibility(View.GONE);
            tvDetailedNickname.setText(userInfo.getNickName());
        } else {
            tvDetailedRemark.setVisibility(View.VISIBLE);
            tvDetailedRemark.setText("(昵称：" + userInfo.getNickName() + ")");
            tvDetailedNickname.setText(userInfo.getFriendsNoteName());
        }
    }

    /**
     * 请求网络
     */
    public void askHttpData(String userId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userId);
        // The what value 0 passed here is what onSuccess switches on, so a new kind of request
        // needs its own value and case.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/app/user/getUserInfoByUserId", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not JSON leaves jsonResult null, and the branches below then show the
            // generic server-error toast instead of reading any fields.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only a code of "00000" counts as success. Any other code shows the
                        // server's info message.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            if (userInfo != null) {
                                // initData reads the intent extras again, not the response body,
                                // so the screen is refilled from the data it was opened with.
                                initData();
                            } else showToast(jsonResult.getString("info"));
                        } else {
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
        }
    };

    @OnClick({R.id.iv_back_finish, R.id.rl_right_more, R.id.tv_di_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
            case R.id.rl_right_more:
                Intent ii = new Intent(DetailedFriendsActivity.this, SetDataActivity.class);
                ii.putExtra("userInfo", userInfo);
                ii.putExtra("fromConversationId", fromConversationId);
                // onActivityResult matches this request code to recognise the SetDataActivity
                // result.
                startActivityForResult(ii, 0x33);
                break;
            case R.id.tv_di_confirm:
                // A liaotianType of "1" hands control back to the caller with RESULT_OK. Any other
                // value, null included, opens a private chat with userInfo's user id.
                if ("1".equals(liaotianType)) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // The chat starts only when RongIM returns an instance; otherwise the click
                    // does nothing.
                    if (RongIM.getInstance() != null) {
                        // The conversation title prefers the note name and falls back to the
                        // nickname when the note is null or empty.
                        if (userInfo.getFriendsNoteName() != null && !"".equals(userInfo.getFriendsNoteName())) {
                            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, userInfo.getUserId(), userInfo.getFriendsNoteName());
                        } else {
                            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, userInfo.getUserId(), userInfo.getNickName());
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so the returned extras are read only after a
        // successful return.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x33:
                    String note = data.getStringExtra("noteGai");
                    // A non-empty "noteGai" updates the header and userInfo, which the confirm
                    // button and the settings screen read. A null or empty one closes this screen
                    // with RESULT_OK for the caller to handle.
                    if (note != null && !"".equals(note)) {
                        userInfo.setFriendsNoteName(note);
                        tvDetailedRemark.setVisibility(View.VISIBLE);
                        tvDetailedRemark.setText("(昵称：" + userInfo.getNickName() + ")");
                        tvDetailedNickname.setText(note);
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
            }
        }
    }
}
