/*
 * On each broadcast it receives, creates a WeChat API object and registers this app's id with it,
 * so WeChat can later accept requests from the app.
 */
package com.miririo.trafficartisan.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		// 将该app注册到微信
   IWXAPI msgApi =WXAPIFactory.createWXAPI(context, null);
		msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
	}
}
