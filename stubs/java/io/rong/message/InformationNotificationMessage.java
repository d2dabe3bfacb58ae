// Stand-in for the chat SDK (io.rong.message): a grey notice line in a conversation ("RC:InfoNtf"), with
// an extra text the app reads (e.g. an order's new state).
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends MessageContent {
    private String message;
    private String extra;

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage m = new InformationNotificationMessage();
        m.message = message;
        return m;
    }

    private InformationNotificationMessage() {
    }

    public InformationNotificationMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            message = json.optString("message", null);
            extra = json.optString("extra", null);
        } catch (JSONException ignored) {
        }
    }

    public String getMessage() {
        return message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("message", message);
            json.put("extra", extra);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(extra);
    }

    protected InformationNotificationMessage(Parcel in) {
        message = in.readString();
        extra = in.readString();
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
