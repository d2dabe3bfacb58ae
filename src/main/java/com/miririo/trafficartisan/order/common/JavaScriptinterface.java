/*
 * Lets page script in a WebView hand a JSON string back to the hosting Activity, which returns it
 * as the Intent extra "jsonString" and closes.
 */
package com.miririo.trafficartisan.order.common;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class JavaScriptinterface {
    Activity activity;
    Intent intent;
    public JavaScriptinterface(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * 调用该函数的字符串JS  Map 封装
     */
    @JavascriptInterface
    public void HtmlcallJava(String jsonString) {
        Log.i("sinstar", "HtmlcallJava: " + jsonString);
        intent.putExtra("jsonString", jsonString);
        // The result must be set before finish so the caller receives the extra.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
