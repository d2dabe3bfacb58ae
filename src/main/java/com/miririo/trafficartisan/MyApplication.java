package com.miririo.trafficartisan;

import android.app.Application;

import com.miririo.trafficartisan.login.bean.UserInfo;
import com.yolanda.nohttp.NoHttp;

/**
 * 应用：启动各 SDK，保存登录用户和全局状态
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    private UserInfo userInfo;
    private String rongImToken;
    private String token;
    private String appDownloadURL;
    private String userShareURL;
    private String orderShareURL;
    //是否从支付页去了微信支付，支付结果页回来时由 onRestart 读取
    private boolean onPay;
    private boolean weixinPay;
    private String retCode;
    //未读通知数
    private int messageNumber;
    //更新提示是否已经弹出过
    private boolean reveal;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NoHttp.initialize(this);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setRongImToken(String rongImToken) {
        this.rongImToken = rongImToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppDownloadURL() {
        return appDownloadURL;
    }

    public void setAppDownloadURL(String appDownloadURL) {
        this.appDownloadURL = appDownloadURL;
    }

    public String getUserShareURL() {
        return userShareURL;
    }

    public void setUserShareURL(String userShareURL) {
        this.userShareURL = userShareURL;
    }

    public String getOrderShareURL() {
        return orderShareURL;
    }

    public void setOrderShareURL(String orderShareURL) {
        this.orderShareURL = orderShareURL;
    }

    public boolean isOnPay() {
        return onPay;
    }

    public void setOnPay(boolean onPay) {
        this.onPay = onPay;
    }

    public boolean isWeixinPay() {
        return weixinPay;
    }

    public void setWeixinPay(boolean weixinPay) {
        this.weixinPay = weixinPay;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public int getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }

    public void setReveal(boolean reveal) {
        this.reveal = reveal;
    }
}
