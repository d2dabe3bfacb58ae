/*
 * Holds four order counts for reminders: orders awaiting acceptance, accepted but not shipped,
 * awaiting deposit, and shipped but not yet confirmed. Each count is a String with a plain getter
 * and setter, left null until set.
 */
package com.miririo.trafficartisan.order.been;

import java.io.Serializable;

/**
 * @描述 订单消息记录实体类
 */

public class UserRemindInfo implements Serializable {
    //待接单数量
    private String noReceiveCount;
    //已接单未发货数量
    private String noReceiveConfirmCount;
    //待支付定金数量
    private String noPayPriceCount;
    //发货未确认收货数量，待验收数量
    private String noSendConfirmCount;


    /**
     * Returns the stored text unchanged; converting it to a number, and handling null, is left to
     * the caller.
     */
    public String getNoReceiveCount() {
        return noReceiveCount;
    }

    public void setNoReceiveCount(String noReceiveCount) {
        this.noReceiveCount = noReceiveCount;
    }

    public String getNoReceiveConfirmCount() {
        return noReceiveConfirmCount;
    }

    public void setNoReceiveConfirmCount(String noReceiveConfirmCount) {
        this.noReceiveConfirmCount = noReceiveConfirmCount;
    }

    public String getNoPayPriceCount() {
        return noPayPriceCount;
    }

    public void setNoPayPriceCount(String noPayPriceCount) {
        this.noPayPriceCount = noPayPriceCount;
    }

    /**
     * No total is kept; the four counts are independent of each other.
     */
    public String getNoSendConfirmCount() {
        return noSendConfirmCount;
    }

    public void setNoSendConfirmCount(String noSendConfirmCount) {
        this.noSendConfirmCount = noSendConfirmCount;
    }
}
