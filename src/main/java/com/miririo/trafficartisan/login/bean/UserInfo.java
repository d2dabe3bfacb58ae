/*
 * Holds a signed-in user's profile, account and pricing data as a plain Serializable object, not a
 * Realm one, so it lives only in memory or wherever it is serialized. Almost every value is a
 * String, including numbers, money and flags, so callers parse or compare the text themselves.
 * Nested data sits in three lists and one ServiceProvidersInfo object. The class does no checking
 * or copying, and only two fields have defaults; each accessor just reads or writes its field.
 */
package com.miririo.trafficartisan.login.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so the element types of the lists and
 * ServiceProvidersInfo must be serializable too, or writing this object fails with
 * NotSerializableException.
 */
public class UserInfo implements Serializable {
    /**
     * Time values here and below are kept as raw strings with no parsing, so their format is
     * whatever the setter was given.
     */
    private String messageReadTime;
    private String lastUpdateMobileTime;
    //用户Id
    private String userId;
    /**
     * The mobile number has no format check; any string or null is stored.
     */
    private String mobile;
    //用户头像
    private String userImage;
    //真实姓名
    private String realName;
    //昵称
    private String nickName;
    //账户余额
    private String userBalance;
    //性别
    private String sex;
    //用户类型 0 车主，1服务人员，2代驾人员
    private String userType;
    //身份证号
    private String idCard;
    //身份证图片
    private String idCardImage;
    //举着身份证的图片
    private String handIdCardImage;
    //认证状态(车主状态) 0	待认证，1已认证
    private String checkStatus;
    //认证时间
    private String checkTime;
    //推荐人Id
    private String recommendId;
    //拓展推荐人Id
    private String superRecommendId;
    //完成任务数
    private String completeOrderCount;
    //用户等级
    private String userStarGrade;
    //用户简介
    private String userProfile;
    //用户二维码链接
    private String userQrImage;
    //登录标识
    private String loginIdentifier;
    //0禁用，1启用
    private String statFlg;

    //服务类型
    private List<BusinessInfo> businessInfo;
    //登录成功标识
    private String userToken;
    //备注
    private String friendsNoteName;
    //是否好友详情用到
    private String areYouFriends;
    //联系方式
    private String complaintTelephone;
    //获得各项优惠券标识
    private String loginCouponFlg;
    private String relationUs;
    //今日排名
    private String todayRank;
    //拓展码
    private String expandQrImage;
    //APP下载连接
    private String appDownloadURL;
    //用户分享URL
    private String userShareURL;
    private String orderShareURL;
    private String servicePriceAttFlg;
    //注册、认证、登录标识0未审核,1审核通过,2审核未通过
    private String validationFlg;
    /**
     * A rate kept as text; parse it before using it in a calculation, and allow for null, since
     * nothing sets it by default.
     */
    private String procedureRates;
    private String alertsFlg;
    private String vouchAmount;
    /**
     * A single nested object rather than a list; it starts null and stays so until set.
     */
    private ServiceProvidersInfo serviceProvidersInfo;
    /**
     * Counts such as this must be parsed before arithmetic; Integer.parseInt throws
     * NumberFormatException for null, empty or non-digit text.
     */
    private String restNum;//剩余订单数
    /**
     * Held as text, so a check must compare strings, for example "true".equals(providerFlag),
     * which also yields false when the field is null.
     */
    private String providerFlag;//是否为服务商	 true: 是	 false: 否
    /**
     * Starts as the text "3" on every newly constructed instance, while the other strings start
     * null; setFreeNum can still replace it with any value, including null.
     */
    private String freeNum = "3";

    /**
     * These per-item charges are strings and must be converted before summing. For example, three
     * SMS at "0.1" give exactly 0.3 with new BigDecimal("0.1") times 3, but 0.30000000000000004
     * with double arithmetic.
     */
    private String singleViolationMoney;		//	单笔违章费用
    private String singleDriverMoney;		//	单笔代驾费用
    private String singleSmsMoney;		//	单条短信费用
    /**
     * The only list with a default: a new instance starts with an empty ArrayList, so it can be
     * iterated without a null check until setCarRuleInfos stores null.
     */
    private List<CarRuleInfo> carRuleInfos = new ArrayList<CarRuleInfo>();



    public String getVouchAmount() {
        return vouchAmount;
    }

    public void setVouchAmount(String vouchAmount) {
        this.vouchAmount = vouchAmount;
    }

    public String getProcedureRates() {
        return procedureRates;
    }

    public void setProcedureRates(String procedureRates) {
        this.procedureRates = procedureRates;
    }

    public String getServicePriceAttFlg() {
        return servicePriceAttFlg;
    }

    public void setServicePriceAttFlg(String servicePriceAttFlg) {
        this.servicePriceAttFlg = servicePriceAttFlg;
    }

    /**
     * Returns the status code as text; compare it with "0", "1" or "2" using equals, and treat
     * null as matching none of them.
     */
    public String getValidationFlg() {
        return validationFlg;
    }

    public void setValidationFlg(String validationFlg) {
        this.validationFlg = validationFlg;
    }

    public String getAlertsFlg() {
        return alertsFlg;
    }

    public void setAlertsFlg(String alertsFlg) {
        this.alertsFlg = alertsFlg;
    }

