// Stand-in for the chat SDK (io.rong.imkit): the conversation list of the messages tab: the in-process
// conversations, pinned first then newest first, each with its title (the user info's name, else the
// target id), the latest message's summary, its time and the unread count; a tap opens the conversation
// (RongIM.startConversation). setUri(rong://<package>/conversationlist?private=false&group=false...) may
// name the types to list; without one, all are listed.
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private final List<Conversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;
    private TextView emptyView;
    private final Runnable storeObserver = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    private boolean listed(Conversation.ConversationType type) {
        if (uri == null || uri.getQueryParameterNames().isEmpty()) return true;
        return uri.getQueryParameter(type.getName()) != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        ListView listView = new ListView(context);
        adapter = new ConversationAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(), titleOf(c));
            }
        });
        root.addView(listView);
        emptyView = new TextView(context);
        emptyView.setText("暂无会话");
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.getInstance().addMessageStoreObserver(storeObserver);
        refresh();
    }

    @Override
    public void onStop() {
        RongIMClient.getInstance().removeMessageStoreObserver(storeObserver);
        super.onStop();
    }

    private void refresh() {
        if (adapter == null) return;
        conversations.clear();
        for (Conversation c : RongIMClient.getInstance().getConversationList()) {
            if (listed(c.getConversationType())) conversations.add(c);
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static String titleOf(Conversation c) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
        if (info != null && !TextUtils.isEmpty(info.getName())) return info.getName();
        if (!TextUtils.isEmpty(c.getConversationTitle())) return c.getConversationTitle();
        return c.getTargetId();
    }

    private class ConversationAdapter extends BaseAdapter {
        private final Context context;

        ConversationAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Conversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private int dp(int v) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Conversation c = conversations.get(position);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(dp(12), dp(10), dp(12), dp(10));
            if (c.isTop()) row.setBackgroundColor(0xfff0f0f0);
            LinearLayout top = new LinearLayout(context);
            TextView title = new TextView(context);
            title.setText(titleOf(c));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            top.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (c.getUnreadMessageCount() > 0) {
                TextView unread = new TextView(context);
                unread.setText(String.valueOf(c.getUnreadMessageCount()));
                unread.setTextColor(Color.RED);
                unread.setPadding(dp(6), 0, dp(6), 0);
                top.addView(unread);
            }
            TextView time = new TextView(context);
            time.setText(c.getSentTime() > 0 ? new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(c.getSentTime())) : "");
            time.setTextColor(Color.GRAY);
            top.addView(time);
            row.addView(top);
            TextView summary = new TextView(context);
            summary.setText(RongIM.getContentSummary(c.getLatestMessage()));
            summary.setTextColor(Color.GRAY);
            summary.setSingleLine(true);
            row.addView(summary);
            return row;
        }
    }
}
