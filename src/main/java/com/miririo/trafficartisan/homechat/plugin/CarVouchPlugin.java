/*
 * Chat input plugin that opens CarVouchActivity for the current chat target and sends the
 * OrderInfo that comes back into the conversation as a NewDanbaoMessage. onClick stores the
 * conversation type, target id and fragment, checks storage permission and starts the activity
 * under request code 97, passing the target id as friendId. onActivityResult matches that code,
 * copies eight order fields into the message and sends it to the stored target, so onClick has to
 * run before a result arrives.
 */
package com.miririo.trafficartisan.homechat.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.Message.NewDanbaoMessage;
import com.miririo.trafficartisan.homechat.activity.CarVouchActivity;
import com.miririo.trafficartisan.homechat.been.OrderInfo;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 车务担保
 */
public class CarVouchPlugin implements IPluginModule {

    /**
     * Set on every click; onActivityResult later reads conversationType and targetId to address
     * the outgoing message.
     */
    Fragment currentFragment;
    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_chat_jia_danbao);
    }

    @Override
    public String obtainTitle(Context context) {
        return "车务担保";
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
        this.currentFragment = currentFragment;

        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // requestPermissions reports whether the permission is already held; if it is not, no
        // activity is started, and the plugin has to be tapped again once the permission is
        // granted.
        boolean granted = PermissionCheckUtil.requestPermissions(currentFragment, permissions);
        if (!granted) {
        }else {
            this.conversationType = extension.getConversationType();
            this.targetId = extension.getTargetId();
            Intent iiDanbao = new Intent(currentFragment.getActivity(), CarVouchActivity.class);
            // The opened screen receives the conversation's target id under the key friendId.
            iiDanbao.putExtra("friendId", targetId);
            // Request code 97 has to equal the case label in onActivityResult; any other code
            // falls into the default branch and nothing is sent.
            extension.startActivityForPluginResult(iiDanbao, 97, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with a non-null Intent leads to a send; a cancelled screen returns
        // silently.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 97 ://车辆担保
                    if (data != null) {
                        OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                        // Copies OrderInfo into the message in constructor order: order id,
                        // sender, acceptor, status, amount, plate number, comment status and order
                        // type. The values are not checked here.
                        NewDanbaoMessage danbaoMessage = new NewDanbaoMessage(orderInfo.getOrderId(),
                                orderInfo.getSendUserId(), orderInfo.getAcceptUserId(),
                                orderInfo.getOrderStatus(), orderInfo.getOrderAmount(), orderInfo.getLicensePlateNumber(),
                                orderInfo.getCommentStatus(), orderInfo.getOrderType());

                        // Addressed with the target and type captured in onClick, so the order
                        // goes to the conversation the plugin was opened from.
                        Message myMessage = Message.obtain(this.targetId, this.conversationType, danbaoMessage);
                        // "车务担保" is passed as the push content text, with null push data; every
                        // callback only logs the message.
                        RongIM.getInstance().sendMessage(myMessage, "车务担保", null, new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                                Log.e("TAG", message.toString());
                            }

                            @Override
                            public void onSuccess(Message message) {
                                Log.e("TAG", message.toString());
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode e) {
                                Log.e("TAG", message.toString());
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
