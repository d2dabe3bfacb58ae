// Stand-in for com.umeng.socialize.PlatformConfig: the app keys of the share platforms. The stand-in shares
// through the platforms' apps on the device (ShareAction), so the keys are only kept.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId;
    static String qqId;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        qqId = appId;
    }
}
