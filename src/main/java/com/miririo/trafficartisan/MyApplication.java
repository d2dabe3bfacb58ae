package com.miririo.trafficartisan;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.miririo.trafficartisan.homechat.Message.DanbaoMessageClickListener;
import com.miririo.trafficartisan.homechat.Message.NewDanbaoMessage;
import com.miririo.trafficartisan.homechat.Message.NewDanbaoMessageProvider;
import com.miririo.trafficartisan.homechat.Message.NewYoujiMessage;
import com.miririo.trafficartisan.homechat.plugin.SampleExtensionModule;
import com.miririo.trafficartisan.commom.service.LocationService;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.order.activity.OrderDetailActivity;
import com.umeng.socialize.PlatformConfig;
import com.yolanda.nohttp.NoHttp;

import io.realm.Realm;
import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 应用：启动各 SDK，保存登录用户和全局状态
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private static DisplayImageOptions options;
    //定位服务，initLocationSdk 后可用
    public LocationService locationService;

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

    //聊天列表头像的显示设置
    public static DisplayImageOptions getOptions() {
        if (options == null) {
            options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_defalt_icon)
                    .showImageForEmptyUri(R.drawable.ic_defalt_icon).showImageOnFail(R.drawable.ic_defalt_icon)
                    .cacheInMemory(true).cacheOnDisk(true).build();
        }
        return options;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NoHttp.initialize(this);
        Realm.init(this);
        RongIM.init(this);
        RongIM.registerMessageType(NewDanbaoMessage.class);
        //点击聊天里的担保订单卡片，打开该订单
        RongIM.registerMessageTemplate(new NewDanbaoMessageProvider(new DanbaoMessageClickListener() {
            @Override
            public void onContactDanbaoClick(View v, NewDanbaoMessage danbaoMessage) {
                Intent ii = new Intent(v.getContext(), OrderDetailActivity.class);
                ii.putExtra("orderId", danbaoMessage.getOrderId());
                ii.putExtra("fromType", "0");//是否是从订单页面进入的
                v.getContext().startActivity(ii);
            }
        }));
        RongIM.registerMessageType(NewYoujiMessage.class);
        RongExtensionManager.getInstance().registerExtensionModule(new SampleExtensionModule());
        //分享平台（应用 id 与支付使用的占位 id 相同）
        PlatformConfig.setWeixin("WX_APP_ID_PLACEHOLDER", "WX_APP_SECRET_PLACEHOLDER");
        PlatformConfig.setQQZone("QQ_APP_ID_PLACEHOLDER", "QQ_APP_KEY_PLACEHOLDER");
    }

    public void initLocationSdk() {
        if (locationService == null) {
            locationService = new LocationService(getApplicationContext());
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    //登录或注册成功后用用户的聊天 token 连接聊天服务
    public void setRongImToken(String rongImToken) {
        this.rongImToken = rongImToken;
        RongIM.connect(rongImToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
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
