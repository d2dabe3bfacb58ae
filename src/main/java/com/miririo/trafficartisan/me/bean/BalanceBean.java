/*
 * Serializable holder for a user's account balance: two amounts kept as strings, one for goods
 * published and one for goods accepted, plus a list of account detail entries. It only stores and
 * returns what it is given.
 */
package com.miririo.trafficartisan.me.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 个人财务
 * 账户余额实体类
 */

public class BalanceBean implements Serializable {
    /**
     * 可提现金额，发布商品货物，信息费累计金额
     */
    private String sendDetail;
    /**
     * 可提现金额，接单商品货物，信息费累计金额
     */
    private String acceptDetail;

    /**
     * 账户详情列表
     */
    private List<AccountDetailInfo> accountDetailList;

    public String getSendDetail() {
        return sendDetail;
    }

    public void setSendDetail(String sendDetail) {
        this.sendDetail = sendDetail;
    }

    public String getAcceptDetail() {
        return acceptDetail;
    }

    public void setAcceptDetail(String acceptDetail) {
        this.acceptDetail = acceptDetail;
    }

    /**
     * Returns the stored list reference itself. It is null until setAccountDetailList is called,
     * and changes made through it are seen by the bean.
     */
    public List<AccountDetailInfo> getAccountDetailList() {
        return accountDetailList;
    }

    public void setAccountDetailList(List<AccountDetailInfo> accountDetailList) {
        this.accountDetailList = accountDetailList;
    }
}
