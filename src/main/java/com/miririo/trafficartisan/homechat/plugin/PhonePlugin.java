/*
 * Phone plugin for the chat input bar. On a tap it stores the conversation type, target id and
 * fragment, then calls ConversationActivity.obtainPermissions, which handles everything that
 * follows.
 */
package com.miririo.trafficartisan.homechat.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.activity.ConversationActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * 拨打电话
 */
public class PhonePlugin implements IPluginModule {

    Fragment currentFragment;
    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_chat_jia_dianhua);
    }

    @Override
    public String obtainTitle(Context context) {
        return "电话";
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
        this.currentFragment = currentFragment;
        // The cast requires the plugin to be shown inside ConversationActivity; under any other
        // activity it throws ClassCastException.
        ConversationActivity conversationActivity = (ConversationActivity)currentFragment.getActivity();
        conversationActivity.obtainPermissions();
    }

    /**
     * Left empty because onClick starts no activity for a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
