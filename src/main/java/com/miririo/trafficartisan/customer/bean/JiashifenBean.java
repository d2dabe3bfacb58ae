/*
 * Carries driving score data for display back to the user: client id, license image, the date the
 * score is restored, the remaining score and days, detail images and a selection flag. All values
 * are stored exactly as the setters receive them, with no validation.
 */
package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;
import java.util.List;

/*
    驾驶分信息回显
 */
public class JiashifenBean implements Serializable{
    private String clientId;//客户编号
    //驾驶分图片
    private String licenseImg;
    private String licenseSourceDate;//回复分数日期
    private String leftScore;//剩余分数
    private String remainingDays;//剩余天数
    private List<String> imageList;//驾驶分详情列表
    private String isChoose;//是否选中

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getLicenseSourceDate() {
        return licenseSourceDate;
    }

    public void setLicenseSourceDate(String licenseSourceDate) {
        this.licenseSourceDate = licenseSourceDate;
    }

    public String getLeftScore() {
        return leftScore;
    }

    public void setLeftScore(String leftScore) {
        this.leftScore = leftScore;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    /**
     * Returns the held list reference, not a copy, so edits through it change this bean.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * The selection flag is a free String; nothing here limits it to fixed values.
     */
    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }
}
