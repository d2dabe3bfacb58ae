package com.miririo.trafficartisan.chatroom.common.cn;

import java.io.Serializable;

/**
 * 一个对象及其检索文本逐字的拼音（小写、无声调；非汉字保持原字符的小写）
 */
public class CNPinyin<T extends CN> implements Serializable {
    public final T data;
    /** 检索文本 */
    public final String text;
    /** 与 text 逐字对应的拼音 */
    public final String[] pinyins;

    CNPinyin(T data, String text, String[] pinyins) {
        this.data = data;
        this.text = text;
        this.pinyins = pinyins;
    }
}
