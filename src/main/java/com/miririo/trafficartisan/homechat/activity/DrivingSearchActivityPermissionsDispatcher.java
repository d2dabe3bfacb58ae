/*
 * Gates DrivingSearchActivity's havePermission on write access to external storage. It runs
 * havePermission at once when access is already held, and otherwise requests access using code 1.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class DrivingSearchActivityPermissionsDispatcher {
    private static final int REQUEST_HAVEPERMISSION = 1;

    private static final String[] PERMISSION_HAVEPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private DrivingSearchActivityPermissionsDispatcher() {
    }

    static void havePermissionWithCheck(DrivingSearchActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_HAVEPERMISSION)) {
            target.havePermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_HAVEPERMISSION, 1);
        }

    }

    static void onRequestPermissionsResult(DrivingSearchActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 1:
                // Every grant result must be granted. A denial for which the system would no
                // longer show a rationale is treated as never-ask-again and goes to
                // allRefusedPermission; any other denial goes to cancelPermission.
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.havePermission();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_HAVEPERMISSION)) {
                    target.allRefusedPermission();
                } else {
                    target.cancelPermission();
                }
            default:
        }
    }
}
