package com.miririo.trafficartisan.commom.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：包装定位SDK的LocationClient，由MyApplication.initLocationSdk()创建，各页面共用一个。
 */
public class LocationService {
    private final LocationClient client;
    private final Object objLock = new Object();

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    /**
     * 注册定位监听
     */
    public boolean registerListener(BDLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    /**
     * 注销定位监听
     */
    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 设置定位参数，定位进行中不能修改
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        synchronized (objLock) {
            if (client.isStarted()) {
                client.stop();
            }
            client.setLocOption(option);
        }
        return true;
    }

    public void start() {
        synchronized (objLock) {
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client.isStarted()) {
                client.stop();
            }
        }
    }
}
