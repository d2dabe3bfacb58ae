// Stand-in for the chat SDK (io.rong.imlib): one message of a conversation: its id in the in-process store,
// direction, sender, times, object name, body and the local extra text.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    public enum SentStatus {
        SENDING, FAILED, SENT, RECEIVED
    }

    private int messageId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderUserId;
    private MessageDirection messageDirection;
    private SentStatus sentStatus;
    private long sentTime;
    private long receivedTime;
    private String objectName;
    private MessageContent content;
    private String extra;

    public Message() {
    }

    /** A new message for the given conversation, not yet sent. */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        message.objectName = ContentCodec.objectName(content);
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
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

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
        this.objectName = ContentCodec.objectName(content);
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "Message{id=" + messageId + ", " + conversationType + ":" + targetId + ", " + objectName
                + ", " + messageDirection + ", " + sentStatus + ", extra=" + extra + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(targetId);
        dest.writeString(senderUserId);
        dest.writeString(messageDirection == null ? null : messageDirection.name());
        dest.writeString(sentStatus == null ? null : sentStatus.name());
        dest.writeLong(sentTime);
        dest.writeLong(receivedTime);
        dest.writeString(objectName);
        ContentCodec.write(dest, content);
        dest.writeString(extra);
    }

    protected Message(Parcel in) {
        messageId = in.readInt();
        String type = in.readString();
        conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
        targetId = in.readString();
        senderUserId = in.readString();
        String direction = in.readString();
        messageDirection = direction == null ? null : MessageDirection.valueOf(direction);
        String status = in.readString();
        sentStatus = status == null ? null : SentStatus.valueOf(status);
        sentTime = in.readLong();
        receivedTime = in.readLong();
        objectName = in.readString();
        content = ContentCodec.read(in);
        extra = in.readString();
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
