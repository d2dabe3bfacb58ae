// Stand-in for the chat SDK (io.rong.imkit): the chat kit's entry point over the in-process client
// (RongIMClient): connect, message types and their view providers, the user info provider, the app's
// listeners, sending, and opening a conversation with the implicit intent
// VIEW rong://<package>/conversation/<type>?targetId=<id>&title=<title> (extra "indexMessageTime": the
// sent time of a message to show), which the app's conversation activity declares.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private static ConversationClickListener conversationClickListener;
    private OnSendMessageListener sendMessageListener;

    public interface UserInfoProvider {
        /** The user's info, or null when not known yet (then call refreshUserInfoCache later). */
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public enum SentMessageErrorCode {
        UNKNOWN, REJECTED_BY_BLACKLIST
    }

    public interface OnSendMessageListener {
        /** May change the message; returning null cancels the send. */
        Message onSend(Message message);

        /** errorCode is null when the send succeeded. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: the stand-in's client lives in process. */
    public static void init(Context context) {
    }

    /** See RongIMClient.connect: any non-empty token is accepted. */
    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** The provider draws the body type named by its @ProviderTag. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        synchronized (templates) {
            templates.put(tag.messageContent(), provider);
        }
    }

    /** Stand-in internal: the provider registered for the body type, or null. */
    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        synchronized (templates) {
            return templates.get(type);
        }
    }

    /** Stand-in internal: the one-line summary of a body, as the conversation list shows it. */
    @SuppressWarnings("unchecked")
    public static Spannable getContentSummary(MessageContent content) {
        if (content == null) return new SpannableString("");
        IContainerItemProvider.MessageProvider provider = getMessageTemplate(content.getClass());
        if (provider != null) return provider.getContentSummary(content);
        if (content instanceof TextMessage) return new SpannableString(String.valueOf(((TextMessage) content).getContent()));
        if (content instanceof ImageMessage) return new SpannableString("[图片]");
        if (content instanceof InformationNotificationMessage) {
            return new SpannableString(String.valueOf(((InformationNotificationMessage) content).getMessage()));
        }
        return new SpannableString("[消息]");
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    /** Stand-in internal: the listener the conversation screen reports clicks to. */
    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    // ---- user info ----

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    /** Puts the info into the user info cache (the connected user's id stays as connect gave it). */
    public void setCurrentUserInfo(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    // ---- connection ----

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    // ---- opening a conversation ----

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        startConversation(context, conversationType, targetId, title, 0);
    }

    /** fixedMsgSentTime: the conversation screen scrolls to the message sent at that time. */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title, long fixedMsgSentTime) {
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId);
        if (title != null) builder.appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.setPackage(context.getPackageName());
        if (fixedMsgSentTime > 0) intent.putExtra("indexMessageTime", fixedMsgSentTime);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- sending ----

    /** Sends through the app's OnSendMessageListener (onSend first, onSent after) and the client. */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        Message toSend = listener == null ? message : listener.onSend(message);
        if (toSend == null) return;
        RongIMClient.getInstance().sendMessage(toSend, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) callback.onSuccess(m);
                if (listener != null) listener.onSent(m, null);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
                if (listener != null) {
                    listener.onSent(m, errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                            ? SentMessageErrorCode.REJECTED_BY_BLACKLIST : SentMessageErrorCode.UNKNOWN);
                }
            }
        });
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, final RongIMClient.SendMediaMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        Message toSend = listener == null ? message : listener.onSend(message);
        if (toSend == null) return;
        RongIMClient.getInstance().sendImageMessage(toSend, pushContent, pushData, new RongIMClient.SendMediaMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onProgress(Message m, int progress) {
                if (callback != null) callback.onProgress(m, progress);
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) callback.onSuccess(m);
                if (listener != null) listener.onSent(m, null);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
                if (listener != null) listener.onSent(m, SentMessageErrorCode.UNKNOWN);
            }
        });
    }

    // ---- messages and conversations (see RongIMClient) ----

    public List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        return RongIMClient.getInstance().getLatestMessages(type, targetId, count);
    }

    public void setMessageExtra(int messageId, String extra, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageExtra(messageId, extra, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public boolean removeConversation(Conversation.ConversationType type, String targetId) {
        return RongIMClient.getInstance().removeConversation(type, targetId);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        RongIMClient.getInstance().getBlacklistStatus(userId, callback);
    }

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().addToBlacklist(userId, callback);
    }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeFromBlacklist(userId, callback);
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, callback);
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeNotificationQuietHours(callback);
    }
}
