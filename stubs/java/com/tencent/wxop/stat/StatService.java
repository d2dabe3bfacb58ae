// Stand-in for com.tencent.wxop.stat.StatService: analytics, a no-op (no events are sent anywhere).
package com.tencent.wxop.stat;

import android.content.Context;

import java.util.Properties;

public class StatService {
    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }
}
