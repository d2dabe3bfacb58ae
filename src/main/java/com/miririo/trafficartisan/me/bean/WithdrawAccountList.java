/*
 * Pairs one WithdrawAccountInfo with an int image resource id, so a row can show an account next
 * to its icon. It only stores and returns both values.
 */
package com.miririo.trafficartisan.me.bean;

import java.io.Serializable;

/**
 * 提现账户实体集合类
 */

public class WithdrawAccountList implements Serializable {

    /**
     * 银行卡信息
     */
    private WithdrawAccountInfo withdrawAccountInfo;

    /**
     * 微信支付宝icon
     */
    private int imgId;

    public WithdrawAccountInfo getWithdrawAccountInfo() {
        return withdrawAccountInfo;
    }

    public void setWithdrawAccountInfo(WithdrawAccountInfo withdrawAccountInfo) {
        this.withdrawAccountInfo = withdrawAccountInfo;
    }

    /**
     * Zero until setImgId is called, like any unset int field.
     */
    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
