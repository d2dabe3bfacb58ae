package com.miririo.trafficartisan.customer;

import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Small helpers the customer tests share: log in through LoginActivity, find and tap views by their text. */
final class CustomerTests {
    private CustomerTests() {
    }

    /** Starts the stand-in server and logs in with a stored login, as the app's start does. */
    static void login() {
        AppTestSupport.startServer();
        RuntimeEnvironment.getApplication().getSharedPreferences("record", Context.MODE_PRIVATE).edit()
                .putString("userId", "10001").putString("loginIdentifier", "LI-10001-TEST").commit();
        Robolectric.buildActivity(LoginActivity.class).setup();
        waitUntil(() -> MyApplication.getInstance().getUserInfo() != null, 5000);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the given one started. */
    static Intent next(Activity a) {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null, 5000);
        return shadowOf(a).getNextStartedActivity();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view, then lets the main looper run what the tap posted (ButterKnife re-enables clicks there). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** First view under root showing exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** Taps the view showing this text in the latest dialog. */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        waitUntil(() -> d != null && d.isShowing(), 2000);
        click(find(d.getWindow().getDecorView(), text));
    }

    static View row(android.support.v7.widget.RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
