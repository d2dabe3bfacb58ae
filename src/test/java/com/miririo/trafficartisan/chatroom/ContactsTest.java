package com.miririo.trafficartisan.chatroom;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.activity.AddFriendsActivity;
import com.miririo.trafficartisan.chatroom.activity.AmendRemarkActivity;
import com.miririo.trafficartisan.chatroom.activity.DetailedFriendsActivity;
import com.miririo.trafficartisan.chatroom.activity.DetailedInformationActivity;
import com.miririo.trafficartisan.chatroom.activity.FriendsValidationActivity;
import com.miririo.trafficartisan.chatroom.activity.InvitedNumberActivity;
import com.miririo.trafficartisan.chatroom.activity.MyTeamActivity;
import com.miririo.trafficartisan.chatroom.activity.NewFriendsActivity;
import com.miririo.trafficartisan.chatroom.activity.PhoneAddressBookActivity;
import com.miririo.trafficartisan.chatroom.activity.PhoneNumberSearchActivity;
import com.miririo.trafficartisan.chatroom.activity.SearchAddressBookActivity;
import com.miririo.trafficartisan.chatroom.activity.SetDataActivity;
import com.miririo.trafficartisan.chatroom.activity.ShareholdersActivity;
import com.miririo.trafficartisan.chatroom.activity.ValidationFriendActivity;
import com.miririo.trafficartisan.customer.WorkbenchFragment;
import com.miririo.trafficartisan.homechat.weight.switchbutton.SwitchButton;
import com.miririo.trafficartisan.login.activity.LoginActivity;
import com.miririo.trafficartisan.order.activity.ComplaintsActivity;

import java.time.Duration;
import java.util.Map;

