package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;
import java.util.List;

/*
    违章查询  车辆违章信息（违章车辆列表的一行）
 */
public class ViolationQueryInfo implements Serializable {
    private String carId;//车辆编号
    private String plateNo;//车牌号
    private String untreated;//未处理违章数
    private String totalPoint;//违法总扣分
    private String totalAmount;//违法总罚款
    private String name;//车主姓名
    private String mobile;//手机号
    private String createTime;//添加时间
    private List<ViolationInfo> violationList;//违章信息列表

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getUntreated() {
        return untreated;
    }

    public void setUntreated(String untreated) {
        this.untreated = untreated;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<ViolationInfo> getViolationList() {
        return violationList;
    }

    public void setViolationList(List<ViolationInfo> violationList) {
        this.violationList = violationList;
    }
}
