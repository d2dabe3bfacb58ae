package com.miririo.trafficartisan.customer.bean;

/*
    驾驶证识别结果
 */
public class DriverlicenseocrInfo {
    private String cardno;//证号
    private String type;//准驾车型
    private String startdate;//初次领证日期
    private String enddate;//有效期至

    public String getCardno() {
        return cardno;
    }

    public String getType() {
        return type;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }
}
