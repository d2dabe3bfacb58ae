// Stand-in for the chat SDK (io.rong.imlib): internal helper of the stand-in that names, encodes and
// rebuilds message bodies (through their byte[] constructor), for parcels and for delivery.
package io.rong.imlib.model;

import android.os.Parcel;
import android.util.Log;

import io.rong.imlib.MessageTag;

public final class ContentCodec {
    private ContentCodec() {
    }

    /** The object name of the body's @MessageTag, or null without one. */
    public static String objectName(MessageContent content) {
        if (content == null) return null;
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    /** The @MessageTag flag of the body, or MessageTag.NONE without one. */
    public static int flag(MessageContent content) {
        if (content == null) return MessageTag.NONE;
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    /** Rebuilds a body of the given type from its encoded bytes; null when the type can't read them. */
    public static MessageContent decode(Class<? extends MessageContent> type, byte[] bytes) {
        try {
            return type.getConstructor(byte[].class).newInstance((Object) bytes);
        } catch (Exception e) {
            Log.w("ContentCodec", "cannot decode " + type.getName() + ": " + e);
            return null;
        }
    }

    static void write(Parcel dest, MessageContent content) {
        if (content == null) {
            dest.writeString(null);
            return;
        }
        dest.writeString(content.getClass().getName());
        dest.writeByteArray(content.encode());
    }

    @SuppressWarnings("unchecked")
    static MessageContent read(Parcel in) {
        String name = in.readString();
        if (name == null) return null;
        byte[] bytes = in.createByteArray();
        try {
            return decode((Class<? extends MessageContent>) Class.forName(name, true, ContentCodec.class.getClassLoader()), bytes);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
