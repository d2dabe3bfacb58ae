/*
 * Subclasses RongIM's MessageListAdapter without changes; the constructor only passes the context
 * through.
 */
package com.miririo.trafficartisan.homechat.adapter;

import android.content.Context;

import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * 描述 :会话Adapter
 */

public class ConversationAdapter extends MessageListAdapter {
    public ConversationAdapter(Context context) {
        super(context);
    }
}
