package com.miririo.trafficartisan.login;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.login.activity.LoginActivity;
import com.miririo.trafficartisan.login.bean.MessageInfo;
import com.miririo.trafficartisan.login.activity.RegistrationActivity;
import com.miririo.trafficartisan.scan.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    private static Intent nextStarted(Activity a) {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null, 5000);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** S1: a stored login logs in by itself and opens the main tabs. */
    @Test
    public void storedLoginLogsInByItself() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("record", Context.MODE_PRIVATE).edit()
                .putString("userId", "10001").putString("loginIdentifier", "LI-10001-TEST").commit();
        AppTestSupport.reply("system/getMessageList", new String(Files.readAllBytes(Paths.get("stubs/data/system/getMessageList.json")), "UTF-8"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Map<String, String> sent = awaitRequest("user/autoLogin", 5000);
        assertEquals("LI-10001-TEST", sent.get("loginIdentifier"));
        assertEquals(MainAllActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("10001", MyApplication.getInstance().getUserInfo().getUserId());
        // the Me tab is one per process: drop the one an earlier test class of this JVM left on a screen never destroyed
        AppTestSupport.forgetMeTab();
        ActivityController<MainAllActivity> screen = Robolectric.buildActivity(MainAllActivity.class).setup();
        MainAllActivity main = screen.get();
        for (int tab : new int[]{R.id.tab_message, R.id.tab_contacts, R.id.tab_work, R.id.tab_me, R.id.tab_home}) {
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.findViewById(tab).isSelected());
        }
        int tabs = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main_content) {
                assertNotNull(f.getClass().getSimpleName(), f.getView());
                tabs++;
            }
        }
        assertEquals(5, tabs);
        // recreated (e.g. on rotation), the screen keeps its five tabs and shows one of them
        main = screen.recreate().get();
        tabs = 0;
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main_content) {
                tabs++;
                if (!f.isHidden()) shown++;
            }
        }
        assertEquals(5, tabs);
        assertEquals(1, shown);
        waitUntil(() -> Realm.getDefaultInstance().where(MessageInfo.class).equalTo("messageId", "m1").findAll().size() == 1, 5000);
    }

    /** S2: mobile and SMS code; an empty or malformed mobile gets the code's message. */
    @Test
    public void logsInWithMobileAndCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tev_get_yzm).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_phone, "1380013");
        login.findViewById(R.id.tev_sure).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_phone, "13800138000");
        login.findViewById(R.id.tev_get_yzm).performClick();
        assertEquals("1", awaitRequest("user/sendCode", 5000).get("type"));
        type(login, R.id.edt_yzm, "123456");
        login.findViewById(R.id.tev_sure).performClick();
        assertEquals("123456", awaitRequest("user/login", 5000).get("mobileCode"));
        assertEquals(MainAllActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("LI-10001-TEST", login.getSharedPreferences("record", Context.MODE_PRIVATE).getString("loginIdentifier", ""));
    }

    /** S3: register from the login screen with a referrer scanned from a QR code. */
    @Test
    public void registersWithScannedReferrer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tev_register).performClick();
        Intent toRegister = nextStarted(login);
        assertEquals(RegistrationActivity.class.getName(), toRegister.getComponent().getClassName());
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class, toRegister).setup().get();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        reg.findViewById(R.id.rel_saoma).performClick();
        Intent toScan = nextStarted(reg);
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, toScan).setup().get();
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        BitMatrix m = new QRCodeWriter().encode("http://app.example/r?mobile=13900139000", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) qr.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", qr));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(reg).receiveResult(toScan, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals("13900139000", ((EditText) reg.findViewById(R.id.edt_tjm)).getText().toString());

        type(reg, R.id.edt_phone, "13800138000");
        reg.findViewById(R.id.tev_get_yzm).performClick();
        awaitRequest("user/sendCode", 5000);
        type(reg, R.id.edt_yzm, "123456");
        reg.findViewById(R.id.tev_sure).performClick();
        assertEquals("13900139000", awaitRequest("user/register", 5000).get("recommendMobile"));
        waitUntil(() -> MyApplication.getInstance().getUserInfo() != null, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(shadowOf(reg).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
    }
}
