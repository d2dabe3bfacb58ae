/*
 * Shows the profile attached to a friend request, taken from the serialized CityBean in the
 * launching intent. From this screen the user can accept the request, reply in its remark thread,
 * edit a note name, or open a separate validation screen. onCreate binds the views and caches the
 * current user's id, then initData fills the views and initRevert renders up to three remark
 * lines. The accept and reply actions post requests whose responses reach onNetWorkResponse, told
 * apart by request codes 2 and 3. A successful reply rewrites the bean's remark slots and renders
 * them again. A changed note name returns through onActivityResult under request code 0x1100.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.adapter.DetailedInformationAdapter;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.chatroom.common.view.RevertDialog;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.RatingBar;
import com.miririo.trafficartisan.commom.xlistview.MyGridView;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidationFriendActivity extends BasicActivity {

    @BindView(R.id.tv_detailed_title)
    TextView tvDetailedTitle;
    @BindView(R.id.iv_detailed_head)
    ImageView ivDetailedHead;
    @BindView(R.id.tv_detailed_nickname)
    TextView tvDetailedNickname;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.tv_dan_number)
    TextView tvDanNumber;
    @BindView(R.id.ll_detailed_set_remark)
    LinearLayout llDetailedSetRemark;
    @BindView(R.id.tv_detailed_remark)
    TextView tvDetailedRemark;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.gv_service)
    MyGridView gvService;
    @BindView(R.id.tv_di_confirm)
    TextView tvDiConfirm;
    @BindView(R.id.tv_di_add_friend)
    TextView tvDiAddFriend;
    @BindView(R.id.rl_right_more)
    RelativeLayout rlRightMore;
    @BindView(R.id.tv_remark1)
    TextView tvRemark1;
    @BindView(R.id.tv_remark2)
    TextView tvRemark2;
    @BindView(R.id.tv_remark3)
    TextView tvRemark3;
    @BindView(R.id.tv_remark_revert)
    TextView tvRemarkRevert;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    private DetailedInformationAdapter adapter;
    private MyApplication myApplication;
    /**
     * This holds the request and profile being shown. It is changed in place by a successful reply
     * and by the note-name result, and initRevert always reads from it.
     */
    private CityBean userInfo;
    private SVProgressHUD mSVProgressHUD;
    /**
     * This holds the text last entered in the reply dialog. The code-3 success path writes it into
     * a remark slot, and the code-2 success path returns it as the "remarkMsg" extra.
     */
    private String remarkMsg = "";
    /**
     * This is the logged-in user's id, cached once. initRevert compares each remark author id
     * against it to choose the self prefix.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validation_friend);
        // Binding must follow setContentView, because the lookups need the inflated layout. The
        // initialisation steps below use the bound fields.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        // userId must be set before initData, because initRevert compares remark authors against
        // it.
        userId = myApplication.getUserInfo().getUserId();
        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {
        // The launcher must supply a "userInfo" extra. Without it this is null and the next line
        // throws a NullPointerException.
        userInfo = (CityBean) getIntent().getSerializableExtra("userInfo");
        adapter = new DetailedInformationAdapter(this, userInfo.getBusinessInfo());
        gvService.setAdapter(adapter);
        ImageLoader.getInstance().withRadiusTwoHeader(this, userInfo.getUserImage(), 16, ivDetailedHead);
        ratingBar.setStar(Float.valueOf(userInfo.getUserStarGrade()));
        // The order count gets a unit character appended, so for example 12 becomes "12单".
        tvDanNumber.setText(userInfo.getCompleteOrderCount() + "单");
        // Province, city and area are joined with no separator.
        tvAddress.setText(userInfo.getProvince() + userInfo.getCity() + userInfo.getArea());
        // Exactly one of the two buttons is visible. Add-friend appears only when the profile's
        // user id equals the logged-in user's id, and confirm appears otherwise.
        if (userInfo.getUserId().equals(myApplication.getUserInfo().getUserId())) {
            tvDiAddFriend.setVisibility(View.VISIBLE);
            tvDiConfirm.setVisibility(View.GONE);
        } else {
            tvDiAddFriend.setVisibility(View.GONE);
            tvDiConfirm.setVisibility(View.VISIBLE);
        }
        // With no note name, the title shows the nickname and the secondary line is hidden. With a
        // note name, the title shows the note name and the nickname appears in parentheses.
        if (TextUtils.isEmpty(userInfo.getFriendsNoteName())) {
            tvDetailedRemark.setVisibility(View.GONE);
            tvDetailedNickname.setText(userInfo.getNickName());
        } else {
            tvDetailedRemark.setVisibility(View.VISIBLE);
            tvDetailedRemark.setText("(昵称：" + userInfo.getNickName() + ")");
            tvDetailedNickname.setText(userInfo.getFriendsNoteName());
        }
        initRevert();
    }

    private void initRevert() {
        if (TextUtils.isEmpty(userInfo.getRevertOneId())) {
            tvRemark1.setVisibility(View.GONE);
            tvRemark2.setVisibility(View.GONE);
            tvRemark3.setVisibility(View.GONE);
        } else {
            tvRemark1.setVisibility(View.VISIBLE);
            if (userInfo.getRevertOneId().equals(userId)) {
                tvRemark1.setText("我：" + userInfo.getApplyRemark());
            } else {
                tvRemark1.setText(userInfo.getNickName() + "：" + userInfo.getApplyRemark());
            }
            if (TextUtils.isEmpty(userInfo.getRevertTwoId())) {
                tvRemark2.setVisibility(View.GONE);
                tvRemark3.setVisibility(View.GONE);
            } else {
                tvRemark2.setVisibility(View.VISIBLE);
                if (userInfo.getRevertTwoId().equals(userId)) {
                    tvRemark2.setText("我：" + userInfo.getRevertRemark());
                } else {
                    tvRemark2.setText(userInfo.getNickName() + "：" + userInfo.getRevertRemark());
                }
                if (TextUtils.isEmpty(userInfo.getRevertThreeId())) {
                    tvRemark3.setVisibility(View.GONE);
                } else {
                    tvRemark3.setVisibility(View.VISIBLE);
                    if (userInfo.getRevertThreeId().equals(userId)) {
                        tvRemark3.setText("我：" + userInfo.getAgainRemark());
                    } else {
                        tvRemark3.setText(userInfo.getNickName() + "：" + userInfo.getAgainRemark());
                    }
                }
            }
        }
    }

    /**
     * One handler serves all six clickable views and dispatches on the id of the clicked view.
     */
    @OnClick({R.id.tv_di_confirm, R.id.iv_back_finish, R.id.ll_detailed_set_remark, R.id.rl_right_more, R.id.tv_remark_revert, R.id.tv_di_add_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_di_confirm:
                askHttpAcceptFriends(userInfo); //同意好友请求
                // The progress HUD stays up until one of the network callbacks dismisses it.
                mSVProgressHUD.showWithStatus("正在提交...");
                break;
            case R.id.iv_back_finish:
                finish();
                break;
            case R.id.ll_detailed_set_remark:
                // The editor receives the current note name, nickname and friend id. Its result
                // comes back under request code 0x1100.
                Intent intentremark = new Intent(this, AmendRemarkActivity.class);
                intentremark.putExtra("friendsNoteName", userInfo.getFriendsNoteName());
                intentremark.putExtra("nickName", userInfo.getNickName());
                intentremark.putExtra("friendsUserId", userInfo.getUserId());
                startActivityForResult(intentremark, 0x1100);
                break;
            case R.id.tv_remark_revert:
                // The confirmed text is sent as the reply, and it is also kept in remarkMsg so the
                // code-3 success path can store it in a slot.
                RevertDialog.createLinesDialog(this, new RevertDialog.Item1ClickListener() {
                    @Override
                    public void onSureItemClick(String price) {
                        askHttpRemarkRevert(userInfo, price);
                        remarkMsg = price;
                    }
                }).show();
                break;
            case R.id.tv_di_add_friend:
                // Opens the validation screen for the applicant with applyType "2".
                Intent intent1 = new Intent(this, FriendsValidationActivity.class);
                intent1.putExtra("applyUserId",userInfo.getApplyUserId());
                intent1.putExtra("applyType","2");
                startActivity(intent1);
                break;
        }
    }

    /*
    接受好友申请
     */
    private void askHttpAcceptFriends(CityBean dataInfo) {
        // For an accept, the applicant is the profile's user and the applied-to user is the one
        // logged in.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("applyUserId", dataInfo.getUserId());
        paramMap.put("applyedUserId", myApplication.getUserInfo().getUserId());
        paramMap.put("recommendUserId", dataInfo.getRecommendUserId());//推荐人的id
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());//用户登录id

        // Request code 2 routes the response to the accept branch of onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2,
                "https://api.example:8081/app/friend/addAcceptFriend", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /*
    回复申请备注
     */
    private void askHttpRemarkRevert(CityBean dataInfo, String msg) {
        // The reply is tied to the request record through applyId and is sent as coming from the
        // logged-in user.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());//当前用户id
        paramMap.put("applyId", dataInfo.getApplyId());//申请记录id
        paramMap.put("revertRemark", msg);//回复信息
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());//登录id

        // Request code 3 routes the response to the reply branch of onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 3,
                "https://api.example:8081/app/friend/addRevertApply", paramMap, RequestMethod.POST, onNetWorkResponse);
    }


    /**
     * A single callback object serves both requests, told apart by the request code passed in
     * what.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonResult stays null. Both cases then take their
            // else branch and show the fallback message.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 2:  //接受好友申请
                    try {
                        // Only a "code" field equal to "00000" counts as success. If the field is
                        // missing, getString throws and the catch below takes over.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("添加成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // The success HUD is shown for about a second. Then the activity
                            // finishes, returning RESULT_OK with remarkMsg in the result.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    Intent intent = new Intent();
                                    intent.putExtra("remarkMsg", remarkMsg);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }, 1000);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            // The toast shows the server's "info" text when the body parsed, and a
                            // fixed fallback text otherwise.
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器暂时开小差了,请稍后再试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:  //回复备注
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The new reply goes into the first empty slot among two and three.
                            // When all three slots are full, every slot shifts up one and the
                            // reply takes slot three. For example, full slots A, B, C become B, C,
                            // new, so only the latest three are kept.
                            if (TextUtils.isEmpty(userInfo.getRevertThreeId())) {
                                if (TextUtils.isEmpty(userInfo.getRevertTwoId())) {
                                    userInfo.setRevertRemark(remarkMsg);
                                    userInfo.setRevertTwoId(userId);
                                } else {
                                    userInfo.setAgainRemark(remarkMsg);
                                    userInfo.setRevertThreeId(userId);
                                }
                            } else {
                                userInfo.setApplyRemark(userInfo.getRevertRemark());
                                userInfo.setRevertOneId(userInfo.getRevertTwoId());
                                userInfo.setRevertRemark(userInfo.getAgainRemark());
                                userInfo.setRevertTwoId(userInfo.getRevertThreeId());
                                userInfo.setAgainRemark(remarkMsg);
                                userInfo.setRevertThreeId(userId);
                            }
                            // The thread is rendered again from the updated bean, and RESULT_OK
                            // without data tells the caller that something changed.
                            initRevert();
                            setResult(RESULT_OK);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器暂时开小差了,请稍后再试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. For 0x1100 the returned "name" becomes the note name, and
        // the header is redrawn by the same rule initData uses. An empty name therefore goes back
        // to showing only the nickname.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x1100:
                    String name = data.getStringExtra("name");
                    userInfo.setFriendsNoteName(name);
                    if (TextUtils.isEmpty(userInfo.getFriendsNoteName())) {
                        tvDetailedRemark.setVisibility(View.GONE);
                        tvDetailedNickname.setText(userInfo.getNickName());
                    } else {
                        tvDetailedRemark.setVisibility(View.VISIBLE);
                        tvDetailedRemark.setText("(昵称：" + userInfo.getNickName() + ")");
                        tvDetailedNickname.setText(userInfo.getFriendsNoteName());
                    }
                    break;
            }
        }
    }
}
