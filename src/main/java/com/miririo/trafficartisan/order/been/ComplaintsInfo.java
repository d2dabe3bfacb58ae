/*
 * Holds one complaint record as three String fields, each read and written only through its plain
 * getter and setter, with no checks or conversion; it implements Serializable so instances can
 * travel through Java serialization.
 */
package com.miririo.trafficartisan.order.been;

import java.io.Serializable;

/**
 * @Description 投诉信息实体类
 */
public class ComplaintsInfo implements Serializable {
    //用户投诉id
    private String complaintsId;
    //用户投诉内容
    private String messageContent;
    /**
     * Stored exactly as given, like the other fields; nothing in this class sorts by it.
     */
    private String showSort;

    public String getComplaintsId() {
        return complaintsId;
    }

    public void setComplaintsId(String complaintsId) {
        this.complaintsId = complaintsId;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getShowSort() {
        return showSort;
    }

    public void setShowSort(String showSort) {
        this.showSort = showSort;
    }
}
