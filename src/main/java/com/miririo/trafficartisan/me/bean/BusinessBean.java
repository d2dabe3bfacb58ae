package com.miririo.trafficartisan.me.bean;

import java.io.Serializable;

/**
 * 主营业务选择列表的一项；userId 不为空表示当前用户已选中
 */
public class BusinessBean implements Serializable {
    //业务Id
    private String businessId;
    //业务名称
    private String businessName;
    //选中该业务的用户Id
    private String userId;

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
