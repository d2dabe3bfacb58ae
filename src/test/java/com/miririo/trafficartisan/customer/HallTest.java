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

import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.customer.activity.BusinessHallActivity;
import com.miririo.trafficartisan.customer.activity.DistributionOrderActivity;
import com.miririo.trafficartisan.customer.activity.DistributionPersonActivity;
import com.miririo.trafficartisan.customer.activity.SearchDirtributionActivity;
import com.miririo.trafficartisan.customer.activity.SendOrderTwoActivity;
import com.miririo.trafficartisan.customer.activity.ServiceCertificationActivity;
import com.miririo.trafficartisan.customer.activity.ServiceProvidersApplyActivtiy;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.miririo.trafficartisan.me.activity.ServiceShenHeFaileActivity;
import com.miririo.trafficartisan.me.activity.ServiceShenHeZhongActivity;
import com.miririo.trafficartisan.order.activity.OrderDetailOneActivity;
import com.miririo.trafficartisan.customer.activity.SendAndReceiveActivity;
import com.miririo.trafficartisan.customer.activity.SendOrderActivity;
import com.miririo.trafficartisan.homechat.Message.NewDanbaoMessage;
import com.miririo.trafficartisan.homechat.activity.SetMoneyActivity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.PopupWindow;


import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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

    /** Workbench tab → today's send/receive card → the dashboard. */
    private static SendAndReceiveActivity dashboard() {
        login();
        MainAllActivity main = Robolectric.buildActivity(MainAllActivity.class, new Intent().putExtra("chooseFg", "3")).setup().get();
        awaitRequest("project/getUserProjectList", 5000);
        View card = main.findViewById(R.id.fl_main_content).findViewById(R.id.parking_record_swipe_menu);
        click(card);
        SendAndReceiveActivity dash = follow(main, SendAndReceiveActivity.class);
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
        // a partner may not send orders
        MyApplication.getInstance().getUserInfo().setUserType("0");
        click(dash.findViewById(R.id.parking_record_swipe_menu3));
        assertEquals("你是合伙人，不能发单", ShadowToast.getTextOfLatestToast());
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
        ((EditText) send.findViewById(R.id.et_car_plate)).setText("京A123");
        click(send.findViewById(R.id.tv_send_order_confirm));
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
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
        AppTestSupport.eventually(() -> assertTrue(shows(send, "发单成功")));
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
        EditText second = list.getChildAt(1).findViewById(R.id.edt_text);
        second.setText("05");
        assertEquals("0", second.getText().toString());
        click(prices.findViewById(R.id.tev_sure));
        Map<String, String> p = awaitRequest("receive_send/updateUserServices", 5000);
        assertEquals("11,35.67;12,0", p.get("serviceInfos"));
        AppTestSupport.eventually(() -> assertTrue(shows(prices, "操作成功")));
    }

    /** Home tab → the grab list's title → the business hall. */
    private static BusinessHallActivity hall() {
        MainAllActivity main = Robolectric.buildActivity(MainAllActivity.class).setup().get();
        awaitRequest("rob_order/getHomePageInfo", 5000);
        View title = main.findViewById(R.id.fl_main_content).findViewById(R.id.rl_order_title);
        waitUntil(() -> title.isShown(), 5000);
        click(title);
        return follow(main, BusinessHallActivity.class);
    }

    private static void certification(String code) {
        MyApplication.getInstance().getUserInfo().getServiceProvidersInfo().setIsCertification(code);
    }

    /** The list of the first tab fragment of a tabbed screen. */
    private static RecyclerView firstTabList(FragmentActivity a) {
        waitUntil(() -> !a.getSupportFragmentManager().getFragments().isEmpty(), 5000);
        Fragment f = a.getSupportFragmentManager().getFragments().get(0);
        return f.getView().findViewById(R.id.recyclerview);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent i = next(from);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return start(type, i);
    }

    @Test
    public void h3_publishHallOrders() {
        login();
        Intent in = new Intent().putExtra("isViolation", "1").putExtra("carNo", "粤B12345")
                .putExtra("violationIds", "V1;V2;").putExtra("allNumber", "2").putExtra("violationPrice", "150.0");
        SendOrderTwoActivity send = start(SendOrderTwoActivity.class, in);
        // the app asks for location; once it is granted the location service starts
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(send).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        send.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        AppTestSupport.eventually(() -> assertTrue(MyApplication.getInstance().locationService != null));
        click(send.findViewById(R.id.rl_city));
        tapInDialog("确定");
        assertEquals("北京市 东城区", text(send, R.id.tv_city_value));
        ((EditText) send.findViewById(R.id.et_car_no_value)).setText("粤B12345");
        click(send.findViewById(R.id.tv_btn));
        assertEquals("请阅读同意发单协议", ShadowToast.getTextOfLatestToast());
        click(send.findViewById(R.id.iv_agree));
        click(send.findViewById(R.id.tv_btn));
        tapInDialog("确定");
        Map<String, String> p = awaitRequest("rob_order/addOrderInfo", 5000);
        assertEquals("1", p.get("type"));
        assertEquals("北京市", p.get("city"));
        assertEquals("东城区", p.get("area"));
        assertEquals("V1;V2;", p.get("violationIds"));
        assertEquals("150.0", p.get("violationPrice"));
        waitUntil(() -> shows(send, "发布成功"), 5000);

        // the home tab's 发单 button opens the screen without extras, where 年检 and 代办 can be chosen
        MainAllActivity main = Robolectric.buildActivity(MainAllActivity.class).setup().get();
        assertTrue(shows(main, "发单"));
        click(main.findViewById(R.id.fl_main_content).findViewById(R.id.rel_right));
        SendOrderTwoActivity annual = follow(main, SendOrderTwoActivity.class);
        assertEquals(null, annual.getIntent().getStringExtra("isViolation"));
        click(annual.findViewById(R.id.tv_two));
        click(annual.findViewById(R.id.rl_city));
        tapInDialog("确定");
        ((EditText) annual.findViewById(R.id.et_car_no_value)).setText("粤B12345");
        ((EditText) annual.findViewById(R.id.et_addtess_detail_value)).setText("科技园1号");
        click(annual.findViewById(R.id.rl_dengji_data));
        tapInDialog("确定");
        click(annual.findViewById(R.id.rl_ziowei_no));
        tapInDialog("确定");
        click(annual.findViewById(R.id.rl_door_service));
        tapInDialog("确定");
        click(annual.findViewById(R.id.iv_agree));
        click(annual.findViewById(R.id.tv_btn));
        tapInDialog("确定");
        waitUntil(() -> "2".equals(awaitRequest("rob_order/addOrderInfo", 5000).get("type")), 5000);
        p = awaitRequest("rob_order/addOrderInfo", 5000);
        assertEquals("0", p.get("isViolation"));
        assertEquals("东城区", p.get("area"));
        assertEquals("科技园1号", p.get("address"));
        assertTrue(p.get("registDate").matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(text(annual, R.id.tv_dengji_data_value), p.get("registDate"));
        assertEquals("小于7座", p.get("seating"));
        assertEquals("0", p.get("isDoorService"));
        waitUntil(() -> shows(annual, "发布成功"), 5000);

        click(main.findViewById(R.id.fl_main_content).findViewById(R.id.rel_right));
        SendOrderTwoActivity agency = follow(main, SendOrderTwoActivity.class);
        click(agency.findViewById(R.id.tv_three));
        ((EditText) agency.findViewById(R.id.et_service_name_value)).setText("驾照换证");
        ((EditText) agency.findViewById(R.id.et_service_content_value)).setText("到期换领");
        click(agency.findViewById(R.id.iv_agree));
        assertEquals("定位中", text(agency, R.id.tv_city_value));
        click(agency.findViewById(R.id.tv_btn));
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        click(agency.findViewById(R.id.rl_city));
        tapInDialog("确定");
        click(agency.findViewById(R.id.tv_btn));
        tapInDialog("确定");
        waitUntil(() -> "3".equals(awaitRequest("rob_order/addOrderInfo", 5000).get("type")), 5000);
        p = awaitRequest("rob_order/addOrderInfo", 5000);
        assertEquals("驾照换证", p.get("seciceName"));
        assertEquals("到期换领", p.get("serviceContent"));
        assertEquals("北京市", p.get("city"));
    }

    @Test
    public void h4_assignOrderThroughPersonSearch() {
        SendAndReceiveActivity dash = dashboard();
        click(dash.findViewById(R.id.parking_record_swipe_menu5));
        DistributionOrderActivity orders = follow(dash, DistributionOrderActivity.class);
        RecyclerView rv = firstTabList(orders);
        waitUntil(() -> rv.getAdapter().getItemCount() >= 1, 5000);
        View order = row(rv, 0);
        assertEquals("暂无分配人", ((TextView) order.findViewById(R.id.tv_person)).getText().toString());
        assertEquals("粤B·12345", ((TextView) order.findViewById(R.id.tv_time)).getText().toString());
        click(order.findViewById(R.id.tv_order_btn));
        ShadowActivity.IntentForResult pick = shadowOf(orders).getNextStartedActivityForResult();
        assertEquals("O200", pick.intent.getStringExtra("orderId"));
        DistributionPersonActivity person = start(DistributionPersonActivity.class, pick.intent);
        assertEquals("O200", awaitRequest("receive_send/selectProcessUserAndroid", 5000).get("orderId"));
        RecyclerView people = person.findViewById(R.id.rv);
        waitUntil(() -> people.getAdapter().getItemCount() == 3, 5000);
        click(person.findViewById(R.id.rel_right));
        assertEquals("请选择一个用户再分配订单", ShadowToast.getTextOfLatestToast());

        click(row(people, 0).findViewById(R.id.rl_address_search));
        ShadowActivity.IntentForResult searchIntent = shadowOf(person).getNextStartedActivityForResult();
        SearchDirtributionActivity search = start(SearchDirtributionActivity.class, searchIntent.intent);
        ((EditText) search.findViewById(R.id.et_addfriends_phone)).setText("qian");
        RecyclerView results = search.findViewById(R.id.rv_search);
        waitUntil(() -> {
            idle(100);
            return results.getAdapter().getItemCount() > 0;
        }, 5000);
        click(row(results, 0).findViewById(R.id.ll_click_itme));
        tapInDialog("确定");
        Map<String, String> p = awaitRequest("receive_send/modifyProcessUser", 5000);
        assertEquals("10006", p.get("processUserId"));
        assertEquals("O200", p.get("orderId"));
        waitUntil(() -> shows(search, "分配成功"), 5000);
        AppTestSupport.eventually(() -> assertTrue(search.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(person).receiveResult(searchIntent.intent, Activity.RESULT_OK, null);
        assertTrue(person.isFinishing());
    }

    @Test
    public void h5_businessHallDotsAndRoutingByCertification() {
        login();
        BusinessHallActivity hall = hall();
        awaitRequest("rob_order/getUserSerViceNum", 5000);
        waitUntil(() -> hall.findViewById(R.id.v_notice_two).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, hall.findViewById(R.id.v_notice_three).getVisibility());
        assertEquals("去认证", text(hall, R.id.tv_button_right));
        RecyclerView rv = firstTabList(hall);
        waitUntil(() -> rv.getAdapter().getItemCount() >= 1, 5000);
        assertEquals("年检代办", ((TextView) row(rv, 0).findViewById(R.id.tv_content)).getText().toString());

        click(row(rv, 0).findViewById(R.id.tv_rob_order_btn));
        assertEquals(ServiceProvidersApplyActivtiy.class.getName(), next(hall).getComponent().getClassName());
        certification("1");
        click(row(rv, 0).findViewById(R.id.tv_rob_order_btn));
        assertEquals(ServiceShenHeZhongActivity.class.getName(), next(hall).getComponent().getClassName());
        certification("2");
        click(row(rv, 0).findViewById(R.id.tv_rob_order_btn));
        Intent detail = next(hall);
        assertEquals(OrderDetailOneActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R100", detail.getStringExtra("orderId"));
        assertEquals("2", detail.getStringExtra("fromType"));
    }

    @Test
    public void h6_applyAsProviderThenResubmitAfterRejection() {
        login();
        BusinessHallActivity hall = hall();
        click(hall.findViewById(R.id.tv_button_right));
        ShadowActivity.IntentForResult applyIntent = shadowOf(hall).getNextStartedActivityForResult();
        assertEquals(320, applyIntent.requestCode);
        ServiceProvidersApplyActivtiy apply = start(ServiceProvidersApplyActivtiy.class, applyIntent.intent);
        click(apply.findViewById(R.id.tv_btn));
        assertEquals("请上传名片", ShadowToast.getTextOfLatestToast());
        click(apply.findViewById(R.id.iv_one_detail));
        pickPicture(apply);
        waitUntil(() -> {
            idle(200);
            return apply.findViewById(R.id.iv_one).getVisibility() == View.VISIBLE;
        }, 8000);
        click(apply.findViewById(R.id.tv_btn));
        Map<String, String> p = awaitRequest("rob_order/auditSerProviders", 5000);
        assertTrue(p.get("userCard").startsWith("http"));
        assertEquals("", p.get("userBusinessLicense"));
        waitUntil(() -> shows(apply, "提交申请成功"), 5000);
        AppTestSupport.eventually(() -> assertEquals("1", MyApplication.getInstance().getUserInfo().getServiceProvidersInfo().getIsCertification()));
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        shadowOf(hall).receiveResult(applyIntent.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, hall.findViewById(R.id.tv_button_right).getVisibility());

        // rejected: the hall offers the failure page, whose resubmit reopens the application
        certification("4");
        shadowOf(hall).receiveResult(applyIntent.intent, Activity.RESULT_OK, null);
        click(hall.findViewById(R.id.tv_button_right));
        ServiceShenHeFaileActivity failed = follow(hall, ServiceShenHeFaileActivity.class);
        click(failed.findViewById(R.id.tev_sure));
        ShadowActivity.IntentForResult again = shadowOf(failed).getNextStartedActivityForResult();
        assertEquals(ServiceProvidersApplyActivtiy.class.getName(), again.intent.getComponent().getClassName());
        shadowOf(failed).receiveResult(again.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(failed).getResultCode());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void h7_payCertificationUnpaidThenPaidByAlipay() throws Exception {
        login();
        JSONObject user = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/user/login.json")), StandardCharsets.UTF_8))
                .getJSONObject("data").getJSONObject("userInfo");
        user.getJSONObject("serviceProvidersInfo").put("isCertification", "3");
        AppTestSupport.reply("user/getUserInfoByUserId", new JSONObject().put("code", "00000")
                .put("data", new JSONObject().put("userInfo", user)).toString());
        certification("3");
        BusinessHallActivity hall = hall();
        assertEquals("已认证", text(hall, R.id.tv_button_right));
        click(hall.findViewById(R.id.tv_button_right));
        ServiceCertificationActivity cert = follow(hall, ServiceCertificationActivity.class);
        assertEquals("认证服务商", text(cert, R.id.tv_title));
        try {
            payByAlipay(cert);
            Map<String, String> p = awaitRequest("rob_order/authSerProviders", 5000);
            assertEquals("3", p.get("payType"));
            assertEquals("RZ300", awaitRequest("rob_order/toBackUserGold", 5000).get("orderId"));
            assertEquals("未支付", ShadowToast.getTextOfLatestToast());
            assertEquals("认证服务商", text(cert, R.id.tv_title));

            AppTestSupport.alipayAnswers("9000");
            payByAlipay(cert);
            waitUntil(() -> "已认证服务商".equals(text(cert, R.id.tv_title)), 5000);
            assertEquals("2", MyApplication.getInstance().getUserInfo().getServiceProvidersInfo().getIsCertification());
        } finally {
            AppTestSupport.alipayAnswers(null);
        }
    }

    private static void payByAlipay(ServiceCertificationActivity cert) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShadowToast.reset();
        click(cert.findViewById(R.id.tv_pay_btn_now));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before, 5000);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.rl_alipay));
        click(pop.findViewById(R.id.tv_btn_pay));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 8000);
    }

    /** A picture picked in the gallery stand-in for the screen's pending picker request. */
    private static void pickPicture(Activity screen) {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        java.io.File file = new java.io.File(screen.getCacheDir(), "card.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        java.util.ArrayList<ImageItem> items = new java.util.ArrayList<>();
        items.add(item);
        shadowOf(screen).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }
}
