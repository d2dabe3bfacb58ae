/*
 * Holds one contact entry for an indexed list, along with the user profile, chat settings, friend
 * application and invite fields that other code reads through plain getters and setters. Three
 * overrides drive the index: getTarget picks the name that is indexed, isNeedToPinyin and
 * isShowSuspension both follow the isTop flag, and chinese() joins that name with province, city
 * and area into one string for matching. Most flags are strings holding codes such as "0" or "1",
 * as their field comments list. No method here checks or converts those codes.
 */
package com.miririo.trafficartisan.chatroom.bean;

import android.text.TextUtils;

import com.miririo.trafficartisan.chatroom.common.cn.CN;
import com.miririo.trafficartisan.chatroom.common.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.miririo.trafficartisan.login.bean.BusinessInfo;

import java.io.Serializable;
import java.util.List;

public class CityBean extends BaseIndexPinyinBean implements Serializable, CN {
    /**
     * Defaults to false, so every entry is sorted and gets a floating index header unless
     * setTop(true) is called. isNeedToPinyin and isShowSuspension both return its negation.
     */
    private boolean isTop;//是否是最上面的 不需要被转化成拼音的

    /**
     * Leaves every name null, so getTarget returns null until a note name or nickname is set, and
     * chinese() then uses "" for the name part.
     */
    public CityBean() {
    }

    /**
     * The argument goes into friendsNoteName, not into the city field, so it becomes the indexed
     * name: new CityBean("Beijing").getTarget() returns "Beijing" while getCity() stays null.
     */
    public CityBean(String city) {
        this.friendsNoteName = city;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Returns this so a fixed entry can be built in one expression, e.g. new
     * CityBean("Top").setTop(true). The other setters return void and cannot be chained.
     */
    public CityBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    /**
     * 索引使用的名称：优先好友备注，否则昵称
     *
     * @return
     */
    @Override
    public String getTarget() {
        // TextUtils.isEmpty treats both null and "" as empty, so an empty note name falls back to
        // nickName: with note "" and nickname "Tom" the result is "Tom". When the note name is
        // empty the nickname is returned as is, null included.
        return TextUtils.isEmpty(friendsNoteName) ? nickName : friendsNoteName;
    }

    /**
     * 是否参与排序 ------ 这里主要( 如果是添加自定议的索引 这个 就可以加上 tag 让他 不参与排序
     *
     * @return
     */
    @Override
    public boolean isNeedToPinyin() {
        // Reads the same flag as isShowSuspension, so setTop(true) turns off sorting and the
        // floating header together. Neither can change alone unless these two methods are given
        // separate conditions.
        return !isTop;
    }

    /**
     * 是否需要悬浮显示索引
     *
     * @return
     */
    @Override
    public boolean isShowSuspension() {
        return !isTop;

    }

    /**
     * 名称加省市区地址，用于检索匹配
     *
     * @return
     */
    @Override
    public String chinese() {
        // Each null region part becomes "" instead of "null": province "Guangdong", city null and
        // area "Tianhe" give "GuangdongTianhe".
        String str= (province == null ? "" : province)+(city == null ? "" : city)+(area == null ? "" : area);
        // The name goes first and is null-guarded the same way. With target "Zhang" the full
        // result is "ZhangGuangdongTianhe", and with every part null the result is "". getTarget
        // is called twice, which only reads fields.
        return   (getTarget() == null ? "" : getTarget())+str;
    }




    private String userId;//
    private String realName;//真实姓名
    private String nickName;//昵称
    private String completeOrderCount;//完成订单数
    private String sex;//性别 0-女，1-男，2-其他
    private String userStarGrade;//星级
    private String stickChatFlg;//是否置顶聊天 0-非置顶聊天，1-置顶聊天
    private String messageFreeFlg;//是否消息免打扰 0-非消息免打扰，1-消息免打扰
    private String blacklistFlg;//是否在黑名单中 0-非黑名单,1-黑名单
    private String applyType;//	处理申请 1同意、2拒绝
    private String recommendUserId;//	推荐人id
    private List<BusinessInfo> businessInfo;//	业务信息
    private String isAdministrator;//	群组administrator   0-群主、1-管理员、2-普通员工
    /**
     * Starts as "0", meaning unselected, rather than null, so readers get a defined value before
     * setIsSelected is ever called.
     */
    private String isSelected = "0";//	是否被选中    0-未选中 1-已选中

    public String getIsAdministrator() {
        return isAdministrator;
    }

    public void setIsAdministrator(String isAdministrator) {
        this.isAdministrator = isAdministrator;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    private String friendsId;//	朋友id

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

    private String mobile;//	手机号
    private String userImage;//头像
    private String userProfile;//简介
    private String province;//省份
    private String city;//市
    private String area;//区县
    /**
     * Besides its setter, the String constructor writes here. getTarget prefers this over nickName
     * whenever it is non-empty.
     */
    private String friendsNoteName;//好友昵称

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFriendsNoteName() {
        return friendsNoteName;
    }

    public void setFriendsNoteName(String friendsNoteName) {
        this.friendsNoteName = friendsNoteName;
    }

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

    public List<BusinessInfo> getBusinessInfo() {
        return businessInfo;
    }

    public void setBusinessInfo(List<BusinessInfo> businessInfo) {
        this.businessInfo = businessInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    private String applyRemark;//申请备注
    private String revertRemark;//回复备注
    private String applyId;//申请人ID
    private String contactPersonName;//联系人姓名
    private String contactPersonMobile;//联系人手机号
    private String contactType;//联系人类型: 1-全部客户/用户、2-业务邀约、3-线索邀约
    private String areYouFriends;//是否为好友关系: 0-否、1-是
    private String personId;//对应人的ID : 注意-如果是I（邀约关系）,存在一个人对应多个邀约人,这块的person只有一个(即最后一个)
    private String personName;//对应人的名称 : 注意-如果是I（邀约关系）,存在一个人对应多个邀约人,这块的personName只有一个(即最后一个)
    private String personImage;//对应人的图像 : 注意-如果是I（邀约关系）,存在一个人对应多个邀约人,这块的personImage只有一个(即最后一个)
    private String revertOneId;//第一次申请回复人id
    private String revertTwoId;//第二次申请回复人id
    private String revertThreeId;//第三次申请回复人id
    private String againRemark;

    public String getAgainRemark() {
        return againRemark;
    }

    public void setAgainRemark(String againRemark) {
        this.againRemark = againRemark;
    }

    public String getRevertThreeId() {
        return revertThreeId;
    }

    public void setRevertThreeId(String revertThreeId) {
        this.revertThreeId = revertThreeId;
    }

    /**
     * Primitive boolean, so it reads false rather than null when never set, and only setTestPoint
     * changes it.
     */
    private boolean testPoint=false;

    public boolean isTestPoint() {
        return testPoint;
    }

    public void setTestPoint(boolean testPoint) {
        this.testPoint = testPoint;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    private String applyUserId;//申请人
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


    public String getPersonImage() {
        return personImage;
    }

    public void setPersonImage(String personImage) {
        this.personImage = personImage;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getAreYouFriends() {
        return areYouFriends;
    }

    public void setAreYouFriends(String areYouFriends) {
        this.areYouFriends = areYouFriends;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getContactPersonMobile() {
        return contactPersonMobile;
    }

    public void setContactPersonMobile(String contactPersonMobile) {
        this.contactPersonMobile = contactPersonMobile;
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

}
