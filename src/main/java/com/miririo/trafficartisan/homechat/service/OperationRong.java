package com.miririo.trafficartisan.homechat.service;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 会话操作：置顶、消息免打扰
 */
public class OperationRong {

    /**
     * 设置会话置顶
     *
     * @param state true：置顶 false：取消置顶
     */
    public static void setConversationTop(Context context, Conversation.ConversationType conversationType, String targetId, boolean state) {
        if (context != null && RongIM.getInstance() != null) {
            RongIM.getInstance().setConversationToTop(conversationType, targetId, state, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    /**
     * 设置会话消息免打扰
     *
     * @param state true：免打扰 false：接收提醒
     */
    public static void setConverstionNotif(Context context, Conversation.ConversationType conversationType, String targetId, boolean state) {
        Conversation.ConversationNotificationStatus cn = state ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                : Conversation.ConversationNotificationStatus.NOTIFY;
        if (context != null && RongIM.getInstance() != null) {
            RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, cn, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                @Override
                public void onSuccess(Conversation.ConversationNotificationStatus status) {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }
}
