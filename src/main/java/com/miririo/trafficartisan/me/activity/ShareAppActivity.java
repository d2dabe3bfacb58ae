/*
 * Shows the user's QR image and shares an app promotion to WeChat, WeChat Moments or QQ. Each
 * share row's click stores the chosen SHARE_MEDIA and then calls shareInit. shareInit builds a
 * ShareContent with a fixed title, text and logo and picks the target URL from MyApplication. It
 * then passes the content to ShareUtil and shares to the stored platform.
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

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.me.common.ShareUtil;

public class ShareAppActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.img_ewm)
    ImageView imgEwm;
    @BindView(R.id.rel_weixin)
    RelativeLayout relWeixin;
    @BindView(R.id.rel_weixin_quan)
    RelativeLayout relWeixinQuan;
    @BindView(R.id.rel_qq)
    RelativeLayout relQq;
    private MyApplication application;
    ShareAction shareAction;
    /**
     * Set by onClick just before shareInit, which reads it; it is null until a share row is
     * clicked.
     */
    private SHARE_MEDIA share_media;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        initView();

    }

    private void initView() {
        tevTitle.setText("分享APP");
        MyApplication.getInstance().getUserInfo().getExpandQrImage();
        // Loads the user's QR image address into imgEwm via ImageLoader.
        ImageLoader.getInstance().withShare(this,MyApplication.getInstance().getUserInfo().getExpandQrImage(),imgEwm);

    }

    @OnClick({R.id.rel_left_finish, R.id.rel_weixin, R.id.rel_weixin_quan, R.id.rel_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_weixin:
                // Each share case assigns the platform before calling shareInit, because shareInit
                // takes the platform from this field.
                share_media=SHARE_MEDIA.WEIXIN;
                shareInit();
                break;
            case R.id.rel_weixin_quan:
                share_media=SHARE_MEDIA.WEIXIN_CIRCLE;
                shareInit();
                break;
            case R.id.rel_qq:
                share_media=SHARE_MEDIA.QQ;
                shareInit();
                break;
            case R.id.rel_left_finish:
                finish();
                break;
        }
    }

        private void shareInit() {
            ShareUtil shareUtil = new ShareUtil(ShareAppActivity.this);
            ShareContent shareInfo = new ShareContent();
            shareInfo.mTitle = "车务神器，赚钱更轻松";
            shareInfo.mMedia = new UMImage(ShareAppActivity.this, R.drawable.ic_logo);
            shareInfo.mText = "违章批量查询、年检提醒、清分提醒，精准把握客户每个需求，助您轻松赚大钱！";
            // The download URL is the default target.
            shareInfo.mTargetUrl =application.getAppDownloadURL();
            // It is replaced only when a user share URL exists and has no "recommendId" yet. For
            // example, a share URL ".../share" with userId "42" becomes
            // ".../share?recommendId=42". If the share URL already contains "recommendId", the
            // download URL is kept.
            if (application.getUserShareURL()!=null&&!application.getUserShareURL().contains("recommendId")){
                    shareInfo.mTargetUrl = application.getUserShareURL()+"?recommendId="+application.getUserInfo().getUserId();
            }
            shareUtil.setParam(shareInfo);
            // setParam must come before shareByType so the content is set when the share starts.
            shareUtil.shareByType(share_media);
    }
}
