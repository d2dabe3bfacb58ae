/*
 * Conversation fragment that keeps the library's behavior but returns the app's
 * ConversationAdapter, so message rows are rendered by that adapter.
 */
package com.miririo.trafficartisan.homechat.fragment;

import android.content.Context;

import com.miririo.trafficartisan.homechat.adapter.ConversationAdapter;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class NewConversationFragment  extends ConversationFragment{

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return new ConversationAdapter(context);
    }
}
