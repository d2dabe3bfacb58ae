/*
 * Describes a violation record and, in the same type, totals for a plate. The record part covers
 * date, area, detail, id, fine and points; the totals part covers total fine, total points, count
 * and unprocessed count, along with timestamps, a processed flag and a selection flag. Every value
 * is a String kept exactly as set, so amounts and points must be parsed before summing, and an
 * unset one reads as null. Nothing here links the per-record fine to totalFine or the count to any
 * list.
 */
package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

//违章信息实体
public class ViolationInfo implements Serializable {
    //违章日期
    private String violationDate;
    //违章区域
    private String violationArea;
    //违章详情
    private String violationDetail;
    //违章编号
    private String violationId;
    //罚款
    private String fine;
    //扣分
    private String point;

    public String getViolationId() {
        return violationId;
    }

    public void setViolationId(String violationId) {
        this.violationId = violationId;
    }

    public String getViolationDetail() {
        return violationDetail;
    }

    public void setViolationDetail(String violationDetail) {
        this.violationDetail = violationDetail;
    }

    //车牌号
    private String plateNo;

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    //违章罚款额度
    private String totalFine;

    /**
     * The total fine is stored apart from fine; setting one never updates the other.
     */
    public String getTotalFine() {
        return totalFine;
    }

    public void setTotalFine(String totalFine) {
        this.totalFine = totalFine;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    //违章扣分额
    private String totalScore;
    //违章总次数
    private String amount;

    /**
     * The violation count is a String and is not derived from untreated or from any list.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * The unprocessed count is a String; processFlg marks a single record, so the two are set
     * independently.
     */
    public String getUntreated() {
        return untreated;
    }

    public void setUntreated(String untreated) {
        this.untreated = untreated;
    }

    //未处理违章
    private String untreated;

    public String getViolationDate() {
        return violationDate;
    }

    public void setViolationDate(String violationDate) {
        this.violationDate = violationDate;
    }

    public String getViolationArea() {
        return violationArea;
    }

    public void setViolationArea(String violationArea) {
        this.violationArea = violationArea;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Expected to be Y or N per the field note; no check enforces it.
     */
    public String getProcessFlg() {
        return processFlg;
    }

    public void setProcessFlg(String processFlg) {
        this.processFlg = processFlg;
    }

    //创建时间
    private String createTime;
    //修改时间
    private String updateTime;
  //处理标识：Y已处理，N未处理
    private String processFlg;
    //是否选中，Y选中，N未选中
    private String isChoose;

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }

    /**
     * This is the per-record fine, as opposed to totalFine; for example, two records fined 200 and
     * 100 give a 300 total only if a caller sums the values and sets the total.
     */
    public String getFine() {
        return fine;
    }

    public void setFine(String fine) {
        this.fine = fine;
    }

    /**
     * Points are a String; parse them before adding them to totalScore.
     */
    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
