/*
 * Chat extension plugin that opens a picture-taking screen and sends the returned image as an
 * image message to the current conversation. onClick stores the conversation type and target id in
 * fields once the storage permission check passes, then starts the activity with request code 111.
 * onActivityResult later reads those fields to address the message, so it relies on onClick having
 * run first on the same instance.
 */
package com.miririo.trafficartisan.homechat.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.miririo.trafficartisan.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.widget.provider.TakingPicturesActivity;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * 拍照插件
 */
public class TakePicturesPlugin implements IPluginModule {
    Fragment currentFragment;
    String targetId;
    Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_chat_jia_paizhao);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍照";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.currentFragment = currentFragment;
        String[] permissions = new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // When this check returns false, no activity is started and the stored conversation fields
        // keep their earlier values.
        if (PermissionCheckUtil.requestPermissions(currentFragment, permissions)) {
            conversationType = extension.getConversationType();
            targetId = extension.getTargetId();
            Intent intent = new Intent(currentFragment.getActivity(), TakingPicturesActivity.class);
            // Request code 111 must match the case in onActivityResult, and passing this plugin
            // routes the result back to this instance.
            extension.startActivityForPluginResult(intent, 111, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, a null intent or a null URI ends without sending anything, and
        // the result code is not consulted.
        switch (requestCode) {
            case 111:
                if (data != null) {  // 有数据
                    Uri mSavedPicUri = data.getData();   // 获取数据
                    if (mSavedPicUri != null) {    // 可以获得相关图片，发送
                        Message imageMessage = Message.obtain(targetId, conversationType, ImageMessage.obtain(mSavedPicUri.normalizeScheme(), mSavedPicUri.normalizeScheme()));
                        // Push content and push data are null, and the callback bodies are empty,
                        // so nothing further happens on attach, success or error.
                        RongIM.getInstance().sendMessage(imageMessage, null, null, new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                            }

                            @Override
                            public void onSuccess(Message message) {
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                }
                break;
        }

    }

}
