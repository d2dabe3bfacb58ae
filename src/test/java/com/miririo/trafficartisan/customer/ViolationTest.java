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
import android.widget.EditText;
import android.widget.TextView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.activity.AddIllegalCarActivity;
import com.miririo.trafficartisan.customer.activity.CarIllegalDetailActivity;
import com.miririo.trafficartisan.customer.activity.RemindActivity;
import com.miririo.trafficartisan.customer.activity.SearchIllegalCarActivity;
import com.miririo.trafficartisan.customer.activity.SendOrderTwoActivity;
import com.miririo.trafficartisan.customer.activity.SetRemindActivity;
import com.miririo.trafficartisan.customer.activity.ViolationQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V1–V3, V5: violation cars (list, search, add, a car's violations) and reminder thresholds. */
@RunWith(RobolectricTestRunner.class)
public class ViolationTest {

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Logs in, opens the home tab and taps one of its shortcuts; returns what the tap started. */
    static Intent fromHome(int shortcut) {
        login();
        MainAllActivity main = Robolectric.buildActivity(MainAllActivity.class).setup().get();
        awaitRequest("rob_order/getHomePageInfo", 5000);
        click(main.findViewById(R.id.fl_main_content).findViewById(shortcut));
        return next(main);
    }

    private static ViolationQueryActivity openList() {
        ViolationQueryActivity list = start(ViolationQueryActivity.class, fromHome(R.id.workbench_rl_icon_0));
        awaitRequest("rob_order/getViolationInfoList", 5000);
        RecyclerView rv = list.findViewById(R.id.recyclerview_violation);
        waitUntil(() -> rv.getAdapter().getItemCount() >= 3, 5000);
        return list;
    }

    @Test
    public void v1_listAndSearchViolationCars() {
        ViolationQueryActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recyclerview_violation);
        // row 0 is the header with search and add-car
        android.view.View car = row(rv, 1);
        assertEquals("粤B12345", text(car, R.id.tv_car_no));
        assertEquals("2", text(car, R.id.tv_nodo_number_two));
        assertEquals("150", text(car, R.id.tv_fine_two));
        assertEquals("13800000001", text(car, R.id.tv_phone));

        click(row(rv, 0).findViewById(R.id.rl_search));
        SearchIllegalCarActivity search = start(SearchIllegalCarActivity.class, next(list));
        ((EditText) search.findViewById(R.id.ac_et_search)).setText("粤B");
        AppTestSupport.waitAdvancing(() -> "粤B".equals(AppTestSupport.lastParams("rob_order/getViolationInfoList").get("search")), 5000);
        RecyclerView found = search.findViewById(R.id.recyclerview_violation);
        waitUntil(() -> found.getAdapter().getItemCount() >= 2, 5000);
        assertEquals("粤B67890", text(row(found, 1), R.id.tv_car_no));
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter) found.getAdapter()).getData().size());
    }

    @Test
    public void v2_addViolationCar() {
        ViolationQueryActivity list = openList();
        click(row(list.findViewById(R.id.recyclerview_violation), 0).findViewById(R.id.rl_add_car));
        AddIllegalCarActivity add = start(AddIllegalCarActivity.class, next(list));
        click(add.findViewById(R.id.tv_btn));
        assertEquals("请输入车牌号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the plate is typed on the plate keyboard: province keys first, then letters and digits
        android.inputmethodservice.KeyboardView.OnKeyboardActionListener keys;
        try {
            java.lang.reflect.Method m = android.inputmethodservice.KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
            m.setAccessible(true);
            keys = (android.inputmethodservice.KeyboardView.OnKeyboardActionListener) m.invoke(add.findViewById(R.id.keyboard_view));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (char c : "粤B54321".toCharArray()) {
            keys.onKey(c, null);
        }
        ((EditText) add.findViewById(R.id.et_chejia_number)).setText("LSV123");
        ((EditText) add.findViewById(R.id.et_fadongji_number)).setText("E9988");
        click(add.findViewById(R.id.tv_btn));
        java.util.Map<String, String> p = awaitRequest("rob_order/addCarInfo", 5000);
        assertEquals("粤B54321", p.get("plateNo"));
        assertEquals("LSV123", p.get("vin"));
        assertEquals("0", p.get("carType"));
        waitUntil(() -> shows(add, "添加成功"), 5000);
        AppTestSupport.eventually(() -> assertTrue(add.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void v3_pickViolationsSendOrderAndDeleteCar() {
        ViolationQueryActivity list = openList();
        click(row(list.findViewById(R.id.recyclerview_violation), 1).findViewById(R.id.ll_all_violation));
        CarIllegalDetailActivity detail = start(CarIllegalDetailActivity.class, next(list));
        assertEquals("粤B12345", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = detail.findViewById(R.id.recyclerview_illegal);
        click(detail.findViewById(R.id.tv_release_btn));
        assertEquals("选择违章信息发单", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(row(rv, 0).findViewById(R.id.checkbox_a));
        click(row(rv, 1).findViewById(R.id.checkbox_a));
        assertEquals("取消全选", ((TextView) detail.findViewById(R.id.tv_choose)).getText().toString());
        click(detail.findViewById(R.id.tv_release_btn));
        Intent send = next(detail);
        assertEquals(SendOrderTwoActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("V1;V2;", send.getStringExtra("violationIds"));
        assertEquals("2", send.getStringExtra("allNumber"));
        assertEquals("150.0", send.getStringExtra("violationPrice"));

        // screenshot into the camera roll (DCIM exists on a device)
        android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM).mkdirs();
        click(detail.findViewById(R.id.rel_right_add));
        waitUntil(() -> "图片保存成功,请到相册查找".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000);

        click(detail.findViewById(R.id.iv_right_button));
        tapInDialog("确定");
        assertEquals("C1", awaitRequest("rob_order/deleteCarInfo", 5000).get("carId"));
        waitUntil(detail::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void v5_editAndSaveReminderThresholds() {
        RemindActivity remind = start(RemindActivity.class, fromHome(R.id.workbench_rl_icon_1));
        click(find(remind.getWindow().getDecorView(), "设置"));
        SetRemindActivity set = start(SetRemindActivity.class, next(remind));
        awaitRequest("rob_order/getRemindInfo", 5000);
        TextView two = set.findViewById(R.id.tv_two_number);
        waitUntil(() -> "30".contentEquals(two.getText()), 5000);
        click(set.findViewById(R.id.tv_button_right));
        ((EditText) set.findViewById(R.id.edt_two_number)).setText("45");
        click(set.findViewById(R.id.sb_ios_three));
        click(set.findViewById(R.id.tv_button_right));
        click(set.findViewById(R.id.tv_release_btn));
        tapInDialog("确定");
        assertEquals("1:1:1;2:45:1;3:30:1;4:3:1;5:60:0;6:15:1;",
                awaitRequest("rob_order/addRemindInfo", 5000).get("remindIdconditions"));
        AppTestSupport.waitAdvancing(() -> shows(set, "保存成功"), 5000);
        AppTestSupport.eventually(() -> assertTrue(set.isFinishing()));
    }
    /** A page-1 reply for the previous term that comes in after the next term's search started is dropped, not added as page 2. */
    @Test
    public void searchDropsTheReplyForThePreviousTerm() throws InterruptedException {
        ViolationQueryActivity list = openList();
        click(row(list.findViewById(R.id.recyclerview_violation), 0).findViewById(R.id.rl_search));
        SearchIllegalCarActivity search = start(SearchIllegalCarActivity.class, next(list));
        EditText box = search.findViewById(R.id.ac_et_search);
        android.os.Handler debounce = org.robolectric.util.ReflectionHelpers.getField(search, "mHandler");
        // each term is searched as its pause ends, before the first reply is handled
        for (String term : new String[] {"粤B", "粤B6"}) {
            box.setText(term);
            debounce.removeMessages(1);
            debounce.handleMessage(debounce.obtainMessage(1));
        }
        while (!"粤B6".equals(AppTestSupport.lastParams("rob_order/getViolationInfoList").get("search"))) Thread.sleep(20);
        Thread.sleep(200);
        java.util.List<?> found = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.recyclerview_violation)).getAdapter()).getData();
        waitUntil(() -> found.size() >= 2, 5000);
        assertEquals(2, found.size());
    }

    /** A shorter list fills the rows it has; save sends what is typed in edit mode; a failed save takes the HUD down. */
    @Test
    public void reminderThresholdRules() {
        login();
        AppTestSupport.reply("rob_order/getRemindInfo", "{\"code\":\"00000\",\"data\":{\"remindInfoList\":[{\"remindValue\":\"7\",\"isOpen\":\"1\"},{\"remindValue\":\"30\",\"isOpen\":\"0\"}]}}");
        SetRemindActivity set = start(SetRemindActivity.class, new Intent());
        TextView two = set.findViewById(R.id.tv_two_number);
        waitUntil(() -> "30".contentEquals(two.getText()), 5000);
        click(set.findViewById(R.id.tv_button_right));
        ((EditText) set.findViewById(R.id.edt_two_number)).setText("45");
        AppTestSupport.reply("rob_order/addRemindInfo", "HTTP 500");
        click(set.findViewById(R.id.tv_release_btn));
        tapInDialog("确定");
        assertEquals("1:7:1;2:45:0;3::0;4::0;5::0;6::0;", awaitRequest("rob_order/addRemindInfo", 5000).get("remindIdconditions"));
        waitUntil(() -> "服务器暂时开小差了,请稍后再试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(!shows(set, "保存设置中..."));
    }

    /** Joining an edited car to the customers closes the edit, the car's detail and the search that opened it, so the list reloads. */
    @Test
    public void joiningCarToCustomersClosesDetailAndSearch() {
        ViolationQueryActivity list = openList();
        click(row(list.findViewById(R.id.recyclerview_violation), 0).findViewById(R.id.rl_search));
        SearchIllegalCarActivity search = start(SearchIllegalCarActivity.class, next(list));
        ((EditText) search.findViewById(R.id.ac_et_search)).setText("12345");
        idle(600);
        RecyclerView found = search.findViewById(R.id.recyclerview_violation);
        waitUntil(() -> found.getAdapter().getItemCount() >= 2, 5000);
        click(row(found, 0).findViewById(R.id.ll_all_violation));
        Intent toDetail = next(search);
        CarIllegalDetailActivity detail = start(CarIllegalDetailActivity.class, toDetail);
        click(detail.findViewById(R.id.rl_add_et_user));
        Intent toEdit = next(detail);
        AddIllegalCarActivity edit = start(AddIllegalCarActivity.class, toEdit);
        assertEquals("C1", awaitRequest("rob_order/getTemporaryCarInfo", 5000).get("carId"));
        waitUntil(() -> "E7788".contentEquals(((EditText) edit.findViewById(R.id.et_fadongji_number)).getText()), 5000);
        assertEquals("大型车", ((TextView) edit.findViewById(R.id.tv_type_choose)).getText().toString());
        click(edit.findViewById(R.id.tv_btn_three));
        assertEquals("C1", awaitRequest("rob_order/addToClientInfo", 5000).get("carId"));
        AppTestSupport.waitAdvancing(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK, 5000);
        shadowOf(detail).receiveResult(toEdit, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        shadowOf(search).receiveResult(toDetail, Activity.RESULT_OK, null);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    }
}
