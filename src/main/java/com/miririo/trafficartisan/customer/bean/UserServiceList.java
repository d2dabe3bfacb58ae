package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

//发单服务项目实体
public class UserServiceList implements Serializable {

    private String serviceId;//服务项目id
    private String name;//服务名称
    private String price;//价格
    private String unit;//单位
    private String isChoose = "0";//是否选中 0否 1是

    public String getServiceId() {
        return serviceId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }
}
