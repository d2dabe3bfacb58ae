package com.miririo.trafficartisan.customer;

import com.miririo.trafficartisan.AppTestSupport;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static com.miririo.trafficartisan.customer.CustomerTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.activity.CustomerAllDetailActivity;
import com.miririo.trafficartisan.customer.activity.CustomerManagementActivity;
import com.miririo.trafficartisan.customer.activity.CustomerSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C4 and C5: the customer list (search, delete) and the customer overview (profile, licence, cars, reminders, quick add). */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    private CustomerManagementActivity list;
    private RecyclerView rows;

    @Before
    public void openList() {
        login();
        list = start(CustomerManagementActivity.class, new Intent().putExtra("projectId", "p1"));
        assertEquals("0", awaitRequest("service/project/getProjectClientList", 5000).get("isSearch"));
        rows = list.findViewById(R.id.recyclerview_order_refuse);
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getData().size() == 2, 5000);
    }

    /** C4: rows show name and car, search sends the text without spaces, delete removes the row. */
    @Test
    public void listsSearchesAndDeletesCustomers() {
        assertEquals("粤B12345 大众朗逸", ((TextView) row(rows, 0).findViewById(R.id.tev_adress)).getText().toString());
        assertEquals("-", ((TextView) row(rows, 1).findViewById(R.id.tev_adress)).getText().toString());

        click(list.findViewById(R.id.rel_sousuo));
        CustomerSearchActivity search = start(CustomerSearchActivity.class, next(list));
        ((EditText) search.findViewById(R.id.et_addfriends_phone)).setText("张 三");
        java.util.Map<String, String> sent = awaitRequest("app/project/getProjectClientList", 5000);
        assertEquals("张三", sent.get("searchValue"));
        assertEquals("1", sent.get("isSearch"));

        click(row(rows, 1).findViewById(R.id.rel_delete));
        tapInDialog("确定");
        assertEquals("c2", awaitRequest("service/project/deleteProjectClient", 5000).get("clientId"));
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getData().size() == 1, 5000);
        AppTestSupport.eventually(() -> assertTrue(shows(list, "删除成功")));
    }

    /** C5: a row opens the overview: profile, licence points, cars and reminders; a reminder and a car are removed, then the customer. */
    @Test
    public void overviewShowsAndRemoves() {
        click(row(rows, 0).findViewById(R.id.rel_item));
        Intent toDetail = next(list);
        assertEquals("c1", toDetail.getStringExtra("clientId"));
        CustomerAllDetailActivity detail = start(CustomerAllDetailActivity.class, toDetail);
        idle(900);
        assertEquals("c1", awaitRequest("app/project/getProjectClientDetail", 5000).get("clientId"));
        waitUntil(() -> "张三".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()), 5000);
        assertEquals("12", ((TextView) detail.findViewById(R.id.tv_shengyujiashifen_value)).getText().toString());
        assertEquals("粤B12345 大众朗逸", ((TextView) detail.findViewById(R.id.tv_area)).getText().toString());
        ListView cars = detail.findViewById(R.id.car_list);
        ListView notices = detail.findViewById(R.id.notice_list);
        assertEquals(1, cars.getAdapter().getCount());
        assertEquals(1, notices.getAdapter().getCount());

        notices.performItemClick(notices.getAdapter().getView(0, null, notices), 0, 0);
        tapInDialog("确定");
        assertEquals("car1", awaitRequest("project/canceCarViolationReminder", 5000).get("carId"));

        click(cars.getAdapter().getView(0, null, cars).findViewById(R.id.rel_shanchu));
        tapInDialog("是");
        assertEquals("car1", awaitRequest("project/deleteCarInfo", 5000).get("carId"));
        waitUntil(() -> shows(detail, "删除成功"), 5000);

        click(detail.findViewById(R.id.iv_right_button));
        tapInDialog("确定");
        assertEquals("c1", awaitRequest("app/project/deleteProjectClient", 5000).get("clientId"));
        AppTestSupport.eventually(() -> assertTrue(detail.isFinishing()));
    }

    /** C5 quick add: the list's 添加 opens the empty form; the code's checks, then the new customer's overview loads. */
    @Test
    public void quickAddsCustomer() {
        click(find(list.getWindow().getDecorView(), "添加"));
        CustomerAllDetailActivity form = start(CustomerAllDetailActivity.class, next(list));
        click(form.findViewById(R.id.tv_button_right));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_user_name)).setText("王强");
        ((EditText) form.findViewById(R.id.edt_user_phone)).setText("1390000");
        click(form.findViewById(R.id.tv_button_right));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_user_phone)).setText("13900000009");
        click(form.findViewById(R.id.tv_button_right));
        tapInDialog("确定");
        java.util.Map<String, String> sent = awaitRequest("app/project/addProjectClient", 5000);
        assertEquals("王强", sent.get("name"));
        assertEquals("13900000009", sent.get("mobile"));
        waitUntil(() -> shows(form, "添加成功"), 5000);
        idle(2200);
        assertEquals("c9", awaitRequest("app/project/getProjectClientDetail", 5000).get("clientId"));
    }
}
