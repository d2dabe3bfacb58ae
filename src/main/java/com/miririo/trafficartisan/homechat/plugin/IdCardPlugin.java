/*
 * Chat input plugin that sends the pictures produced by IdCardActivity as image messages. onClick
 * saves the fragment, conversation type and target id and starts IdCardActivity under request code
 * 121, with no permission request. On RESULT_OK, onActivityResult scans the idcard directory under
 * /sdcard/trafficartisan and sends every file found there as its own ImageMessage to the saved
 * target. Each file is deleted when its send finishes, whether it succeeded or failed, so a file
 * removed this way is not sent again on the next result.
 */
package com.miririo.trafficartisan.homechat.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.activity.IdCardActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;

public class IdCardPlugin implements IPluginModule {

    Fragment currentFragment;
    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_sfz);
    }

    @Override
    public String obtainTitle(Context context) {
        return "身份证";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        currentFragment = fragment;
        conversationType = rongExtension.getConversationType();
        targetId = rongExtension.getTargetId();
        Intent intent = new Intent(fragment.getActivity(), IdCardActivity.class);
        // Request code 121 has to match the case label in onActivityResult; a mismatch sends the
        // result to the default branch, where nothing happens.
        rongExtension.startActivityForPluginResult(intent,121, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 121:
                    // Pictures are found by scanning this folder rather than through data, so any
                    // file in it is sent, including one left over because an earlier delete
                    // failed.
                    File fileAll = new File("/sdcard/trafficartisan/idcard/");
                    // listFiles yields null for a missing or unreadable directory; the next check
                    // returns early for that and for an empty folder.
                    File[] files = fileAll.listFiles();
                    if (files == null || files.length <= 0) {
                        return;
                    }
                    // One asynchronous send is started per file; for example, three files in the
                    // folder lead to three separate image messages.
                    for (int i = 0; i < files.length; i++) {
                        // Final so the anonymous callback below can capture this particular file
                        // and delete just it.
                        final  File file = files[i];
                        String picPath = file.getPath();
                        Uri mSavedPicUri = Uri.fromFile(file);
                        if (mSavedPicUri != null || !"".equals(mSavedPicUri)) {
                            Message message =  Message.obtain(targetId ,conversationType, ImageMessage.obtain(Uri.parse("file://"+picPath), Uri.parse("file://"+picPath)));
                            // the local picture is removed once the send has finished, successful or not
                            RongIM.getInstance().sendImageMessage(message, null, null, new RongIMClient.SendMediaMessageCallback() {
                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    // Deletes only when the path still exists as a regular file,
                                    // and prints success, failure or absence.
                                    if (file.exists() && file.isFile()) {
                                        if (file.delete()) {
                                            System.out.println("删除单个文件" + file + "成功！");

                                        } else {
                                            System.out.println("删除单个文件" + file + "失败！");
                                        }
                                    } else {
                                        System.out.println("删除单个文件失败：" + file + "不存在！");
                                    }
                                }

                                // Attach and progress events are ignored; cleanup waits for a
                                // terminal callback.
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onProgress(Message message, int progress) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    // Repeats the onError cleanup so the local picture is removed
                                    // after a successful send as well.
                                    if (file.exists() && file.isFile()) {
                                        if (file.delete()) {
                                            System.out.println("删除单个文件" + file + "成功！");

                                        } else {
                                            System.out.println("删除单个文件" + file + "失败！");
                                        }
                                    } else {
                                        System.out.println("删除单个文件失败：" + file + "不存在！");
                                    }
                                }
                            });
                        }
                    }
                break;
                default:
                break;
            }
        }
    }
}
