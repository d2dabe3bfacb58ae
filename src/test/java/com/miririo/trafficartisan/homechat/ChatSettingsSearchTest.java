package com.miririo.trafficartisan.homechat;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.activity.AllFriendsSearchActivity;
import com.miririo.trafficartisan.homechat.activity.AllRecordsSearchDetailActivity;
import com.miririo.trafficartisan.homechat.activity.ConversationActivity;
import com.miririo.trafficartisan.homechat.activity.HomeSearchAllActivity;
import com.miririo.trafficartisan.homechat.activity.PrivateChatDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPendingIntent;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatSettingsSearchTest {

    /** Runs what the last taps posted (ButterKnife takes the next tap only after that). */
    @After
    public void idle() {
        ChatTestSupport.idle();
    }

    private static Conversation conversation(String id) {
        for (Conversation c : RongIMClient.getInstance().getConversationList()) if (id.equals(c.getTargetId())) return c;
        return null;
    }

    /** T5: chat settings pin and mute the chat, find a message in it, and clear it. */
    @Test
    public void chatSettings() {
        MainAllActivity main = ChatTestSupport.loginToMessagesTab();
        ConversationActivity chat = ChatTestSupport.openChatFrom(main, "10006", "明天去车管所");
        chat.findViewById(R.id.rel_right).performClick();
        PrivateChatDetailActivity settings = Robolectric.buildActivity(PrivateChatDetailActivity.class,
                shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        waitUntil(() -> "李师傅".contentEquals(((TextView) settings.findViewById(R.id.friend_name)).getText()), 5000);
        settings.findViewById(R.id.sw_freind_top).performClick();
        Map<String, String> top = awaitRequest("friend/updateUserFriend", 5000);
        assertEquals("1/1", top.get("type") + "/" + top.get("typeFlg"));
        assertTrue(conversation("10006").isTop());
        ChatTestSupport.idle();
        settings.findViewById(R.id.sw_friend_notfaction).performClick();
        waitUntil(() -> "2".equals(awaitRequest("friend/updateUserFriend", 5000).get("type")), 5000);
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, conversation("10006").getNotificationStatus());

        ChatTestSupport.idle();
        settings.findViewById(R.id.ac_ll_search_messages).performClick();
        AllRecordsSearchDetailActivity search = Robolectric.buildActivity(AllRecordsSearchDetailActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.ac_et_search)).setText("车管所");
        ChatTestSupport.idle();
        RecyclerView found = search.findViewById(R.id.rl_records_list);
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter) found.getAdapter()).getData().size());
        assertEquals("明天去车管所", ((TextView) ChatTestSupport.row(found, 0).findViewById(R.id.item_tv_chatting_records_detail)).getText().toString());

        ChatTestSupport.idle();
        settings.findViewById(R.id.clean_chat).performClick();
        assertEquals(0, RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "10006").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(ChatTestSupport.withText(settings.getWindow().getDecorView(), "清空数据成功").isShown());
    }

    /** T6: the messages tab's search finds friends (3 and "more") and chat records; a record opens its chat at the message. */
    @Test
    public void globalSearch() {
        MainAllActivity main = ChatTestSupport.loginToMessagesTab();
        RongIMClient.getInstance().deliverIncomingMessage(Conversation.ConversationType.PRIVATE, "10007", "10007",
                io.rong.message.TextMessage.obtain("王经理说周五交车"));
        main.findViewById(R.id.tv_message_search).performClick();
        HomeSearchAllActivity search = Robolectric.buildActivity(HomeSearchAllActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.ac_et_search)).setText("周五");
        assertEquals("周五", awaitRequest("friend/getUserFriendsByLike", 5000).get("fuzzy"));
        RecyclerView friends = search.findViewById(R.id.rl_friends_list);
        waitUntil(() -> friends.getAdapter().getItemCount() == 3, 5000);
        assertTrue(search.findViewById(R.id.rl_more_friends).isShown());
        RecyclerView records = search.findViewById(R.id.rl_records_list);
        assertEquals(1, records.getAdapter().getItemCount());

        ChatTestSupport.row(records, 0).findViewById(R.id.ll_all).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("10007", open.getData().getQueryParameter("targetId"));
        List<Message> chat = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "10007");
        assertEquals(chat.get(chat.size() - 1).getSentTime(), open.getLongExtra("indexMessageTime", 0));

        search.findViewById(R.id.rl_more_friends).performClick();
        AllFriendsSearchActivity all = Robolectric.buildActivity(AllFriendsSearchActivity.class,
                shadowOf(search).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView allFriends = all.findViewById(R.id.rl_friends_list);
        waitUntil(() -> allFriends.getAdapter().getItemCount() == 4, 5000);
        // a later search with no match empties the list and says so
        AppTestSupport.reply("friend/getUserFriendsByLike", "{\"code\":\"00000\",\"info\":\"查询成功\",\"data\":{\"userFriendsList\":[]}}");
        ((EditText) all.findViewById(R.id.ac_et_search)).setText("赵");
        waitUntil(() -> "赵".equals(AppTestSupport.lastParams("friend/getUserFriendsByLike").get("fuzzy")) && all.findViewById(R.id.ac_tv_search_no_results).isShown(), 5000);
        assertEquals(0, allFriends.getAdapter().getItemCount());
        assertEquals("没有搜索到“赵”相关结果", ((TextView) all.findViewById(R.id.ac_tv_search_no_results)).getText().toString());
    }

    /** T7: a push notice is shown as the app's notification, which opens the main tabs; tapping it opens the app logged in. */
    @Test
    public void pushNoticeOpensApp() {
        ChatTestSupport.loginToMessagesTab();
        Context app = MyApplication.getInstance();
        PushNotificationMessage push = new PushNotificationMessage();
        push.setPushContent("老李：在吗");
        push.setTargetId("10002");
        push.setConversationType(Conversation.ConversationType.PRIVATE);
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_MESSAGE_ARRIVED).setPackage(app.getPackageName()).putExtra("message", push));
        ChatTestSupport.idle();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("老李：在吗", shadowOf(posted.get(0)).getContentText().toString());
        ShadowPendingIntent tap = shadowOf(posted.get(0).contentIntent);
        assertEquals(MainAllActivity.class.getName(), tap.getSavedIntent().getComponent().getClassName());

        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_MESSAGE_CLICKED).setPackage(app.getPackageName()).putExtra("message", push));
        ChatTestSupport.idle();
        Intent open = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals("true", open.getData().getQueryParameter("isFromPush"));
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        assertEquals(MainAllActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }
}
