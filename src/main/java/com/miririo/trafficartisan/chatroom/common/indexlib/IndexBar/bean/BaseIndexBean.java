package com.miririo.trafficartisan.chatroom.common.indexlib.IndexBar.bean;

import com.miririo.trafficartisan.chatroom.common.indexlib.suspension.ISuspensionInterface;

import java.io.Serializable;

/**
 * 带索引标签（如 "A"、"#"、"↑"）的列表数据
 */
public abstract class BaseIndexBean implements ISuspensionInterface, Serializable {
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
