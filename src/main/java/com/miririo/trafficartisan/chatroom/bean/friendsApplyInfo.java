package com.miririo.trafficartisan.chatroom.bean;

import com.miririo.trafficartisan.login.bean.BusinessInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 好友申请（新的朋友列表的一行）
 */
public class friendsApplyInfo implements Serializable {
    private String applyId;//申请ID
    private String userId;//申请人id
    private String applyUserId;//被申请人id
    private String applyStatus;//申请状态 0-待验证、1-已添加
    private String applyType;//申请方式
    private String recommendUserId;//推荐人id
    private String applyRemark;//申请备注
    private String revertRemark;//回复备注
    private String againRemark;//再次回复备注
    private String revertOneId;//第一次申请回复人id
    private String revertTwoId;//第二次申请回复人id
    private String revertThreeId;//第三次申请回复人id
    private String nickName;//昵称
    private String friendsNoteName;//好友备注
    private String userImage;//头像
    private String completeOrderCount;//完成订单数
    private String userStarGrade;//星级
    private String province;//省份
    private String city;//市
    private String area;//区县
    private List<BusinessInfo> businessInfo;//业务信息

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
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

    public String getApplyRemark() {
        return applyRemark;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public String getRevertRemark() {
        return revertRemark;
    }

    public void setRevertRemark(String revertRemark) {
        this.revertRemark = revertRemark;
    }

    public String getAgainRemark() {
        return againRemark;
    }

    public void setAgainRemark(String againRemark) {
        this.againRemark = againRemark;
    }

    public String getRevertOneId() {
        return revertOneId;
    }

    public void setRevertOneId(String revertOneId) {
        this.revertOneId = revertOneId;
    }

    public String getRevertTwoId() {
        return revertTwoId;
    }

    public void setRevertTwoId(String revertTwoId) {
        this.revertTwoId = revertTwoId;
    }

    public String getRevertThreeId() {
        return revertThreeId;
    }

    public void setRevertThreeId(String revertThreeId) {
        this.revertThreeId = revertThreeId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFriendsNoteName() {
        return friendsNoteName;
    }

    public void setFriendsNoteName(String friendsNoteName) {
        this.friendsNoteName = friendsNoteName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getCompleteOrderCount() {
        return completeOrderCount;
    }

    public void setCompleteOrderCount(String completeOrderCount) {
        this.completeOrderCount = completeOrderCount;
    }

    public String getUserStarGrade() {
        return userStarGrade;
    }

    public void setUserStarGrade(String userStarGrade) {
        this.userStarGrade = userStarGrade;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public List<BusinessInfo> getBusinessInfo() {
        return businessInfo;
    }

    public void setBusinessInfo(List<BusinessInfo> businessInfo) {
        this.businessInfo = businessInfo;
    }
}
