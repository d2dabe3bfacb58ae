package com.miririo.trafficartisan.order;

import static org.junit.Assert.assertEquals;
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

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Test helpers for the order and pay screens: log in, follow started screens, find texts, popups. */
public final class OrderKit {
    private OrderKit() {
    }

    /** Advances the main looper's clock in small steps until {@code condition} holds (the screens post their requests and results with delays). */
    public static void waitUntil(BooleanSupplier condition, long millis) {
        AppTestSupport.waitAdvancing(condition, millis);
    }

    /** Waits until a request to a path ending with {@code pathSuffix} arrived and returns its parameters. */
    public static Map<String, String> awaitRequest(String pathSuffix, long millis) {
        waitUntil(() -> AppTestSupport.lastParams(pathSuffix) != null, millis);
        return AppTestSupport.lastParams(pathSuffix);
    }

    /** Starts the stand-in server and logs in as user 10001 through LoginActivity's stored login. */
    public static void login() {
        AppTestSupport.startServer();
        RuntimeEnvironment.getApplication().getSharedPreferences("record", Context.MODE_PRIVATE).edit()
                .putString("userId", "10001").putString("loginIdentifier", "LI-10001-TEST").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 5000);
        shadowOf(login).getNextStartedActivity();
    }

    /** The next screen {@code from} started, checked for its class. */
    public static Intent started(Activity from, Class<?> cls) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The next screen {@code from} started, checked for its class and brought up. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** Runs posted work for the given time (the screens delay their requests and results). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view and lets the frame pass (ButterKnife's click debounce lets one click through per frame). */
    public static void tap(View v) {
        v.performClick();
        idle(20);
    }

    public static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits until a view with this text shows in the activity's window (HUD results, rows). */
    public static void awaitText(Activity a, String text) {
        waitUntil(() -> findText(a.getWindow().getDecorView(), text) != null, 6000);
    }

    /** Taps the button with this text in the latest dialog. */
    public static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(findText(d.getWindow().getDecorView(), text));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A data file of src/test/resources/data, e.g. "order/getOrderInfo". */
    public static String data(String twoSegments) {
        InputStream in = OrderKit.class.getResourceAsStream("/data/" + twoSegments + ".json");
        return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
    }

    /** The general order of order/getOrderInfo with another status, seen by its sender or receiver. */
    public static void replyOrder(String status, boolean iSent) {
        String json = data("order/getOrderInfo").replace("\"orderStatus\":\"9\"", "\"orderStatus\":\"" + status + "\"");
        if (iSent) json = json.replace("\"sendUserId\":\"20002\",\"acceptUserId\":\"10001\"", "\"sendUserId\":\"10001\",\"acceptUserId\":\"20002\"");
        AppTestSupport.reply("order/getOrderInfo", json);
    }
}
