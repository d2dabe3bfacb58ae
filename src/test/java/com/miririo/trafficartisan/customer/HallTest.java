package com.miririo.trafficartisan.customer;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static com.miririo.trafficartisan.customer.CustomerTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.activity.SendAndReceiveActivity;
import com.miririo.trafficartisan.customer.activity.SendOrderActivity;
import com.miririo.trafficartisan.homechat.Message.NewDanbaoMessage;
import com.miririo.trafficartisan.homechat.activity.SetMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** H1–H8: send/receive dashboard, sending and publishing orders, distribution, the business hall, providers, prices. */
@RunWith(RobolectricTestRunner.class)
public class HallTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static SendAndReceiveActivity dashboard() {
        login();
        SendAndReceiveActivity dash = start(SendAndReceiveActivity.class, new Intent());
        awaitRequest("receive_send/getReceiveSendOrderBaseInfo", 5000);
        waitUntil(() -> "42".equals(text(dash, R.id.tv_history_receive)), 5000);
        return dash;
    }

    @Test
    public void h1_dashboardCountsAndBadges() {
        SendAndReceiveActivity dash = dashboard();
        assertEquals("3", text(dash, R.id.tv_today_receive));
        assertEquals("99", text(dash, R.id.workbench_tv_angle_1));
        assertEquals(View.GONE, dash.findViewById(R.id.workbench_tv_angle_2).getVisibility());
        assertEquals("7", text(dash, R.id.workbench_tv_angle_5));
    }

    @Test
    public void h2_sendGuaranteedOrderToRecommender() {
        SendAndReceiveActivity dash = dashboard();
        click(dash.findViewById(R.id.parking_record_swipe_menu3));
        Intent next = next(dash);
        assertEquals(SendOrderActivity.class.getName(), next.getComponent().getClassName());
        SendOrderActivity send = start(SendOrderActivity.class, next);
        awaitRequest("receive_send/getSendOrderBaseInfo", 5000);
        RecyclerView rv = send.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2, 5000);
        click(send.findViewById(R.id.tv_send_order_confirm));
        assertEquals("请选择服务类型", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(row(rv, 0).findViewById(R.id.ll_so_item));
        assertEquals("¥60", text(send, R.id.tv_send_order_amount));
        ((EditText) send.findViewById(R.id.et_car_plate)).setText("京A12345");
        ((EditText) send.findViewById(R.id.et_send_note)).setText("尽快");
        click(send.findViewById(R.id.tv_send_order_confirm));
        tapInDialog("确定");
        Map<String, String> p = awaitRequest("order/addOrderInfo", 5000);
        assertEquals("10003", p.get("acceptUserId"));
        assertEquals("11", p.get("serviceId"));
        assertEquals("50", p.get("orderAmount"));
        assertEquals("违章代办", p.get("orderType"));
        assertEquals("京A12345", p.get("licensePlateNumber"));
        idle(600);
        assertTrue(shows(send, "发单成功"));
        idle(1300);
        List<Message> sent = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "10003");
        NewDanbaoMessage card = (NewDanbaoMessage) sent.get(sent.size() - 1).getContent();
        assertEquals("D2026009", card.getOrderId());
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        assertTrue(send.isFinishing());
    }

    @Test
    public void h8_servicePricesKeepTheCorrectedAmount() {
        SendAndReceiveActivity dash = dashboard();
        click(dash.findViewById(R.id.parking_record_swipe_menu4));
        SetMoneyActivity prices = start(SetMoneyActivity.class, next(dash));
        idle(1000);
        awaitRequest("receive_send/getUserServiceList", 5000);
        ListView list = prices.findViewById(R.id.list_view);
        waitUntil(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2, 5000);
        EditText first = list.getChildAt(0).findViewById(R.id.edt_text);
        assertEquals("输入金额", first.getHint().toString());
        assertEquals("80", ((EditText) list.getChildAt(1).findViewById(R.id.edt_text)).getText().toString());
        first.setText("35.678");
        assertEquals("35.67", first.getText().toString());
        click(prices.findViewById(R.id.tev_sure));
        Map<String, String> p = awaitRequest("receive_send/updateUserServices", 5000);
        assertEquals("11,35.67;12,80", p.get("serviceInfos"));
        idle(600);
        assertTrue(shows(prices, "操作成功"));
    }
}
