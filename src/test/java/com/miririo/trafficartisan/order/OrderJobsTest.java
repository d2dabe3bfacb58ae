package com.miririo.trafficartisan.order;

import static com.miririo.trafficartisan.order.OrderKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.activity.CarIllegalDetailActivity;
import com.miririo.trafficartisan.customer.activity.ImageBrowseActivity;
import com.miririo.trafficartisan.customer.activity.NianJianCarIllegalDetailActivity;
import com.miririo.trafficartisan.customer.activity.OrderOfferActivity;
import com.miririo.trafficartisan.me.activity.CouponActivity;
import com.miririo.trafficartisan.me.common.PopupWindowCouponSure;
import com.miririo.trafficartisan.order.activity.AgreeRefundsActivity;
import com.miririo.trafficartisan.order.activity.AllOrderActivity;
import com.miririo.trafficartisan.order.activity.CancelOrderActivtiy;
import com.miririo.trafficartisan.order.activity.ComplaintsActivity;
import com.miririo.trafficartisan.order.activity.OrderAmountActivity;
import com.miririo.trafficartisan.order.activity.OrderDetailActivity;
import com.miririo.trafficartisan.order.activity.OrderDetailOneActivity;
import com.miririo.trafficartisan.order.fragment.OrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() {
        login();
    }

    private static OrderDetailActivity detail() {
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "O1001").putExtra("fromType", "0")).setup().get();
        awaitRequest("order/getOrderInfo", 5000);
        waitUntil(() -> d.findViewById(R.id.ll_content_yes).getVisibility() == View.VISIBLE, 5000);
        return d;
    }

    private static RecyclerView list(ViewPager pager, int tab) {
        OrderFragment f = (OrderFragment) ((com.miririo.trafficartisan.order.adapter.AnalysisInnerPagerAdapter) pager.getAdapter()).getItem(tab);
        return f.getView().findViewById(R.id.recyclerview);
    }

    private static View dot(Activity a, int tabLayout, int tab) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(tabLayout)).getChildAt(0);
        return ((ViewGroup) tabs.getChildAt(tab)).getChildAt(2);
    }

    /** O1 (from the home tab's orders shortcut): both sides with six tabs each, rows as the list computes them, tab dots, the next page, a row opens its detail. */
    @Test
    public void myOrdersShowsBothSidesPagesAndDots() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"orderId\":\"P").append(i).append("\",\"orderStatus\":\"9\",\"userServiceType\":\"0\",\"nickName\":\"客户")
                    .append(i).append("\",\"licensePlateNumber\":\"京A12345\",\"orderAmount\":\"200.00\"}");
        }
        AppTestSupport.reply("order/getAcceptOrderInfo", "{\"code\":\"00000\",\"data\":{\"orderInfoList\":[" + rows + "]}}");
        MainAllActivity main = Robolectric.buildActivity(MainAllActivity.class).setup().get();
        View home = main.findViewById(R.id.fl_main_content);
        waitUntil(() -> home.findViewById(R.id.workbench_rl_icon_3) != null, 5000);
        tap(home.findViewById(R.id.workbench_rl_icon_3));
        AllOrderActivity a = follow(main, AllOrderActivity.class);
        ViewPager left = a.findViewById(R.id.viewpager_one);
        assertEquals(6, left.getAdapter().getCount());
        waitUntil(() -> list(left, 0).getAdapter().getItemCount() > 20, 6000);
        awaitText(a, "京A·12345");
        awaitText(a, "¥200.00");
        awaitText(a, "待接单");
        waitUntil(() -> dot(a, R.id.tablayout_one, 1).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, dot(a, R.id.tablayout_two, 2).getVisibility());
        assertEquals(View.GONE, dot(a, R.id.tablayout_one, 5).getVisibility());

        AppTestSupport.reply("order/getAcceptOrderInfo", data("order/getAcceptOrderInfo"));
        list(left, 0).scrollToPosition(20);
        waitUntil(() -> "2".equals(AppTestSupport.lastParams("order/getAcceptOrderInfo").get("index")), 6000);
        waitUntil(() -> list(left, 0).getAdapter().getItemCount() >= 22, 6000);


        RecyclerView first = list(left, 0);
        first.scrollToPosition(0);
        idle(100);
        tap(first.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_all));
        OrderDetailActivity d = follow(a, OrderDetailActivity.class);
        assertEquals("P0", d.getIntent().getStringExtra("orderId"));
        tap(a.findViewById(R.id.right_menu));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_two).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_one).getVisibility());
        awaitText(a, "我发的单");
    }

    /** O2: the receiver accepts a new order, changes its price on the keypad; completes it; the sender confirms and cancels. */
    @Test
    public void generalOrderAcceptPriceCompleteConfirmCancel() {
        OrderDetailActivity d = detail();
        assertEquals("¥200.00", text(d, R.id.tv_money));
        assertEquals("京A·12345", text(d, R.id.tv_carnumber));
        tap(d.findViewById(R.id.tv_order_jiedan));
        tapInDialog("确定");
        assertEquals("O1001", awaitRequest("receive_send/confirmReceiveOrder", 5000).get("orderId"));
        awaitText(d, "接单成功");

        tap(d.findViewById(R.id.tv_gaijia_btn));
        View keypad = ((android.widget.PopupWindow) field(d, "popupWindowEtPrice")).getContentView();
        ((EditText) keypad.findViewById(R.id.et_value)).setSelection(0);
        for (int id : new int[]{R.id.tv_three, R.id.tv_zero, R.id.tv_zero}) tap(keypad.findViewById(id));
        tap(keypad.findViewById(R.id.tv_btn_sure));
        assertEquals("300", awaitRequest("receive_send/updateOrderPrice", 5000).get("orderAmount"));
        awaitText(d, "价格修改成功");

        replyOrder("1", false);
        d = detail();
        tap(d.findViewById(R.id.tv_order_over));
        tapInDialog("确定");
        awaitRequest("order/completeOrder", 5000);
        awaitText(d, "订单完成");

        replyOrder("2", true);
        d = detail();
        tap(d.findViewById(R.id.tv_order_wancheng));
        tapInDialog("确定");
        awaitRequest("order/confirmCompleteOrder", 5000);
        awaitText(d, "订单完成");
        OrderDetailActivity done = d;
        waitUntil(() -> field(done, "shareSurePopWindow") != null, 5000);
        assertTrue(((PopupWindowCouponSure) field(d, "shareSurePopWindow")).isShowing());

        replyOrder("0", true);
        d = detail();
        tap(d.findViewById(R.id.tv_order_ll_quxiao));
        tapInDialog("确定");
        awaitRequest("order/cancelUnpaidOrder", 5000);
        awaitText(d, "取消订单成功");
    }

    /** O3: the sender asks a partial refund above the refundable amount, then within it; withdraws; the receiver agrees. */
    @Test
    public void refundRequestWithdrawAgree() {
        replyOrder("1", true);
        OrderDetailActivity d = detail();
        tap(d.findViewById(R.id.tv_order_quxiao));
        CancelOrderActivtiy c = follow(d, CancelOrderActivtiy.class);
        assertEquals("0", c.getIntent().getStringExtra("tuikuanStatus"));
        assertEquals("200.00", text(c, R.id.tv_tuik_jine));
        tap(c.findViewById(R.id.rl_bufen));
        assertEquals(View.VISIBLE, c.findViewById(R.id.et_tuik_jine).getVisibility());
        ((EditText) c.findViewById(R.id.et_tuik_jine)).setText("500");
        ((EditText) c.findViewById(R.id.et_tuikuan_liuyan)).setText("不需要了");
        tap(c.findViewById(R.id.tv_tuikuan_btn));
        assertEquals("退款金额不能超过订单可退金额", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(R.id.et_tuik_jine)).setText("80");
        tap(c.findViewById(R.id.tv_tuikuan_btn));
        tapInDialog("确定");
        Map<String, String> sent = awaitRequest("order/cancelPaymentOrder", 5000);
        assertEquals("80", sent.get("refundAmount"));
        assertEquals("不需要了", sent.get("refundCause"));
        waitUntil(() -> c.isFinishing(), 6000);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());

        replyOrder("4", true);
        d = detail();
        tap(d.findViewById(R.id.tv_order_tuikuan_quxiao));
        tapInDialog("确定");
        awaitRequest("order/cancelRefund", 5000);
        awaitText(d, "取消退款成功");

        replyOrder("4", false);
        d = detail();
        tap(d.findViewById(R.id.tv_order_tuikuan_queren));
        AgreeRefundsActivity r = follow(d, AgreeRefundsActivity.class);
        assertEquals("部分退款", text(r, R.id.tv_pay_type));
        tap(r.findViewById(R.id.tv_tuikuan_btn));
        tapInDialog("确定");
        awaitRequest("order/confirmCancelOrder", 5000);
        awaitText(r, "退款确认完成");
    }

    /** O4: rating needs a star first; four stars and a text are sent. */
    @Test
    public void rateOrder() {
        replyOrder("5", true);
        OrderDetailActivity d = detail();
        tap(d.findViewById(R.id.tv_order_pingjia));
        View pop = ((android.widget.PopupWindow) field(d, "appPopWindow")).getContentView();
        tap(pop.findViewById(R.id.tv_btn_pay));
        assertEquals("请选择评价等级", ShadowToast.getTextOfLatestToast());
        tap(pop.findViewById(R.id.rl_four));
        ((EditText) pop.findViewById(R.id.et_pingjia_content)).setText("很专业");
        tap(pop.findViewById(R.id.tv_btn_pay));
        Map<String, String> sent = awaitRequest("order/commentOrder", 5000);
        assertEquals("4", sent.get("commentStarGrade"));
        assertEquals("很专业", sent.get("commentContent"));
        awaitText(d, "评价完成");
    }

    /** O5: the sender shares a done order, gets the coupon popup and opens the coupons. */
    @Test
    public void shareOrderForCoupon() {
        replyOrder("5", true);
        OrderDetailActivity d = detail();
        AppTestSupport.weixinAnswers(d, () -> {
            tap(d.findViewById(R.id.iv_order_share));
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        }, Activity.RESULT_OK);
        waitUntil(() -> ShadowToast.showedToast(" 分享成功啦"), 5000);
        awaitRequest("order/getOrderShareCoupon", 5000);
        waitUntil(() -> field(d, "popupWindowCoupon") != null, 5000);
        View pop = ((android.widget.PopupWindow) field(d, "popupWindowCoupon")).getContentView();
        assertEquals("10", ((android.widget.TextView) pop.findViewById(R.id.tv_price)).getText().toString());
        tap(pop.findViewById(R.id.tv_coupon_detail));
        started(d, CouponActivity.class);
    }

    /** O6: a complaint about the order needs a type from the list; the other party and the type are sent. */
    @Test
    public void complainAboutOrder() {
        OrderDetailActivity d = detail();
        tap(d.findViewById(R.id.tv_button_right));
        ComplaintsActivity c = follow(d, ComplaintsActivity.class);
        RecyclerView types = c.findViewById(R.id.recyclerview);
        waitUntil(() -> types.getAdapter().getItemCount() == 2, 5000);
        tap(c.findViewById(R.id.tv_sure));
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());
        idle(100);
        tap(types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_all));
        assertEquals("投诉类型：服务态度差", text(c, R.id.tv_type));
        tap(c.findViewById(R.id.tv_sure));
        Map<String, String> sent = awaitRequest("order/addComplaints", 5000);
        assertEquals("2", sent.get("complaintsId"));
        assertEquals("20002", sent.get("complaintsUserId"));
        assertEquals("O1001", sent.get("orderId"));
        waitUntil(c::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
    }

    /** O7: a provider quotes on a service order (refused without certification first), opens its photos and its violations. */
    @Test
    public void serviceOrderQuoteAndPhotos() {
        OrderDetailOneActivity o = Robolectric.buildActivity(OrderDetailOneActivity.class,
                new Intent().putExtra("orderId", "O2001").putExtra("fromType", "2")).setup().get();
        awaitRequest("rob_order/getOrderInfo", 5000);
        waitUntil(() -> o.findViewById(R.id.ll_content_yes).getVisibility() == View.VISIBLE, 5000);
        tap(o.findViewById(R.id.tv_baojia_btn));
        assertEquals("报价金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) o.findViewById(R.id.et_gaijia_value)).setText("66");
        AppTestSupport.reply("rob_order/robOrder", "{\"code\":\"10007\",\"info\":\"请先认证服务商\"}");
        tap(o.findViewById(R.id.tv_baojia_btn));
        tapInDialog("确定");
        assertEquals("66", awaitRequest("rob_order/robOrder", 5000).get("entryPrice"));
        waitUntil(() -> findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先认证服务商") != null, 5000);
        AppTestSupport.reply("rob_order/robOrder", "{\"code\":\"00000\",\"info\":\"ok\"}");
        tap(o.findViewById(R.id.tv_baojia_btn));
        tapInDialog("确定");
        awaitText(o, "报价成功");

        RecyclerView photos = o.findViewById(R.id.recyclerView_grid);
        waitUntil(() -> photos.getAdapter().getItemCount() == 2, 5000);
        idle(100);
        tap(photos.findViewHolderForAdapterPosition(1).itemView);
        ImageBrowseActivity b = follow(o, ImageBrowseActivity.class);
        assertEquals("2/2", text(b, R.id.tv_index));
        tap(o.findViewById(R.id.rl_illegal_no));
        assertEquals("1", started(o, CarIllegalDetailActivity.class).getStringExtra("fromIllegalType"));
    }

    /** O8: the sender sees the quotes on a service order, picks a bidder, deletes the order; an annual-check order shows its car detail. */
    @Test
    public void quotesOnMyOrderAndDelete() {
        OrderOfferActivity offer = Robolectric.buildActivity(OrderOfferActivity.class,
                new Intent().putExtra("offerType", "0").putExtra("orderId", "O2001")).setup().get();
        awaitRequest("rob_order/getOrderInfo", 5000);
        awaitText(offer, "王服务商");
        assertEquals("京B·54321", text(offer, R.id.tv_car_no_value_one));
        android.widget.ListView bidders = offer.findViewById(R.id.list_offer);
        bidders.performItemClick(bidders.getAdapter().getView(0, null, bidders), 0, 0);
        OrderDetailOneActivity one = follow(offer, OrderDetailOneActivity.class);
        assertEquals("30003", one.getIntent().getStringExtra("chooseServiceId"));
        awaitText(one, "王服务商");

        tap(offer.findViewById(R.id.rel_right));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        tapInDialog("确定");
        assertEquals("O2001", awaitRequest("rob_order/delOrderInfo", 5000).get("orderId"));
        awaitText(offer, "删除订单成功");

        OrderOfferActivity check = Robolectric.buildActivity(OrderOfferActivity.class,
                new Intent().putExtra("offerType", "1").putExtra("orderId", "O2001")).setup().get();
        waitUntil(() -> check.findViewById(R.id.ll_content_yes).getVisibility() == View.VISIBLE, 5000);
        tap(check.findViewById(R.id.rl_car_no));
        NianJianCarIllegalDetailActivity n = follow(check, NianJianCarIllegalDetailActivity.class);
        assertEquals("京B54321", text(n, R.id.tv_car_no));
        assertEquals(2, ((RecyclerView) n.findViewById(R.id.recyclerView_grid)).getAdapter().getItemCount());
    }

    /** O9: the order's total row opens the amount breakdown. */
    @Test
    public void amountBreakdown() {
        replyOrder("5", true);
        OrderDetailActivity d = detail();
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_all_money).getVisibility());
        tap(d.findViewById(R.id.rl_all_money));
        OrderAmountActivity m = follow(d, OrderAmountActivity.class);
        assertEquals("¥251.50", text(m, R.id.tv_heji));
        assertEquals("余额加微信支付", text(m, R.id.tv_pay_type));
        assertEquals("¥151.50", text(m, R.id.tv_pay_money_other));
    }
}
