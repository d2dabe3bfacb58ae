// Stand-in for the chat SDK (io.rong.imkit): the rows of a conversation: a body type with a registered
// provider is drawn by it, text as text, a picture as an image, a notice as a centred grey line. Sent
// messages sit on the right, received ones on the left beside the sender's portrait; clicks go to the
// app's ConversationClickListener first, then to the provider.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    protected final Context mContext;
    private final List<UIMessage> items = new ArrayList<>();

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    /** Stand-in internal: shows these messages, oldest first. */
    public void setMessages(List<Message> messages) {
        items.clear();
        for (Message m : messages) items.add(UIMessage.obtain(m));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getMessage().getMessageId();
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final UIMessage ui = items.get(position);
        final Message message = ui.getMessage();
        if (message.getContent() instanceof InformationNotificationMessage) {
            TextView notice = new TextView(mContext);
            notice.setText(((InformationNotificationMessage) message.getContent()).getMessage());
            notice.setTextColor(Color.GRAY);
            notice.setGravity(Gravity.CENTER);
            notice.setPadding(dp(8), dp(6), dp(8), dp(6));
            return notice;
        }
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(sent ? Gravity.END : Gravity.START);
        row.setPadding(dp(8), dp(6), dp(8), dp(6));
        View body = bodyView(position, ui, row);
        View portrait = portraitView(message);
        if (sent) {
            if (message.getSentStatus() == Message.SentStatus.FAILED) {
                TextView failed = new TextView(mContext);
                failed.setText("发送失败");
                failed.setTextColor(Color.RED);
                row.addView(failed);
            }
            row.addView(body);
            row.addView(portrait);
        } else {
            row.addView(portrait);
            row.addView(body);
        }
        return row;
    }

    private View portraitView(final Message message) {
        ImageView portrait = new ImageView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(40), dp(40));
        lp.setMargins(dp(4), 0, dp(4), 0);
        portrait.setLayoutParams(lp);
        portrait.setImageResource(android.R.drawable.sym_def_app_icon);
        final String senderId = message.getSenderUserId();
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(senderId);
        if (info != null && info.getPortraitUri() != null) {
            ImageLoader.getInstance().displayImage(info.getPortraitUri().toString(), portrait, null);
        }
        portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                if (l == null) return;
                UserInfo user = RongUserInfoManager.getInstance().getUserInfo(senderId);
                if (user == null) user = new UserInfo(senderId, senderId, null);
                l.onUserPortraitClick(mContext, message.getConversationType(), user, message.getTargetId());
            }
        });
        portrait.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                if (l == null) return false;
                UserInfo user = RongUserInfoManager.getInstance().getUserInfo(senderId);
                if (user == null) user = new UserInfo(senderId, senderId, null);
                return l.onUserPortraitLongClick(mContext, message.getConversationType(), user, message.getTargetId());
            }
        });
        return portrait;
    }

    @SuppressWarnings("unchecked")
    private View bodyView(final int position, final UIMessage ui, ViewGroup row) {
        final Message message = ui.getMessage();
        final IContainerItemProvider.MessageProvider provider =
                message.getContent() == null ? null : RongIM.getMessageTemplate(message.getContent().getClass());
        final View body;
        if (provider != null) {
            body = provider.newView(mContext, row);
            provider.bindView(body, position, ui);
        } else if (message.getContent() instanceof TextMessage) {
            TextView text = new TextView(mContext);
            text.setText(((TextMessage) message.getContent()).getContent());
            text.setPadding(dp(10), dp(8), dp(10), dp(8));
            text.setBackgroundColor(message.getMessageDirection() == Message.MessageDirection.SEND ? 0xffa0e0a0 : Color.WHITE);
            body = text;
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            ImageView view = new ImageView(mContext);
            view.setLayoutParams(new LinearLayout.LayoutParams(dp(120), dp(120)));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Uri uri = image.getThumUri() != null ? image.getThumUri() : image.getRemoteUri();
            if (uri != null) ImageLoader.getInstance().displayImage(uri.toString(), view, null);
            body = view;
        } else {
            TextView text = new TextView(mContext);
            text.setText(RongIM.getContentSummary(message.getContent()));
            body = text;
        }
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                if (l != null && l.onMessageClick(mContext, v, message)) return;
                if (provider != null) provider.onItemClick(v, position, message.getContent(), ui);
            }
        });
        body.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                return l != null && l.onMessageLongClick(mContext, v, message);
            }
        });
        return body;
    }
}
