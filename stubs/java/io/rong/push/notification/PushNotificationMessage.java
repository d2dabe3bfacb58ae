// Stand-in for the chat SDK's push (io.rong.push): a push notice: its text, title and the conversation it
// is about. Parcelable, carried in the push broadcast's extra "message".
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Conversation;

public class PushNotificationMessage implements Parcelable {
    private String pushContent;
    private String pushTitle;
    private String targetId;
    private Conversation.ConversationType conversationType;

    public PushNotificationMessage() {
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushContent);
        dest.writeString(pushTitle);
        dest.writeString(targetId);
        dest.writeString(conversationType == null ? null : conversationType.name());
    }

    protected PushNotificationMessage(Parcel in) {
        pushContent = in.readString();
        pushTitle = in.readString();
        targetId = in.readString();
        String type = in.readString();
        conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel source) {
            return new PushNotificationMessage(source);
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };
}
