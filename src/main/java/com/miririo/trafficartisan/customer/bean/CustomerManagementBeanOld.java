package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

/*
    客户列表的一行
 */
public class CustomerManagementBeanOld implements Serializable {
    private String clientId;//客户编号
    private String name;//姓名
    private String mobile;//手机号
    private String sex;//性别 1男 2女
    private String plateNo;//车牌号
    private String model;//品牌型号

    public String getClientId() {
        return clientId;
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

    public String getPlateNo() {
        return plateNo;
    }

    public String getModel() {
        return model;
    }
}
