// Stand-in for the chat SDK (io.rong.message): a picture message ("RC:ImgMsg") with its thumbnail, local
// and remote URIs.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        return message;
    }

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            thumUri = parse(json.optString("thumUri", null));
            localUri = parse(json.optString("localUri", null));
            remoteUri = parse(json.optString("imageUri", null));
        } catch (JSONException ignored) {
        }
    }

    private static Uri parse(String s) {
        return s == null ? null : Uri.parse(s);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (thumUri != null) json.put("thumUri", thumUri.toString());
            if (localUri != null) json.put("localUri", localUri.toString());
            if (remoteUri != null) json.put("imageUri", remoteUri.toString());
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
        dest.writeParcelable(thumUri, flags);
        dest.writeParcelable(localUri, flags);
        dest.writeParcelable(remoteUri, flags);
    }

    protected ImageMessage(Parcel in) {
        thumUri = in.readParcelable(Uri.class.getClassLoader());
        localUri = in.readParcelable(Uri.class.getClassLoader());
        remoteUri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
