/*
 * Shows the signed-in user's card: the title, avatar, QR image, nickname and mobile number, all
 * taken from the UserInfo held by MyApplication. onCreate sets the layout, binds the views and
 * reads the user, and only then calls initView, which needs both. The header's right button
 * becomes a share icon. Tapping it builds a ShareContent and hands it to ShareUtil, while the left
 * header button closes the activity.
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
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.common.ShareUtil;

/**
 * 我的名片
 */
public class MyNewCardActivity extends BasicActivity {

    /**
     * Filled by the binder during ButterKnife.bind in onCreate, and nulled again if that binding
     * is unbound.
     */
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
    @BindView(R.id.tev_phone)
    TextView tevPhone;
    @BindView(R.id.img_ewm)
    ImageView imgEwm;
    private MyApplication mApplication;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_new_card);
        // Must come after setContentView, because the binder searches the inflated layout for
        // these ids.
        ButterKnife.bind(this);

        mApplication = MyApplication.getInstance();
        // initView dereferences this without a null check, so a user must already be stored in the
        // application before this screen opens.
        userInfo = mApplication.getUserInfo();

        initView();
    }

    private void initView() {
        // 最上面title
        tevTitle.setText("我的名片");
        // The header is shared with other screens: its right container is shown, the text button
        // tevWancheng is hidden and imgJia is turned into the share icon.
        relRight.setVisibility(View.VISIBLE);
        tevWancheng.setVisibility(View.GONE);
        imgJia.setVisibility(View.VISIBLE);
        imgJia.setImageResource(R.drawable.ic_share_black);

        // ImageLoader loads the QR image into imgEwm and the avatar into imgUesr from the user's
        // image fields.
        ImageLoader.getInstance().with(this, userInfo.getUserQrImage(), imgEwm);
        ImageLoader.getInstance().with(this, userInfo.getUserImage(), imgUesr);

        tevName.setText(userInfo.getNickName());
        tevPhone.setText(userInfo.getMobile());
    }

    // 点击事件
    @OnClick({R.id.rel_right, R.id.rel_left_finish})
    public void onClick(View view) {
        // Only the two ids registered with OnClick reach this method; any other id falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.rel_left_finish:
                this.finish();
                break;
            case R.id.rel_right:
                shareInit();
                break;
        }
    }

    // 分享弹窗数据准备
    private void shareInit() {
        // A new ShareUtil and ShareContent are built on every tap, so nothing from an earlier
        // share carries over.
        ShareUtil shareUtil = new ShareUtil(this);
        ShareContent shareInfo = new ShareContent();
        shareInfo.mTitle = "车务神器，赚钱更轻松";
        shareInfo.mMedia=new UMImage(this,R.drawable.ic_logo);//绑定多媒体资源
        shareInfo.mText = "违章批量查询、年检提醒、清分提醒，精准把握客户每个需求，助您轻松赚大钱！";
        // The target link is the application's share URL plus a recommendId query taken from the
        // current user id: a base S with user id 15 gives S?recommendId=15. It reads getUserInfo
        // again rather than using the cached userInfo field.
        shareInfo.mTargetUrl = mApplication.getUserShareURL() +"?recommendId=" + mApplication.getUserInfo().getUserId(); //跳转页面
        shareUtil.setParam(shareInfo);
        // setParam must come before showChoose so that the chooser has the content to share.
        shareUtil.showChoose();
    }
}
