package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

/*
    客户的提醒
 */
public class Remaini implements Serializable {
    private String type;//提醒类型 1驾照 2违章 3年检 4保险
    private String carId;//车辆编号(驾照提醒为空)
    private String plateNo;//车牌号
    private String content;//提醒内容

    public String getType() {
        return type;
    }

    public String getCarId() {
        return carId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getContent() {
        return content;
    }
}
