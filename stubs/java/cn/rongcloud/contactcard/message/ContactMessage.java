// Stand-in for the chat SDK's contact card module (cn.rongcloud.contactcard): a personal card message
// ("RC:CardMsg") naming a user, and its view provider for the conversation screen.
package cn.rongcloud.contactcard.message;

import android.content.Context;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:CardMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ContactMessage extends MessageContent {
    private String id;
    private String name;
    private String imgUrl;

    public static ContactMessage obtain(String id, String name, String imgUrl) {
        ContactMessage m = new ContactMessage();
        m.id = id;
        m.name = name;
        m.imgUrl = imgUrl;
        return m;
    }

    private ContactMessage() {
    }

    public ContactMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            id = json.optString("userId", null);
            name = json.optString("name", null);
            imgUrl = json.optString("portraitUri", null);
        } catch (JSONException ignored) {
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", id);
            json.put("name", name);
            json.put("portraitUri", imgUrl);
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
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imgUrl);
    }

    protected ContactMessage(Parcel in) {
        id = in.readString();
        name = in.readString();
        imgUrl = in.readString();
    }

    public static final Creator<ContactMessage> CREATOR = new Creator<ContactMessage>() {
        @Override
        public ContactMessage createFromParcel(Parcel source) {
            return new ContactMessage(source);
        }

        @Override
        public ContactMessage[] newArray(int size) {
            return new ContactMessage[size];
        }
    };

    /** Draws the card as "[个人名片] name". */
    @ProviderTag(messageContent = ContactMessage.class)
    public static class Provider extends IContainerItemProvider.MessageProvider<ContactMessage> {

        @Override
        public View newView(Context context, ViewGroup group) {
            TextView view = new TextView(context);
            view.setPadding(24, 16, 24, 16);
            view.setBackgroundColor(0xffffffff);
            return view;
        }

        @Override
        public void bindView(View v, int position, ContactMessage content, UIMessage message) {
            ((TextView) v).setText(getContentSummary(content));
        }

        @Override
        public Spannable getContentSummary(ContactMessage data) {
            return new SpannableString("[个人名片] " + data.getName());
        }

        @Override
        public void onItemClick(View view, int position, ContactMessage content, UIMessage message) {
        }
    }
}