    /**
     * Reads a field declared further down the class, which Java allows inside methods.
     */
    public String getProvince() {
        return province;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    /**
     * Returns the stored list itself, which is null until setAccountInfo runs, so check it before
     * iterating.
     */
    public List<AccountInfo> getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(List<AccountInfo> accountInfo) {
        this.accountInfo = accountInfo;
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

    /**
     * These four fields and accountInfo have no initializer, so each starts null.
     */
    private String payPassword;
    private String province;
    private String city;
    private String area;

    private List<AccountInfo> accountInfo;

    public String getMessageReadTime() {
        return messageReadTime;
    }

    public void setMessageReadTime(String messageReadTime) {
        this.messageReadTime = messageReadTime;
    }

    public String getLastUpdateMobileTime() {
        return lastUpdateMobileTime;
    }

    public void setLastUpdateMobileTime(String lastUpdateMobileTime) {
        this.lastUpdateMobileTime = lastUpdateMobileTime;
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

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Returns the code as text, so compare it with "0", "1" or "2" using equals rather than
     * parsing it to a number.
     */
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardImage() {
        return idCardImage;
    }

    public void setIdCardImage(String idCardImage) {
        this.idCardImage = idCardImage;
    }

    public String getHandIdCardImage() {
        return handIdCardImage;
    }

    public void setHandIdCardImage(String handIdCardImage) {
        this.handIdCardImage = handIdCardImage;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public String getSuperRecommendId() {
        return superRecommendId;
    }

    public void setSuperRecommendId(String superRecommendId) {
        this.superRecommendId = superRecommendId;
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

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getUserQrImage() {
        return userQrImage;
    }

    public void setUserQrImage(String userQrImage) {
        this.userQrImage = userQrImage;
    }

    public String getLoginIdentifier() {
        return loginIdentifier;
    }

    public void setLoginIdentifier(String loginIdentifier) {
        this.loginIdentifier = loginIdentifier;
    }

    public String getStatFlg() {
        return statFlg;
    }

    public void setStatFlg(String statFlg) {
        this.statFlg = statFlg;
    }

    /**
     * Hands back the same list object, not a copy, so adding to it changes this UserInfo; it is
     * null until set.
     */
    public List<BusinessInfo> getBusinessInfo() {
        return businessInfo;
    }

    public void setBusinessInfo(List<BusinessInfo> businessInfo) {
        this.businessInfo = businessInfo;
    }

    /**
     * Returns whatever token string was last set; this class neither checks nor expires it.
     */
    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getFriendsNoteName() {
        return friendsNoteName;
    }

    public void setFriendsNoteName(String friendsNoteName) {
        this.friendsNoteName = friendsNoteName;
    }

    public String getAreYouFriends() {
        return areYouFriends;
    }

    public void setAreYouFriends(String areYouFriends) {
        this.areYouFriends = areYouFriends;
    }

    public String getComplaintTelephone() {
        return complaintTelephone;
    }

    public void setComplaintTelephone(String complaintTelephone) {
        this.complaintTelephone = complaintTelephone;
    }

    public String getRelationUs() {
        return relationUs;
    }

    public void setRelationUs(String relationUs) {
        this.relationUs = relationUs;
    }

    public String getTodayRank() {
        return todayRank;
    }

    public void setTodayRank(String todayRank) {
        this.todayRank = todayRank;
    }

    public String getExpandQrImage() {
        return expandQrImage;
    }

    public void setExpandQrImage(String expandQrImage) {
        this.expandQrImage = expandQrImage;
    }

    public String getAppDownloadURL() {
        return appDownloadURL;
    }

    public void setAppDownloadURL(String appDownloadURL) {
        this.appDownloadURL = appDownloadURL;
    }

    public String getUserShareURL() {
        return userShareURL;
    }

    public void setUserShareURL(String userShareURL) {
        this.userShareURL = userShareURL;
    }

    public String getLoginCouponFlg() {
        return loginCouponFlg;
    }

    public void setLoginCouponFlg(String loginCouponFlg) {
        this.loginCouponFlg = loginCouponFlg;
    }

    public String getOrderShareURL() {
        return orderShareURL;
    }

    public void setOrderShareURL(String orderShareURL) {
        this.orderShareURL = orderShareURL;
    }

    public ServiceProvidersInfo getServiceProvidersInfo() {
        return serviceProvidersInfo;
    }

    public void setServiceProvidersInfo(ServiceProvidersInfo serviceProvidersInfo) {
        this.serviceProvidersInfo = serviceProvidersInfo;
    }

    public String getRestNum() {
        return restNum;
    }

    public void setRestNum(String restNum) {
        this.restNum = restNum;
    }

    public String getProviderFlag() {
        return providerFlag;
    }

    public void setProviderFlag(String providerFlag) {
        this.providerFlag = providerFlag;
    }

    public String getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(String freeNum) {
        this.freeNum = freeNum;
    }

    public String getSingleViolationMoney() {
        return singleViolationMoney;
    }

    public void setSingleViolationMoney(String singleViolationMoney) {
        this.singleViolationMoney = singleViolationMoney;
    }

    public String getSingleDriverMoney() {
        return singleDriverMoney;
    }

    public void setSingleDriverMoney(String singleDriverMoney) {
        this.singleDriverMoney = singleDriverMoney;
    }

    public String getSingleSmsMoney() {
        return singleSmsMoney;
    }

    public void setSingleSmsMoney(String singleSmsMoney) {
        this.singleSmsMoney = singleSmsMoney;
    }

    /**
     * Returns the live list, so a caller that appends rules changes this object's list directly.
     */
    public List<CarRuleInfo> getCarRuleInfos() {
        return carRuleInfos;
    }

    /**
     * Replaces the list reference without copying, so later changes to the passed list show
     * through this object; passing null removes the empty default.
     */
    public void setCarRuleInfos(List<CarRuleInfo> carRuleInfos) {
        this.carRuleInfos = carRuleInfos;
    }
}
