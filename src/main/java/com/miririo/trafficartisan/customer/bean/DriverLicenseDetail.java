/*
 * Holds one contact's driver license details as plain strings: issue and expiry dates, license
 * class, file and license numbers, remaining score and days, location, issuing authority, the
 * front and back page image references, and a list of further images. Each field is set and read
 * through its own getter and setter with no checks or conversion, so values keep whatever format
 * the caller stored. Being Serializable, an instance can go whole through Java serialization, and
 * every field, including the list, travels with it.
 */
package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;
import java.util.List;

/*
    联系人驾驶证详情
 */
public class DriverLicenseDetail implements Serializable{
    private String clientId;//客户编号
    private String projectId;//服务商编号
    private String firstIssueDate;//初次领证日期
    private String validEnd;//有效期
    private String driveClass;//准驾车型
    private String licenseTranscriptImg;//驾驶证副页图片
    private String fileNumber;//档案编号
    private String licenseNumber;//证号
    /**
     * The score is kept as a String, so callers must parse it before any arithmetic; an unset
     * score reads as null, not zero.
     */
    private String leftScore;//剩余分数
    private String clarifyDate;//状态说明起始日期
    private String remainDay;//驾驶证剩余天数
    private String province;//省份
    private String city;//城市
    private String licenseImg;//驾驶证正页图片
    /**
     * Image references beyond the two page images; the element type is String and nothing checks
     * its content.
     */
    private List<String> imageList;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getFirstIssueDate() {
        return firstIssueDate;
    }

    public void setFirstIssueDate(String firstIssueDate) {
        this.firstIssueDate = firstIssueDate;
    }

    public String getValidEnd() {
        return validEnd;
    }

    public void setValidEnd(String validEnd) {
        this.validEnd = validEnd;
    }

    public String getDriveClass() {
        return driveClass;
    }

    public void setDriveClass(String driveClass) {
        this.driveClass = driveClass;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it show in
     * this object.
     */
    public List<String> getImageList() {
        return imageList;
    }

    /**
     * Keeps the caller's list reference as is; null is accepted and later returned unchanged.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getLicenseTranscriptImg() {
        return licenseTranscriptImg;
    }

    public void setLicenseTranscriptImg(String licenseTranscriptImg) {
        this.licenseTranscriptImg = licenseTranscriptImg;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getLicenceAuthority() {
        return licenceAuthority;
    }

    public void setLicenceAuthority(String licenceAuthority) {
        this.licenceAuthority = licenceAuthority;
    }

    public String getLeftScore() {
        return leftScore;
    }

    public void setLeftScore(String leftScore) {
        this.leftScore = leftScore;
    }

    public String getClarifyDate() {
        return clarifyDate;
    }

    public void setClarifyDate(String clarifyDate) {
        this.clarifyDate = clarifyDate;
    }

    public String getRemainDay() {
        return remainDay;
    }

    public void setRemainDay(String remainDay) {
        this.remainDay = remainDay;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Declared after the accessors that use it; Java resolves fields inside methods regardless of
     * declaration order, so this position has no effect.
     */
    private String licenceAuthority;//发证机关

}
