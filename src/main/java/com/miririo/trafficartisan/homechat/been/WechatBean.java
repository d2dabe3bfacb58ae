package com.miririo.trafficartisan.homechat.been;

import java.io.Serializable;

/**
 * @Description 微信支付预下单信息实体类 (服务端返回的 payInfo)
 */
public class WechatBean implements Serializable {
    //应用id
    private String appid;
    //商户号
    private String mch_id;
    //预支付交易会话id
    private String prepayid;
    //随机字符串
    private String nonce_str;
    //时间戳
    private String timestamp;
    //签名
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

