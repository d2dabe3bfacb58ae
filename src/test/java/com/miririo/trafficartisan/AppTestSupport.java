package com.miririo.trafficartisan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.miririo.trafficartisan.login.activity.LoginActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared test harness: the stand-in server (one per JVM, started on first use) and waiting on the paused main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the stand-in server unless it already runs, and forgets earlier requests and test replies. */
    public static void startServer() {
        try {
            StubServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        StubServer.reset();
        resetClickDebounce();
    }

    /** ButterKnife ignores clicks until a runnable it posted runs; one left by an earlier test went with that test's looper. */
    public static void resetClickDebounce() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the server, forgets any stored login and logs in through LoginActivity with mobile 13800138000 and its SMS
     * code, as user 10001 of stubs/data/user/login.json. Returns the intent the login screen started (MainAllActivity).
     */
    public static Intent login() {
        startServer();
        MyApplication.getInstance().getSharedPreferences("record", 0).edit().clear().commit();
        return login(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    /** Logs in on the given login screen (mobile, 获取验证码, code, 登录); returns the intent it started. */
    public static Intent login(Activity login) {
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800138000");
        login.findViewById(R.id.tev_get_yzm).performClick();
        awaitRequest("user/sendCode", 5000);
        ((EditText) login.findViewById(R.id.edt_yzm)).setText("123456");
        login.findViewById(R.id.tev_sure).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 5000);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Drops the Me tab (MeFragment is one per process), so the next main screen builds a new one. */
    public static void forgetMeTab() {
        try {
            java.lang.reflect.Field single = com.miririo.trafficartisan.me.MeFragment.class.getDeclaredField("homeFragment");
            single.setAccessible(true);
            single.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Billing stand-in for Alipay: makes its answer {@code resultStatus} ("9000" paid); null puts back "6001", unpaid. */
    public static void alipayAnswers(String resultStatus) {
        try {
            java.lang.reflect.Field answer = com.alipay.sdk.app.PayTask.class.getDeclaredField("answer");
            answer.setAccessible(true);
            answer.set(null, resultStatus == null ? "6001" : resultStatus);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat on the device: it is installed, {@code share} shares from {@code from} to it through the app's
     *  WXEntryActivity, and it answers {@code resultCode}. Returns the ACTION_SEND that WeChat got. */
    public static Intent weixinAnswers(Activity from, Runnable share, int resultCode) {
        android.content.pm.PackageInfo weixin = new android.content.pm.PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(from.getPackageManager()).installPackage(weixin);
        share.run();
        Intent entry = shadowOf(from).getNextStartedActivity();
        Activity wx = Robolectric.buildActivity(com.miririo.trafficartisan.wxapi.WXEntryActivity.class, entry).setup().get();
        Intent send = shadowOf(wx).getNextStartedActivityForResult().intent;
        shadowOf(wx).receiveResult(send, resultCode, null);
        return send;
    }

    /** Moves the looper's clock on until {@code assertion} passes (about 5 s at most), then runs it once more. */
    public static void eventually(Runnable assertion) {
        waitAdvancing(() -> {
            try {
                assertion.run();
                return true;
            } catch (AssertionError e) {
                return false;
            }
        }, 5000);
        assertion.run();
    }

    /** Like waitUntil, but also moves the looper's clock on, so work the code posts with a delay runs. */
    public static void waitAdvancing(BooleanSupplier condition, long millis) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, millis);
    }

    /** Runs the main looper's due work until {@code condition} holds; fails after about {@code millis} of sleeping. */
    public static void waitUntil(BooleanSupplier condition, long millis) {
        for (long waited = 0; ; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (waited > millis) fail("timed out after " + millis + " ms");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until a request to a path ending with {@code pathSuffix} arrived and returns its parameters. */
    public static Map<String, String> awaitRequest(String pathSuffix, long millis) {
        waitUntil(() -> StubServer.lastParams(pathSuffix) != null, millis);
        return StubServer.lastParams(pathSuffix);
    }

    /** Parameters of the last request to a path ending with {@code pathSuffix} (e.g. "user/login"), or null. */
    public static Map<String, String> lastParams(String pathSuffix) {
        return StubServer.lastParams(pathSuffix);
    }

    /** Answers {@code twoSegments} (e.g. "user/login") with {@code json} for this test; prefer src/test/resources/data files. */
    public static void reply(String twoSegments, String json) {
        StubServer.reply(twoSegments, json);
    }
}
