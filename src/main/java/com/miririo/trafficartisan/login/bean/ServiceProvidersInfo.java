package com.miririo.trafficartisan.login.bean;

import java.io.Serializable;

/**
 * 服务商认证信息
 */
public class ServiceProvidersInfo implements Serializable {
    //认证状态 0未认证，1审核中，2认证未付费，3已认证，4认证失败
    private String isCertification;
    //是否过期 0已过期
    private String isOverdue;

    public String getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(String isCertification) {
        this.isCertification = isCertification;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }
}
