// Stand-in for the chat SDK (io.rong.imkit): checks runtime permissions for a plugin and asks for the
// missing ones.
package io.rong.imkit.utilities;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckUtil {
    private static final int REQUEST_CODE = 100;

    /** True when all are granted; otherwise asks for the missing ones through the fragment and returns false. */
    public static boolean requestPermissions(Fragment fragment, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return true;
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }
}
