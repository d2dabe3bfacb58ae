package com.miririo.trafficartisan.chatroom.common.indexlib.suspension;

/**
 * 列表中可带悬停分组标题的数据
 */
public interface ISuspensionInterface {
    /** 是否在该组首行上方显示分组标题 */
    boolean isShowSuspension();

    /** 分组标题文字 */
    String getSuspensionTag();
}
