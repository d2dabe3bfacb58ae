// Stand-in for the analytics SDK (com.tencent.wxop.stat): events are not sent anywhere.
package com.tencent.wxop.stat;

import android.content.Context;

import java.util.Properties;

public class StatService {

    public static void trackCustomKVEvent(Context context, String event, Properties properties) {
    }
}
