package com.miririo.trafficartisan.homechat.fragment;

/**
 * 会话页面的聊天fragment（ConversationActivity 中使用），消息列表由 NewConversationFragment 的 ConversationAdapter 绘制
 */
public class ConversationFragmentEx extends NewConversationFragment {
}
