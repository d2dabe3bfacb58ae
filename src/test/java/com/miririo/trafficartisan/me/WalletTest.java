package com.miririo.trafficartisan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.miririo.trafficartisan.me.activity.AddBankcardActivity;
import com.miririo.trafficartisan.me.activity.BalanceActivity;
import com.miririo.trafficartisan.me.activity.BalanceDetailActivity;
import com.miririo.trafficartisan.me.activity.MyBankActivity;
import com.miririo.trafficartisan.me.activity.SelectBankcardActivity;
import com.miririo.trafficartisan.me.activity.TixianActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import android.widget.TextView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.login.activity.LoginActivity;
import com.miririo.trafficartisan.me.activity.ChooseCouponActivity;
import com.miririo.trafficartisan.me.activity.CouponActivity;
import com.miririo.trafficartisan.me.bean.CouponInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Wallet jobs M6-M11: each starts after the app's own login, at the screen the Me tab opens. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void logIn() {
        AppTestSupport.startServer();
        RuntimeEnvironment.getApplication().getSharedPreferences("record", Context.MODE_PRIVATE).edit()
                .putString("userId", "10001").putString("loginIdentifier", "LI-10001-TEST").commit();
        Robolectric.buildActivity(LoginActivity.class).setup();
        await(() -> MyApplication.getInstance().getUserInfo() != null);
    }

    /** Runs the main looper with its clock moving until the condition holds. */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen {@code from} started next, created from the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Hands {@code child}'s result back to {@code parent} for the intent it was started with. */
    static void back(Activity parent, Activity child) {
        await(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps a view once the main looper has run (ButterKnife ignores a tap until its last one is done). */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Parameters of the next request to a path ending with {@code path}, after the screen's delays. */
    static Map<String, String> sent(String path) {
        await(() -> AppTestSupport.lastParams(path) != null);
        return AppTestSupport.lastParams(path);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** True when a TextView showing {@code text} is on the activity's window (e.g. the HUD's status). */
    static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    private static boolean find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (find(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static View row(Activity a, int recyclerId, int position) {
        RecyclerView list = a.findViewById(recyclerId);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** M11: the coupon tabs ask for their own status; picking a coupon while paying returns it. */
    @Test
    public void couponsByTabAndPickOne() {
        CouponActivity coupons = start(CouponActivity.class, new Intent());
        sent("account/getUserCouponList");
        ((ViewPager) coupons.findViewById(R.id.counpon_viewpager)).setCurrentItem(2);
        await(() -> "3".equals(AppTestSupport.lastParams("account/getUserCouponList").get("type")));
        View first = row(coupons, R.id.recyclerview_coupon, 0);
        assertEquals("10", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("有效期至 2027-01-31", ((TextView) first.findViewById(R.id.tv_data)).getText().toString());

        ChooseCouponActivity choose = start(ChooseCouponActivity.class, new Intent());
        row(choose, R.id.recyclerview_coupon, 1).findViewById(R.id.ll_all_coupon).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        CouponInfo picked = (CouponInfo) shadowOf(choose).getResultIntent().getSerializableExtra("couponInfo");
        assertEquals("S102", picked.getCouponSeqId());
    }

    static PopupWindow popup() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View listRow(Activity a, int position) {
        ListView list = a.findViewById(R.id.list_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        return list.getAdapter().getView(position, null, list);
    }

    /** M8: cards are listed; a card is added with a bank picked from the list, another one is deleted. */
    @Test
    public void bankCardsListAddDelete() {
        MyBankActivity bank = start(MyBankActivity.class, new Intent());
        View second = listRow(bank, 1);
        assertEquals("6217", ((TextView) second.findViewById(R.id.tev_top)).getText().toString());
        assertEquals("4567", ((TextView) second.findViewById(R.id.tev_down)).getText().toString());

        click(bank, R.id.rel_right);
        AddBankcardActivity add = next(bank, AddBankcardActivity.class);
        click(add, R.id.rel_khh);
        SelectBankcardActivity select = next(add, SelectBankcardActivity.class);
        ListView banks = select.findViewById(R.id.list_view);
        banks.performItemClick(banks.getAdapter().getView(3, null, banks), 3, 3);
        back(add, select);
        assertEquals("中国建设银行", text(add, R.id.tev_bankname));
        type(add, R.id.edt_zhihang, "北京海淀支行");
        type(add, R.id.edt_kh, "62170000100012");
        click(add, R.id.tev_sure);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_kh, "6217000010009876543");
        click(add, R.id.tev_sure);
        Map<String, String> sent = sent("account/addWithdrawAccount");
        assertEquals("4", sent.get("bankType"));
        assertEquals("6217000010009876543", sent.get("accountContent"));
        await(() -> shows(add, "添加成功"));
        back(bank, add);

        ListView cards = bank.findViewById(R.id.list_view);
        cards.performItemClick(listRow(bank, 0), 0, 0);
        AddBankcardActivity edit = next(bank, AddBankcardActivity.class);
        assertEquals("修改银行卡", text(edit, R.id.tev_title));
        click(edit, R.id.rel_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.tev_csd_ok).performClick();
        assertEquals("8001", sent("account/deleteWithdrawAccount").get("accountId"));
        await(() -> shows(edit, "删除成功"));
        await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    /** M9: withdraw to the default card after the 6-digit password; the balance drops. */
    @Test
    public void withdrawWithPassword() {
        TixianActivity tixian = start(TixianActivity.class, new Intent());
        await(() -> "尾号3445 储蓄卡".equals(text(tixian, R.id.tev_banck_jieshao)));
        type(tixian, R.id.edt_tixian, "1200");
        click(tixian, R.id.tev_sure);
        assertEquals("您的账户余额不足", ShadowToast.getTextOfLatestToast());
        type(tixian, R.id.edt_tixian, "100.5");
        click(tixian, R.id.tev_sure);
        View pad = popup().getContentView();
        for (int key : new int[]{R.id.tev_pay_key1, R.id.tev_pay_key2, R.id.tev_pay_key3, R.id.tev_pay_key4, R.id.tev_pay_key5, R.id.tev_pay_key6}) {
            pad.findViewById(key).performClick();
        }
        assertEquals("123456", sent("user/checkPayPassword").get("payPassword"));
        Map<String, String> sent = sent("account/applyWithdraw");
        assertEquals("8001", sent.get("accountId"));
        assertEquals("100.5", sent.get("withdrawMoney"));
        await(() -> "899.5".equals(text(tixian, R.id.tev_zhichu_price)));
        assertEquals("899.5", MyApplication.getInstance().getUserInfo().getUserBalance());
        ShadowDialog.getLatestDialog().findViewById(R.id.tev_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(tixian).getResultCode());
    }

    /** M10: the month's ledger with its totals, the 收入 filter, and one entry's detail. */
    @Test
    public void ledgerByMonthFilterAndDetail() {
        BalanceActivity balance = start(BalanceActivity.class, new Intent());
        Map<String, String> sent = sent("account/getAccountDetailList");
        assertEquals("0", sent.get("type"));
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), sent.get("time"));
        assertEquals("-¥100.00", ((TextView) row(balance, R.id.recyclerview_order_refuse, 1).findViewById(R.id.tev_balance_price)).getText().toString());
        assertEquals("+¥300.00", ((TextView) row(balance, R.id.recyclerview_order_refuse, 0).findViewById(R.id.tev_balance_price)).getText().toString());
        assertEquals("120.00", text(balance, R.id.tev_shouru_price));

        click(balance, R.id.rel_right);
        popup().getContentView().findViewById(R.id.rel_shouru).performClick();
        await(() -> "1".equals(AppTestSupport.lastParams("account/getAccountDetailList").get("type")));

        row(balance, R.id.recyclerview_order_refuse, 1).performClick();
        BalanceDetailActivity detail = next(balance, BalanceDetailActivity.class);
        assertEquals("9002", sent("account/getAccountDetailInfo").get("detailId"));
        await(() -> "¥100.00".equals(text(detail, R.id.tev_price)));
        assertEquals("支出", text(detail, R.id.tev_soz));
        assertEquals("中国工商银行 尾号3445", ((TextView) listRow(detail, 0).findViewById(R.id.tev_detail_content)).getText().toString());
    }
}
