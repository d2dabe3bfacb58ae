package com.miririo.trafficartisan.customer;

import com.miririo.trafficartisan.AppTestSupport;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.reply;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static com.miririo.trafficartisan.customer.CustomerTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.activity.CustomerAllDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/** C9: the paid licence-points refresh on the overview, paid from the balance with the 6-digit password. */
@RunWith(RobolectricTestRunner.class)
public class LicencePointsPayTest {

    private static PopupWindow popup() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void paysForPointsRefreshFromBalance() throws Exception {
        login();
        JSONObject user = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/user/login.json")), StandardCharsets.UTF_8))
                .getJSONObject("data").getJSONObject("userInfo");
        reply("user/getUserInfoByUserId", new JSONObject().put("code", "00000").put("data", new JSONObject().put("userInfo", user)).toString());
        reply("order/getProcedureRates", "{\"code\":\"00000\",\"data\":{\"procedureRates\":\"0.006\"}}");
        CustomerAllDetailActivity detail = start(CustomerAllDetailActivity.class, new Intent().putExtra("clientId", "c1").putExtra("projectId", "p1"));
        idle(900);
        TextView points = detail.findViewById(R.id.tv_shengyujiashifen_value);
        waitUntil(() -> "12".contentEquals(points.getText()), 5000);

        click(detail.findViewById(R.id.rl_jiashizheng_refresh));
        tapInDialog("确定");
        awaitRequest("user/getUserInfoByUserId", 5000);
        View sheet = popup().getContentView();
        // the balance covers the fee, so the sheet starts with balance alone chosen
        click(sheet.findViewById(R.id.tv_btn_pay));
        PopupWindow password = popup();
        View pad = password.getContentView();
        for (int key : new int[]{R.id.tev_pay_key1, R.id.tev_pay_key2, R.id.tev_pay_key3, R.id.tev_pay_key4, R.id.tev_pay_key5, R.id.tev_pay_key6}) {
            pad.findViewById(key).performClick();
        }
        assertEquals("123456", awaitRequest("user/checkPayPassword", 5000).get("payPassword"));
        reply("project/getProjectClientDetail", new String(Files.readAllBytes(Paths.get("src/test/resources/data/project/getProjectClientDetail.json")), StandardCharsets.UTF_8)
                .replace("\"leftScore\":\"12\"", "\"leftScore\":\"9\""));
        Map<String, String> paid = awaitRequest("rob_order/payCarOrderInfo", 5000);
        assertEquals("2", paid.get("type"));
        assertEquals("1", paid.get("payType"));
        assertEquals("5.0", paid.get("orderAmount"));
        assertEquals("c1", paid.get("carIds"));
        AppTestSupport.waitAdvancing(() -> shows(detail, "支付成功"), 5000);
        AppTestSupport.waitAdvancing(() -> "9".contentEquals(points.getText()), 5000);
    }
}
