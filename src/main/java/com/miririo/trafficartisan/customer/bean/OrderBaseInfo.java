/*
 * Holds per-user order counts: today's newly accepted orders, unaccepted, pending, historical and
 * unprocessed. Each count is kept as a String exactly as set, so any arithmetic needs parsing
 * first, and an unset count reads as null rather than zero.
 */
package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

//订单基本信息实体
public class OrderBaseInfo implements Serializable {

    private String userId;//用户id
    private String todayReceiveOrderCnt;//今日新增接单数
    private String unreceiveOrderCnt;//未接单数
    private String allAttOrderCnt;//待完成
    private String hisReceiveOrderCnt;//历史接单数
    private String unProcessOrderCnt;//未处理
    /**
     * The getters return the stored strings unchanged, and no count is derived from another, so
     * the counts need not add up.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTodayReceiveOrderCnt() {
        return todayReceiveOrderCnt;
    }

    public void setTodayReceiveOrderCnt(String todayReceiveOrderCnt) {
        this.todayReceiveOrderCnt = todayReceiveOrderCnt;
    }

    public String getUnreceiveOrderCnt() {
        return unreceiveOrderCnt;
    }

    public void setUnreceiveOrderCnt(String unreceiveOrderCnt) {
        this.unreceiveOrderCnt = unreceiveOrderCnt;
    }

    public String getAllAttOrderCnt() {
        return allAttOrderCnt;
    }

    public void setAllAttOrderCnt(String allAttOrderCnt) {
        this.allAttOrderCnt = allAttOrderCnt;
    }

    public String getHisReceiveOrderCnt() {
        return hisReceiveOrderCnt;
    }

    public void setHisReceiveOrderCnt(String hisReceiveOrderCnt) {
        this.hisReceiveOrderCnt = hisReceiveOrderCnt;
    }
    //未处理数量
    public String getUnProcessOrderCnt() {
        return unProcessOrderCnt;
    }

    public void setUnProcessOrderCnt(String unProcessOrderCnt) {
        this.unProcessOrderCnt = unProcessOrderCnt;
    }

}
