/*
 * Carries data for showing a client's violations and license back to the user. It holds client,
 * car and plate ids, the violation count with money and point totals, a contact mobile, insurance
 * and annual check due dates, a license and driving score block, an image list and a list of
 * ViolationInfo records. All scalar fields are Strings stored as given, so counts, money and dates
 * stay in the caller's format, and unset ones read as null. Nothing here recomputes totals from
 * violationList; the count, money and points are set separately and need not match the list.
 */
package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;
import java.util.List;

/*
    违章信息回显
 */
public class WeizhangBean implements Serializable {
    private String clientId;//客户编号
    private String carId;//车辆编号
    //矫正行驶证原件照片
    private String licenseImg;
    private String plateNo;//车牌号
    private String violationCount;//违章次数
    private String mobile;//手机号
    private String insuranceDate;//保险到期日
    private String yearCheckDate;//年检到期日
    private List<String> imageList;//违章详情列表
    private String isChoose;//是否选中
    //驾驶证正本
    private String licenseTranscriptImg;
    //驾驶证档案信息
    private String licenseNumber;//驾驶证号码
    private String clarifyDate;//有效日期
    private String firstIssueDate;//初次领证日
    private String leftScore;//剩余分数
    private String validEnd;//有效期限
    private String driveClass;//准驾车型
    private String remainingDays;//剩余天数
    /**
     * Shares its name and String type with the same field in JiashifenBean, so values can be
     * copied across directly.
     */
    private String licenseSourceDate;
    private String name;//驾驶人姓名
    private String violationMoney;//违法总罚款
    private String violationPoint;//违法总扣分
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    /**
     * The count is a String and is not derived from the size of violationList.
     */
    public String getViolationCount() {
        return violationCount;
    }

    public void setViolationCount(String violationCount) {
        this.violationCount = violationCount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInsuranceDate() {
        return insuranceDate;
    }

    public void setInsuranceDate(String insuranceDate) {
        this.insuranceDate = insuranceDate;
    }

    public String getYearCheckDate() {
        return yearCheckDate;
    }

    public void setYearCheckDate(String yearCheckDate) {
        this.yearCheckDate = yearCheckDate;
    }

    /**
     * Returns the stored list reference, not a copy, so edits through it change this bean.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getClarifyDate() {
        return clarifyDate;
    }

    public void setClarifyDate(String clarifyDate) {
        this.clarifyDate = clarifyDate;
    }

    public String getLicenseTranscriptImg() {
        return licenseTranscriptImg;
    }

    public void setLicenseTranscriptImg(String licenseTranscriptImg) {
        this.licenseTranscriptImg = licenseTranscriptImg;
    }

    public String getFirstIssueDate() {
        return firstIssueDate;
    }

    public void setFirstIssueDate(String firstIssueDate) {
        this.firstIssueDate = firstIssueDate;
    }

    /**
     * Remaining score held as a String, as in DriverLicenseDetail; parse it before comparing.
     */
    public String getLeftScore() {
        return leftScore;
    }

    public void setLeftScore(String leftScore) {
        this.leftScore = leftScore;
    }

    public String getValidEnd() {
        return validEnd;
    }

    public void setValidEnd(String validEnd) {
        this.validEnd = validEnd;
    }

    public String getLicenseSourceDate() {
        return licenseSourceDate;
    }

    public void setLicenseSourceDate(String licenseSourceDate) {
        this.licenseSourceDate = licenseSourceDate;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public String getDriveClass() {
        return driveClass;
    }

    public void setDriveClass(String driveClass) {
        this.driveClass = driveClass;
    }

    /**
     * Returns the stored ViolationInfo list; each element carries its own fine and point strings,
     * separate from violationMoney and violationPoint here.
     */
    public List<ViolationInfo> getViolationList() {
        return violationList;
    }

    public void setViolationList(List<ViolationInfo> violationList) {
        this.violationList = violationList;
    }
    /**
     * Declared after its accessors, which Java permits; it is null until set, so callers must
     * check it before iterating.
     */
    private List<ViolationInfo> violationList;//违章列表

    /**
     * The total fine is a String; for example, records fined 200 and 50 give 250 here only if a
     * caller sums the values and sets the total.
     */
    public String getViolationMoney() {
        return violationMoney;
    }

    public void setViolationMoney(String violationMoney) {
        this.violationMoney = violationMoney;
    }

    /**
     * Total points are set directly, like violationMoney, with no link to each record's point
     * value.
     */
    public String getViolationPoint() {
        return violationPoint;
    }

    public void setViolationPoint(String violationPoint) {
        this.violationPoint = violationPoint;
    }
}
