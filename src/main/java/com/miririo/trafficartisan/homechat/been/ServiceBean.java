package com.miririo.trafficartisan.homechat.been;

import java.io.Serializable;

/**
 * 服务金额（receive_send/getUserServiceList 的 userServiceList）
 */
public class ServiceBean implements Serializable {
    private String serviceId;// 服务id
    private String name;// 服务名称
    private String unit;// 单位
    private String price;// 价格

    public String getServiceId() {
        return serviceId;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
