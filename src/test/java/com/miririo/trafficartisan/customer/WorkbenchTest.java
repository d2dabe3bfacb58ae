package com.miririo.trafficartisan.customer;

import com.miririo.trafficartisan.AppTestSupport;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static com.miririo.trafficartisan.customer.CustomerTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.activity.AddOrSetProjectActivity;
import com.miririo.trafficartisan.customer.activity.CustomerManagementActivity;
import com.miririo.trafficartisan.customer.activity.MyProjectActivity;
import com.miririo.trafficartisan.customer.activity.ServiceProvidersApplyActivtiy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

/** C1-C3: the home tab, the workbench tab, and a project's workbench with create, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    @Before
    public void setUp() {
        login();
    }

    /** C1: the home tab shows the marquee, the badges (over 99 shows 99+) and the grab list; a grab is routed by certification. */
    @Test
    public void homeTabShowsMarqueeBadgesAndRoutesGrabs() {
        MainAllActivity main = Robolectric.buildActivity(MainAllActivity.class).setup().get();
        awaitRequest("rob_order/getHomePageInfo", 5000);
        View root = main.findViewById(R.id.fl_main_content);
        waitUntil(() -> root.findViewById(R.id.marqueeView1).getVisibility() == View.VISIBLE, 5000);
        assertEquals("7", ((TextView) root.findViewById(R.id.workbench_tv_angle_1)).getText().toString());
        assertEquals("99+", ((TextView) root.findViewById(R.id.workbench_tv_angle_3)).getText().toString());
        RecyclerView grabs = root.findViewById(R.id.recyclerview_rob_order);
        assertEquals(2, grabs.getAdapter().getItemCount());
        // isCertification "0": not yet a provider, so a grab opens the application
        click(row(grabs, 1).findViewById(R.id.tv_rob_order_btn));
        assertEquals(ServiceProvidersApplyActivtiy.class.getName(), next(main).getComponent().getClassName());
        click(root.findViewById(R.id.workbench_rl_icon_2));
        Intent customers = next(main);
        assertEquals(CustomerManagementActivity.class.getName(), customers.getComponent().getClassName());
        assertEquals("p1", customers.getStringExtra("projectId"));
    }

    /** C2 and C3: the workbench asks once for service prices, shows today's counters, and its project opens the project's workbench. */
    @Test
    public void workbenchProjectsAndProjectEditDelete() {
        MyApplication.getInstance().getUserInfo().setServicePriceAttFlg("0");
        MainAllActivity main = Robolectric.buildActivity(MainAllActivity.class, new Intent().putExtra("chooseFg", "3")).setup().get();
        tapInDialog("不再提醒");
        awaitRequest("receive_send/setServicePriceAttFlg", 5000);
        waitUntil(() -> "1".equals(MyApplication.getInstance().getUserInfo().getServicePriceAttFlg()), 5000);
        awaitRequest("project/getUserProjectList", 5000);
        View root = main.findViewById(R.id.fl_main_content);
        TextView counters = root.findViewById(R.id.tv_send_and_receive);
        waitUntil(() -> "今日发单：5  今日接单：2".contentEquals(counters.getText()), 5000);
        assertEquals("99", ((TextView) root.findViewById(R.id.workbench_tv_angle_3)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rel_right).getVisibility());
        RecyclerView projects = root.findViewById(R.id.recyclerview);
        assertEquals(2, projects.getAdapter().getItemCount());
        click(row(projects, 1));
        Intent toProject = next(main);
        assertEquals("p1", toProject.getStringExtra("projectId"));

        // C3: the project's workbench with its badges; settings opens the edit form
        MyProjectActivity project = start(MyProjectActivity.class, toProject);
        awaitRequest("project/getUserProjectDetail", 5000);
        waitUntil(() -> "99".contentEquals(((TextView) project.findViewById(R.id.workbench_tv_angle_3)).getText()), 5000);
        assertEquals("3", ((TextView) project.findViewById(R.id.workbench_tv_angle_2)).getText().toString());
        assertEquals(View.GONE, project.findViewById(R.id.workbench_tv_angle_4).getVisibility());
        click(project.findViewById(R.id.rel_right));
        Intent toEdit = shadowOf(project).getNextStartedActivityForResult().intent;
        AddOrSetProjectActivity edit = start(AddOrSetProjectActivity.class, toEdit);
        EditText name = edit.findViewById(R.id.edt_project_name);
        waitUntil(() -> "深圳车务".contentEquals(name.getText()), 5000);
        name.setText("深圳南山车务");
        click(edit.findViewById(R.id.tv_di_confirm));
        assertEquals("深圳南山车务", awaitRequest("project/updateProject", 5000).get("prjName"));
        waitUntil(() -> shows(edit, "保存成功"), 5000);

        AddOrSetProjectActivity again = start(AddOrSetProjectActivity.class, toEdit);
        waitUntil(() -> "删除".contentEquals(((TextView) again.findViewById(R.id.tev_wancheng)).getText()), 5000);
        click(again.findViewById(R.id.rel_right));
        tapInDialog("确定");
        assertEquals("p1", awaitRequest("project/deleteProject", 5000).get("projectId"));
        AppTestSupport.eventually(() -> assertEquals(0x1234, shadowOf(again).getResultCode()));
        shadowOf(project).receiveResult(toEdit, 0x1234, null);
        assertTrue(project.isFinishing());

        // create: the workbench's + opens the empty form; an icon is required, then uploaded
        click(root.findViewById(R.id.rel_right));
        AddOrSetProjectActivity create = start(AddOrSetProjectActivity.class, next(main));
        click(create.findViewById(R.id.tv_di_confirm));
        assertEquals("请上传项目图标", ShadowToast.getTextOfLatestToast());
        click(create.findViewById(R.id.rel_touxiang));
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        ImageItem icon = new ImageItem();
        icon.path = png(create);
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(icon);
        shadowOf(create).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        awaitRequest("img_upload/user_icon_upload", 5000);
        waitUntil(() -> shows(create, "上传成功"), 5000);
        ((EditText) create.findViewById(R.id.edt_project_name)).setText("广州车务");
        ((EditText) create.findViewById(R.id.edt_feedback)).setText("广州门店");
        click(create.findViewById(R.id.tv_di_confirm));
        Map<String, String> added = awaitRequest("project/addProject", 5000);
        assertEquals("广州车务", added.get("prjName"));
        assertTrue(added.get("prjImage").contains("/uploads/"));
        waitUntil(() -> shows(create, "建立成功"), 5000);
        AppTestSupport.eventually(() -> assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode()));
    }

    private static String png(Activity a) {
        try {
            File f = new File(a.getCacheDir(), "icon.png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return f.getAbsolutePath();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
