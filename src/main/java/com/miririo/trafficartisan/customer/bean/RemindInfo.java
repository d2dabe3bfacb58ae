/*
 * Holds five reminder counts as Strings: violation, annual check, insurance, driving score and
 * certificate expiry, each with its own plain getter and setter. Nothing ties the counts together
 * or converts them, and unset counts stay null.
 */
package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

public class RemindInfo implements Serializable {
    //违章提醒
    private String violationNum;
    public String getViolationNum() {
        return violationNum;
    }

    public void setViolationNum(String violationNum) {
        this.violationNum = violationNum;
    }



    //年检提醒
    private String yearcheckNum;
    public String getYearcheckNum() {
        return yearcheckNum;
    }

    public void setYearcheckNum(String yearcheckNum) {
        this.yearcheckNum = yearcheckNum;
    }
    //保险提醒
    private String insuranceNum;
    public String getInsuranceNum() {
        return insuranceNum;
    }

    public void setInsuranceNum(String insuranceNum) {
        this.insuranceNum = insuranceNum;
    }
    //驾驶分
    private String driverScoreNum;
    public String getDriverScoreNum() {
        return driverScoreNum;
    }

    public void setDriverScoreNum(String driverScoreNum) {
        this.driverScoreNum = driverScoreNum;
    }
    //证件到期
    private String certificateNum;
    /**
     * This certificate expiry count has no matching field in HomeDataInfo or UserProject, which
     * track only four reminder kinds.
     */
    public String getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
    }




}
