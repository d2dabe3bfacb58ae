package com.miririo.trafficartisan.homechat;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.Message.NewDanbaoMessage;
import com.miririo.trafficartisan.homechat.activity.CarVouchActivity;
import com.miririo.trafficartisan.homechat.activity.ConversationActivity;
import com.miririo.trafficartisan.homechat.fragment.ConversationFragmentEx;
import com.miririo.trafficartisan.order.activity.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import java.util.List;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Runs what the last taps posted (ButterKnife takes the next tap only after that). */
    @After
    public void idle() {
        ChatTestSupport.idle();
    }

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

    /** T2: an order-status notice updates the guarantee card of that order; the card and the banner open the order. */
    @Test
    public void orderNoticeUpdatesCard() {
        MainAllActivity main = ChatTestSupport.loginToMessagesTab();
        ConversationActivity chat = ChatTestSupport.openChatFrom(main, "10004", "下单了");
        RongIMClient.getInstance().deliverIncomingMessage(Conversation.ConversationType.PRIVATE, "10004", "10004",
                new NewDanbaoMessage("D2026001", "10004", "10001", "0", "100", "京A12345", "0", "车务担保"));
        InformationNotificationMessage notice = InformationNotificationMessage.obtain("订单已付款");
        notice.setExtra("D2026001;1;x;0;100");
        RongIMClient.getInstance().deliverIncomingMessage(Conversation.ConversationType.PRIVATE, "10004", "10004", notice);
        ChatTestSupport.idle();
        Message card = null;
        for (Message m : messages("10004")) if (m.getContent() instanceof NewDanbaoMessage) card = m;
        assertEquals("1;0;100", card.getExtra());
        int chats = 0;
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) if (f instanceof ConversationFragmentEx) chats++;
        assertEquals(1, chats);
        ChatTestSupport.idle();
        ListView list = ChatTestSupport.find(chat.findViewById(R.id.rong_content), ListView.class);
        View row = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((UIMessage) list.getAdapter().getItem(i)).getMessage().getMessageId() == card.getMessageId()) {
                row = list.getAdapter().getView(i, null, list);
            }
        }
        assertEquals("已付款，请尽快服务", ((TextView) row.findViewById(R.id.tv_message_order_status)).getText().toString());
        ((View) row.findViewById(R.id.rl_message).getParent()).performClick();
        Intent cardOrder = shadowOf(chat).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), cardOrder.getComponent().getClassName());
        assertEquals("D2026001", cardOrder.getStringExtra("orderId"));
        waitUntil(() -> chat.findViewById(R.id.ll_chat_order).isShown(), 5000);
        chat.findViewById(R.id.rl_order_detail).performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("D2026001", detail.getStringExtra("orderId"));
    }

    /** Opens the guarantee order from the chat's shield and fills it: plate, 100 yuan, the service "其他: 代办年检", today a year on, agreed. */
    private static CarVouchActivity fillGuaranteeOrder(ConversationActivity chat, String friendId, Intent[] open) {
        chat.findViewById(R.id.iv_right_button_two_add).performClick();
        open[0] = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(friendId, open[0].getStringExtra("friendId"));
        CarVouchActivity vouch = Robolectric.buildActivity(CarVouchActivity.class, open[0]).setup().get();
        ((EditText) vouch.findViewById(R.id.car_card_et)).setText("京A12345");
        ((EditText) vouch.findViewById(R.id.et_danbao_money)).setText("100");
        assertEquals("¥110.00", ((TextView) vouch.findViewById(R.id.tv_all_money)).getText().toString());
        vouch.findViewById(R.id.rl_choose_service).performClick();
        ChatTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "其他").performClick();
        ((EditText) vouch.findViewById(R.id.et_service)).setText("代办年检");
        ChatTestSupport.idle();
        vouch.findViewById(R.id.ll_car_time).performClick();
        NumberPicker year = ChatTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + 1);
        ChatTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ChatTestSupport.idle();
        vouch.findViewById(R.id.rl_agree).performClick();
        ChatTestSupport.idle();
        return vouch;
    }

    /** Waits until the screen finishes and hands its result, as it was at that moment, back to the chat. */
    private static void returnToChat(ConversationActivity chat, CarVouchActivity vouch, Intent open) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return vouch.isFinishing();
        }, 5000);
        shadowOf(chat).receiveResult(open, Activity.RESULT_OK, shadowOf(vouch).getResultIntent());
    }

    /** T3: the chat's shield opens the guarantee order; ordered to pay later, its card is sent into the chat. */
    @Test
    public void guaranteeOrderSendsCard() {
        MainAllActivity main = ChatTestSupport.loginToMessagesTab();
        ConversationActivity chat = ChatTestSupport.openChatFrom(main, "10003", "在吗");
        Intent[] open = new Intent[1];
        CarVouchActivity vouch = fillGuaranteeOrder(chat, "10003", open);
        vouch.findViewById(R.id.tv_zhifu_shaohou).performClick();
        Map<String, String> sent = awaitRequest("order/addOrderInfo", 5000);
        assertEquals("2", sent.get("orderTypeNum"));
        assertEquals("代办年检", sent.get("orderType"));
        assertEquals("京A12345", sent.get("licensePlateNumber"));
        assertEquals("110.00", sent.get("realpayAmount"));
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(nextYear.getTime()), sent.get("conventionData"));
        returnToChat(chat, vouch, open[0]);
        Message last = messages("10003").get(messages("10003").size() - 1);
        assertEquals("D2026009", ((NewDanbaoMessage) last.getContent()).getOrderId());
        assertEquals("D2026009", awaitRequest("order/setOrderMessageId", 5000).get("orderId"));
    }

    /** T3 paid by balance with the pay password: the card sent is the paid order's ("1"), not the unpaid one. */
    @Test
    public void guaranteeOrderPaidByBalance() {
        MainAllActivity main = ChatTestSupport.loginToMessagesTab();
        ConversationActivity chat = ChatTestSupport.openChatFrom(main, "10010", "付款了");
        Intent[] open = new Intent[1];
        CarVouchActivity vouch = fillGuaranteeOrder(chat, "10010", open);
        vouch.findViewById(R.id.rl_buttom_btn).performClick();
        awaitRequest("user/getUserInfoByUserId", 5000);
        waitUntil(() -> field(vouch, "popWindow") != null, 5000);
        ((PopupWindow) field(vouch, "popWindow")).getContentView().findViewById(R.id.tv_btn_pay).performClick();
        View keys = ((PopupWindow) field(vouch, "mimaSixSurePop")).getContentView();
        for (int key : new int[]{R.id.tev_pay_key1, R.id.tev_pay_key2, R.id.tev_pay_key3, R.id.tev_pay_key4, R.id.tev_pay_key5, R.id.tev_pay_key6}) {
            keys.findViewById(key).performClick();
        }
        assertEquals("123456", awaitRequest("user/checkPayPassword", 5000).get("payPassword"));
        assertEquals("1", awaitRequest("order/paymentOrder", 5000).get("payType"));
        returnToChat(chat, vouch, open[0]);
        Message last = messages("10010").get(messages("10010").size() - 1);
        assertEquals("1", ((NewDanbaoMessage) last.getContent()).getOrderStatus());
    }

    /** The guarantee order's checks: a malformed plate, a zero amount and a missing agreement get the screen's messages. */
    @Test
    public void guaranteeOrderChecks() {
        MainAllActivity main = ChatTestSupport.loginToMessagesTab();
        ConversationActivity chat = ChatTestSupport.openChatFrom(main, "10011", "下单");
        Intent[] open = new Intent[1];
        CarVouchActivity vouch = fillGuaranteeOrder(chat, "10011", open);
        ((EditText) vouch.findViewById(R.id.car_card_et)).setText("京A123");
        vouch.findViewById(R.id.tv_zhifu_shaohou).performClick();
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) vouch.findViewById(R.id.car_card_et)).setText("京A12345");
        ((EditText) vouch.findViewById(R.id.et_danbao_money)).setText("0.00");
        ChatTestSupport.idle();
        vouch.findViewById(R.id.tv_zhifu_shaohou).performClick();
        assertEquals("担保金额不能为0", ShadowToast.getTextOfLatestToast());
        ((EditText) vouch.findViewById(R.id.et_danbao_money)).setText("100");
        ChatTestSupport.idle();
        vouch.findViewById(R.id.rl_agree).performClick();
        ChatTestSupport.idle();
        vouch.findViewById(R.id.tv_zhifu_shaohou).performClick();
        assertEquals("阅读并同意担保协议", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppTestSupport.lastParams("order/addOrderInfo"));
    }

    private static Object field(Object target, String name) {
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
