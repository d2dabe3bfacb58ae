/*
 * Shows a user's profile passed in as a serialized UserInfo and lets the viewer edit a remark or
 * send a friend request. onCreate binds the views, then initData fills them from the userInfo and
 * applyType extras. initData hides the request and remark controls when the profile belongs to the
 * signed-in user. The remark row opens AmendRemarkActivity, whose result returns through
 * onActivityResult under request code 0x1100; it rewrites the note name and repeats initData's
 * header logic. The confirm button opens FriendsValidationActivity with ids chosen by applyType.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.adapter.DetailedInformationAdapter;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.RatingBar;
import com.miririo.trafficartisan.commom.xlistview.MyGridView;
import com.miririo.trafficartisan.login.bean.UserInfo;

public class DetailedInformationActivity extends BasicActivity {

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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.gv_service)
    MyGridView gvService;
    @BindView(R.id.tv_di_confirm)
    TextView tvDiConfirm;
    @BindView(R.id.rl_right_more)
    RelativeLayout rlRightMore;
    @BindView(R.id.tv_detailed_remark)
    TextView tvDetailedRemark;
    private MyApplication myApplication;
    private UserInfo userInfo;
    private DetailedInformationAdapter adapter;
    /**
     * Read once in initData and forwarded unchanged to FriendsValidationActivity. A value of "3"
     * also changes which ids are sent.
     */
    private String applyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_information);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        applyType = getIntent().getStringExtra("applyType");
        // Every line from here on reads userInfo, so the intent must carry a userInfo extra.
        adapter = new DetailedInformationAdapter(DetailedInformationActivity.this, userInfo.getBusinessInfo());
        gvService.setAdapter(adapter);
        ImageLoader.getInstance().withRadiusTwoHeader(this, userInfo.getUserImage(), 16, ivDetailedHead);
        // A grade string such as "4.5" parses to 4.5f. A non-numeric string throws
        // NumberFormatException.
        ratingBar.setStar(Float.valueOf(userInfo.getUserStarGrade()));
        tvDanNumber.setText(userInfo.getCompleteOrderCount() + "单");
        // The parts are joined with no separator, so "A", "B" and "C" show as "ABC".
        tvAddress.setText(userInfo.getProvince() + userInfo.getCity() + userInfo.getArea());
        // Viewing one's own profile: no friend request and no remark editing
        if (myApplication.getUserInfo().getUserId().equals(userInfo.getUserId())) {
            tvDiConfirm.setVisibility(View.GONE);
            llDetailedSetRemark.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(userInfo.getFriendsNoteName())) {
            tvDetailedRemark.setVisibility(View.GONE);
            tvDetailedNickname.setText(userInfo.getNickName());
        } else {
            tvDetailedRemark.setVisibility(View.VISIBLE);
            tvDetailedRemark.setText("(昵称：" + userInfo.getNickName() + ")");
            tvDetailedNickname.setText(userInfo.getFriendsNoteName());
        }
    }

    @OnClick({R.id.iv_back_finish, R.id.ll_detailed_set_remark, R.id.tv_di_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
            case R.id.ll_detailed_set_remark:
                Intent intentremark = new Intent(DetailedInformationActivity.this, AmendRemarkActivity.class);
                intentremark.putExtra("friendsNoteName", userInfo.getFriendsNoteName());
                intentremark.putExtra("nickName", userInfo.getNickName());
                intentremark.putExtra("friendsUserId", userInfo.getUserId());
                // onActivityResult matches this request code. The current note, nickname and user
                // id go along so the remark screen receives the present values.
                startActivityForResult(intentremark, 0x1100);
                break;
            case R.id.tv_di_confirm:
                Intent intent = new Intent(DetailedInformationActivity.this, FriendsValidationActivity.class);
                intent.putExtra("applyType", applyType);
                // For applyType "3", both ids come from this activity's own intent extras
                // fromConversationId and tuijianUserId. For any other value, null included, the
                // applicant id is the shown user's id.
                if ("3".equals(applyType)) {
                    intent.putExtra("applyUserId", getIntent().getStringExtra("fromConversationId"));
                    intent.putExtra("recommendUserId", getIntent().getStringExtra("tuijianUserId"));
                } else {
                    intent.putExtra("applyUserId", userInfo.getUserId());
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x1100:
                    // The returned name replaces the note even when it is empty or missing. The
                    // branch below then hides the remark line and shows the nickname again. For
                    // example, a name of "" after the note "Bob" leaves only "Robert" on screen.
                    final String name = data.getStringExtra("name");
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
