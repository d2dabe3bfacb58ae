package com.miririo.trafficartisan.customer;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.reply;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static com.miririo.trafficartisan.customer.CustomerTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.activity.CustomerAllDetailActivity;
import com.miririo.trafficartisan.customer.activity.CustomerDetailActivity;
import com.miririo.trafficartisan.customer.activity.CustomerManagementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The checks and error paths the customer jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRulesTest {

    @Before
    public void setUp() {
        login();
    }

    /** A typed ID number must pass the 18-digit check (with its check digit) before anything is sent. */
    @Test
    public void badIdNumberIsRefused() {
        CustomerDetailActivity a = start(CustomerDetailActivity.class, new Intent().putExtra("fromOneType", "1")
                .putExtra("clientId", "").putExtra("projectId", "p1"));
        ((EditText) a.findViewById(R.id.et_name)).setText("王强");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) a.findViewById(R.id.et_idcard)).setText("110101199001011235");
        click(a.findViewById(R.id.tv_btn));
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
        idle(500);
        assertNull(AppTestSupport.lastParams("easily_app/project/addProjectClient"));
    }

    /** A refused list request shows the server's message and the empty/error panel. */
    @Test
    public void refusedCustomerListShowsErrorPanel() {
        reply("project/getProjectClientList", "{\"code\":\"10001\",\"info\":\"项目不存在\"}");
        CustomerManagementActivity list = start(CustomerManagementActivity.class, new Intent().putExtra("projectId", "p9"));
        awaitRequest("project/getProjectClientList", 5000);
        waitUntil(() -> "项目不存在".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rel_food_erro).getVisibility());
    }

    /** A refused customer detail leaves the overview on its error status instead of an empty profile. */
    @Test
    public void refusedDetailShowsErrorStatus() {
        reply("project/getProjectClientDetail", "{\"code\":\"10002\",\"info\":\"客户不存在\"}");
        CustomerAllDetailActivity detail = start(CustomerAllDetailActivity.class, new Intent().putExtra("clientId", "c404").putExtra("projectId", "p1"));
        idle(900);
        awaitRequest("project/getProjectClientDetail", 5000);
        waitUntil(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_no_result).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_content_yes).getVisibility());
    }
}
