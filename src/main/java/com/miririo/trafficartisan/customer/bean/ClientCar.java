package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;
import java.util.List;

/*
    客户车辆信息
 */
public class ClientCar implements Serializable {
    private String carId;//车辆编号
    private String clientId;//客户编号
    private String projectId;//项目编号
    private String plateNo;//车牌号
    private String vin;//车架号
    private String engineNo;//发动机号
    private String owner;//所有人
    private String model;//品牌型号
    private String vehicletype;//车辆类型
    private String usrCharacter;//使用性质
    private String registerDate;//注册日期
    private String insuranceDate;//保险到期日
    private String yearCheckDate;//年检到期日
    private String insuranceStr;//到期提醒
    private String note;//备注
    private String licenseImg;//行驶证正本
    private String licenseTranscriptImg;//行驶证副本
    private String carAngle;//车辆照片
    private List<String> imageList;//图片列表
    private String violationCount;//违章次数
    private String violationMoney;//违法总罚款
    private String violationPoint;//违法总扣分
    private List<ViolationInfo> violationList;//违章列表
    private String isChoose;//是否选中 1选中 0未选中

    public String getCarId() {
        return carId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getVin() {
        return vin;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getOwner() {
        return owner;
    }

    public String getModel() {
        return model;
    }

    public String getVehicletype() {
        return vehicletype;
    }

    public String getUsrCharacter() {
        return usrCharacter;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getInsuranceDate() {
        return insuranceDate;
    }

    public String getYearCheckDate() {
        return yearCheckDate;
    }

    public String getInsuranceStr() {
        return insuranceStr;
    }

    public String getNote() {
        return note;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public String getLicenseTranscriptImg() {
        return licenseTranscriptImg;
    }

    public String getCarAngle() {
        return carAngle;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getViolationCount() {
        return violationCount;
    }

    public String getViolationMoney() {
        return violationMoney;
    }

    public String getViolationPoint() {
        return violationPoint;
    }

    public List<ViolationInfo> getViolationList() {
        return violationList;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }
}
