// Stand-in for com.kernal.passport.sdk.utils.CheckPermission: tells whether any of the given permissions
// is not granted yet.
package com.kernal.passport.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class CheckPermission {
    private final Context context;

    public CheckPermission(Context context) {
        this.context = context;
    }

    /** True when at least one of the permissions is missing. */
    public boolean permissionSet(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
