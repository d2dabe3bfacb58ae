// Stand-in for the chat SDK (io.rong.imkit): the conversation screen: the conversation's messages from the
// in-process store in a list (drawn by onResolveAdapter's adapter), and the input bar with its "+" panel
// (RongExtension). The conversation comes from setUri(rong://<package>/conversation/<type>?targetId=<id>)
// or else from the hosting activity's intent data; the activity's extra "indexMessageTime" selects the
// message sent at that time.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class ConversationFragment extends Fragment {
    private Uri uri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ListView listView;
    private MessageListAdapter adapter;
    private RongExtension extension;
    private long indexMessageTime;
    private final Runnable storeObserver = new Runnable() {
        @Override
        public void run() {
            refresh(false);
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /** The adapter that draws the messages; a subclass may supply its own. */
    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    private void readConversation() {
        Uri u = uri;
        if (u == null && getActivity() != null && getActivity().getIntent() != null) {
            u = getActivity().getIntent().getData();
        }
        if (u == null) return;
        conversationType = Conversation.ConversationType.fromName(u.getLastPathSegment());
        targetId = u.getQueryParameter("targetId");
        if (getActivity() != null && getActivity().getIntent() != null) {
            indexMessageTime = getActivity().getIntent().getLongExtra("indexMessageTime", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readConversation();
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        adapter = onResolveAdapter(context);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context);
        extension.setConversation(this, conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.getInstance().addMessageStoreObserver(storeObserver);
        refresh(true);
    }

    @Override
    public void onStop() {
        RongIMClient.getInstance().removeMessageStoreObserver(storeObserver);
        super.onStop();
    }

    private void refresh(boolean first) {
        if (adapter == null || conversationType == null) return;
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        List<Message> messages = RongIMClient.getInstance().getMessages(conversationType, targetId);
        adapter.setMessages(messages);
        int selection = messages.size() - 1;
        if (first && indexMessageTime > 0) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getSentTime() == indexMessageTime) selection = i;
            }
        }
        if (selection >= 0) listView.setSelection(selection);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) extension.onActivityPluginResult(requestCode, resultCode, data);
    }
}
