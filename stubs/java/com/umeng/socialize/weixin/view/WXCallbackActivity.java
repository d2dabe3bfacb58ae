// Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity: the screen WeChat opens to hand a share
// or sign-in result back. The stand-in shares through the WeChat app by ACTION_SEND (ShareAction), whose
// result returns by onActivityResult instead, so nothing arrives here: it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
