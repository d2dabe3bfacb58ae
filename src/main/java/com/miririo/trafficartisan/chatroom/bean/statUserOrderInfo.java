/*
 * Carries a user's invitation, order, ranking and revenue figures as plain strings, with one
 * getter and setter each and no other logic.
 */
package com.miririo.trafficartisan.chatroom.bean;

import java.io.Serializable;

/**
 * Serializable, so an instance can be passed whole through Java serialization, for example as an
 * Intent or Bundle extra.
 */
public class statUserOrderInfo implements Serializable{
    /**
     * Every count is a String that stays null until set. A caller doing arithmetic has to parse it
     * and handle null or non-numeric text itself.
     */
    private String historicalInvitationCount;//历史邀约总数
    private String monthlyInvitationCount;//本月邀约总数
    private String historicalOrderCount;//历史订单总数
    private String monthlyOrderCount;//本月订单总数
    private String userRanking;//用户等级排行
    /**
     * Amounts are strings too, so decimal text such as "12.50" is kept exactly as set, with no
     * rounding or formatting here. Today's figure and the overall total are independent fields,
     * and nothing keeps one within the other.
     */
    private String todayRevenueAmountTotal;//本日收入总数
    private String revenueAmountTotal;//总收入

    public String getHistoricalInvitationCount() {
        return historicalInvitationCount;
    }

    public void setHistoricalInvitationCount(String historicalInvitationCount) {
        this.historicalInvitationCount = historicalInvitationCount;
    }

    public String getMonthlyInvitationCount() {
        return monthlyInvitationCount;
    }

    public void setMonthlyInvitationCount(String monthlyInvitationCount) {
        this.monthlyInvitationCount = monthlyInvitationCount;
    }

    public String getHistoricalOrderCount() {
        return historicalOrderCount;
    }

    public void setHistoricalOrderCount(String historicalOrderCount) {
        this.historicalOrderCount = historicalOrderCount;
    }

    public String getMonthlyOrderCount() {
        return monthlyOrderCount;
    }

    public void setMonthlyOrderCount(String monthlyOrderCount) {
        this.monthlyOrderCount = monthlyOrderCount;
    }

    public String getUserRanking() {
        return userRanking;
    }

    public void setUserRanking(String userRanking) {
        this.userRanking = userRanking;
    }

    public String getTodayRevenueAmountTotal() {
        return todayRevenueAmountTotal;
    }

    public void setTodayRevenueAmountTotal(String todayRevenueAmountTotal) {
        this.todayRevenueAmountTotal = todayRevenueAmountTotal;
    }

    public String getRevenueAmountTotal() {
        return revenueAmountTotal;
    }

    public void setRevenueAmountTotal(String revenueAmountTotal) {
        this.revenueAmountTotal = revenueAmountTotal;
    }
}
