/*
 * Describes one reminder setting entry: id, display name, reminder time value, sort order and
 * on/off flag, all held as Strings. Because displayOrder is a String, sorting by it is textual
 * unless the value is parsed; for example, 10 sorts before 9.
 */
package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

public class RemindSetInfo implements Serializable {
    //获取提醒设置配置表中的提醒项
    //提醒编号
    private String remindId;
    //提醒名称
    private String remindName;
    //提醒时间
    private String remindValue;
    //排序
    private String displayOrder;
    //是否开启提醒  Y是，N否
    private String isOpen;

    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public String getRemindName() {
        return remindName;
    }

    public void setRemindName(String remindName) {
        this.remindName = remindName;
    }

    public String getRemindValue() {
        return remindValue;
    }

    public void setRemindValue(String remindValue) {
        this.remindValue = remindValue;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getIsOpen() {
        return isOpen;
    }

    /**
     * The flag is expected to be Y or N, but any string is stored without checks.
     */
    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
