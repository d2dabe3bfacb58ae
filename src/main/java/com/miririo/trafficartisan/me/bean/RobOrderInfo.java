package com.miririo.trafficartisan.me.bean;

import java.io.Serializable;

/**
 * 抢单信息实体类
 */
public class RobOrderInfo implements Serializable {
    private String orderId;//订单编号
    private String nickName;//发单人昵称
    private String userImage;//发单人头像
    private String createTime;//发布时间
    private String city;//城市
    private String serviceName;//服务名称
    private String robOrderNum;//抢单人数

    public String getOrderId() {
        return orderId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCity() {
        return city;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getRobOrderNum() {
        return robOrderNum;
    }
}
