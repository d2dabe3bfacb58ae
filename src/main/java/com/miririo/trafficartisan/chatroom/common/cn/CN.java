package com.miririo.trafficartisan.chatroom.common.cn;

/**
 * 可被转成拼音检索的对象：返回参与检索的中文文本
 */
public interface CN {
    String chinese();
}
