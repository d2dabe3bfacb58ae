/*
 * Chat input plugin that lets the user pick a saved mailing address and sends it into the current
 * conversation as a NewYoujiMessage. onClick records the conversation type, target id and
 * fragment, checks storage permission and opens AdressManagementNewActivity for a result under
 * request code 75. onActivityResult reads the returned AddressInfo and sends it. The message is
 * addressed with the values onClick stored, so onClick has to run before the result arrives.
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
import com.miririo.trafficartisan.homechat.Message.NewYoujiMessage;
import com.miririo.trafficartisan.me.activity.AdressManagementNewActivity;
import com.miririo.trafficartisan.me.bean.AddressInfo;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 发送邮寄地址信息
 */
public class AddressPlugin implements IPluginModule {

    /**
     * Captured on each click and read back when the picked address returns, tying the result to
     * the conversation the plugin was opened from.
     */
    Fragment currentFragment;
    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_chat_jia_youjian);
    }

    @Override
    public String obtainTitle(Context context) {
        return "邮寄地址";
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
        this.currentFragment = currentFragment;

        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // requestPermissions returns whether the permission is already granted; when it is not,
        // nothing is opened, and the user has to tap the plugin again after granting it.
        boolean granted = PermissionCheckUtil.requestPermissions(currentFragment, permissions);
        if (!granted) {
        }else {
            this.conversationType = extension.getConversationType();
            this.targetId = extension.getTargetId();
            Intent iiYouji = new Intent(currentFragment.getActivity(), AdressManagementNewActivity.class);
            // Passes "3" as the string extra "type" for the address screen to read.
            iiYouji.putExtra("type", "3");
            // Request code 75 has to match the case label in onActivityResult, or the returned
            // address is ignored.
            extension.startActivityForPluginResult(iiYouji, 75, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a null Intent leads to no send; only RESULT_OK with data present
        // reaches the message code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 75 :// 邮寄地址
                    if(data != null){
                        AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("AddressInfo");
                        // The address line joins province, city, area and street with no
                        // separators; for example "A", "B", "C" and "D" become "ABCD".
                        NewYoujiMessage newYoujiMessage = new NewYoujiMessage(addressInfo.getName(),
                                addressInfo.getMobile(),addressInfo.getProvince()+addressInfo.getCity()+addressInfo.getArea()+addressInfo.getAddress());
                        // Uses the targetId and conversationType stored by onClick, so the message
                        // lands in the conversation the plugin was opened from.
                        Message myMessage = Message.obtain(this.targetId, this.conversationType, newYoujiMessage);
                        // Sends with empty push content and null push data; each of the three
                        // callbacks only logs the message.
                        RongIM.getInstance().sendMessage(myMessage, "", null, new IRongCallback.ISendMessageCallback() {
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
