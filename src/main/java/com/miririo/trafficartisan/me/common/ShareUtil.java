/*
 * Wraps Umeng social sharing for one Activity. setParam stores the ShareContent, then showChoose
 * opens a picker limited to WeChat, WeChat Moments and QQ, or shareByType sends straight to one
 * platform. Both paths build a new ShareAction and keep it in shareAction, which the default
 * listener closes on result, error or cancel before showing a toast. A listener set through
 * setUmSetShareListener replaces the default one only in showChoose. Call setParam first, because
 * shareByType reads fields of shareInfo directly.
 */
package com.miririo.trafficartisan.me.common;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;
import com.miririo.trafficartisan.R;

/**
 * 描述：友盟分享
 */

public class ShareUtil {
    Activity activity;
    Context context;
    private UMShareListener umSetShareListener;
    /**
     * Picker order; setContentList below passes one content entry per platform in this array, so
     * all three share the same content.
     */
    final SHARE_MEDIA displaylist[] = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
    private ShareAction shareAction;
    private ShareContent shareInfo;
    public ShareUtil(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public void setParam(ShareContent shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void showChoose() {
        // With no custom listener set, the picker reports to the built-in umShareListener;
        // otherwise to the caller's listener.
        if (umSetShareListener == null || "".equals(umSetShareListener)) {
            shareAction = new ShareAction(activity).setDisplayList(displaylist)
                    .setContentList(shareInfo,shareInfo,shareInfo)
                    .setCallback(umShareListener);
            shareAction.open();
        } else {
            shareAction = new ShareAction(activity).setDisplayList(displaylist)
                    .setContentList(shareInfo,shareInfo,shareInfo)
                    .setCallback(umSetShareListener);
            shareAction.open();
        }
    }

    public void shareByType(SHARE_MEDIA share_media) {

        // Ignores the custom listener and any media in shareInfo, attaching the app logo instead;
        // a null shareInfo throws NullPointerException here.
        shareAction = new ShareAction(activity).setPlatform(share_media)
                .withText(shareInfo.mText).withTitle(shareInfo.mTitle)
                .withMedia(new UMImage(activity, R.drawable.ic_logo))
                .withTargetUrl(shareInfo.mTargetUrl)
                .setCallback(umShareListener);
        shareAction.share();
    }

    /**
     * Each callback closes whichever ShareAction was built last, since it reads the shared
     * shareAction field at call time.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            shareAction.close();
            Toast.makeText(activity, " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            shareAction.close();
            Toast.makeText(activity, " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            shareAction.close();
            Toast.makeText(activity, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    public UMShareListener getUmSetShareListener() {
        return umSetShareListener;
    }

    public void setUmSetShareListener(UMShareListener umSetShareListener) {
        this.umSetShareListener = umSetShareListener;
    }

    public ShareAction getShareAction() {
        return shareAction;
    }

    public void setShareAction(ShareAction shareAction) {
        this.shareAction = shareAction;
    }
}
