/*
 * Aggregates a service provider's home summary for a user: provider identity and description,
 * customer count, four int reminder counts, today's reminder and order totals, ranking, link flag,
 * and a nested list of subordinate providers held as HomeDataInfo entries. The display flag
 * decides whether only this provider or also its subordinates are shown, and projectList holds
 * those subordinate summaries. Fields are read and written only through plain getters and setters.
 * The int counts start at 0 and every other field starts at null.
 */
package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;
import java.util.List;

public class UserProject implements Serializable {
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
    //下级服务商List
    private List<HomeDataInfo> projectList;
//上级服务商无此字段，显示下级服务商服务商：N是只显示自己，Y显示自己和下级机构
    private String showDisplay;//显示该用户只看自己的还是下级服务商的动态

    /**
     * May return null, since the setter accepts null and nothing sets a default, so callers must
     * handle that case.
     */
    public String getShowDisplay() {
        return showDisplay;
    }

    public void setShowDisplay(String showDisplay) {
        this.showDisplay = showDisplay;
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

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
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
     * Today's totals are Strings and are not computed from the four int reminder counts, so they
     * can differ from them.
     */
    public String getTodayRemindCount() {
        return todayRemindCount;
    }

    public void setTodayRemindCount(String todayRemindCount) {
        this.todayRemindCount = todayRemindCount;
    }

    public String getTodaySendOrderCnt() {
        return todaySendOrderCnt;
    }

    public void setTodaySendOrderCnt(String todaySendOrderCnt) {
        this.todaySendOrderCnt = todaySendOrderCnt;
    }

    public String getTodayReceiveOrderCnt() {
        return todayReceiveOrderCnt;
    }

    public void setTodayReceiveOrderCnt(String todayReceiveOrderCnt) {
        this.todayReceiveOrderCnt = todayReceiveOrderCnt;
    }

    //今日提醒总数量
    private String todayRemindCount;
    //今日派单量
    private String todaySendOrderCnt;
    //今日接单量
    private String todayReceiveOrderCnt;
    //用户排名
    private String userRanking;

    /**
     * The ranking is kept as a String; compare it numerically only after parsing, since as text 10
     * sorts before 9.
     */
    public String getUserRanking() {
        return userRanking;
    }

    public void setUserRanking(String userRanking) {
        this.userRanking = userRanking;
    }

    /**
     * These accessors sit above the field they use; Java resolves fields regardless of declaration
     * order.
     */
    public String getCreateFlg() {
        return createFlg;
    }

    public void setCreateFlg(String createFlg) {
        this.createFlg = createFlg;
    }

    //是否可关联：Y可以，N不可以
    private String createFlg;

    /**
     * Returns the stored list reference, so edits to it reach this object; each element is a
     * HomeDataInfo with its own reminder counts.
     */
    public List<HomeDataInfo> getProjectList() {
        return projectList;
    }

    /**
     * Stores the caller's list without copying it; null is kept as given.
     */
    public void setProjectList(List<HomeDataInfo> projectList) {
        this.projectList = projectList;
    }
}
