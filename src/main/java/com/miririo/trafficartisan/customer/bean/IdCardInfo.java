package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

/*
    身份证识别结果
 */
public class IdCardInfo implements Serializable {
    private String name;//姓名
    private String idcard;//身份证号
    private String sex;//性别 男/女

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getSex() {
        return sex;
    }
}
