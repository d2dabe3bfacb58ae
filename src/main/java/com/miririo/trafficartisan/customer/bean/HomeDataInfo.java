/*
 * Carries one service provider's summary for a home view: image, id, name, intro, customer counts,
 * four reminder counts and a link flag. The four reminder counts are int and start at 0, while
 * every other field is a String and starts as null. An unset count therefore reads as zero, but an
 * unset name reads as null. Getters and setters pass values straight through with no checks.
 */
package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

public class HomeDataInfo implements Serializable {
    //服务商图片
    private String prjImage;
    //服务商ID
    private String projectId;
    //服务商名称
    private String prjName;
    //服务商简介
    private String prjIntro;
    //管理客户数
    private String userCount;
    //年检提醒个数
    private int yearCheckWarnCnt;
    //违章提醒个数
    private int violationWarnCnt;
    //保险提醒个数
    private int insuranceWarnCnt;
    //驾驶分提醒个数
    private int licenseScoreWarnCnt;
    //是否可关联：Y可以，N不可以
    private String createFlg;
    //下级服务商总客户数量
    private String clientCnt;

    /**
     * The user count arrives as a String; parse it before comparing it with or adding it to the
     * int reminder counts.
     */
    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }
    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }


    public String getPrjImage() {
        return prjImage;
    }

    public void setPrjImage(String prjImage) {
        this.prjImage = prjImage;
    }

    public String getPrjName() {
        return prjName;
    }

    public void setPrjName(String prjName) {
        this.prjName = prjName;
    }

    public String getPrjIntro() {
        return prjIntro;
    }

    public void setPrjIntro(String prjIntro) {
        this.prjIntro = prjIntro;
    }

    /**
     * Total customers of the subordinate providers, kept apart from userCount; both are Strings,
     * so adding them needs parsing first.
     */
    public String getClientCnt() {
        return clientCnt;
    }

    public void setClientCnt(String clientCnt) {
        this.clientCnt = clientCnt;
    }

    public int getYearCheckWarnCnt() {
        return yearCheckWarnCnt;
    }

    public void setYearCheckWarnCnt(int yearCheckWarnCnt) {
        this.yearCheckWarnCnt = yearCheckWarnCnt;
    }

    public int getViolationWarnCnt() {
        return violationWarnCnt;
    }

    public void setViolationWarnCnt(int violationWarnCnt) {
        this.violationWarnCnt = violationWarnCnt;
    }

    public int getInsuranceWarnCnt() {
        return insuranceWarnCnt;
    }

    public void setInsuranceWarnCnt(int insuranceWarnCnt) {
        this.insuranceWarnCnt = insuranceWarnCnt;
    }

    public int getLicenseScoreWarnCnt() {
        return licenseScoreWarnCnt;
    }

    public void setLicenseScoreWarnCnt(int licenseScoreWarnCnt) {
        this.licenseScoreWarnCnt = licenseScoreWarnCnt;
    }

    /**
     * Expected to be Y or N per the field note, but the setter accepts any string, including null.
     */
    public String getCreateFlg() {
        return createFlg;
    }

    public void setCreateFlg(String createFlg) {
        this.createFlg = createFlg;
    }
}
