/*
 * Sends a WeChat Pay request from order data that a server has already prepared and signed.
 * startPay resets the shared req and sb fields and registers the app id. genPayReq and sendPayReq
 * then run through two chained 100 ms delayed posts on the calling thread's Looper. A second
 * startPay before they run replaces the req they use.
 */
package com.miririo.trafficartisan.wxpay;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.miririo.trafficartisan.homechat.been.WechatBean;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WxPay {

    /**
     * Holds text for logging only and is recreated on each startPay.
     */
    private StringBuffer sb;
    private final IWXAPI msgApi;
    private PayReq req;
    private Map<String, String> resultunifiedorder;
    private String orderID = "";
    private String title = "";
    private String money = "";
    private String notifyUrl = "";
    private Context mcontenxt;
    private WechatBean wechatBean;

    public WxPay(IWXAPI iwxapi, Context mcontext, WechatBean wechatBean) {
        this.mcontenxt = mcontext;
        msgApi = iwxapi;
        this.wechatBean = wechatBean;
    }


    /**
     * Must be called on a thread with a Looper, since new Handler() binds to that thread's Looper.
     */
    public void startPay() {
        sb = new StringBuffer();
        req = new PayReq();
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                genPayReq();
            }
        }, 100);
    }

    private void genPayReq() {

        req.appId = wechatBean.getAppid();
        req.partnerId = wechatBean.getMch_id();  //商户号
        req.prepayId = wechatBean.getPrepayid();
        // Fixed package value that WeChat expects for app payments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wechatBean.getNonce_str();
        req.timeStamp = wechatBean.getTimestamp();

        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

        // The signature is copied from the bean rather than computed here, so signParams above
        // only feeds the log below.
        req.sign = wechatBean.getSign();

        sb.append("sign\n" + req.sign + "\n\n");
        Log.e("orion7", signParams.toString());
        Log.e("orion8", sb.toString());
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendPayReq();
            }
        }, 100);
    }

    private void sendPayReq() {
        Log.e("orion9", req + "");
        msgApi.sendReq(req);
    }

}