import cn.rongcloud.contactcard.activities.ContactListActivity;
import cn.rongcloud.contactcard.message.ContactMessage;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Contacts (F1–F8): from the stored login through the 通讯录 tab into each screen. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private MainAllActivity main;

    @Before
    public void logIn() {
        AppTestSupport.startServer();
        MyApplication.getInstance().getSharedPreferences("record", 0).edit()
                .putString("userId", "10001").putString("loginIdentifier", "LI-10001-TEST").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 5000);
        main = Robolectric.buildActivity(MainAllActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Opens the 通讯录 tab and waits for its friend list. */
    private RecyclerView contactsTab() {
        main.findViewById(R.id.tab_contacts).performClick();
        awaitRequest("friend/getUserFriends", 5000);
        RecyclerView rv = contactsView().findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() > 2, 5000);
        return rv;
    }

    /** The 通讯录 tab's own view (other tabs use the same ids). */
    private View contactsView() {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatRoomFragment) return f.getView();
        }
        throw new AssertionError("no contacts tab");
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the looper and moves its clock on until the condition holds (for postDelayed work). */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        AppTestSupport.waitAdvancing(condition, 5000);
    }

    /** Clicks a view; idles first, as ButterKnife takes one click per looper turn. */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** The view showing exactly {@code text} under {@code root} (e.g. a title bar button). */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "'", v);
        click(v);
    }

    /** F1: friends sorted by pinyin under their letters; the search finds 张三 by "san" and marks 三, then opens the chat. */
    @Test
    public void f1ContactListAndPinyinSearch() {
        RecyclerView rv = contactsTab();
        assertEquals("新的朋友", text(row(rv, 1), R.id.tvCity_titel));
        assertEquals("老李", text(row(rv, 2), R.id.tvCity));
        assertEquals("王五", text(row(rv, 3), R.id.tvCity));
        assertEquals("张三", text(row(rv, 4), R.id.tvCity));

        row(rv, 0).findViewById(R.id.rl_address_search).performClick();
        SearchAddressBookActivity search = follow(main, SearchAddressBookActivity.class);
        ((EditText) search.findViewById(R.id.et_addfriends_phone)).setText("san");
        RecyclerView results = search.findViewById(R.id.rv_search);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return results.getAdapter().getItemCount() > 0;
        }, 5000);
        assertEquals(1, results.getAdapter().getItemCount());
        View hit = row(results, 0);
        Spanned name = (Spanned) ((TextView) hit.findViewById(R.id.tv_name)).getText();
        assertEquals("张三", name.toString());
        ForegroundColorSpan mark = name.getSpans(0, 2, ForegroundColorSpan.class)[0];
        assertEquals(1, name.getSpanStart(mark));
        assertEquals(2, name.getSpanEnd(mark));

        hit.findViewById(R.id.ll_click_itme).performClick();
        Intent chat = shadowOf(search).getNextStartedActivity();
        assertEquals("10002", chat.getData().getQueryParameter("targetId"));
    }

    /** F2: the swipe button of a friend row edits the note; the list and the chat profile of that friend show it. */
    @Test
    public void f2RemarkName() {
        RecyclerView rv = contactsTab();
        click(row(rv, 2).findViewById(R.id.btnDel));
        AmendRemarkActivity amend = follow(main, AmendRemarkActivity.class);
        EditText note = amend.findViewById(R.id.et_login_phone);
        assertEquals("老李", note.getText().toString());
        note.setText(" 李哥 ");
        clickText(amend, "完成");
        Map<String, String> sent = awaitRequest("friend/updateUserFriendName", 5000);
        assertEquals("10003", sent.get("friendsUserId"));
        assertEquals("李哥", sent.get("friendsNoteName"));
        waitFor(amend::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(amend).getResultCode());
        shadowOf(main).receiveResult(amend.getIntent(), Activity.RESULT_OK, shadowOf(amend).getResultIntent());
        assertEquals("李哥", text(row(rv, 2), R.id.tvCity));
        assertEquals("李哥", RongUserInfoManager.getInstance().getUserInfo("10003").getName());
    }

    /** F3: "+" → search a mobile → a stranger's profile → send the friend request. */
    @Test
    public void f3AddByPhoneNumber() {
        contactsTab();
        click(contactsView().findViewById(R.id.rel_right));
        AddFriendsActivity add = follow(main, AddFriendsActivity.class);
        click(add.findViewById(R.id.ll_search_phone));
        PhoneNumberSearchActivity search = follow(add, PhoneNumberSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_addfriends_phone)).setText("139 0000 0005");
        click(search.findViewById(R.id.rl_search_phone));
        assertEquals("13900000005", awaitRequest("friend/searchFriends", 5000).get("mobile"));
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        DetailedInformationActivity info = follow(search, DetailedInformationActivity.class);
        assertEquals("赵六", ((TextView) info.findViewById(R.id.tv_detailed_nickname)).getText().toString());
        click(info.findViewById(R.id.tv_di_confirm));
        FriendsValidationActivity validation = follow(info, FriendsValidationActivity.class);
        assertEquals("我是车务员小王", ((EditText) validation.findViewById(R.id.et_login_phone)).getText().toString());
        clickText(validation, "发送");
        Map<String, String> sent = awaitRequest("friend/addApplyFriend", 5000);
        assertEquals("10005", sent.get("applyUserId"));
        assertEquals("2", sent.get("applyType"));
        waitFor(validation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(validation).getResultCode());
    }

    /** The phone's contacts, as the contacts provider gives them. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"display_name", "data1"});
            c.addRow(new Object[]{"张三", "139 0000 0002"});
            c.addRow(new Object[]{"赵六", "13900000005"});
            c.addRow(new Object[]{"孙七", "13700000007"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** F4: the phone's contacts go up, the matched book comes back: invite an outsider by SMS, add a registered one. */
    @Test
    public void f4PhoneContacts() {
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        contactsTab();
        click(contactsView().findViewById(R.id.rel_right));
        AddFriendsActivity add = follow(main, AddFriendsActivity.class);
        click(add.findViewById(R.id.ll_phone_address_books));
        PhoneAddressBookActivity book = follow(add, PhoneAddressBookActivity.class);
        String sent = awaitRequest("friend/addPhoneBook", 5000).get("personInfos");
        assertTrue(sent, sent.contains("{\"name\":\"张三\",\"phone\":\"13900000002\"}"));
        RecyclerView rv = book.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3, 5000);
        assertEquals("孙七", text(row(rv, 0), R.id.tv_nf_nickname));
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.tv_nf_already_added).getVisibility());

        click(row(rv, 0).findViewById(R.id.tv_nf_accept));
        awaitRequest("friend/inviteSMS", 5000);
        waitUntil(() -> shadowOf(book).peekNextStartedActivity() != null, 5000);
        Intent sms = shadowOf(book).getNextStartedActivity();
        assertEquals("smsto:13700000007", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").startsWith("我在车务匠等你"));

        click(row(rv, 2).findViewById(R.id.tv_nf_add));
        FriendsValidationActivity validation = follow(book, FriendsValidationActivity.class);
        assertEquals("10005", validation.getIntent().getStringExtra("applyUserId"));
        assertEquals("1", validation.getIntent().getStringExtra("applyType"));
        shadowOf(book).receiveResult(validation.getIntent(), Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.tv_nf_already_wait).getVisibility());
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.tv_nf_add).getVisibility());
    }

    /** F5: 新的朋友 lists requests; accept one in the list, answer another on its page and accept it there. */
    @Test
    public void f5FriendRequests() {
        RecyclerView contacts = contactsTab();
        click(row(contacts, 1).findViewById(R.id.ll_item_titel));
        NewFriendsActivity requests = follow(main, NewFriendsActivity.class);
        awaitRequest("friend/getFriendsApply", 5000);
        RecyclerView rv = requests.findViewById(R.id.recyclerview_order_refuse);
        waitUntil(() -> rv.getAdapter().getItemCount() == 4, 5000);
        assertEquals("等待验证", text(row(rv, 3), R.id.tv_nf_already_added));

        click(row(rv, 1).findViewById(R.id.tv_nf_accept));
        Map<String, String> accepted = awaitRequest("friend/addAcceptFriend", 5000);
        assertEquals("10006", accepted.get("applyUserId"));
        assertEquals("10001", accepted.get("applyedUserId"));
        waitFor(() -> "已添加".equals(text(row(rv, 1), R.id.tv_nf_already_added)));

        click(row(rv, 2).findViewById(R.id.ll_item_nf));
        ValidationFriendActivity request = follow(requests, ValidationFriendActivity.class);
        assertEquals("吴九：我是吴九", text(request.findViewById(R.id.rl_remark), R.id.tv_remark1));
        click(request.findViewById(R.id.tv_remark_revert));
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.et_revert)).setText("你好，哪个项目？");
        reply.findViewById(R.id.tev_sure).performClick();
        Map<String, String> revert = awaitRequest("friend/addRevertApply", 5000);
        assertEquals("502", revert.get("applyId"));
        waitUntil(() -> "我：你好，哪个项目？".equals(text(request.findViewById(R.id.rl_remark), R.id.tv_remark2)), 5000);

        click(request.findViewById(R.id.tv_di_confirm));
        waitFor(request::isFinishing);
        assertEquals("10007", awaitRequest("friend/addAcceptFriend", 5000).get("applyUserId"));
        assertEquals(Activity.RESULT_OK, shadowOf(request).getResultCode());
    }

    /** F6: a friend's profile → settings: blacklist and back, complain, recommend as a card, delete. */
    @Test
    public void f6FriendSettings() {
        RecyclerView contacts = contactsTab();
        click(row(contacts, 4).findViewById(R.id.ll_item));
        DetailedFriendsActivity profile = follow(main, DetailedFriendsActivity.class);
        assertEquals("张三", ((TextView) profile.findViewById(R.id.tv_detailed_nickname)).getText().toString());
        click(profile.findViewById(R.id.rl_right_more));
        SetDataActivity settings = follow(profile, SetDataActivity.class);

        SwitchButton black = settings.findViewById(R.id.sw_freind_black);
        click(black);
        Map<String, String> blocked = awaitRequest("friend/updateUserFriend", 5000);
        assertEquals("10002", blocked.get("friendsUserId"));
        assertEquals("3", blocked.get("type"));
        assertEquals("1", blocked.get("typeFlg"));
        waitUntil(black::isChecked, 5000);
        click(black);
        waitUntil(() -> "0".equals(AppTestSupport.lastParams("friend/updateUserFriend").get("typeFlg")), 5000);
        waitUntil(() -> !black.isChecked(), 5000);

        click(settings.findViewById(R.id.rl_tousu));
        Intent complain = shadowOf(settings).getNextStartedActivity();
        assertEquals(ComplaintsActivity.class.getName(), complain.getComponent().getClassName());
        assertEquals("10002", complain.getStringExtra("fromConversationId"));

        click(settings.findViewById(R.id.rl_tuijian_friend));
        ContactListActivity pick = follow(settings, ContactListActivity.class);
        ListView friends = find(pick.getWindow().getDecorView(), ListView.class);
        friends.performItemClick(null, 0, 0);
        waitUntil(pick::isFinishing, 5000);
        Message card = RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "10003", 1).get(0);
        assertEquals("10002", ((ContactMessage) card.getContent()).getId());

        click(settings.findViewById(R.id.tv_friend_delete_btn));
        View sure = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        sure.performClick();
        waitFor(settings::isFinishing);
        assertEquals("4", awaitRequest("friend/updateUserFriend", 5000).get("type"));
        shadowOf(profile).receiveResult(settings.getIntent(), Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        assertTrue(profile.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    }

    /** A note set in the friend's settings is the title of the conversation that 确定 then opens. */
    @Test
    public void friendNoteTitlesTheConversation() {
        click(row(contactsTab(), 4).findViewById(R.id.ll_item));
        DetailedFriendsActivity profile = follow(main, DetailedFriendsActivity.class);
        click(profile.findViewById(R.id.rl_right_more));
        SetDataActivity settings = follow(profile, SetDataActivity.class);
        // what the settings screen hands back after the note was changed there
        shadowOf(profile).receiveResult(settings.getIntent(), Activity.RESULT_OK, new Intent().putExtra("noteGai", "老张"));
        assertEquals("老张", ((TextView) profile.findViewById(R.id.tv_detailed_nickname)).getText().toString());
        click(profile.findViewById(R.id.tv_di_confirm));
        assertEquals("老张", shadowOf(profile).getNextStartedActivity().getData().getQueryParameter("title"));
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T v = find(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** F7: a shareholder (user type 0) opens 股东通讯录: a stranger's profile, a friend request of type 4, a friend's profile. */
    @Test
    public void f7Shareholders() {
        MyApplication.getInstance().getUserInfo().setUserType("0");
        RecyclerView contacts = contactsTab();
        assertEquals("股东通讯录", text(row(contacts, 2), R.id.tvCity_titel));
        click(row(contacts, 2).findViewById(R.id.ll_item_titel));
        ShareholdersActivity partners = follow(main, ShareholdersActivity.class);
        assertEquals("LI-10001-TEST", awaitRequest("friend/getPartnerUserList", 5000).get("loginIdentifier"));
        RecyclerView rv = partners.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2, 5000);
        assertEquals("钱一", text(row(rv, 0), R.id.tv_nf_nickname));

        click(row(rv, 0).findViewById(R.id.ll_item_nf));
        DetailedInformationActivity stranger = follow(partners, DetailedInformationActivity.class);
        assertEquals("浙江省杭州市西湖区", ((TextView) stranger.findViewById(R.id.tv_address)).getText().toString());
        click(row(rv, 0).findViewById(R.id.tv_nf_add));
        FriendsValidationActivity validation = follow(partners, FriendsValidationActivity.class);
        assertEquals("10009", validation.getIntent().getStringExtra("applyUserId"));
        assertEquals("4", validation.getIntent().getStringExtra("applyType"));

        click(row(rv, 1).findViewById(R.id.ll_item_nf));
        DetailedFriendsActivity friend = follow(partners, DetailedFriendsActivity.class);
        assertEquals("张三", ((TextView) friend.findViewById(R.id.tv_detailed_nickname)).getText().toString());
    }

    /** F8: 我的推广 (from the 工作台 tab) shows the stats; 本月邀请 lists this month's invitees; an empty month empties the list. */
    @Test
    public void f8PromotionAndInvitedByMonth() {
        MyApplication.getInstance().getUserInfo().setUserType("0");
        main.findViewById(R.id.tab_work).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View work = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkbenchFragment) work = f.getView();
        }
        click(row(find(work, RecyclerView.class), 0).findViewById(R.id.parking_record_swipe_menu2));
        MyTeamActivity team = follow(main, MyTeamActivity.class);
        awaitRequest("user/getStatUserOrderInfo", 5000);
        waitUntil(() -> "17".equals(((TextView) team.findViewById(R.id.tv_team_history_invite)).getText().toString()), 5000);
        assertEquals("8", ((TextView) team.findViewById(R.id.tv_team_ranking)).getText().toString());
        assertEquals("1260.50", ((TextView) team.findViewById(R.id.tv_team_lishi)).getText().toString());

        click(team.findViewById(R.id.ll_team_month_invite));
        InvitedNumberActivity invited = follow(team, InvitedNumberActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Map<String, String> sent = awaitRequest("user/getInviteUserInfo", 5000);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()), sent.get("months"));
        RecyclerView rv = invited.findViewById(R.id.recyclerview_order_refuse);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitUntil(() -> list.getData().size() == 2, 5000);
        assertEquals("邀请数 2", ((TextView) invited.findViewById(R.id.tv_invited_number)).getText().toString());
        assertEquals("孙七", text(row(rv, 0), R.id.tv_name_invited));

        AppTestSupport.reply("user/getInviteUserInfo", "{\"code\":\"00000\",\"data\":{\"userCount\":\"0\",\"userInfo\":[]}}");
        click(invited.findViewById(R.id.iv_select_month));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "邀请数 0".equals(((TextView) invited.findViewById(R.id.tv_invited_number)).getText().toString()));
        assertEquals(0, list.getData().size());
        assertEquals(View.VISIBLE, invited.findViewById(R.id.rel_food_erro).getVisibility());
    }

    /** Rules and error paths: missing name/region parts are not searchable; an unknown mobile shows the not-found panel; a refused remark shows the server's text and stays open. */
    @Test
    public void searchSkipsMissingPartsUnknownMobileRefusedRemark() {
        RecyclerView contacts = contactsTab();
        click(row(contacts, 0).findViewById(R.id.rl_address_search));
        SearchAddressBookActivity search = follow(main, SearchAddressBookActivity.class);
        RecyclerView results = search.findViewById(R.id.rv_search);
        EditText key = search.findViewById(R.id.et_addfriends_phone);
        key.setText("wangwu");
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        key.setText("null");
        waitFor(() -> results.getAdapter().getItemCount() == 0);

        AppTestSupport.reply("friend/searchFriends", "{\"code\":\"00000\",\"data\":{\"userFriend\":null}}");
        click(contactsView().findViewById(R.id.rel_right));
        AddFriendsActivity add = follow(main, AddFriendsActivity.class);
        click(add.findViewById(R.id.ll_search_phone));
        PhoneNumberSearchActivity phone = follow(add, PhoneNumberSearchActivity.class);
        ((EditText) phone.findViewById(R.id.et_addfriends_phone)).setText("13600000000");
        click(phone.findViewById(R.id.rl_search_phone));
        waitUntil(() -> phone.findViewById(R.id.rl_user_no_being).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, phone.findViewById(R.id.rl_search_phone).getVisibility());

        AppTestSupport.reply("friend/updateUserFriendName", "{\"code\":\"20001\",\"info\":\"备注名不合法\"}");
        click(row(contacts, 2).findViewById(R.id.btnDel));
        AmendRemarkActivity amend = follow(main, AmendRemarkActivity.class);
        clickText(amend, "完成");
        waitFor(() -> "备注名不合法".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!amend.isFinishing());
    }
}
