package com.miririo.trafficartisan.me;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.lastParams;
import static com.miririo.trafficartisan.me.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.me.activity.ChangePhoneActivity;
import com.miririo.trafficartisan.me.activity.NicknameActivity;
import com.miririo.trafficartisan.me.activity.PersonalInformationActivity;
import com.miririo.trafficartisan.me.activity.PhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** M3 nickname and M5 mobile, from 我的 → 个人信息. */
@RunWith(RobolectricTestRunner.class)
public class MeProfileTest {
    private PersonalInformationActivity info;

    @Before
    public void setUp() {
        info = MeTestSupport.open(MeTestSupport.openMeTab(), R.id.rel_pop, PersonalInformationActivity.class);
    }

    @Test
    public void nicknameIsCheckedSentAndStored() {
        NicknameActivity a = MeTestSupport.open(info, R.id.rel_nicheng, NicknameActivity.class);
        EditText name = a.findViewById(R.id.edt_name);
        assertEquals("车务员小王", name.getText().toString());
        name.setText("  ");
        MeTestSupport.click(a, R.id.rel_right);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertNull(lastParams("user/updateNickName"));

        name.setText("老王车务");
        MeTestSupport.click(a, R.id.rel_right);
        assertEquals("老王车务", awaitRequest("user/updateNickName", 5000).get("nickName"));
        waitFor(a::isFinishing, 3000);
        assertEquals("老王车务", MyApplication.getInstance().getUserInfo().getNickName());
    }

    @Test
    public void mobileChangesWithSmsCode() {
        PhoneActivity phone = MeTestSupport.open(info, R.id.rel_phone, PhoneActivity.class);
        assertEquals("你当前的手机号为13800138000", ((TextView) phone.findViewById(R.id.tv_phone_content)).getText().toString());
        MeTestSupport.click(phone, R.id.btn_changephone);
        MeTestSupport.clickInDialog("确定");
        ChangePhoneActivity change = MeTestSupport.follow(phone, ChangePhoneActivity.class);

        ((EditText) change.findViewById(R.id.edt_phone)).setText("13900139000");
        TextView code = change.findViewById(R.id.tv_code);
        MeTestSupport.click(change, R.id.tv_code);
        Map<String, String> sent = awaitRequest("user/sendCode", 5000);
        assertEquals("13900139000", sent.get("loginMobile"));
        assertEquals("2", sent.get("type"));
        assertTrue(code.getText().toString(), code.getText().toString().endsWith("秒后重发"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ((EditText) change.findViewById(R.id.edt_phone)).setText("13900139000");
        assertTrue("a corrected number can ask again", code.isClickable());

        ((EditText) change.findViewById(R.id.edt_code)).setText("1234");
        MeTestSupport.click(change, R.id.tv_change_confirm);
        Map<String, String> update = awaitRequest("user/updateMobile", 5000);
        assertEquals("13900139000", update.get("mobile"));
        assertEquals("1234", update.get("mobileCode"));
        waitFor(change::isFinishing, 3000);
        assertEquals("13900139000", MyApplication.getInstance().getUserInfo().getMobile());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(change).getResultCode());
    }
}
