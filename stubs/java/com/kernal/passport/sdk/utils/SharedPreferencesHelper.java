// Stand-in for com.kernal.passport.sdk.utils.SharedPreferencesHelper: int settings of the OCR screens (e.g.
// "nMainId", the document type), kept in the app's SharedPreferences file "passport_sdk".
package com.kernal.passport.sdk.utils;

import android.content.Context;

public class SharedPreferencesHelper {
    private static final String FILE = "passport_sdk";

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
