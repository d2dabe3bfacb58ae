/*
 * Gates DrivingActivity's havePermisson on write access to external storage.
 * havePermissonWithCheck runs it at once when access is already held and otherwise asks the system
 * using request code 3. onRequestPermissionsResult then routes the answer for that code to one of
 * three callbacks on the activity.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class DrivingActivityPermissionsDispatcher {
    private static final int REQUEST_HAVEPERMISSON = 3;

    private static final String[] PERMISSION_HAVEPERMISSON = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private DrivingActivityPermissionsDispatcher() {
    }

    static void havePermissonWithCheck(DrivingActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_HAVEPERMISSON)) {
            target.havePermisson();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_HAVEPERMISSON, 3);
        }

    }

    static void onRequestPermissionsResult(DrivingActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 3:
                // Every grant result must be granted. A denial for which the system would no
                // longer show a rationale is treated as the never-ask-again case.
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.havePermisson();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_HAVEPERMISSON)) {
                    target.allRefusedPermisson();
                } else {
                    target.cancelPermisson();
                }
            default:
        }
    }
}
