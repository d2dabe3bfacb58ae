package com.miririo.trafficartisan.me;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.me.MeTestSupport.click;
import static com.miririo.trafficartisan.me.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.service.UpdateService;
import com.miririo.trafficartisan.homechat.weight.switchbutton.SwitchButton;
import com.miririo.trafficartisan.me.activity.BlacklistActivity;
import com.miririo.trafficartisan.me.activity.FeedBackActivity;
import com.miririo.trafficartisan.me.activity.SettingActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** M16 settings and M17 blacklist, from 设置. */
@RunWith(RobolectricTestRunner.class)
public class MeSettingsTest {
    private SettingActivity setting;

    @Before
    public void setUp() {
        setting = MeTestSupport.open(MeTestSupport.openMeTab(), R.id.rel_my_shezhi, SettingActivity.class);
    }

    @Test
    public void messageSwitchClearsQuietHours() {
        SwitchButton sb = setting.findViewById(R.id.sb_ios_message);
        assertFalse(sb.isChecked());
        click(setting, R.id.sb_ios_message);
        Map<String, String> p = awaitRequest("user/setVerifyAlerts", 5000);
        assertEquals("0", p.get("typeFlg"));
        waitFor(() -> "0".equals(MyApplication.getInstance().getUserInfo().getAlertsFlg()), 3000);
        assertTrue(sb.isChecked());
    }

    @Test
    public void updateIsOfferedAndDownloaded() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(setting, R.id.rel_bbgx);
        waitFor(() -> MeTestSupport.find(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? setting.getWindow().getDecorView()
                : org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本(V99)") != null, 5000);
        MeTestSupport.clickInDialog("立即更新");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        assertEquals("https://app.example:8081/download/app.apk", started.getStringExtra("url"));

        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
        File apk = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "update.apk");
        waitFor(apk::exists, 5000);
    }

    @Test
    public void feedbackIsSentWithoutLoggingOut() {
        click(setting, R.id.rel_yjfk);
        FeedBackActivity fb = MeTestSupport.follow(setting, FeedBackActivity.class);
        click(fb, R.id.tev_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) fb.findViewById(R.id.edt_content)).setText("希望增加夜间模式");
        click(fb, R.id.tev_submit);
        assertEquals("希望增加夜间模式", awaitRequest("system/feedback", 5000).get("content"));
        waitFor(fb::isFinishing, 3000);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fb).getResultCode());
    }

    @Test
    public void supportCallAsksForCallPermissionThenDials() {
        click(setting, R.id.rel_lxwm);
        assertTrue(shadowOf(setting).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.CALL_PHONE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(setting, R.id.rel_lxwm);
        MeTestSupport.clickInDialog("立即拨打");
        Intent call = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getData().toString());
    }

    @Test
    public void blacklistUnblocks() {
        click(setting, R.id.rel_hmd);
        BlacklistActivity b = MeTestSupport.follow(setting, BlacklistActivity.class);
        ListView list = b.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2, 5000);
        RongIM.getInstance().addToBlacklist("20001", null);
        list.getChildAt(0).findViewById(R.id.rel_shanchu).performClick();
        AppTestSupport.reply("friend/getBlacklistList", "{\"code\":\"00000\",\"data\":{\"userFriendsList\":[{\"userId\":\"20002\",\"nickName\":\"赵六\"}]}}");
        MeTestSupport.clickInDialog("确定");
        assertEquals("20001", awaitRequest("friend/updateUserFriend", 5000).get("friendsUserId"));
        waitFor(() -> list.getAdapter().getCount() == 1, 8000);
        RongIMClient.BlacklistStatus[] status = new RongIMClient.BlacklistStatus[1];
        RongIM.getInstance().getBlacklistStatus("20001", new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override public void onSuccess(RongIMClient.BlacklistStatus s) { status[0] = s; }
            @Override public void onError(RongIMClient.ErrorCode e) { }
        });
        assertEquals("the chat service unblocks too", RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST, status[0]);
    }

}
