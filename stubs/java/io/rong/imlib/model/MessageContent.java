// Stand-in for the chat SDK (io.rong.imlib): the body of a message. A type encodes itself to bytes and is
// rebuilt from them through a public constructor taking byte[]; it is Parcelable for intents.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    protected MessageContent() {
    }

    /** The bytes sent over the wire; the type's byte[] constructor reads them back. */
    public abstract byte[] encode();
}
