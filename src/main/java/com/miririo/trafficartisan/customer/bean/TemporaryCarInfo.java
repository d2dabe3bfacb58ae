package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

/*
    违章查询  添加的车辆信息（编辑时回显）
 */
public class TemporaryCarInfo implements Serializable {
    private String plateNo;//车牌号
    private String vin;//车架号
    private String engineNo;//发动机号
    private String carType;//车辆类型 0小型车 1大型车
    private String name;//车主姓名
    private String mobile;//手机号
    private String note;//备注
    private String licenseImg;//行驶证正本照片
    private String licenseTranscriptImg;//行驶证副本照片

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getLicenseTranscriptImg() {
        return licenseTranscriptImg;
    }

    public void setLicenseTranscriptImg(String licenseTranscriptImg) {
        this.licenseTranscriptImg = licenseTranscriptImg;
    }
}
