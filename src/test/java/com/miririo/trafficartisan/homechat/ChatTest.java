package com.miririo.trafficartisan.homechat;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.activity.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static List<Message> messages(String friendId) {
        return RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, friendId);
    }

    /** T1: a text arrives, the chat opens from the messages tab, the reply is sent; the banner shows the latest order. */
    @Test
    public void chatFromMessagesTab() {
        MainAllActivity main = ChatTestSupport.loginToMessagesTab();
        ConversationActivity chat = ChatTestSupport.openChatFrom(main, "10002", "你好");
        assertEquals("10002", awaitRequest("order/getLatestOrder", 5000).get("friendsUserId"));
        ChatTestSupport.send(chat, "收到");
        List<Message> all = messages("10002");
        Message last = all.get(all.size() - 1);
        assertEquals("收到", ((TextMessage) last.getContent()).getContent());
        assertEquals(Message.SentStatus.SENT, last.getSentStatus());
        waitUntil(() -> "¥100".contentEquals(((TextView) chat.findViewById(R.id.tv_money)).getText()), 5000);
        assertTrue(chat.findViewById(R.id.ll_chat_order).isShown());
    }
}
