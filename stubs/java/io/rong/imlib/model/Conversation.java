// Stand-in for the chat SDK (io.rong.imlib): one conversation of the in-process list: its type and target,
// pin and notification state, unread count and latest message.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Conversation implements Parcelable, Serializable {

    public enum ConversationType {
        NONE(0, "none"), PRIVATE(1, "private"), DISCUSSION(2, "discussion"), GROUP(3, "group"),
        CHATROOM(4, "chatroom"), CUSTOMER_SERVICE(5, "customer_service"), SYSTEM(6, "system");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /** The type whose name is the given one (any case), or null. */
        public static ConversationType fromName(String name) {
            for (ConversationType type : values()) {
                if (type.name.equalsIgnoreCase(name)) return type;
            }
            return null;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private boolean top;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;
    private int unreadMessageCount;
    private transient MessageContent latestMessage;
    private String objectName;
    private int latestMessageId;
    private String senderUserId;
    private long sentTime;
    private long receivedTime;

    public Conversation() {
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    /** A copy, so callers can't change the in-process list through what they were given. */
    public Conversation copy() {
        Conversation c = new Conversation();
        c.conversationType = conversationType;
        c.targetId = targetId;
        c.conversationTitle = conversationTitle;
        c.top = top;
        c.notificationStatus = notificationStatus;
        c.unreadMessageCount = unreadMessageCount;
        c.latestMessage = latestMessage;
        c.objectName = objectName;
        c.latestMessageId = latestMessageId;
        c.senderUserId = senderUserId;
        c.sentTime = sentTime;
        c.receivedTime = receivedTime;
        return c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(targetId);
        dest.writeString(conversationTitle);
        dest.writeInt(top ? 1 : 0);
        dest.writeString(notificationStatus == null ? null : notificationStatus.name());
        dest.writeInt(unreadMessageCount);
        ContentCodec.write(dest, latestMessage);
        dest.writeString(objectName);
        dest.writeInt(latestMessageId);
        dest.writeString(senderUserId);
        dest.writeLong(sentTime);
        dest.writeLong(receivedTime);
    }

    protected Conversation(Parcel in) {
        String type = in.readString();
        conversationType = type == null ? null : ConversationType.valueOf(type);
        targetId = in.readString();
        conversationTitle = in.readString();
        top = in.readInt() == 1;
        String status = in.readString();
        notificationStatus = status == null ? null : ConversationNotificationStatus.valueOf(status);
        unreadMessageCount = in.readInt();
        latestMessage = ContentCodec.read(in);
        objectName = in.readString();
        latestMessageId = in.readInt();
        senderUserId = in.readString();
        sentTime = in.readLong();
        receivedTime = in.readLong();
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel source) {
            return new Conversation(source);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
