package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;
import java.util.List;

/*
    项目客户详情
 */
public class ProjectClientDetail implements Serializable {
    private String clientId;//客户编号
    private String projectId;//项目编号
    private String name;//姓名
    private String mobile;//手机号
    private String sex;//性别 1男 2女
    private String idNumber;//身份证号
    private String province;//省份
    private String city;//城市
    private String area;//区县
    private String address;//详细地址
    private String note;//备注
    private String plateNo;//车牌号
    private String model;//品牌型号
    private String cardFrontImg;//身份证正面
    private String cardBackImg;//身份证反面
    private DriverLicenseDetail driverLicenseDetail;//驾驶证详情
    private List<ClientCar> clientCarList;//车辆列表
    private List<Remaini> remainiList;//提醒列表

    public String getClientId() {
        return clientId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getNote() {
        return note;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getModel() {
        return model;
    }

    public String getCardFrontImg() {
        return cardFrontImg;
    }

    public String getCardBackImg() {
        return cardBackImg;
    }

    public DriverLicenseDetail getDriverLicenseDetail() {
        return driverLicenseDetail;
    }

    public List<ClientCar> getClientCarList() {
        return clientCarList;
    }

    public List<Remaini> getRemainiList() {
        return remainiList;
    }
}
