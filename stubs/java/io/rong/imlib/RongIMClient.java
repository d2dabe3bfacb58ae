// Stand-in for the chat SDK (io.rong.imlib): the chat client, kept in process. connect accepts any non-empty
// token; conversations and messages live in memory for the life of the process; sends succeed while
// connected; searches, history, pin, mute, blacklist and quiet hours work on that store; the receive and
// connection listeners fire. No network is used. A message from the other side enters only through
// deliverIncomingMessage, the stand-in's entry point for tests.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import io.rong.imlib.model.ContentCodec;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {
    private static final String TAG = "RongIMClient";
    private static final RongIMClient INSTANCE = new RongIMClient();

    // ---- callbacks and enums ----

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** onSuccess gets the connected user's id. */
    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class SendMediaMessageCallback implements IRongCallback.ISendMessageCallback {
        public abstract void onProgress(Message message, int progress);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        NOT_CONNECTED(30001, "not connected"),
        TOKEN_INCORRECT(31004, "token incorrect"),
        PARAMETER_ERROR(33003, "parameter error"),
        MESSAGE_NOT_FOUND(33004, "message not found"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST, NOT_IN_BLACK_LIST
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages follow in this batch (always 0 here). */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    // ---- state ----

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Set<String> blacklist = new HashSet<>();
    private final Set<Class<? extends MessageContent>> messageTypes = new HashSet<>();
    private final List<Runnable> storeObservers = new CopyOnWriteArrayList<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private int lastMessageId;
    private long lastTime;
    private String quietStartTime;
    private int quietSpanMinutes;
    private static OnReceiveMessageListener receiveMessageListener;
    private static ConnectionStatusListener connectionStatusListener;

    private RongIMClient() {
        messageTypes.add(TextMessage.class);
        messageTypes.add(ImageMessage.class);
        messageTypes.add(InformationNotificationMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    // ---- connection ----

    /**
     * Connects with the token the app's server gave. An empty token is refused through onTokenIncorrect;
     * any other is accepted and onSuccess gets the user id: the token's text after its last '-' (the
     * stand-in server's "RONG-TOKEN-10001" is user 10001), or the whole token without one. The callback
     * runs on the main looper.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        if (TextUtils.isEmpty(token)) {
            client.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                client.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTokenIncorrect();
                    }
                });
            }
            return client;
        }
        final String userId = token.substring(token.lastIndexOf('-') + 1);
        synchronized (client) {
            client.currentUserId = userId;
        }
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            client.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(userId);
                }
            });
        }
        return client;
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) listener.onChanged(newStatus);
    }

    /** A body of this type can be received (rebuilt from its bytes); the built-in types always can. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        synchronized (INSTANCE) {
            INSTANCE.messageTypes.add(type);
        }
    }

    // ---- observers of the in-process store (used by the stand-in's own screens) ----

    /** Runs on the main looper after every change of messages or conversations. */
    public void addMessageStoreObserver(Runnable observer) {
        storeObservers.add(observer);
    }

    public void removeMessageStoreObserver(Runnable observer) {
        storeObservers.remove(observer);
    }

    private void changed() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (Runnable r : storeObservers) r.run();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (Runnable r : storeObservers) r.run();
                }
            });
        }
    }

    // ---- sending and receiving ----

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private long nextTime() {
        long now = System.currentTimeMillis();
        lastTime = Math.max(now, lastTime + 1);
        return lastTime;
    }

    /** Stores the message (when its type is persisted) and updates its conversation; caller holds the lock. */
    private void store(Message message, boolean countUnread) {
        int flag = ContentCodec.flag(message.getContent());
        if ((flag & MessageTag.ISPERSISTED) != 0) {
            message.setMessageId(++lastMessageId);
            messages.add(message);
        }
        String k = key(message.getConversationType(), message.getTargetId());
        Conversation c = conversations.get(k);
        if (c == null) {
            c = new Conversation();
            c.setConversationType(message.getConversationType());
            c.setTargetId(message.getTargetId());
            conversations.put(k, c);
        }
        c.setLatestMessage(message.getContent());
        c.setObjectName(message.getObjectName());
        c.setLatestMessageId(message.getMessageId());
        c.setSenderUserId(message.getSenderUserId());
        c.setSentTime(message.getSentTime());
        c.setReceivedTime(message.getReceivedTime());
        if (countUnread && (flag & MessageTag.ISCOUNTED) != 0) {
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
    }

    /**
     * Stores and "sends" the message: onAttached, then onSuccess while connected, else onError with
     * NOT_CONNECTED (the message stays stored as FAILED). Callbacks run on the calling thread.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        boolean connected;
        synchronized (this) {
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(currentUserId);
            message.setSentTime(nextTime());
            message.setSentStatus(Message.SentStatus.SENDING);
            store(message, false);
            connected = status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
        }
        if (callback != null) callback.onAttached(message);
        if (connected) {
            message.setSentStatus(Message.SentStatus.SENT);
            changed();
            if (callback != null) callback.onSuccess(message);
        } else {
            message.setSentStatus(Message.SentStatus.FAILED);
            changed();
            if (callback != null) callback.onError(message, ErrorCode.NOT_CONNECTED);
        }
    }

    /** Like sendMessage; the picture's local URI serves as its remote one, and progress is reported as 100. */
    public void sendImageMessage(Message message, String pushContent, String pushData, final SendMediaMessageCallback callback) {
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            if (image.getRemoteUri() == null) image.setRemoteUri(image.getLocalUri());
        }
        sendMessage(message, pushContent, pushData, callback == null ? null : new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                callback.onProgress(m, 100);
                callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, ErrorCode errorCode) {
                callback.onError(m, errorCode);
            }
        });
    }

    /**
     * Stand-in entry point, for tests only: delivers a message from the other side, as the service would.
     * The body goes over the "wire": when its type is registered (registerMessageType; the built-in types
     * are) it is encoded and rebuilt through its byte[] constructor. It is stored (when persisted) in the
     * conversation (type, targetId), counted as unread, and the receive listener fires on the calling
     * thread (call it on the main thread); the stand-in's screens refresh. A sender in the blacklist is
     * dropped (returns null). Throws IllegalStateException while not connected.
     */
    public Message deliverIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        Message message;
        synchronized (this) {
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                throw new IllegalStateException("the chat stand-in is not connected");
            }
            if (blacklist.contains(senderUserId)) {
                Log.i(TAG, "dropped a message from blacklisted " + senderUserId);
                return null;
            }
            MessageContent received = content;
            if (messageTypes.contains(content.getClass())) {
                MessageContent decoded = ContentCodec.decode(content.getClass(), content.encode());
                if (decoded != null) received = decoded;
            } else {
                Log.w(TAG, content.getClass().getName() + " is not a registered message type");
            }
            message = Message.obtain(targetId, type, received);
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSenderUserId(senderUserId);
            message.setSentTime(nextTime());
            message.setReceivedTime(message.getSentTime());
            message.setSentStatus(Message.SentStatus.RECEIVED);
            store(message, true);
        }
        OnReceiveMessageListener listener = receiveMessageListener;
        if (listener != null) listener.onReceived(message, 0);
        changed();
        return message;
    }

    // ---- messages ----

    /** The conversation's stored messages, oldest first. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.getConversationType() == type && TextUtils.equals(m.getTargetId(), targetId)) list.add(m);
        }
        return list;
    }

    /** Up to count of the conversation's newest messages, newest first. */
    public List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        List<Message> list = getMessages(type, targetId);
        Collections.reverse(list);
        return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }

    /**
     * Up to count messages of the object name (null: any) older than the message oldestMessageId (0 or
     * less: from the newest), newest first.
     */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName, int oldestMessageId, int count) {
        List<Message> list = getMessages(type, targetId);
        Collections.reverse(list);
        List<Message> result = new ArrayList<>();
        for (Message m : list) {
            if (result.size() >= count) break;
            if (oldestMessageId > 0 && m.getMessageId() >= oldestMessageId) continue;
            if (objectName != null && !objectName.equals(m.getObjectName())) continue;
            result.add(m);
        }
        return result;
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        Message found = null;
        synchronized (this) {
            for (Message m : messages) {
                if (m.getMessageId() == messageId) found = m;
            }
            if (found != null) found.setExtra(extra);
        }
        if (found != null) {
            changed();
            if (callback != null) callback.onSuccess(true);
        } else if (callback != null) {
            callback.onError(ErrorCode.MESSAGE_NOT_FOUND);
        }
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message m = messages.get(i);
                if (m.getConversationType() == type && TextUtils.equals(m.getTargetId(), targetId)) messages.remove(i);
            }
            Conversation c = conversations.get(key(type, targetId));
            if (c != null) {
                c.setLatestMessage(null);
                c.setObjectName(null);
                c.setLatestMessageId(0);
                c.setUnreadMessageCount(0);
            }
        }
        changed();
        if (callback != null) callback.onSuccess(true);
    }

    // ---- conversations ----

    /** Copies of the conversations, pinned first, then newest first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : conversations.values()) list.add(c.copy());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation c;
        synchronized (this) {
            Conversation stored = conversations.get(key(type, targetId));
            c = stored == null ? null : stored.copy();
        }
        if (callback != null) callback.onSuccess(c);
    }

    /** Removes the conversation from the list; its messages stay. */
    public boolean removeConversation(Conversation.ConversationType type, String targetId) {
        boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        changed();
        return removed;
    }

    private synchronized Conversation obtainConversation(Conversation.ConversationType type, String targetId) {
        Conversation c = conversations.get(key(type, targetId));
        if (c == null) {
            c = new Conversation();
            c.setConversationType(type);
            c.setTargetId(targetId);
            c.setSentTime(nextTime());
            conversations.put(key(type, targetId), c);
        }
        return c;
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        obtainConversation(type, targetId).setTop(isTop);
        changed();
        if (callback != null) callback.onSuccess(true);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId, ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus s;
        synchronized (this) {
            Conversation c = conversations.get(key(type, targetId));
            s = c == null ? Conversation.ConversationNotificationStatus.NOTIFY : c.getNotificationStatus();
        }
        if (callback != null) callback.onSuccess(s);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus notificationStatus, ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        obtainConversation(type, targetId).setNotificationStatus(notificationStatus);
        changed();
        if (callback != null) callback.onSuccess(notificationStatus);
    }

    /** Marks the conversation's messages read (its unread count drops to 0). */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            Conversation c = conversations.get(key(type, targetId));
            if (c == null || c.getUnreadMessageCount() == 0) return;
            c.setUnreadMessageCount(0);
        }
        changed();
    }

    // ---- search ----

    private static String searchableText(MessageContent content) {
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        return null;
    }

    private static boolean matches(Message m, String keyword) {
        String text = searchableText(m.getContent());
        return text != null && text.contains(keyword);
    }

    /**
     * Conversations of the given types with messages of the given object names whose text contains the
     * keyword, each with its match count; an empty keyword is a PARAMETER_ERROR.
     */
    public void searchConversations(String keyword, Conversation.ConversationType[] types, String[] objectNames, ResultCallback<List<SearchConversationResult>> callback) {
        if (TextUtils.isEmpty(keyword)) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        List<SearchConversationResult> results = new ArrayList<>();
        for (Conversation c : getConversationList()) {
            boolean typeWanted = false;
            for (Conversation.ConversationType t : types) typeWanted |= t == c.getConversationType();
            if (!typeWanted) continue;
            int count = 0;
            Message newest = null;
            for (Message m : getMessages(c.getConversationType(), c.getTargetId())) {
                boolean nameWanted = false;
                for (String n : objectNames) nameWanted |= n.equals(m.getObjectName());
                if (nameWanted && matches(m, keyword)) {
                    count++;
                    newest = m;
                }
            }
            if (count > 0) {
                c.setLatestMessage(newest.getContent());
                c.setObjectName(newest.getObjectName());
                c.setLatestMessageId(newest.getMessageId());
                c.setSentTime(newest.getSentTime());
                results.add(new SearchConversationResult(c, count));
            }
        }
        if (callback != null) callback.onSuccess(results);
    }

    /**
     * Up to count of the conversation's messages whose text contains the keyword and that were sent before
     * beginTime (0: from the newest), newest first; an empty keyword is a PARAMETER_ERROR.
     */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count, long beginTime, ResultCallback<List<Message>> callback) {
        if (TextUtils.isEmpty(keyword)) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        List<Message> list = getMessages(type, targetId);
        Collections.reverse(list);
        List<Message> result = new ArrayList<>();
        for (Message m : list) {
            if (result.size() >= count) break;
            if (beginTime > 0 && m.getSentTime() >= beginTime) continue;
            if (matches(m, keyword)) result.add(m);
        }
        if (callback != null) callback.onSuccess(result);
    }

    // ---- blacklist and quiet hours ----

    public void addToBlacklist(String userId, OperationCallback callback) {
        synchronized (this) {
            blacklist.add(userId);
        }
        if (callback != null) callback.onSuccess();
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        synchronized (this) {
            blacklist.remove(userId);
        }
        if (callback != null) callback.onSuccess();
    }

    public void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) {
        boolean in;
        synchronized (this) {
            in = blacklist.contains(userId);
        }
        if (callback != null) callback.onSuccess(in ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST);
    }

    /** Keeps notices quiet for spanMinutes (1..1439) from startTime "HH:mm:ss". */
    public void setNotificationQuietHours(String startTime, int spanMinutes, OperationCallback callback) {
        if (TextUtils.isEmpty(startTime) || spanMinutes <= 0 || spanMinutes >= 24 * 60) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            quietStartTime = startTime;
            quietSpanMinutes = spanMinutes;
        }
        if (callback != null) callback.onSuccess();
    }

    public void removeNotificationQuietHours(OperationCallback callback) {
        synchronized (this) {
            quietStartTime = null;
            quietSpanMinutes = 0;
        }
        if (callback != null) callback.onSuccess();
    }
}
