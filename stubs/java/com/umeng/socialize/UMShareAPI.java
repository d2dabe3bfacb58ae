// Stand-in for com.umeng.socialize.UMShareAPI: activities pass their results here; a share that
// ShareAction handed to the platform's app (for WeChat, through the app's WXCallbackActivity) ends when its
// result comes back: RESULT_OK reports onResult, anything else onCancel.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final int REQUEST_SHARE = 0x5A5E;
    /** The ACTION_SEND intent that WXCallbackActivity hands on to WeChat. */
    public static final String EXTRA_SHARE = "com.umeng.socialize.share";
    private static UMShareAPI instance;
    private SHARE_MEDIA pendingPlatform;
    private UMShareListener pendingListener;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    void setPending(SHARE_MEDIA platform, UMShareListener listener) {
        pendingPlatform = platform;
        pendingListener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE || pendingPlatform == null) {
            return;
        }
        SHARE_MEDIA platform = pendingPlatform;
        UMShareListener listener = pendingListener;
        pendingPlatform = null;
        pendingListener = null;
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onResult(platform);
        } else {
            listener.onCancel(platform);
        }
    }

    /** The pending share could not reach the platform's app. */
    public void onError(Throwable t) {
        SHARE_MEDIA platform = pendingPlatform;
        UMShareListener listener = pendingListener;
        setPending(null, null);
        if (platform != null && listener != null) {
            listener.onError(platform, t);
        }
    }
}
