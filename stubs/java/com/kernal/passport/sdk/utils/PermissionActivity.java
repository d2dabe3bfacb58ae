// Stand-in for com.kernal.passport.sdk.utils.PermissionActivity: asks for the permissions the OCR screens
// need and closes with RESULT_OK when all are granted, else RESULT_CANCELED. (The engine it would go on to
// is not in this build; the caller picks its image again.)
package com.kernal.passport.sdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class PermissionActivity extends Activity {
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_PERMISSIONS = 1;

    /** nMainId, devcode and the three engine flags are what the engine would use; only the permissions count here. */
    public static void startActivityForResult(Activity activity, int requestCode, int nMainId, String devcode,
                                              int flag1, int flag2, int flag3, String[] permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        setResult(all ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
