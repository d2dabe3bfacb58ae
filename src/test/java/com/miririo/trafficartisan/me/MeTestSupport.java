package com.miririo.trafficartisan.me;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Logs in through LoginActivity and finds views by their text, for the Me tab's tests. */
final class MeTestSupport {
    private MeTestSupport() {
    }

    /** Starts the stand-in server and logs in with mobile and SMS code (user 10001 of stubs/data/user/login.json). */
    static Activity login() {
        AppTestSupport.startServer();
        MyApplication.getInstance().getSharedPreferences("record", 0).edit().clear().commit();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.edt_yzm)).setText("1234");
        login.findViewById(R.id.tev_sure).performClick();
        AppTestSupport.waitUntil(() -> MyApplication.getInstance().getUserInfo() != null, 5000);
        return login;
    }

    /** Clicks a view of the activity; idles first, as ButterKnife takes one click per looper turn. */
    static void click(Activity a, int id) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Like AppTestSupport.waitUntil, but the looper's clock also moves on, so postDelayed work runs. */
    static void waitFor(java.util.function.BooleanSupplier condition, long millis) {
        AppTestSupport.waitAdvancing(condition, millis);
    }

    /** Logs in and opens the main screen's Me tab (MeFragment is one per process: each test is a new process). */
    static com.miririo.trafficartisan.MainAllActivity openMeTab() {
        AppTestSupport.forgetMeTab();
        com.miririo.trafficartisan.MainAllActivity main = follow(login(), com.miririo.trafficartisan.MainAllActivity.class);
        click(main, R.id.tab_me);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /** Clicks a view of the activity and starts what that click started. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return follow(from, type);
    }


    /** Starts the activity the given one started last, as the app started it. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view showing {@code text} inside the latest dialog. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View v = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in dialog", v);
        v.performClick();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
