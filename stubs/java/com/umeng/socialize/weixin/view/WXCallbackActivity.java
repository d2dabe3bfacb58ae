// Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity: the screen (the app's wxapi.WXEntryActivity)
// through which a share goes to WeChat and WeChat's answer comes back. ShareAction opens it with the share
// (ACTION_SEND to the WeChat app); it hands that on to WeChat and reports WeChat's answer to the pending
// listener through UMShareAPI, then closes. Opened with no share, it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent send = getIntent().getParcelableExtra(UMShareAPI.EXTRA_SHARE);
        if (send == null) {
            finish();
        } else if (savedInstanceState == null) {
            try {
                startActivityForResult(send, UMShareAPI.REQUEST_SHARE);
            } catch (ActivityNotFoundException e) {
                UMShareAPI.get(this).onError(e);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
