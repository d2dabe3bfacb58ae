package com.miririo.trafficartisan.login.bean;

import java.io.Serializable;

/**
 * 车牌归属地的违章查询规则：车架号、发动机号需要的位数（0为完整）
 */
public class CarRuleInfo implements Serializable {
    //适用的车牌前缀
    private String[] citys;
    //车架号位数
    private String engineno;
    //发动机号位数
    private String classno;

    public String[] getCitys() {
        return citys;
    }

    public String getEngineno() {
        return engineno;
    }

    public String getClassno() {
        return classno;
    }
}
