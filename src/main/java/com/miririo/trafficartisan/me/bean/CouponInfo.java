package com.miririo.trafficartisan.me.bean;

import java.io.Serializable;

/**
 * @Description 优惠券信息实体类
 */
public class CouponInfo implements Serializable {
    //优惠券id
    private String couponId;
    //优惠券名称
    private String couponName;
    //优惠券金额
    private String couponMoney;
    //用户优惠券序号
    private String couponSeqId;
    //有效期截止日期
    private String endTime;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCouponSeqId() {
        return couponSeqId;
    }

    public void setCouponSeqId(String couponSeqId) {
        this.couponSeqId = couponSeqId;
    }

    public String getEndTime() {
        return endTime;
    }
}

