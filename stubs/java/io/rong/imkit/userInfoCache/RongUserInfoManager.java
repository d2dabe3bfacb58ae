// Stand-in for the chat SDK (io.rong.imkit): the user info cache; a miss asks the app's UserInfoProvider.
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();
    private RongIM.UserInfoProvider provider;
    private boolean cacheProvided;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The cached info of the user, else what the provider gives (cached when asked to), else null. */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        RongIM.UserInfoProvider p;
        synchronized (this) {
            UserInfo cached = cache.get(userId);
            if (cached != null) return cached;
            p = provider;
        }
        UserInfo info = p == null ? null : p.getUserInfo(userId);
        if (info != null && cacheProvided) setUserInfo(info);
        return info;
    }

    public synchronized void setUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) cache.put(info.getUserId(), info);
    }

    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheProvided = isCacheUserInfo;
    }
}
