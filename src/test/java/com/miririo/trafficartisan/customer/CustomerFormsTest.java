package com.miririo.trafficartisan.customer;

import com.miririo.trafficartisan.AppTestSupport;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static com.miririo.trafficartisan.customer.CustomerTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.view.View;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.activity.CarDetailActivity;
import com.miririo.trafficartisan.customer.activity.CustomerDetailActivity;
import com.miririo.trafficartisan.customer.activity.DriverLicenseDetailActivity;
import com.miririo.trafficartisan.customer.bean.ProjectClientDetail;

import kernal.idcard.android.RecogService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** C6-C8: the overview's forms for personal info, a car and a driver licence, opened as the overview opens them. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFormsTest {

    @Before
    public void setUp() {
        login();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The listener the plate keyboard's keys report to (what a tap on a key calls). */
    private static KeyboardView.OnKeyboardActionListener keys(KeyboardView v) {
        try {
            java.lang.reflect.Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
            m.setAccessible(true);
            return (KeyboardView.OnKeyboardActionListener) m.invoke(v);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** C6: edit personal info; a bad mobile gets the code's message, the sex sheet sets sex "2", save sends the typed fields. */
    @Test
    public void editsPersonalInfo() {
        ProjectClientDetail detail = JsonUtil.parseJson("{\"clientId\":\"c1\",\"projectId\":\"p1\",\"name\":\"张三\",\"mobile\":\"13800000001\",\"sex\":\"1\"}", ProjectClientDetail.class);
        CustomerDetailActivity a = start(CustomerDetailActivity.class, new Intent().putExtra("fromOneType", "2")
                .putExtra("ProjectClientDetail", detail).putExtra("clientId", "c1").putExtra("projectId", "p1"));
        assertEquals("张三", ((EditText) a.findViewById(R.id.et_name)).getText().toString());
        // ID photo: picked, uploaded and shown; the on-device OCR refuses as unlicensed, so the fields stay typed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CustomerDetailActivity.PERMISSION);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(a, RecogService.class), Robolectric.setupService(RecogService.class).onBind(null));
        click(a.findViewById(R.id.iv_one_detail));
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        ImageItem photo = new ImageItem();
        photo.path = png(a);
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(photo);
        shadowOf(a).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        awaitRequest("img_upload/image_upload", 5000);
        AppTestSupport.waitAdvancing(() -> shows(a, "解析失败"), 5000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_one).getVisibility());
        type(a, R.id.et_phone, "1380000");
        click(a.findViewById(R.id.tv_btn));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "13800000002");
        click(a.findViewById(R.id.rl_sex));
        tapInDialog("女");
        click(a.findViewById(R.id.tv_btn));
        java.util.Map<String, String> sent = awaitRequest("project/updateProjectClient", 5000);
        assertEquals("13800000002", sent.get("mobile"));
        assertEquals("2", sent.get("sex"));
        assertEquals("c1", sent.get("clientId"));
        AppTestSupport.waitAdvancing(() -> shows(a, "保存成功"), 5000);
        AppTestSupport.eventually(() -> assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode()));
        assertEquals("c1", shadowOf(a).getResultIntent().getStringExtra("backId"));
    }

    /** C7: add a car; the plate is typed on the plate keyboard (province keys first, then letters and digits). */
    @Test
    public void addsCarWithPlateKeyboard() {
        CarDetailActivity a = start(CarDetailActivity.class, new Intent().putExtra("fromThreeType", "1")
                .putExtra("clientId", "c1").putExtra("projectId", "p1"));
        KeyboardView.OnKeyboardActionListener keys = keys(a.findViewById(R.id.keyboard_view));
        for (char c : "粤B12345".toCharArray()) {
            keys.onKey(c, null);
        }
        keys.onKey(-5, null);
        keys.onKey('6', null);
        type(a, R.id.et_chejia_number, "LSVAB4182E2123456");
        click(a.findViewById(R.id.tv_btn));
        java.util.Map<String, String> sent = awaitRequest("app/project/addCarInfo", 5000);
        assertEquals("粤B12346", sent.get("plateNo"));
        assertEquals("LSVAB4182E2123456", sent.get("vin"));
        assertEquals("c1", sent.get("clientId"));
        AppTestSupport.waitAdvancing(() -> shows(a, "添加成功"), 5000);
        AppTestSupport.eventually(() -> assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode()));
    }

    /** C8: add a driver licence; licence and file numbers are required. */
    @Test
    public void addsDriverLicence() {
        DriverLicenseDetailActivity a = start(DriverLicenseDetailActivity.class, new Intent().putExtra("fromTwoType", "1")
                .putExtra("clientId", "c1").putExtra("projectId", "p1"));
        click(a.findViewById(R.id.tv_btn));
        assertEquals("请输入驾照证号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_jiazhaozhenghao, "440301199001011234");
        click(a.findViewById(R.id.tv_btn));
        assertEquals("请输入档案编号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_archives, "440300123456");
        click(a.findViewById(R.id.tv_btn));
        java.util.Map<String, String> sent = awaitRequest("project/addDriverLicense", 5000);
        assertEquals("440301199001011234", sent.get("licenseNumber"));
        assertEquals("440300123456", sent.get("fileNumber"));
        AppTestSupport.waitAdvancing(() -> shows(a, "添加成功"), 5000);
    }

    private static String png(Activity a) {
        try {
            File f = new File(a.getCacheDir(), "idcard.png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return f.getAbsolutePath();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
