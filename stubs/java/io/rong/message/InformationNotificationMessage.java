// Stand-in for the chat SDK (io.rong.message): a grey notice line in a conversation ("RC:InfoNtf"), with
// an extra text the app reads (e.g. an order's new state).
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends TextAndExtraMessage {

    public static InformationNotificationMessage obtain(String text) {
        InformationNotificationMessage m = new InformationNotificationMessage();
        m.text = text;
        return m;
    }

    private InformationNotificationMessage() {
        super("message");
    }

    public InformationNotificationMessage(byte[] data) {
        super("message", data);
    }

    protected InformationNotificationMessage(Parcel in) {
        super("message", in);
    }

    public String getMessage() {
        return text;
    }

    public static final Creator<InformationNotificationMessage> CREATOR = new Creator<InformationNotificationMessage>() {
        @Override
        public InformationNotificationMessage createFromParcel(Parcel source) {
            return new InformationNotificationMessage(source);
        }

        @Override
        public InformationNotificationMessage[] newArray(int size) {
            return new InformationNotificationMessage[size];
        }
    };
}
