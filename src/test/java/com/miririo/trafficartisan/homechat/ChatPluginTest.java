package com.miririo.trafficartisan.homechat;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.Message.NewYoujiMessage;
import com.miririo.trafficartisan.homechat.activity.ConversationActivity;
import com.miririo.trafficartisan.homechat.activity.DrivingActivity;
import com.miririo.trafficartisan.homechat.activity.DrivingSearchActivity;
import com.miririo.trafficartisan.homechat.activity.IdCardActivity;
import com.miririo.trafficartisan.me.activity.AdressManagementNewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatPluginTest {

    /** Runs what the last taps posted (ButterKnife takes the next tap only after that). */
    @After
    public void idle() {
        ChatTestSupport.idle();
    }

    private static List<Message> messages(String friendId) {
        return RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, friendId);
    }

    private static Message last(String friendId) {
        List<Message> all = messages(friendId);
        return all.get(all.size() - 1);
    }

    /** T4: the "+" panel sends a mailing address picked from the address list, calls the friend, sends a photo taken, sends the pictures of a chosen ID card, and finds a licence. */
    @Test
    public void plusPanelSendsAddressCallsAndSendsIdCard() throws Exception {
        MainAllActivity main = ChatTestSupport.loginToMessagesTab();
        ConversationActivity chat = ChatTestSupport.openChatFrom(main, "10005", "地址发我");

        shadowOf(chat.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatTestSupport.plugin(chat, "邮寄地址");
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        AdressManagementNewActivity address = Robolectric.buildActivity(AdressManagementNewActivity.class, pick.intent).setup().get();
        awaitRequest("address/getAddressList", 5000);
        RecyclerView list = address.findViewById(R.id.recyclerview_order_refuse);
        waitUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        ChatTestSupport.row(list, 0).findViewById(R.id.ll_address).performClick();
        address.findViewById(R.id.tev_fasong).performClick();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        NewYoujiMessage sent = (NewYoujiMessage) last("10005").getContent();
        assertEquals("王小明 13800138000 北京市北京市朝阳区建国路88号", sent.getName() + " " + sent.getMobile() + " " + sent.getAddress());

        shadowOf(chat.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        ChatTestSupport.plugin(chat, "电话");
        ChatTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定要拨打电话13900139000吗？");
        ChatTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即拨打").performClick();
        assertEquals("tel:13900139000", shadowOf(chat).getNextStartedActivity().getData().toString());

        ChatTestSupport.plugin(chat, "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("file:///cache/photo.jpg")));
        assertEquals("file:///cache/photo.jpg", ((ImageMessage) last("10005").getContent()).getLocalUri().toString());

        File uploads = new File("target/stub-uploads");
        uploads.mkdirs();
        for (String name : new String[]{"chat_idcard_front.png", "chat_idcard_back.png"}) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(uploads, name));
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int before = messages("10005").size();
        ChatTestSupport.plugin(chat, "身份证");
        ShadowActivity.IntentForResult cards = shadowOf(chat).getNextStartedActivityForResult();
        IdCardActivity idCard = Robolectric.buildActivity(IdCardActivity.class, cards.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        awaitRequest("receive_send/getUserIdCardList", 5000);
        RecyclerView rv = idCard.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1, 5000);
        ChatTestSupport.row(rv, 0).performClick();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return idCard.isFinishing();
        }, 10000);
        shadowOf(chat).receiveResult(cards.intent, shadowOf(idCard).getResultCode(), null);
        List<Message> all = messages("10005");
        assertEquals(before + 2, all.size());
        assertEquals(ImageMessage.class, all.get(all.size() - 1).getContent().getClass());

        ChatTestSupport.plugin(chat, "行驶证");
        DrivingActivity driving = Robolectric.buildActivity(DrivingActivity.class,
                shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("1", awaitRequest("receive_send/getDriverLicenseList", 5000).get("type"));
        ChatTestSupport.idle();
        driving.findViewById(R.id.rel_sousuo).performClick();
        DrivingSearchActivity search = Robolectric.buildActivity(DrivingSearchActivity.class,
                shadowOf(driving).getNextStartedActivityForResult().intent).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.et_addfriends_phone)).setText("京A");
        waitUntil(() -> "京A".equals(AppTestSupport.lastParams("receive_send/getDriverLicenseList").get("searchValue")), 5000);
        assertEquals("2", AppTestSupport.lastParams("receive_send/getDriverLicenseList").get("type"));
        RecyclerView plates = search.findViewById(R.id.rv_search);
        waitUntil(() -> plates.getAdapter().getItemCount() == 1, 5000);
        assertEquals("京A12345", ((android.widget.TextView) ChatTestSupport.row(plates, 0).findViewById(R.id.tev_cp)).getText().toString());
        // the sent pictures were deleted; drop the folders the screen made (only while empty)
        for (String dir : new String[]{"/sdcard/trafficartisan/idcard", "/sdcard/trafficartisan", "/sdcard"}) new File(dir).delete();
    }
}
