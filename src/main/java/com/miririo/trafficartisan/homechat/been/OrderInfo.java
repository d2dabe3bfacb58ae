package com.miririo.trafficartisan.homechat.been;

import com.miririo.trafficartisan.customer.bean.ViolationInfo;
import com.miririo.trafficartisan.order.been.ServiceImage;
import com.miririo.trafficartisan.order.been.ServiceInfo;
import com.miririo.trafficartisan.order.been.UserRobInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 订单信息实体类
 */
public class OrderInfo implements Serializable {
    //订单id
    private String orderId;
    //订单状态 0待付款 1进行中 2/8待确认 3/7已取消 4/6退款中 5已完成 9待接单 10已拒绝
    private String orderStatus;
    //支付状态
    private String payStatus;
    //订单类型名称
    private String orderType;
    //订单类型编号
    private String orderTypeNum;
    //服务类型 1违章 2年检 3其他
    private String userServiceType;
    //用户类型
    private String userType;
    //发单人id
    private String sendUserId;
    //接单人id
    private String acceptUserId;
    //处理人id
    private String processUserId;
    //处理人昵称
    private String processNickName;
    //处理人真实姓名
    private String processRealName;
    //对方昵称
    private String nickName;
    //对方头像
    private String userImage;
    //对方手机号
    private String mobile;
    //好评量
    private String goodPraise;
    //中评量
    private String midPraise;
    //差评量
    private String lowPraise;
    //评价状态 0未评价
    private String commentStatus;
    //下单时间
    private String createTime;
    //支付时间
    private String payTime;
    //约定时间
    private String conventionData;
    //订单金额
    private String orderAmount;
    //实际支付金额
    private String realpayAmount;
    //担保金额
    private String vouchAmount;
    //手续费
    private String formalitiesAmount;
    //推广金额
    private String generalizeAmount;
    //本次退款金额
    private String refundAmount;
    //累计退款金额
    private String refundAmountTotal;
    //退款原因
    private String refundCause;
    //退款状态 0全额 1部分
    private String refundStatus;
    //支付方式 1余额 2银行卡 3支付宝 4微信 5/6/7余额加银行卡/支付宝/微信
    private String payType;
    //余额支付金额
    private String payBalanceAmount;
    //现金支付金额
    private String payCashAmount;
    //报价金额
    private String declarationPrice;
    //优惠券id
    private String couponid;
    //优惠券名称
    private String couponname;
    //优惠券金额
    private String couponmoney;
    //优惠券序号
    private String couponseqid;
    //车牌号
    private String licensePlateNumber;
    //是否需要纸质材料
    private String isneedPaper;
    //备注
    private String note;
    //需准备的材料
    private String prepareMaterial;
    //服务类型图片
    private String serviceImage;
    //分享领券标识
    private String shareCouponFlg;
    //抢单id
    private String robId;
    //违章条数
    private String violationNum;
    //违章总扣分
    private String totalPoint;
    //违章总罚款
    private String totalAmount;
    //服务内容
    private ServiceInfo serviceInfo;
    //服务图片
    private List<ServiceImage> serviceImageList;
    //抢单用户列表
    private List<UserRobInfo> userRobList;
    //违章列表
    private List<ViolationInfo> violationList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeNum() {
        return orderTypeNum;
    }

    public void setOrderTypeNum(String orderTypeNum) {
        this.orderTypeNum = orderTypeNum;
    }

    public String getUserServiceType() {
        return userServiceType;
    }

    public String getUserType() {
        return userType;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public String getProcessUserId() {
        return processUserId;
    }

    public String getProcessNickName() {
        return processNickName;
    }

    public String getProcessRealName() {
        return processRealName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGoodPraise() {
        return goodPraise;
    }

    public String getMidPraise() {
        return midPraise;
    }

    public String getLowPraise() {
        return lowPraise;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getConventionData() {
        return conventionData;
    }

    public void setConventionData(String conventionData) {
        this.conventionData = conventionData;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getRealpayAmount() {
        return realpayAmount;
    }

    public void setRealpayAmount(String realpayAmount) {
        this.realpayAmount = realpayAmount;
    }

    public String getVouchAmount() {
        return vouchAmount;
    }

    public void setVouchAmount(String vouchAmount) {
        this.vouchAmount = vouchAmount;
    }

    public String getFormalitiesAmount() {
        return formalitiesAmount;
    }

    public void setFormalitiesAmount(String formalitiesAmount) {
        this.formalitiesAmount = formalitiesAmount;
    }

    public String getGeneralizeAmount() {
        return generalizeAmount;
    }

    public void setGeneralizeAmount(String generalizeAmount) {
        this.generalizeAmount = generalizeAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundAmountTotal() {
        return refundAmountTotal;
    }

    public String getRefundCause() {
        return refundCause;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayBalanceAmount() {
        return payBalanceAmount;
    }

    public String getPayCashAmount() {
        return payCashAmount;
    }

    public String getDeclarationPrice() {
        return declarationPrice;
    }

    public String getCouponid() {
        return couponid;
    }

    public String getCouponname() {
        return couponname;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public String getCouponseqid() {
        return couponseqid;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getIsneedPaper() {
        return isneedPaper;
    }

    public void setIsneedPaper(String isneedPaper) {
        this.isneedPaper = isneedPaper;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPrepareMaterial() {
        return prepareMaterial;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public String getShareCouponFlg() {
        return shareCouponFlg;
    }

    public String getRobId() {
        return robId;
    }

    public String getViolationNum() {
        return violationNum;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public List<ServiceImage> getServiceImageList() {
        return serviceImageList;
    }

    public List<UserRobInfo> getUserRobList() {
        return userRobList;
    }

    public List<ViolationInfo> getViolationList() {
        return violationList;
    }
}

