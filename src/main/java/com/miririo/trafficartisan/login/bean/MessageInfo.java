/*
 * Stores one in-app message as a Realm object, with messageId as the primary key and every
 * attribute held as a String. It is also Serializable, so it can be passed between components. A
 * copy read from a Realm is backed by the database, so its setters change stored data and must run
 * inside a write transaction. An instance built with new is an ordinary unmanaged object until it
 * is copied into a Realm.
 */
package com.miririo.trafficartisan.login.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class MessageInfo extends RealmObject implements Serializable  {
    /**
     * Realm keeps this key unique: inserting a second object with the same id throws, unless it is
     * written with an insert-or-update call, which overwrites the stored one.
     */
    @PrimaryKey
    //消息id
    private String messageId;
    //消息风格
    private String messageStyle;
    //消息类型
    private String messageType;
    //消息标题
    private String messageTitle;
    //消息内容
    private String messageContent;
    //任务数量
    private String taskCount;
    //是否已读
    private String isRead;
    //是否删除
    private String isDelete;
    //接收用户id
    private String receiveUserId;
    //更新时间
    private String updateTime;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageStyle() {
        return messageStyle;
    }

    public void setMessageStyle(String messageStyle) {
        this.messageStyle = messageStyle;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    /**
     * Flags and counts are text, so a read test must compare strings with equals, and taskCount
     * needs parsing before arithmetic. Every setter accepts null.
     */
    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
