package com.miririo.trafficartisan.chatroom;

import static com.miririo.trafficartisan.AppTestSupport.awaitRequest;
import static com.miririo.trafficartisan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.miririo.trafficartisan.AppTestSupport;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.activity.SearchAddressBookActivity;
import com.miririo.trafficartisan.login.activity.LoginActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        RecyclerView rv = main.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() > 2, 5000);
        return rv;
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
}
