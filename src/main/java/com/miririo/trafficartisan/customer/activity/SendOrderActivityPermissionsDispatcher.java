/*
 * Gates SendOrderActivity's callPhone behind the CALL_PHONE runtime permission. callPhoneWithCheck
 * calls it at once when the permission is held, or else requests it with code 4. The activity must
 * forward its permission result here so that the request can finish.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SendOrderActivityPermissionsDispatcher {
  private static final int REQUEST_CALLPHONE = 4;

  private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

  private SendOrderActivityPermissionsDispatcher() {
  }

  static void callPhoneWithCheck(SendOrderActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void onRequestPermissionsResult(SendOrderActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callPhone();
      } else {
        // On denial, colorDispatcher runs when no rationale should be shown, and noDispatcher runs
        // when one should.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
          target.colorDispatcher();
        } else {
          target.noDispatcher();
        }
      }
        break;
      default:
        break;
    }
  }
}
