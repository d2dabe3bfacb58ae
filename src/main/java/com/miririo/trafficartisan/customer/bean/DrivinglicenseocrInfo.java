package com.miririo.trafficartisan.customer.bean;

/*
    行驶证识别结果
 */
public class DrivinglicenseocrInfo {
    private String plateno;//车牌号
    private String vin;//车架号
    private String engineno;//发动机号
    private String owner;//所有人
    private String model;//品牌型号
    private String registerdate;//注册日期

    public String getPlateno() {
        return plateno;
    }

    public String getVin() {
        return vin;
    }

    public String getEngineno() {
        return engineno;
    }

    public String getOwner() {
        return owner;
    }

    public String getModel() {
        return model;
    }

    public String getRegisterdate() {
        return registerdate;
    }
}
