/*
 * Shows the logged-in user's profile card and lets the user share a promotion link. The card holds
 * the avatar, name, phone, star grade, QR image and up to six business names. onCreate binds the
 * views and reads userInfo from the application. initView then fills the header and profile, and
 * initData fills the business slots; both read userInfo, so it must be set first. The right header
 * button opens a share dialog through ShareUtil, and the left one closes the screen.
 */
package com.miririo.trafficartisan.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.media.UMImage;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.RatingBar;
import com.miririo.trafficartisan.login.bean.BusinessInfo;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.common.ShareUtil;

public class MyCardActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_wancheng)
    TextView tevWancheng;
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.img_uesr)
    ImageView imgUesr;
    @BindView(R.id.tev_name)
    TextView tevName;
    @BindView(R.id.starBar)
    RatingBar starBar;
    @BindView(R.id.tev_phone)
    TextView tevPhone;
    @BindView(R.id.tev_one)
    TextView tevOne;
    @BindView(R.id.tev_two)
    TextView tevTwo;
    @BindView(R.id.tev_three)
    TextView tevThree;
    @BindView(R.id.tev_four)
    TextView tevFour;
    @BindView(R.id.tev_five)
    TextView tevFive;
    @BindView(R.id.tev_six)
    TextView tevSix;
    @BindView(R.id.img_ewm)
    ImageView imgEwm;

    private MyApplication mApplication;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        ButterKnife.bind(this);
        // The application object supplies userInfo here and, later, the share URL used in
        // shareInit.
        mApplication = (MyApplication) getApplication();
        userInfo = mApplication.getUserInfo();
        initView();
        initData();
    }

    private void initData() {
        // The number of business entries decides how many of the six slots get a name; the
        // remaining slots are hidden. For example, with 3 entries, slots one to three show the
        // names at indexes 0 to 2, and slots four to six are set to GONE.
        switch (userInfo.getBusinessInfo().size()) {
            case 1:
                tevOne.setText(userInfo.getBusinessInfo().get(0).getBusinessName());
                tevTwo.setVisibility(View.GONE);
                tevThree.setVisibility(View.GONE);
                tevFour.setVisibility(View.GONE);
                tevFive.setVisibility(View.GONE);
                tevSix.setVisibility(View.GONE);
                break;
            case 2:
                tevOne.setText(userInfo.getBusinessInfo().get(0).getBusinessName());
                tevTwo.setText(userInfo.getBusinessInfo().get(1).getBusinessName());
                tevThree.setVisibility(View.GONE);
                tevFour.setVisibility(View.GONE);
                tevFive.setVisibility(View.GONE);
                tevSix.setVisibility(View.GONE);
                break;
            case 3:
                tevOne.setText(userInfo.getBusinessInfo().get(0).getBusinessName());
                tevTwo.setText(userInfo.getBusinessInfo().get(1).getBusinessName());
                tevThree.setText(userInfo.getBusinessInfo().get(2).getBusinessName());
                tevFour.setVisibility(View.GONE);
                tevFive.setVisibility(View.GONE);
                tevSix.setVisibility(View.GONE);
                break;
            case 4:
                tevOne.setText(userInfo.getBusinessInfo().get(0).getBusinessName());
                tevTwo.setText(userInfo.getBusinessInfo().get(1).getBusinessName());
                tevThree.setText(userInfo.getBusinessInfo().get(2).getBusinessName());
                tevFour.setText(userInfo.getBusinessInfo().get(3).getBusinessName());
                tevFive.setVisibility(View.GONE);
                tevSix.setVisibility(View.GONE);
                break;
            case 5:
                tevOne.setText(userInfo.getBusinessInfo().get(0).getBusinessName());
                tevTwo.setText(userInfo.getBusinessInfo().get(1).getBusinessName());
                tevThree.setText(userInfo.getBusinessInfo().get(2).getBusinessName());
                tevFour.setText(userInfo.getBusinessInfo().get(3).getBusinessName());
                tevFive.setText(userInfo.getBusinessInfo().get(4).getBusinessName());
                tevSix.setVisibility(View.GONE);
                break;
            case 6:
                tevOne.setText(userInfo.getBusinessInfo().get(0).getBusinessName());
                tevTwo.setText(userInfo.getBusinessInfo().get(1).getBusinessName());
                tevThree.setText(userInfo.getBusinessInfo().get(2).getBusinessName());
                tevFour.setText(userInfo.getBusinessInfo().get(3).getBusinessName());
                tevFive.setText(userInfo.getBusinessInfo().get(4).getBusinessName());
                tevSix.setText(userInfo.getBusinessInfo().get(5).getBusinessName());
                break;
            // For a count of 0 or more than 6, no slot is changed, so all six keep the layout's
            // own text and visibility.
            default:
                break;
        }
    }

    private void initView() {
        tevTitle.setText("我的名片");
        relRight.setVisibility(View.VISIBLE);
        tevWancheng.setVisibility(View.GONE);
        imgJia.setVisibility(View.VISIBLE);
        // The header's img_jia view, which the bank screen uses as an add icon, gets a share icon
        // here.
        imgJia.setImageResource(R.drawable.ic_share_black);
        // The star grade is converted with Float.valueOf before it is handed to the rating bar.
        starBar.setStar(Float.valueOf(userInfo.getUserStarGrade()));
        // The QR and avatar images are loaded from the user's stored image addresses into their
        // views through the shared ImageLoader.
        ImageLoader.getInstance().with(this, userInfo.getUserQrImage(), imgEwm);
        ImageLoader.getInstance().with(this, userInfo.getUserImage(), imgUesr);
        tevName.setText(userInfo.getNickName());
        tevPhone.setText(userInfo.getMobile());
    }

    @OnClick({R.id.rel_right, R.id.rel_left_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.rel_right:
                shareInit();
                break;
            default:
                break;
        }
    }

    private void shareInit() {
        // The shared content has a fixed title, the app logo, fixed text and the user's share link
        // as its target.
        ShareUtil mDialog = new ShareUtil(this);
        ShareContent mShareContent = new ShareContent();
        mShareContent.mTitle = "车务神器，赚钱更轻松";
        mShareContent.mMedia = new UMImage(MyCardActivity.this, R.drawable.ic_logo);
        mShareContent.mText = "违章批量查询、年检提醒、清分提醒，精准把握客户每个需求，助您轻松赚大钱！";
        mShareContent.mTargetUrl = mApplication.getUserShareURL();
        // If the stored URL already contains recommendId, it is shared as is; otherwise
        // "?recommendId=" and the user id are appended, so user 42 gets the URL followed by
        // ?recommendId=42. A null URL is passed through unchanged.
        if (mApplication.getUserShareURL() != null && !mApplication.getUserShareURL().contains("recommendId")) {
            mShareContent.mTargetUrl = mApplication.getUserShareURL() + "?recommendId="
                    + mApplication.getUserInfo().getUserId();
        }
        mDialog.setParam(mShareContent);
        mDialog.showChoose();
    }
}
