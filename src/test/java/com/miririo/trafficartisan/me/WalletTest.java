package com.miririo.trafficartisan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.content.ComponentName;
import com.miririo.trafficartisan.me.activity.CustomerCarListActivity;
import com.miririo.trafficartisan.me.activity.ShenHeShiBaiActivity;
import com.miririo.trafficartisan.me.activity.WeiRenZhengActivity;
import android.graphics.Bitmap;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.miririo.trafficartisan.me.activity.ForgetPaswActivity;
import com.miririo.trafficartisan.me.activity.ModifyPaswActivity;
import com.miririo.trafficartisan.me.activity.MyWalletActivity;
import com.miririo.trafficartisan.me.activity.RealNameCertificationActivity;
import com.miririo.trafficartisan.me.activity.SetPaswActivity;
import com.miririo.trafficartisan.me.activity.ZfmiActivity;
import kernal.idcard.android.RecogService;
import org.robolectric.shadows.ShadowActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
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
        AppTestSupport.resetClickDebounce();
        AppTestSupport.login();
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
        return view(a.getWindow().getDecorView(), text) != null;
    }

    static boolean shows(Dialog d, String text) {
        return view(d.getWindow().getDecorView(), text) != null;
    }

    private static View view(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = view(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
        AppTestSupport.reply("account/getWithdrawAccountist", "{\"code\":\"00000\",\"data\":{\"withdrawAccountList\":[]}}");
        back(bank, edit);
        await(() -> bank.findViewById(R.id.rel_shibai).isShown());
        assertEquals(0, ((ListView) bank.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    /** M9: withdraw to the default card after the 6-digit password; the balance drops. */
    @Test
    public void withdrawWithPassword() {
        TixianActivity tixian = start(TixianActivity.class, new Intent());
        await(() -> "尾号3445 储蓄卡".equals(text(tixian, R.id.tev_banck_jieshao)));
        type(tixian, R.id.edt_tixian, "1200");
        click(tixian, R.id.tev_sure);
        assertEquals("您的账户余额不足", ShadowToast.getTextOfLatestToast());
        type(tixian, R.id.edt_tixian, "0.5");
        assertEquals("0.5", text(tixian, R.id.edt_tixian));
        click(tixian, R.id.tev_sure);
        View pad = popup().getContentView();
        for (int key : new int[]{R.id.tev_pay_key1, R.id.tev_pay_key2, R.id.tev_pay_key3, R.id.tev_pay_key4, R.id.tev_pay_key5, R.id.tev_pay_key6}) {
            pad.findViewById(key).performClick();
        }
        assertEquals("123456", sent("user/checkPayPassword").get("payPassword"));
        Map<String, String> sent = sent("account/applyWithdraw");
        assertEquals("8001", sent.get("accountId"));
        assertEquals("0.5", sent.get("withdrawMoney"));
        await(() -> "999.5".equals(text(tixian, R.id.tev_zhichu_price)));
        assertEquals("999.5", MyApplication.getInstance().getUserInfo().getUserBalance());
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

    /** Taps the shown TextView whose text is {@code text} under {@code root} (dialogs without ids). */
    static void tap(View root, String text) {
        View v = view(root, text);
        assertTrue(text, v != null);
        v.performClick();
    }

    /** The user the wallet fetches: the login user with some fields changed, e.g. "payPassword", "". */
    static void walletUser(String... fieldValues) {
        StringBuilder user = new StringBuilder("{\"userId\":\"10001\",\"loginIdentifier\":\"LI-10001-TEST\",\"mobile\":\"13800138000\",\"realName\":\"王小明\",\"userBalance\":\"1000.00\"");
        for (int i = 0; i < fieldValues.length; i += 2) {
            user.append(",\"").append(fieldValues[i]).append("\":\"").append(fieldValues[i + 1]).append('"');
        }
        AppTestSupport.reply("user/getUserInfoByUserId", "{\"code\":\"00000\",\"info\":\"获取成功\",\"data\":{\"userInfo\":" + user + "}}}");
    }

    static MyWalletActivity wallet() {
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        await(() -> "1000.00".equals(text(wallet, R.id.tev_price)));
        return wallet;
    }

    /** M7: with no pay password, 提现 leads to setting one; change it; reset it by SMS code. */
    @Test
    public void payPasswordSetChangeReset() {
        walletUser("checkStatus", "2", "payPassword", "");
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.rel_tixian);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即设置");
        ZfmiActivity zfmi = next(wallet, ZfmiActivity.class);
        click(zfmi, R.id.rel_shezhi);
        SetPaswActivity set = next(zfmi, SetPaswActivity.class);
        type(set, R.id.edt_srxmm, "123456");
        type(set, R.id.edt_qrmm, "123465");
        click(set, R.id.tev_sure);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.edt_qrmm, "123456");
        click(set, R.id.tev_sure);
        assertEquals("123456", sent("user/setUserPayPassword").get("payPassword"));
        await(() -> shows(set, "设置成功"));
        back(zfmi, set);
        assertEquals(View.VISIBLE, zfmi.findViewById(R.id.rel_xiugai).getVisibility());
        click(wallet, R.id.rel_tixian);
        next(wallet, TixianActivity.class);

        click(zfmi, R.id.rel_xiugai);
        ModifyPaswActivity modify = next(zfmi, ModifyPaswActivity.class);
        type(modify, R.id.edt_srjmm, "123456");
        type(modify, R.id.edt_srxmm, "654321");
        type(modify, R.id.edt_qrxmm, "654321");
        click(modify, R.id.tev_sure);
        assertEquals("654321", sent("user/updateUserPayPassword").get("newPayPassword"));
        await(() -> shows(modify, "修改成功"));

        click(zfmi, R.id.rel_zhaohui);
        ForgetPaswActivity forget = next(zfmi, ForgetPaswActivity.class);
        type(forget, R.id.edt_phone, "13900139000");
        click(forget, R.id.tev_fsyzm);
        assertEquals("请输入正确注册手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edt_phone, "13800138000");
        click(forget, R.id.tev_fsyzm);
        // the login sent a code too: wait for this screen's own request (type 3)
        await(() -> "3".equals(sent("user/sendCode").get("type")));
        type(forget, R.id.edt_yanzhengma, "123456");
        click(forget, R.id.tev_sure);
        assertEquals("123456", sent("user/checkMobileCode").get("mobileCode"));
        next(forget, SetPaswActivity.class);
    }

    /** A picture picked in the gallery stand-in for the screen's pending picker request. */
    static void pickPicture(Activity screen, String name) {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        File file = new File(screen.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(screen).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    /** M6: an uncertified user is sent from the wallet to real-name verification; OCR refuses, typed fields pass. */
    @Test
    public void realNameVerificationFromWallet() {
        walletUser("checkStatus", "0", "payPassword", "x");
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.rel_yinhangka);
        assertTrue(wallet.findViewById(R.id.rel_tanchuang).isShown());
        click(wallet, R.id.tev_sure);
        RealNameCertificationActivity cert = next(wallet, RealNameCertificationActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RealNameCertificationActivity.PERMISSION);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(cert, RecogService.class), Robolectric.setupService(RecogService.class).onBind(null));

        click(cert, R.id.img_zhengmian);
        pickPicture(cert, "idcard");
        await(() -> shows(cert, "解析失败"));
        click(cert, R.id.img_bank_card);
        pickPicture(cert, "bankcard");
        await(() -> "6222020200112233445".equals(text(cert, R.id.edt_bank_zh)));
        assertEquals("中国工商银行", text(cert, R.id.edt_bank_ssyh));

        type(cert, R.id.edt_xm, "王小明");
        type(cert, R.id.edt_idcard, "110101199001011234");
        click(cert, R.id.tv_btn_rz);
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
        type(cert, R.id.edt_idcard, "110101199001011237");
        type(cert, R.id.edt_bank_khm, "王晓明");
        click(cert, R.id.tv_btn_rz);
        assertEquals("银行卡姓名和实名认证姓名不一致", ShadowToast.getTextOfLatestToast());
        type(cert, R.id.edt_bank_khm, "王小明");
        type(cert, R.id.edt_bank_sszh, "北京朝阳支行");
        click(cert, R.id.tv_btn_rz);
        ShadowDialog.getLatestDialog().findViewById(R.id.tev_sure).performClick();
        Map<String, String> sentForm = sent("user/userBankCardRecognition");
        assertEquals("110101199001011237", sentForm.get("idCard"));
        assertTrue(sentForm.get("idCardImage").startsWith("https://"));
        back(wallet, cert);
        click(wallet, R.id.rel_yinhangka);
        next(wallet, MyBankActivity.class);
    }

    static void tapView(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** M18: a free query on all cars, then on one car, each uses one free query; a paid query on one car pays from the balance. */
    @Test
    public void carViolationQueryFreeThenPaid() {
        CustomerCarListActivity cars = start(CustomerCarListActivity.class, new Intent());
        assertEquals("京A12345", ((TextView) row(cars, R.id.recyclerview_car, 0).findViewById(R.id.tev_chepai_num)).getText().toString());
        click(cars, R.id.rl_choose);
        assertEquals("取消全选", text(cars, R.id.tv_choose));
        click(cars, R.id.tv_release_btn);
        tapView(ShadowDialog.getLatestDialog().findViewById(R.id.tev_sure));
        sent("rob_order/searchCarViolation");
        await(() -> "2".equals(MyApplication.getInstance().getUserInfo().getFreeNum()));

        click(cars, R.id.rl_choose);
        tapView(row(cars, R.id.recyclerview_car, 1).findViewById(R.id.checkbox_a));
        click(cars, R.id.tv_release_btn);
        tapView(ShadowDialog.getLatestDialog().findViewById(R.id.tev_sure));
        await(() -> "1".equals(MyApplication.getInstance().getUserInfo().getFreeNum()));
        Map<String, String> one = AppTestSupport.lastParams("rob_order/searchCarViolation");
        assertEquals("C502;", one.get("carIds"));
        assertEquals("0", one.get("massFlag"));

        MyApplication.getInstance().getUserInfo().setFreeNum("0"); // as when the free queries are used up
        await(() -> !((android.widget.CheckBox) row(cars, R.id.recyclerview_car, 1).findViewById(R.id.checkbox_a)).isChecked());
        tapView(row(cars, R.id.recyclerview_car, 1).findViewById(R.id.checkbox_a));
        click(cars, R.id.tv_release_btn);
        assertTrue(shows(ShadowDialog.getLatestDialog(), "你确定要查询1辆车吗？\n 您将扣除2.00元查询费用"));
        tapView(ShadowDialog.getLatestDialog().findViewById(R.id.tev_sure));
        View sheet = popup().getContentView();
        tapView(sheet.findViewById(R.id.tv_btn_pay));
        await(() -> popup().getContentView() != sheet);
        View pad = popup().getContentView();
        for (int key : new int[]{R.id.tev_pay_key1, R.id.tev_pay_key2, R.id.tev_pay_key3, R.id.tev_pay_key4, R.id.tev_pay_key5, R.id.tev_pay_key6}) {
            pad.findViewById(key).performClick();
        }
        Map<String, String> paid = sent("rob_order/payCarOrderInfo");
        assertEquals("1", paid.get("payType"));
        assertEquals("C502;", paid.get("carIds"));
        assertEquals("0", paid.get("massFlag"));
        await(() -> shows(cars, "支付成功"));
    }

    /** M6 status pages: after a failed review, the three-photo form resubmits and the status becomes 审核中 ("1"). */
    @Test
    public void failedReviewResubmitsWithThreePhotos() {
        ShenHeShiBaiActivity failed = start(ShenHeShiBaiActivity.class, new Intent());
        click(failed, R.id.tev_sure);
        WeiRenZhengActivity form = next(failed, WeiRenZhengActivity.class);
        click(form, R.id.tev_sure);
        assertEquals("请上传身份证正面图片", ShadowToast.getTextOfLatestToast());
        for (int photo : new int[]{R.id.img_zhengmian, R.id.img_fanmian, R.id.img_shouchi}) {
            click(form, photo);
            pickPicture(form, "photo" + photo);
            await(() -> shows(form, "上传成功"));
            await(() -> !shows(form, "上传成功"));
        }
        type(form, R.id.edt_xm, "王小明");
        type(form, R.id.edt_idcard, "110101199001011237");
        click(form, R.id.tev_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.tev_sure).performClick();
        Map<String, String> sentForm = sent("user/updateUserIdCard");
        assertEquals("王小明", sentForm.get("realName"));
        assertTrue(sentForm.get("handIdCardImage").startsWith("https://"));
        back(failed, form);
        assertEquals("1", MyApplication.getInstance().getUserInfo().getCheckStatus());
        assertEquals(Activity.RESULT_OK, shadowOf(failed).getResultCode());
    }
}
