package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;
import java.util.List;

/*
    行驶证列表项（receive_send/getDriverLicenseList 的 driverLicenseList）
 */
public class DriverLicenseListBean implements Serializable {
    private String plateNo;//车牌号
    private String owner;//所有人
    private List<String> imageList;//行驶证图片地址

    public String getPlateNo() {
        return plateNo;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
