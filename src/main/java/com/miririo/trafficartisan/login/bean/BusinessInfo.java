package com.miririo.trafficartisan.login.bean;

import java.io.Serializable;

/**
 * 用户的主营业务（UserInfo.businessInfo 的元素）
 */
public class BusinessInfo implements Serializable {
    //业务Id
    private String businessId;
    //业务名称
    private String businessName;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
