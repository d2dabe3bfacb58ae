package com.miririo.mysettinglibrary;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.service.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** L1: the library's settings screen, started with its extras as the README's example does. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void updateCheckOffersTheNewVersionAndVersionPageShowsOurs() {
        AppTestSupport.startServer();
        Intent intent = new Intent().putExtra("title", "设置").putExtra("upData", "https://api.example:8081/app/system/checkVersion")
                .putExtra("nextTitle", "关于我们").putExtra("introTitle", "功能介绍").putExtra("xieyititle", "用户协议");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertEquals("设置", ((TextView) setting.findViewById(R.id.tv_title)).getText().toString());

        setting.findViewById(R.id.ly_updataversion).performClick();
        assertEquals("1", awaitRequest("system/checkVersion", 5000).get("version_type"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        findText(root, "立即更新").performClick();
        Intent service = shadowOf(setting).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals("https://api.example:8081/download/app.apk", service.getStringExtra("url"));

        setting.findViewById(R.id.ly_intro).performClick();
        Intent toVersion = shadowOf(setting).getNextStartedActivity();
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class, toVersion).setup().get();
        assertEquals("关于我们", ((TextView) version.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1.0", ((TextView) version.findViewById(R.id.tev_banben)).getText().toString());
    }
}
