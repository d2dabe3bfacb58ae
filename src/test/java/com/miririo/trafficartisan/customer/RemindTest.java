package com.miririo.trafficartisan.customer;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static com.miririo.trafficartisan.customer.CustomerTests.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.activity.RemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/** V4: the violation reminders tab: list, delete one, pay for an SMS reminder (Alipay answers unpaid, so the gold goes back). */
@RunWith(RobolectricTestRunner.class)
public class RemindTest {

    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void v4_listDeleteAndPaySmsReminder() throws Exception {
        Intent toRemind = ViolationTest.fromHome(R.id.workbench_rl_icon_1);
        assertEquals(0, toRemind.getIntExtra("tabType", -1));
        AppTestSupport.reply("user/getUserInfoByUserId", new String(Files.readAllBytes(Paths.get("stubs/data/user/login.json")), "UTF-8"));
        AppTestSupport.reply("order/getProcedureRates", "{\"code\":\"00000\",\"info\":\"ok\",\"data\":{\"procedureRates\":\"0.006\"}}");
        RemindActivity remind = start(RemindActivity.class, toRemind);
        Fragment tab = (Fragment) field(remind, "orderAllFragment");
        idle(1900);
        awaitRequest("rob_order/getUserRemindList", 5000);
        assertEquals(View.VISIBLE, remind.findViewById(R.id.v_notice_two).getVisibility());
        RecyclerView rv = tab.getView().findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2, 5000);
        assertEquals("粤B12345", ((TextView) row(rv, 0).findViewById(R.id.tev_chepai)).getText().toString());

        click(row(rv, 0).findViewById(R.id.rl_delete));
        tapInDialog("确定");
        assertEquals("C1", awaitRequest("rob_order/cancelRemindInfo", 5000).get("carId"));
        AppTestSupport.waitAdvancing(() -> shows(remind, "删除提醒成功"), 5000);
        idle(2200); // the list reloads after the message
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2, 5000);

        click(tab.getView().findViewById(R.id.rl_choose));
        click(row(rv, 1).findViewById(R.id.rl_send_message));
        tapInDialog("去支付");
        awaitRequest("user/getUserInfoByUserId", 5000);
        waitUntil(() -> field(tab, "popWindow") != null, 5000);
        View pop = ((PopupWindow) field(tab, "popWindow")).getContentView();
        click(pop.findViewById(R.id.rl_alipay));
        click(pop.findViewById(R.id.tv_btn_pay));
        Map<String, String> pay = awaitRequest("rob_order/payCarOrderInfo", 5000);
        assertEquals("C3", pay.get("carIds"));
        assertEquals("0", pay.get("massFlag"));
        assertEquals("1", pay.get("smsType"));
        assertEquals("0.1", pay.get("orderAmount"));
        assertEquals("3", pay.get("payType"));
        // the Alipay stand-in answers unpaid: the order's gold is handed back
        assertEquals("O1", awaitRequest("rob_order/toBackUserGold", 5000).get("orderId"));
        waitUntil(() -> "".equals(field(remind, "orderId")), 5000);
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
    }
}
