/*
 * Serializable data holder for one friend entry: the friend's ids, contact and profile details,
 * plus per-friend chat settings such as note name, pinning, do-not-disturb and blacklist flags.
 * Every field is a String, and every accessor reads or writes it directly with no validation,
 * defaults or conversion. Values therefore come back exactly as they were set, and any field never
 * set stays null.
 */
package com.miririo.trafficartisan.homechat.been;

import java.io.Serializable;

/**
 * Serializable lets a whole UserFriend travel in an Intent extra or Bundle; because every field is
 * a String, no extra serialization work is needed.
 */
public class UserFriend implements Serializable {
    /**好友ID*/
    private String friendsId;
    /**用户ID*/
    private String userId;
    /**手机号码*/
    private String mobile;
    /**头像*/
    private String userImage;
    /**真实姓名*/
    private String realName;
    /**昵称*/
    private String nickName; 
    /**已完成单数*/
    private String completeOrderCount;
    /**性别*/
    private String sex;
    /**用户星级信息*/
    private String userStarGrade;
    //用户资料
    private String userProfile;
    //备注昵称
    private String friendsNoteName;
    //是否置顶聊天(1是0否)
    private String stickChatFlg;
    //是否免打扰(1是0否)
    private String messageFreeFlg;
    //是否加入黑名单
    private String blacklistFlg;
    //申请人类型
    private String applyType;
    /**
     * Like every other field, this stays null until setRecommendUserId is called, because the
     * class declares no constructor that sets defaults.
     */
    private String recommendUserId;

    public String getFriendsId() {
        return friendsId;
    }

    public void setFriendsId(String friendsId) {
        this.friendsId = friendsId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCompleteOrderCount() {
        return completeOrderCount;
    }

    public void setCompleteOrderCount(String completeOrderCount) {
        this.completeOrderCount = completeOrderCount;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserStarGrade() {
        return userStarGrade;
    }

    public void setUserStarGrade(String userStarGrade) {
        this.userStarGrade = userStarGrade;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getFriendsNoteName() {
        return friendsNoteName;
    }

    public void setFriendsNoteName(String friendsNoteName) {
        this.friendsNoteName = friendsNoteName;
    }

    /**
     * Returns the raw string, so a flag that was never set yields null rather than "0".
     */
    public String getStickChatFlg() {
        return stickChatFlg;
    }

    public void setStickChatFlg(String stickChatFlg) {
        this.stickChatFlg = stickChatFlg;
    }

    public String getMessageFreeFlg() {
        return messageFreeFlg;
    }

    public void setMessageFreeFlg(String messageFreeFlg) {
        this.messageFreeFlg = messageFreeFlg;
    }

    /**
     * Returns the raw string like the other flags; the class itself fixes no encoding for this
     * value.
     */
    public String getBlacklistFlg() {
        return blacklistFlg;
    }

    public void setBlacklistFlg(String blacklistFlg) {
        this.blacklistFlg = blacklistFlg;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getRecommendUserId() {
        return recommendUserId;
    }

    public void setRecommendUserId(String recommendUserId) {
        this.recommendUserId = recommendUserId;
    }
}
