package com.miririo.trafficartisan.customer.bean;

import com.miririo.trafficartisan.login.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

//发单基本信息实体
public class SendOrderBaseInfo implements Serializable {

    private List<UserServiceList> serviceList;//服务项目列表
    private UserInfo recommendUserInfo;//推荐人信息（接单用户）

    public List<UserServiceList> getServiceList() {
        return serviceList;
    }

    public UserInfo getRecommendUserInfo() {
        return recommendUserInfo;
    }
}
