// Stand-in for the chat SDK (io.rong.common): writes and reads nullable strings in a Parcel, in order.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }
}
