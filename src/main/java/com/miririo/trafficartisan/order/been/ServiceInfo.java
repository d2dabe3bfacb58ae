/*
 * Carries the details of one ordered service as String fields: the service itself, the vehicle
 * plate, the location and registration data from the document, seating, door-service and violation
 * flags, a note and image data. Each field has only a plain getter and setter, so every value
 * stays null until set and none is validated, parsed or linked to another field.
 */
package com.miririo.trafficartisan.order.been;

import java.io.Serializable;

/**
 * @Description 订单内容详情实体类
 */
public class ServiceInfo implements Serializable {
    //服务的Id
    private String serviceId;
    //服务的名称
    private String seciceName;
    //服务的内容
    private String serviceContent;
    //车牌号
    private String plateNo;
    //证件所记录的城市
    private String city;
    //证件所在省份
    private String province;
    //证件所记录的区域
    private String area;
    //证件所记录的详细地址
    private String address;
    //证件所记录的注册时间
    private String registDate;
    //座位数
    private String seating;
    //是否上门
    private String isDoorService;
    //备注
    private String note;
    //客户是否有违章
    private String isViolation;
    //违章信息Id
    private String violationIds;
    //图片信息
    private String image;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Getter and setter keep the field's spelling, so callers must use getSeciceName and
     * setSeciceName.
     */
    public String getSeciceName() {
        return seciceName;
    }

    public void setSeciceName(String seciceName) {
        this.seciceName = seciceName;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    /**
     * Province, city, area and address are four independent fields; no method joins them or checks
     * them together.
     */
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The registration date is kept as raw text and never parsed into a date.
     */
    public String getRegistDate() {
        return registDate;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    /**
     * Seat count is a String as well, so any arithmetic needs a conversion this class does not do.
     */
    public String getSeating() {
        return seating;
    }

    public void setSeating(String seating) {
        this.seating = seating;
    }

    /**
     * Door service and violation flags are Strings rather than booleans, so callers compare their
     * text values.
     */
    public String getIsDoorService() {
        return isDoorService;
    }

    public void setIsDoorService(String isDoorService) {
        this.isDoorService = isDoorService;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getIsViolation() {
        return isViolation;
    }

    public void setIsViolation(String isViolation) {
        this.isViolation = isViolation;
    }

    /**
     * All violation ids sit in one String; this class does not split them.
     */
    public String getViolationIds() {
        return violationIds;
    }

    public void setViolationIds(String violationIds) {
        this.violationIds = violationIds;
    }

    /**
     * Image data is stored as plain text and passed through unchanged.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
