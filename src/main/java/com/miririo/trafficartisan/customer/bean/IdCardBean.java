package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;
import java.util.List;

/*
    身份证列表项（receive_send/getUserIdCardList 的 userIdCardList）
 */
public class IdCardBean implements Serializable {
    private String name;//姓名
    private String idNumber;//身份证号
    private List<String> imageList;//身份证图片地址

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
