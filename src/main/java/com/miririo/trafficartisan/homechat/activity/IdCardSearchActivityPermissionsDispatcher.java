/*
 * Runs IdCardSearchActivity's havePermission only after external-storage write access is
 * confirmed. If access is missing it asks the system, and the activity passes the answer to
 * onRequestPermissionsResult, which sends grant, denial or permanent denial to the matching
 * activity method.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class IdCardSearchActivityPermissionsDispatcher {
  /**
   * Code 0 must match what the activity receives back; answers with any other code do nothing.
   */
  private static final int REQUEST_HAVEPERMISSION = 0;

  private static final String[] PERMISSION_HAVEPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private IdCardSearchActivityPermissionsDispatcher() {
  }

  static void havePermissionWithCheck(IdCardSearchActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_HAVEPERMISSION)) {
      target.havePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_HAVEPERMISSION, REQUEST_HAVEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(IdCardSearchActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_HAVEPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.havePermission();
        } else {
          // After a denial, a false rationale flag is read as "never ask again" and goes to
          // allRefusedPermission; true means an ordinary one-time denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_HAVEPERMISSION)) {
            target.allRefusedPermission();
          } else {
            target.cancelPermission();
          }
        }
        break;
      default:
        break;
    }
  }
}
