package com.miririo.trafficartisan.chatroom.common.indexlib.IndexBar.bean;

/**
 * 按 getTarget() 的拼音排序、分组的列表数据
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /** 是否转成拼音参与排序；不参与的保持原位置、原标签 */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** 用来排序、分组的文字 */
    public abstract String getTarget();
}
