package com.miririo.trafficartisan.pay;

import static com.miririo.trafficartisan.order.OrderKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.activity.OrderOfferActivity;
import com.miririo.trafficartisan.me.activity.ChooseCouponActivity;
import com.miririo.trafficartisan.me.activity.SetPaswActivity;
import com.miririo.trafficartisan.order.activity.OrderDetailActivity;
import com.miririo.trafficartisan.order.activity.OrderDetailOneActivity;
import com.miririo.trafficartisan.order.activity.ShengPayActivity;
import com.miririo.trafficartisan.order.common.JavaScriptinterface;
import com.miririo.trafficartisan.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** P1-P5: paying an unpaid order I sent (order/getOrderInfo with status 0), 200 + 50 guarantee, balance 1000. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private ActivityController<OrderDetailActivity> controller;
    private OrderDetailActivity d;

    @Before
    public void setUp() {
        login();
        replyOrder("0", true);
        controller = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "O1001").putExtra("fromType", "0")).setup();
        d = controller.get();
        waitUntil(() -> d.findViewById(R.id.ll_content_yes).getVisibility() == View.VISIBLE, 5000);
    }

    @After
    public void tearDown() {
        AppTestSupport.alipayAnswers(null);
    }

    /** Opens the pay sheet of the order detail; the balance covers the amount, so balance alone is chosen. */
    private View paySheet(Activity a) {
        Object before = field(a, "popWindow");
        tap(a.findViewById(R.id.tv_order_pay_xianzai));
        waitUntil(() -> field(a, "popWindow") != before, 5000);
        return ((PopupWindow) field(a, "popWindow")).getContentView();
    }

    private static String shown(View sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    /** P1: balance with the 6-digit password; without a pay password the app sends the user to set one. */
    @Test
    public void payByBalanceWithPassword() {
        View sheet = paySheet(d);
        assertEquals("¥250.00", shown(sheet, R.id.tv_money));
        tap(sheet.findViewById(R.id.tv_btn_pay));
        View pad = ((PopupWindow) field(d, "mimaSixSurePop")).getContentView();
        for (String key : new String[]{"1", "2", "3", "4", "5", "6"}) tap(findText(pad, key));
        assertEquals("123456", awaitRequest("user/checkPayPassword", 5000).get("payPassword"));
        Map<String, String> sent = awaitRequest("order/paymentOrder", 5000);
        assertEquals("1", sent.get("payType"));
        assertEquals("250.00", sent.get("payBalanceAmount"));
        assertEquals("0", sent.get("payCashAmount"));
        awaitText(d, "支付成功");

        AppTestSupport.reply("user/getUserInfoByUserId", data("user/getUserInfoByUserId").replaceAll("\"payPassword\": \"[^\"]*\"", "\"payPassword\": \"\""));
        tap(paySheet(d).findViewById(R.id.tv_btn_pay));
        assertEquals("shezhi", started(d, SetPaswActivity.class).getStringExtra("nage"));
    }

    /** P2: a chosen bidder paid by Alipay (fee on the cash part); the stand-in answers unpaid, the screen says so and returns the gold. */
    @Test
    public void payByAlipayAnsweredUnpaid() {
        OrderOfferActivity offer = Robolectric.buildActivity(OrderOfferActivity.class,
                new Intent().putExtra("offerType", "0").putExtra("orderId", "O2001")).setup().get();
        awaitText(offer, "王服务商");
        android.widget.ListView bidders = offer.findViewById(R.id.list_offer);
        bidders.performItemClick(bidders.getAdapter().getView(0, null, bidders), 0, 0);
        OrderDetailOneActivity one = follow(offer, OrderDetailOneActivity.class);
        awaitText(one, "王服务商");
        View sheet = paySheet(one);
        tap(sheet.findViewById(R.id.rl_alipay));
        assertEquals("¥563.36", shown(sheet, R.id.tv_money));
        AppTestSupport.reply("order/paymentOrder", "{\"code\":\"00000\",\"data\":{\"payInfo\":\"alipay_sdk=stand-in&out_trade_no=O2001\"}}");
        tap(sheet.findViewById(R.id.tv_btn_pay));
        Map<String, String> sent = awaitRequest("order/paymentOrder", 5000);
        assertEquals("3", sent.get("payType"));
        assertEquals("30003", sent.get("acceptUserId"));
        assertEquals("O2001", awaitRequest("rob_order/toBackUserGold", 5000).get("orderId"));
        assertTrue(ShadowToast.showedToast("未支付"));
    }

    /** P3: WeChat pay: the stand-in answers unpaid to WXPayEntryActivity, the order screen reads the flags when it comes back. */
    @Test
    public void payByWeChatAnsweredUnpaid() {
        View sheet = paySheet(d);
        tap(sheet.findViewById(R.id.rl_weixin));
        assertEquals("立即付款251.50元", shown(sheet, R.id.tv_btn_pay));
        AppTestSupport.reply("order/paymentOrder", "{\"code\":\"00000\",\"data\":{\"payInfo\":\"{\\\"appid\\\":\\\"wx1\\\",\\\"mch_id\\\":\\\"m1\\\",\\\"prepayid\\\":\\\"p1\\\",\\\"nonce_str\\\":\\\"n1\\\",\\\"timestamp\\\":\\\"1\\\",\\\"sign\\\":\\\"s1\\\"}\"}}");
        tap(sheet.findViewById(R.id.tv_btn_pay));
        assertEquals("4", awaitRequest("order/paymentOrder", 5000).get("payType"));
        Intent answer = started(d, WXPayEntryActivity.class);
        controller.pause().stop();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
        controller.restart().start().resume();
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
    }

    /** P4: bank card: ShengPayActivity loads the signed pay page; the page's unpaid answer reaches the order screen. */
    @Test
    public void payByBankAnsweredUnpaid() {
        View sheet = paySheet(d);
        tap(sheet.findViewById(R.id.rl_bank));
        tap(sheet.findViewById(R.id.tv_btn_pay));
        Intent toBank = started(d, ShengPayActivity.class);
        assertEquals("251.50", toBank.getStringExtra("payCashAmount"));
        ShengPayActivity bank = Robolectric.buildActivity(ShengPayActivity.class, toBank).setup().get();
        String url = shadowOf((WebView) bank.findViewById(R.id.wv_course_content)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://api.example:8081/app/order/paymentOrder?orderId=O1001&payType=2") && url.contains("&sign="));
        ((JavaScriptinterface) shadowOf((WebView) bank.findViewById(R.id.wv_course_content)).getJavascriptInterface("jsObj"))
                .HtmlcallJava("{\"orderNo\":\"O1001\",\"transStatus\":\"02\"}");
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());
        shadowOf(d).receiveResult(toBank, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    /** P5: a coupon picked from the coupon list lowers the amount and goes with the payment. */
    @Test
    public void couponLowersTheAmount() {
        View sheet = paySheet(d);
        tap(sheet.findViewById(R.id.rl_coupon));
        Intent toCoupons = started(d, ChooseCouponActivity.class);
        ChooseCouponActivity coupons = Robolectric.buildActivity(ChooseCouponActivity.class, toCoupons).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerview_coupon);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2, 5000);
        idle(100);
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_all_coupon));
        shadowOf(d).receiveResult(toCoupons, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("¥230.00", shown(sheet, R.id.tv_money));
        assertEquals("20元抵用券", shown(sheet, R.id.tv_coupon_price));
        tap(sheet.findViewById(R.id.tv_btn_pay));
        View pad = ((PopupWindow) field(d, "mimaSixSurePop")).getContentView();
        for (String key : new String[]{"1", "2", "3", "4", "5", "6"}) tap(findText(pad, key));
        Map<String, String> sent = awaitRequest("order/paymentOrder", 5000);
        assertEquals("S102", sent.get("couponSeqId"));
        assertEquals("230.00", sent.get("payBalanceAmount"));
    }

    /** Rule: an order whose balance part is already paid asks only the rest; a balance below the rest is topped up by WeChat. */
    @Test
    public void partlyPaidOrderAsksTheRestOnce() {
        AppTestSupport.reply("order/getOrderInfo", data("order/getOrderInfo").replace("\"payStatus\":\"0\"", "\"payStatus\":\"1\"")
                .replace("\"orderStatus\":\"9\"", "\"orderStatus\":\"0\"").replace("\"sendUserId\":\"20002\",\"acceptUserId\":\"10001\"", "\"sendUserId\":\"10001\",\"acceptUserId\":\"20002\""));
        AppTestSupport.reply("user/getUserInfoByUserId", data("user/getUserInfoByUserId").replace("\"userBalance\": \"1000.00\"", "\"userBalance\": \"120.00\""));
        OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "O1001").putExtra("fromType", "0")).setup().get();
        waitUntil(() -> again.findViewById(R.id.ll_content_yes).getVisibility() == View.VISIBLE, 5000);
        View sheet = paySheet(again);
        assertEquals("¥150.18", shown(sheet, R.id.tv_money));
        assertEquals("立即付款30.18元", shown(sheet, R.id.tv_btn_pay));
    }
}
