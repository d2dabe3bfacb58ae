package com.miririo.trafficartisan.customer;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static com.miririo.trafficartisan.customer.CustomerTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.activity.SearchPersonnelActivity;
import com.miririo.trafficartisan.customer.activity.SelectPersonnelActivity;
import com.miririo.trafficartisan.customer.activity.SettingManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C10: a project's managers: list, add from the A-Z friend list or by pinyin search, delete. */
@RunWith(RobolectricTestRunner.class)
public class ManagersTest {

    @Test
    public void listAddSearchAndDeleteManagers() {
        login();
        SettingManageActivity manage = start(SettingManageActivity.class, new Intent().putExtra("projectId", "p1"));
        assertEquals("p1", awaitRequest("project/getProjectManagerList", 5000).get("projectId"));
        RecyclerView managers = manage.findViewById(R.id.recyclerview_order_refuse);
        waitUntil(() -> managers.getAdapter().getItemCount() == 1, 5000);
        assertEquals("电话：13900000001", ((TextView) row(managers, 0).findViewById(R.id.iv_sm_phone)).getText().toString());

        click(manage.findViewById(R.id.tv_addAddress));
        SelectPersonnelActivity select = start(SelectPersonnelActivity.class, next(manage));
        awaitRequest("project/getProjectUserFriends", 5000);
        RecyclerView friends = select.findViewById(R.id.rv);
        waitUntil(() -> friends.getAdapter().getItemCount() == 4, 5000);
        // sorted by pinyin after the search row: 老赵 (lao), 李四 (li), 王五 (wang)
        assertEquals("王五", ((TextView) row(friends, 3).findViewById(R.id.tvCity_titel)).getText().toString());
        click(select.findViewById(R.id.rel_right));
        assertTrue(shows(select, "请选择管理人员") || "请选择管理人员".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        click(row(friends, 3).findViewById(R.id.ll_item_titel));
        click(select.findViewById(R.id.rel_right));
        tapInDialog("确定");
        assertEquals("20002", awaitRequest("easily_app/project/addProjectManager", 5000).get("managerIds"));
        waitUntil(() -> shows(select, "添加成功"), 5000);

        click(row(friends, 0).findViewById(R.id.rl_address_search));
        SearchPersonnelActivity search = start(SearchPersonnelActivity.class, next(select));
        ((EditText) search.findViewById(R.id.et_addfriends_phone)).setText("zhao");
        idle(400);
        RecyclerView found = search.findViewById(R.id.rv_search);
        waitUntil(() -> found.getAdapter().getItemCount() == 1, 5000);
        click(row(found, 0).findViewById(R.id.ll_click_itme));
        tapInDialog("确定");
        assertEquals("20003", awaitRequest("service_app/project/addProjectManager", 5000).get("managerIds"));

        click(row(managers, 0).findViewById(R.id.rel_shanchu));
        tapInDialog("是");
        assertEquals("20001", awaitRequest("project/deleteProjectManager", 5000).get("managerId"));
        waitUntil(() -> shows(manage, "删除成功"), 5000);
    }
}
