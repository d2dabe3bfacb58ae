package com.miririo.trafficartisan.commom.push.mylistener;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面间的广播：注册的页面都收到 sendBroadCast 发出的字符串
 */
public class ListenerManager {
    private static ListenerManager instance;
    private final List<IListener> listeners = new ArrayList<>();

    public static synchronized ListenerManager getInstance() {
        if (instance == null) {
            instance = new ListenerManager();
        }
        return instance;
    }

    public void registerListtener(IListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(IListener listener) {
        listeners.remove(listener);
    }

    public void sendBroadCast(String str) {
        for (IListener listener : new ArrayList<>(listeners)) {
            listener.notifyAllActivity(str);
        }
    }
}
