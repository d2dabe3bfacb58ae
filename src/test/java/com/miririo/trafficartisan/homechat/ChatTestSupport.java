package com.miririo.trafficartisan.homechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.activity.ConversationActivity;
import com.miririo.trafficartisan.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** Logs in (stored login of user 10001), opens the messages tab and chats from it. */
final class ChatTestSupport {
    private ChatTestSupport() {
    }

    /** Logs in through LoginActivity and opens MainAllActivity on the messages tab, as the login does. */
    static MainAllActivity loginToMessagesTab() {
        try {
            // an earlier test class may have ended right after a ButterKnife tap, whose re-enabling was dropped with its looper
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppTestSupport.startServer();
        MyApplication.getInstance().getSharedPreferences("record", 0).edit()
                .putString("userId", "10001").putString("loginIdentifier", "LI-10001-TEST").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> MyApplication.getInstance().getUserInfo() != null
                && RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, 5000);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainAllActivity.class.getName(), main.getComponent().getClassName());
        MainAllActivity activity = Robolectric.buildActivity(MainAllActivity.class, main).setup().get();
        activity.findViewById(R.id.tab_message).performClick();
        idle();
        return activity;
    }

    /** A text from {@code friendId} arrives, and the chat is opened from the messages tab's list. */
    static ConversationActivity openChatFrom(MainAllActivity main, String friendId, String text) {
        RongIMClient.getInstance().deliverIncomingMessage(Conversation.ConversationType.PRIVATE, friendId, friendId,
                TextMessage.obtain(text));
        idle();
        ListView list = find(main.getWindow().getDecorView(), ListView.class);
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (friendId.equals(((Conversation) list.getAdapter().getItem(i)).getTargetId())) row = i;
        }
        list.performItemClick(null, row, row);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(open, 0).activityInfo.name);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        idle();
        return chat;
    }

    /** Types into the chat's input bar and taps 发送. */
    static void send(Activity chat, String text) {
        find(chat.getWindow().getDecorView(), EditText.class).setText(text);
        withText(chat.getWindow().getDecorView(), "发送").performClick();
        idle();
    }

    /** Opens the chat's "+" panel and taps the plugin titled {@code title}. */
    static void plugin(Activity chat, String title) {
        withText(chat.getWindow().getDecorView(), "+").performClick();
        withText(chat.getWindow().getDecorView(), title).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T v = find(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View withText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view showing '" + text + "'", v);
        return v;
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The row view of a RecyclerView at {@code position}, laid out as on a phone screen. */
    static View row(android.support.v7.widget.RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
