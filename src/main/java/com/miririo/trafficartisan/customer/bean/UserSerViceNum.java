/*
 * Holds three fee amounts as Strings: fines, annual check fees and other business fees, each with
 * a plain getter and setter. The fields declared after their accessors work the same as the
 * others, and unset amounts read as null.
 */
package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

//用户服务类型数量实体
public class UserSerViceNum implements Serializable {
    private String  fineNum;//罚款

    public String getFineNum() {
        return fineNum;
    }

    public void setFineNum(String fineNum) {
        this.fineNum = fineNum;
    }

    public String getCarYearNum() {
        return carYearNum;
    }

    public void setCarYearNum(String carYearNum) {
        this.carYearNum = carYearNum;
    }

    public String getOtherBusinessNum() {
        return otherBusinessNum;
    }

    public void setOtherBusinessNum(String otherBusinessNum) {
        this.otherBusinessNum = otherBusinessNum;
    }

    private String  carYearNum;//年检费
    private String  otherBusinessNum;//其他业务费



}
