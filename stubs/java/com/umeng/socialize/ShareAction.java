// Stand-in for com.umeng.socialize.ShareAction: a share to WeChat, WeChat Moments or QQ.
// open() shows a board of the display list; picking a platform shares that platform's content.
// share() hands the title, text and link to the platform's app on this device (ACTION_SEND); its result comes
// back through UMShareAPI.onActivityResult (RESULT_OK -> onResult, else onCancel). For WeChat the share goes
// through the app's wxapi.WXEntryActivity (WXCallbackActivity), which hands it on and reports the answer.
// When the platform's app is not installed the listener gets onError at once, on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareContent[] contentList = new ShareContent[0];
    private UMShareListener listener;
    private SHARE_MEDIA platform;
    private final ShareContent content = new ShareContent();
    private AlertDialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setContentList(ShareContent... list) {
        contentList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        content.mText = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        content.mTitle = title;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        content.mMedia = image;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        content.mTargetUrl = url;
        return this;
    }

    /** Shows the share board: one row per platform of the display list. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = name(displayList[i]);
        }
        board = new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        platform = displayList[which];
                        share(which < contentList.length ? contentList[which] : content);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void close() {
        if (board != null && board.isShowing()) {
            board.dismiss();
        }
    }

    public void share() {
        share(content);
    }

    private void share(ShareContent c) {
        final SHARE_MEDIA target = platform;
        String pkg = target == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            report(target, new Throwable("没有安装" + name(target) + "客户端"));
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{c.mTitle, c.mText, c.mTargetUrl}) {
            if (part != null && part.length() > 0) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.setPackage(pkg);
        send.putExtra(Intent.EXTRA_SUBJECT, c.mTitle);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            UMShareAPI.get(activity).setPending(target, listener);
            if (target == SHARE_MEDIA.QQ) {
                activity.startActivityForResult(send, UMShareAPI.REQUEST_SHARE);
            } else {
                Intent entry = new Intent().setClassName(activity, activity.getPackageName() + ".wxapi.WXEntryActivity");
                activity.startActivity(entry.putExtra(UMShareAPI.EXTRA_SHARE, send));
            }
        } catch (ActivityNotFoundException e) {
            UMShareAPI.get(activity).onError(e);
        }
    }

    private void report(final SHARE_MEDIA target, final Throwable t) {
        if (listener == null) {
            return;
        }
        final UMShareListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(target, t);
            }
        });
    }

    private static String name(SHARE_MEDIA media) {
        if (media == SHARE_MEDIA.WEIXIN) {
            return "微信";
        }
        return media == SHARE_MEDIA.WEIXIN_CIRCLE ? "微信朋友圈" : "QQ";
    }
}
