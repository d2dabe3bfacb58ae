package com.miririo.trafficartisan.me;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.me.MeTestSupport.click;
import static com.miririo.trafficartisan.me.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lzy.imagepicker.bean.ImageItem;
import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.login.activity.LoginActivity;
import com.miririo.trafficartisan.login.bean.MessageInfo;
import com.miririo.trafficartisan.me.activity.AdressDetailActivity;
import com.miririo.trafficartisan.me.activity.AdressManagementNewActivity;
import com.miririo.trafficartisan.me.activity.PersonalInformationActivity;
import com.miririo.trafficartisan.me.activity.ShenHeShiBaiActivity;
import com.miririo.trafficartisan.me.activity.ShenHeZhongActivity;
import com.miririo.trafficartisan.me.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Map;

import io.realm.Realm;

/** The Me tab of the main screen: M1 refresh, M2 avatar, M4 region, M12 addresses, S4 log out. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private MainAllActivity main;
    private View me;

    @Before
    public void setUp() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        MessageInfo notice = new MessageInfo();
        notice.setMessageId("n1");
        notice.setReceiveUserId("10001");
        notice.setIsRead("0");
        notice.setIsDelete("0");
        realm.copyToRealmOrUpdate(notice);
        realm.commitTransaction();
        main = MeTestSupport.openMeTab();
        me = main.findViewById(R.id.swipe_container_home);
    }

    private String text(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    @Test
    public void pullToRefreshRedrawsTheProfile() throws Exception {
        assertEquals("车务员小王", text(R.id.tev_name));
        assertEquals("已认证", text(R.id.tev_renzheng));
        assertEquals("未认证", text(R.id.tev_service_renzheng));
        assertEquals("1", text(R.id.tv_message_point));
        String user = new String(Files.readAllBytes(Paths.get("stubs/data/user/login.json")), "UTF-8");
        AppTestSupport.reply("user/getUserInfoByUserId", user.replace("车务员小王", "王师傅")
                .replace("\"checkStatus\": \"2\"", "\"checkStatus\": \"1\"").replace("\"isCertification\": \"0\"", "\"isCertification\": \"3\""));
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) MeFragment.newInstance()).onRefresh();
        waitFor(() -> "王师傅".equals(text(R.id.tev_name)), 5000);
        assertEquals("审核中", text(R.id.tev_renzheng));
        assertEquals("已认证", text(R.id.tev_service_renzheng));
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        PersonalInformationActivity info = openPersonalInformation();
        click(info, R.id.rel_touxiang);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File png = new File(info.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(info).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        String url = awaitRequest("user/updateUserImage", 8000).get("userImage");
        assertTrue(url, url.contains("/uploads/"));
        assertEquals(url, MyApplication.getInstance().getUserInfo().getUserImage());
    }

    @Test
    public void regionIsPickedAndSaved() {
        PersonalInformationActivity info = openPersonalInformation();
        assertEquals("北京市 北京市", ((TextView) info.findViewById(R.id.tev_adress)).getText().toString());
        click(info, R.id.rel_adress);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        wheels(picker).get(0).setValue(8);
        MeTestSupport.find(picker, "确定").performClick();
        Map<String, String> p = awaitRequest("user/updateUserRegion", 5000);
        assertEquals("上海市", p.get("province"));
        assertEquals("上海市", p.get("city"));
        waitFor(() -> "上海市 上海市".equals(((TextView) info.findViewById(R.id.tev_adress)).getText().toString()), 3000);
        assertEquals("上海市", MyApplication.getInstance().getUserInfo().getProvince());
    }

    @Test
    public void addressesSetDefaultDeleteAddAndEdit() {
        click(main, R.id.rel_my_dizhi);
        AdressManagementNewActivity list = MeTestSupport.follow(main, AdressManagementNewActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview_order_refuse);
        waitFor(() -> rv.getChildCount() == 2, 5000);
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.tev_moren).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.tev_moren).getVisibility());
        rv.getChildAt(1).findViewById(R.id.rel_bianji).performClick();
        assertEquals("A2", awaitRequest("address/setDefaultAddress", 5000).get("addressId"));
        rv.getChildAt(0).findViewById(R.id.rel_shanchu).performClick();
        MeTestSupport.clickInDialog("是");
        assertEquals("A1", awaitRequest("address/deleteAddressInfo", 5000).get("addressId"));

        click(list, R.id.rel_right);
        AdressDetailActivity add = MeTestSupport.follow(list, AdressDetailActivity.class);
        ((EditText) add.findViewById(R.id.edt_name)).setText("周八");
        ((EditText) add.findViewById(R.id.edt_mobile)).setText("1380013800");
        add.findViewById(R.id.tev_save).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_mobile)).setText("13800138001");
        add.findViewById(R.id.rel_area).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        wheels(picker).get(2).setValue(2);
        MeTestSupport.find(picker, "确定").performClick();
        ((EditText) add.findViewById(R.id.edt_address)).setText("望京街1号");
        add.findViewById(R.id.tev_save).performClick();
        Map<String, String> p = awaitRequest("address/addAddressInfo", 5000);
        assertEquals("北京市/北京市/朝阳区/望京街1号/周八", p.get("province") + "/" + p.get("city") + "/" + p.get("area") + "/" + p.get("address") + "/" + p.get("name"));
        waitFor(add::isFinishing, 3000);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        waitFor(() -> rv.getChildCount() == 2, 5000);
        rv.getChildAt(1).findViewById(R.id.ll_address).performClick();
        AdressDetailActivity edit = MeTestSupport.follow(list, AdressDetailActivity.class);
        assertEquals("李四", ((EditText) edit.findViewById(R.id.edt_name)).getText().toString());
        edit.findViewById(R.id.tev_save).performClick();
        assertEquals("A2", awaitRequest("address/updateAddressInfo", 5000).get("addressId"));
    }

    @Test
    public void sendingAnAddressNeedsAChoiceAfterReload() {
        AdressManagementNewActivity pick = org.robolectric.Robolectric.buildActivity(AdressManagementNewActivity.class,
                new Intent(main, AdressManagementNewActivity.class).putExtra("type", "3")).setup().get();
        RecyclerView rv = pick.findViewById(R.id.recyclerview_order_refuse);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = pick.findViewById(R.id.refreshLayout);
        waitFor(() -> rv.getChildCount() == 2, 5000);
        rv.getChildAt(1).findViewById(R.id.ll_address).performClick();
        AppTestSupport.reply("address/getAddressList", "{\"code\":\"00000\",\"data\":{\"addressList\":[{\"addressId\":\"A1\",\"name\":\"王小明\"}]}}");
        refresh.autoRefresh();
        waitFor(() -> rv.getChildCount() == 1, 5000);
        click(pick, R.id.tev_fasong);
        assertEquals("请选择需要发送的地址", ShadowToast.getTextOfLatestToast());
        rv.getChildAt(0).findViewById(R.id.ll_address).performClick();
        AppTestSupport.reply("address/getAddressList", "HTTP 500");
        refresh.autoRefresh();
        waitFor(() -> rv.getChildCount() == 0, 5000);
        click(pick, R.id.tev_fasong);
        assertEquals("请选择需要发送的地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        click(main, R.id.rel_my_shezhi);
        Intent toSetting = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingActivity setting = org.robolectric.Robolectric.buildActivity(SettingActivity.class, toSetting).setup().get();
        click(setting, R.id.tev_tuichu);
        MeTestSupport.clickInDialog("确定");
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        shadowOf(main).receiveResult(toSetting, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(MyApplication.getInstance().getUserInfo());
        assertEquals("", main.getSharedPreferences("record", 0).getString("userId", null));

        // the finished main screen is destroyed; another user logs in and opens the Me tab
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        String user = new String(Files.readAllBytes(Paths.get("stubs/data/user/login.json")), "UTF-8");
        AppTestSupport.reply("user/login", user.replace("10001", "10002").replace("13800138000", "13900139000").replace("车务员小王", "李师傅"));
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13900139000");
        ((EditText) login.findViewById(R.id.edt_yzm)).setText("1234");
        click(login, R.id.tev_sure);
        waitFor(() -> MyApplication.getInstance().getUserInfo() != null, 5000);
        MainAllActivity again = MeTestSupport.follow(login, MainAllActivity.class);
        click(again, R.id.tab_me);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        me = again.findViewById(R.id.swipe_container_home);
        assertEquals("李师傅", text(R.id.tev_name));
        assertEquals("13900139000", text(R.id.tev_phone));
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) MeFragment.newInstance()).onRefresh();
        waitFor(() -> AppTestSupport.lastParams("user/getUserInfoByUserId") != null
                && "10002".equals(AppTestSupport.lastParams("user/getUserInfoByUserId").get("userId")), 5000);
    }

    /** M6: the personal page's 实名认证 row opens the status page of the user's review: under review, or failed. */
    @Test
    public void realNameRowOpensTheReviewStatusPage() {
        PersonalInformationActivity info = openPersonalInformation();
        MyApplication.getInstance().getUserInfo().setCheckStatus("1");
        click(info, R.id.rel_renzheng);
        assertEquals(ShenHeZhongActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        MyApplication.getInstance().getUserInfo().setCheckStatus("3");
        click(info, R.id.rel_renzheng);
        assertEquals(ShenHeShiBaiActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    private PersonalInformationActivity openPersonalInformation() {
        click(main, R.id.rel_pop);
        return MeTestSupport.follow(main, PersonalInformationActivity.class);
    }

    static ArrayList<NumberPicker> wheels(View v) {
        ArrayList<NumberPicker> out = new ArrayList<>();
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(wheels(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
