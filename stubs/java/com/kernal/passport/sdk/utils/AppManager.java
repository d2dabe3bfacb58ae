// Stand-in for com.kernal.passport.sdk.utils.AppManager: the OCR package's own screens (PermissionActivity)
// register here; finishAllActivity closes those still open.
package com.kernal.passport.sdk.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
