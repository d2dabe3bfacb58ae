// Stand-in for the chat SDK (io.rong.message): what a text message and a notice share: one text under its
// own JSON key and an extra text, encoded as JSON and written to a Parcel in that order.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

abstract class TextAndExtraMessage extends MessageContent {
    private final String key;
    String text;
    private String extra;

    TextAndExtraMessage(String key) {
        this.key = key;
    }

    TextAndExtraMessage(String key, byte[] data) {
        this(key);
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            text = json.optString(key, null);
            extra = json.optString("extra", null);
        } catch (JSONException ignored) {
        }
    }

    TextAndExtraMessage(String key, Parcel in) {
        this(key);
        text = in.readString();
        extra = in.readString();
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
            json.put(key, text);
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
        dest.writeString(text);
        dest.writeString(extra);
    }
}
