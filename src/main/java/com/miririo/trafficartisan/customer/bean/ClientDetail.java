package com.miririo.trafficartisan.customer.bean;

/*
    新增客户返回的客户信息
 */
public class ClientDetail {
    private String clientId;//客户编号

    public String getClientId() {
        return clientId;
    }
}
