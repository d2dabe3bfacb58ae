/*
 * Receives WeChat callbacks using the behavior inherited from Umeng's WeChat callback activity.
 */
package com.miririo.trafficartisan.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
