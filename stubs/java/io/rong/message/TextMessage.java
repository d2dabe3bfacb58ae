// Stand-in for the chat SDK (io.rong.message): a plain text message ("RC:TxtMsg").
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TextMessage extends TextAndExtraMessage {

    public static TextMessage obtain(String text) {
        TextMessage m = new TextMessage();
        m.text = text;
        return m;
    }

    private TextMessage() {
        super("content");
    }

    public TextMessage(byte[] data) {
        super("content", data);
    }

    protected TextMessage(Parcel in) {
        super("content", in);
    }

    public String getContent() {
        return text;
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel source) {
            return new TextMessage(source);
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };

    @Override
    public String toString() {
        return text;
    }
}
