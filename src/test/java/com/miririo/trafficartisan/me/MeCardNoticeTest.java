package com.miririo.trafficartisan.me;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.me.MeTestSupport.click;
import static com.miririo.trafficartisan.me.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.login.bean.MessageInfo;
import com.miririo.trafficartisan.me.activity.MainBusinessSelectionActivity;
import com.miririo.trafficartisan.me.activity.MessageActivity;
import com.miririo.trafficartisan.me.activity.MessageDetailActivity;
import com.miririo.trafficartisan.me.activity.MyCardActivity;
import com.miririo.trafficartisan.me.activity.ShareAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

/** M13 main businesses, M14 business card and sharing, M15 notices. */
@RunWith(RobolectricTestRunner.class)
public class MeCardNoticeTest {
    private com.miririo.trafficartisan.MainAllActivity main;

    @Before
    public void setUp() {
        main = MeTestSupport.openMeTab();
    }

    @Test
    public void atMostSixBusinessesAreSaved() {
        MainBusinessSelectionActivity a = MeTestSupport.open(main, R.id.rel_my_zyywxz, MainBusinessSelectionActivity.class);
        GridView grid = a.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter().getCount() == 7, 5000);
        assertEquals("选择业务(限7选6，最多只能选6个)", ((TextView) a.findViewById(R.id.tev_name)).getText().toString());
        for (int i = 2; i < 7; i++) grid.performItemClick(null, i, i);
        assertEquals("最多只能选择6种", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tev_sure);
        assertEquals("1;2;3;4;5;6;", awaitRequest("user/updateUserBusiness", 5000).get("businessId"));
        waitFor(a::isFinishing, 3000);
        assertEquals("驾照分处理", MyApplication.getInstance().getUserInfo().getBusinessInfo().get(5).getBusinessName());
    }

    @Test
    public void cardSharesTheRecommendLink() {
        MyCardActivity card = MeTestSupport.open(main, R.id.rel_my_mingpian, MyCardActivity.class);
        assertEquals("年检代办", ((TextView) card.findViewById(R.id.tev_two)).getText().toString());
        Intent send = AppTestSupport.weixinAnswers(card, () -> {
            click(card, R.id.rel_right);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        }, Activity.RESULT_OK);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/share/user.html?recommendId=10001"));
        waitFor(() -> " 分享成功啦".equals(ShadowToast.getTextOfLatestToast()), 3000);

        ShareAppActivity app = MeTestSupport.open(main, R.id.rel_my_fxapp, ShareAppActivity.class);
        click(app, R.id.rel_qq);
        waitFor(() -> " 分享失败啦".equals(ShadowToast.getTextOfLatestToast()), 3000);
    }

    @Test
    public void noticesOpenDeleteAndMarkRead() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(notice("m1", "0", "2026-01-03"));
        realm.copyToRealmOrUpdate(notice("m2", "0", "2026-01-02"));
        realm.copyToRealmOrUpdate(notice("m3", "1", "2026-01-01"));
        realm.commitTransaction();
        MessageActivity a = MeTestSupport.open(main, R.id.rel_my_xttz, MessageActivity.class);
        ListView list = a.findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() == 3, 3000);

        list.getChildAt(0).findViewById(R.id.rl_task).performClick();
        assertEquals(1, MyApplication.getInstance().getMessageNumber());
        MessageDetailActivity detail = MeTestSupport.follow(a, MessageDetailActivity.class);
        assertEquals("通知m1", ((TextView) detail.findViewById(R.id.tv_task_title)).getText().toString());

        list.getChildAt(2).findViewById(R.id.bt_delete).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2, 3000);
        MeTestSupport.find(a.getWindow().getDecorView(), "全部已读").performClick();
        assertEquals(0, realm.where(MessageInfo.class).equalTo("isRead", "0").findAll().size());
    }

    private static MessageInfo notice(String id, String isRead, String time) {
        MessageInfo m = new MessageInfo();
        m.setMessageId(id);
        m.setMessageTitle("通知" + id);
        m.setMessageContent("内容" + id);
        m.setReceiveUserId("10001");
        m.setIsRead(isRead);
        m.setIsDelete("0");
        m.setUpdateTime(time);
        return m;
    }
}
