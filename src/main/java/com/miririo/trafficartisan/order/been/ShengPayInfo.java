package com.miririo.trafficartisan.order.been;

import java.io.Serializable;

/**
 * @Description 盛付通支付结果实体类 (银行卡网页支付页面回传)
 */
public class ShengPayInfo implements Serializable {
    //订单号
    private String orderNo;
    //交易状态 00等待付款 01成功 02/03失败 10订单异常
    private String transStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTransStatus() {
        return transStatus;
    }
}

