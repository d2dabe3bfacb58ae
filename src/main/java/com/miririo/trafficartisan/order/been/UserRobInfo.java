/*
 * Holds one user's bid to take an order, together with that user's profile and rating data: ids,
 * deposit price, avatar, certification flag, nickname, contact number, bid time, counts of low,
 * middle and high ratings, and the handling fee and paid amount. Every field is a String with only
 * a plain getter and setter, so nothing is parsed or checked.
 */
package com.miririo.trafficartisan.order.been;

import java.io.Serializable;

/**
 * @描述 用户抢单信息实体类
 */
public class UserRobInfo implements Serializable {
    //抢单主键
    private String robId;
    //用户id
    private String userId;
    //用户抢单的定金价格
    private String declarationPrice;
    //用户的头像图片
    private String userImage;
    //用户是否认证
    private String isCertification;
    //用户的昵称
    private String nickName;
    //用户的联系方式
    private String mobile;
    //用户的抢单时间
    private String createTime;
    //用户收到的差评量
    private String lowPraise;
    //用户收到的中评量
    private String midPraise;
    //用户收到的好评量
    private String goodPraise;
    //用户抢单的代办手续费
    private String formalitiesAmount;
    //用户抢单的实际支付金额
    private String realpayAmount;

    /**
     * robId identifies the bid itself, while userId identifies the bidding user.
     */
    public String getRobId() {
        return robId;
    }

    public void setRobId(String robId) {
        this.robId = robId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Deposit price, handling fee and paid amount are separate Strings; no method computes one
     * from the others or checks that they agree.
     */
    public String getDeclarationPrice() {
        return declarationPrice;
    }

    public void setDeclarationPrice(String declarationPrice) {
        this.declarationPrice = declarationPrice;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    /**
     * Certification is text, not a boolean, so callers compare its value.
     */
    public String getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(String isCertification) {
        this.isCertification = isCertification;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Bid time is kept as raw text and not parsed.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The three rating counts are independent Strings; any total or ratio must be computed
     * elsewhere after converting them to numbers.
     */
    public String getLowPraise() {
        return lowPraise;
    }

    public void setLowPraise(String lowPraise) {
        this.lowPraise = lowPraise;
    }

    public String getMidPraise() {
        return midPraise;
    }

    public void setMidPraise(String midPraise) {
        this.midPraise = midPraise;
    }

    public String getGoodPraise() {
        return goodPraise;
    }

    public void setGoodPraise(String goodPraise) {
        this.goodPraise = goodPraise;
    }

    public String getFormalitiesAmount() {
        return formalitiesAmount;
    }

    public void setFormalitiesAmount(String formalitiesAmount) {
        this.formalitiesAmount = formalitiesAmount;
    }

    /**
     * Returns the paid amount exactly as it was set, with no rounding.
     */
    public String getRealpayAmount() {
        return realpayAmount;
    }

    public void setRealpayAmount(String realpayAmount) {
        this.realpayAmount = realpayAmount;
    }
}
