package com.miririo.trafficartisan.me.bean;

import java.io.Serializable;

/**
 * 收货（邮寄）地址
 */
public class AddressInfo implements Serializable {
    //地址Id
    private String addressId;
    //省
    private String province;
    //市
    private String city;
    //区
    private String area;
    //详细地址
    private String address;
    //收件人
    private String name;
    //联系电话
    private String mobile;
    //是否默认 1默认
    private String defaultFlg;
    //是否选中 1选中（本地使用）
    private String isChoose;

    public String getAddressId() {
        return addressId;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDefaultFlg() {
        return defaultFlg;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }
}
