/*
 * Settings screen for one chat contact, passed in as a CityBean: note name, blacklist switch,
 * recommend to friends, complaint and delete friend. onCreate reads the contact and its RongIM
 * target id, and initView fills the labels and asks RongIM for the blacklist state. onViewClicked
 * handles every tap. Blacklist changes and deletion first act through RongIM or a dialog, then
 * call updateUserFriend. updateUserFriend and getFriendList share onNetWorkResponse, which tells
 * them apart by the what code (0 and 1). The fields note and isDelete carry state between the note
 * editor's result, the delete flow and leaving, when a changed note is handed back as "noteGai".
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rongcloud.contactcard.activities.ContactListActivity;
import cn.rongcloud.contactcard.been.UserFriend;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.homechat.weight.switchbutton.SwitchButton;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.order.activity.ComplaintsActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 资料设置页面
 * */
public class SetDataActivity extends BasicActivity {

    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.sw_freind_black)
    SwitchButton swFreindBlack;
    @BindView(R.id.tv_friend_delete_btn)
    TextView tvFriendDeleteBtn;
    @BindView(R.id.tv_tuijianta)
    TextView tvTuijianta;
    /**
     * The delete confirmation dialog is rebuilt on every tap of the delete button.
     */
    private MyAlertDialog dialog;
    /**
     * The contact being edited, read from the "userInfo" extra. Without it, onCreate stops before
     * initView, so the labels stay as the layout has them.
     */
    private CityBean userInfo;
    /**
     * fromConversationId is the RongIM target id. note stays empty until the note editor returns a
     * new name. isDelete is "1" only while a delete request is pending, which tells the shared
     * what-0 response branch to remove the conversation and finish.
     */
    private String fromConversationId, note = "", isDelete = "0";
    private MyApplication application;
    /**
     * A single HUD instance is shared by the delete flow and every failure path, each of which
     * dismisses it.
     */
    private SVProgressHUD mSVProgressHUD;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_data);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();
        // The contact must be passed as a Serializable extra; any other type under this key would
        // fail the cast.
        userInfo = (CityBean) getIntent().getSerializableExtra("userInfo");
        if (userInfo == null || "".equals(userInfo)) {
            return;
        }
        fromConversationId = getIntent().getStringExtra("fromConversationId");
        // With no explicit conversation id, the contact's own user id is used, so blacklist,
        // complaint and server calls all target that user.
        if (null == fromConversationId || "".equals(fromConversationId)) {
            fromConversationId = userInfo.getUserId();
        }
        initView();
        initData();
    }


    /**
     * 初始化设置数据
     */

    private void initView() {

        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("资料设置");
        vButtomLine.setVisibility(View.VISIBLE);


        // A null or empty note name shows a blank label rather than "null".
        if (null != userInfo.getFriendsNoteName() && !"".equals(userInfo.getFriendsNoteName())) {

            tvBeizhu.setText(userInfo.getFriendsNoteName());

        } else {

            tvBeizhu.setText("");
        }


        // The sex code picks the pronoun on the recommend label: "1" and "2" get gendered text,
        // and any other value, including null, gets the neutral form.
        if ("1".equals(userInfo.getSex())) {
            tvTuijianta.setText("把他推荐给朋友");

        } else if ("2".equals(userInfo.getSex())) {
            tvTuijianta.setText("把她推荐给朋友");

        } else {
            tvTuijianta.setText("把Ta推荐给朋友");
        }
        //从融云服务器上取出黑名单状态, 看看此用户是否在黑名单中
        RongIM.getInstance().getBlacklistStatus(fromConversationId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                // The callback runs later. The switch is only synced once RongIM answers, and
                // onError leaves it in its layout default.
                if (blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
                    swFreindBlack.setChecked(true);
                } else {
                    swFreindBlack.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    private void initData() {


    }


    /**
     * This one handler serves all six ids wired by the ViewBinder, and the switch on the view id
     * picks the action.
     */
    @OnClick({R.id.rl_back_button, R.id.rl_beizhu, R.id.rl_tuijian_friend, R.id.sw_freind_black, R.id.rl_tousu, R.id.tv_friend_delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button://返回
                // Leaving returns RESULT_OK with "noteGai" only if a new note was saved. For
                // example, after renaming to "Li", the caller receives noteGai="Li"; otherwise it
                // gets no result.
                if (!"".equals(note)){

                    Intent iiNote = new Intent(SetDataActivity.this, DetailedFriendsActivity.class);
                    iiNote.putExtra("noteGai", note);
                    setResult(RESULT_OK, iiNote);
                    finish();

                } else {

                    finish();
                }
                break;

            case R.id.rl_beizhu://备注
                if (userInfo == null || "".equals(userInfo)) {
                    return;
                }
                Intent iiNote = new Intent(SetDataActivity.this, AmendRemarkActivity.class);
                iiNote.putExtra("friendsUserId", userInfo.getUserId());
                iiNote.putExtra("nickName", userInfo.getNickName());
                iiNote.putExtra("friendsNoteName", userInfo.getFriendsNoteName());
                // Request code 0x60 (96) is matched again in onActivityResult to pick up the
                // edited name.
                startActivityForResult(iiNote, 0x60);
                break;

            case R.id.rl_tuijian_friend:
                getFriendList();
                break;

            case R.id.sw_freind_black://切换黑名单状态
                // The current state is fetched again rather than read from the switch. The switch
                // is then set from what RongIM actually did, and if this query fails nothing
                // changes.
                RongIM.getInstance().getBlacklistStatus(fromConversationId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                    @Override
                    public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                        if (blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
                            RongIM.getInstance().removeFromBlacklist(fromConversationId, new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    swFreindBlack.setChecked(false);
                                    // This syncs the server: type 3 with flag 0 after removal,
                                    // flag 1 after adding. It uses what 0, but isDelete is "0"
                                    // here, so a successful response does nothing further.
                                    updateUserFriend(3, 0);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    // On failure the switch is forced back to the state it had
                                    // before the tap.
                                    swFreindBlack.setChecked(true);
                                }
                            });
                        } else {
                            RongIM.getInstance().addToBlacklist(fromConversationId, new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    swFreindBlack.setChecked(true);
                                    updateUserFriend(3, 1);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    swFreindBlack.setChecked(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });

                break;

            case R.id.rl_tousu://投诉
                Intent ii = new Intent(SetDataActivity.this, ComplaintsActivity.class);
                // "1" is the complaint type sent for a friend, together with the target id.
                ii.putExtra("toushuType", "1");
                ii.putExtra("fromConversationId", fromConversationId);
                startActivity(ii);

                break;

            case R.id.tv_friend_delete_btn://删除好友

                dialog = new MyAlertDialog(SetDataActivity.this).builder("0.85").setMsg("确认删除好友吗？")
                        .setNegativeButton("取消", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {


                            }
                        });

                // The negative listener above is empty; only this positive button starts the
                // deletion.
                dialog.setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mSVProgressHUD.showWithStatus("请求删除...");
                        // isDelete must be set before the request goes out, so the what-0 response
                        // knows this is a deletion and not a blacklist update.
                        isDelete = "1";
                        updateUserFriend(4, 1);
                    }
                });
                dialog.show();
                dialog.setCancelable(true);
                break;

            default:
                break;
        }
    }

    /**
     * @descript: 修改黑名单状态, 删除好友
     */

    private void updateUserFriend(int type, int typeFlg) {

        // what 0 sends the reply to case 0 of onNetWorkResponse, for both blacklist syncs and
        // deletion.
        int what = 0;
        String url = "https://app.example:8081/easily_app/friend/updateUserFriend";
        Map<String, String> paramMap = new HashMap<>();
        // This reads the logged-in user from the application, so a user must be set before any
        // update.
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("friendsUserId", fromConversationId);
        paramMap.put("type", String.valueOf(type));
        paramMap.put("typeFlg", String.valueOf(typeFlg));
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SetDataActivity.this, what, url, paramMap, RequestMethod.POST, onNetWorkResponse);

    }

    /**
     * @descript: 获取好友列表（推荐给好友的对象）
     */
    public void getFriendList() {

        // what 1 sends the reply to case 1, which opens the contact picker.
        int what = 1;
        String url = "https://app.example:8081/easily_app/friend/getUserFriends";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SetDataActivity.this, what, url, paramMap, RequestMethod.GET, onNetWorkResponse);

    }


    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // jsonResult stays null when the body is not valid JSON. Both cases treat null as a
            // failure and show a generic server-error toast.
            JSONObject jsonResult = null;

            try {
                jsonResult = new JSONObject(response.get());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0:
                    try {
                        // "00000" is the only success code. Any other code resets the delete flag,
                        // hides the HUD and shows the server's "info" text.
                        if (null == jsonResult || !jsonResult.getString("code").equals("00000")) {//失败

                            isDelete = "0";
                            mSVProgressHUD.dismissImmediately();
                            showToast(null == jsonResult ? "服务器异常" : jsonResult.getString("info"));

                            return;
                        }


                        // Only the delete flow goes on from here; a successful blacklist sync
                        // stops after the check above.
                        if ("1".equals(isDelete)) {
                            isDelete = "0";

                            // The local private conversation with this contact is removed once the
                            // server confirms the deletion.
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, fromConversationId);
                            //延迟500ms后提示删除完成，再延迟后返回
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("删除完成", SVProgressHUD.SVProgressHUDMaskType.Black);

                                    // The success HUD stays for 1250 ms after the first 500 ms
                                    // delay, so the screen closes about 1.75 s after the reply.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();

                                            Intent iiNote = new Intent();
                                            // An empty "noteGai" with RESULT_OK is returned after
                                            // a deletion, unlike the back path, which only returns
                                            // a non-empty note.
                                            iiNote.putExtra("noteGai", "");
                                            setResult(RESULT_OK, iiNote);
                                            finish();

                                        }
                                    }, 1250);

                                }
                            }, 500);
                        }
                    } catch (Exception e) {

                        // Any exception, including a missing "code" or "info" key, clears the
                        // delete flag and the HUD, so a later tap starts afresh.
                        isDelete = "0";
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;

                case 1:
                    try {
                        if (null == jsonResult || !jsonResult.getString("code").equals("00000")) {//失败

                            showToast(null == jsonResult ? "服务器异常" : jsonResult.getString("info"));
                        } else {
                            JSONObject jsonObject = jsonResult.getJSONObject("data");
                            List<UserFriend> infoList = JsonUtil.parseJsonList(jsonObject.getString("userFriendsList"), UserFriend.class);//列表

                            // A null parse result ends here silently; nothing opens and no toast
                            // is shown.
                            if (infoList == null) {
                                return;
                            }
                            // The picker gets the conversation to recommend, the contact's image
                            // and names, and the friend list under "UserInfos" in a Bundle.
                            Intent iiTuijian = new Intent(SetDataActivity.this, ContactListActivity.class);
                            iiTuijian.putExtra("targetId", fromConversationId);
                            iiTuijian.putExtra("conversationType", Conversation.ConversationType.PRIVATE);//  指定目标会话的会话类型
                            iiTuijian.putExtra("userFriendImg", userInfo.getUserImage());
                            iiTuijian.putExtra("userFriendNickName", userInfo.getNickName());
                            iiTuijian.putExtra("userFriendRealName", userInfo.getRealName());
                            iiTuijian.putExtra("userFriendId", userInfo.getUserId());

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("UserInfos", (Serializable) infoList);

                            iiTuijian.putExtras(bundle);
                            startActivity(iiTuijian);


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            // Only what 0 can have a pending delete, so only it resets the flag. The HUD is
            // dismissed and the toast shown for both request codes.
            if (what == 0) {
                isDelete = "0";
            }
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {

            if (what == 0) {
                isDelete = "0";
            }
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored, so note keeps its last value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x60:
                    // The editor returns the new name in the "name" extra. Only a non-empty value
                    // updates the cache and the label.
                    note = data.getStringExtra("name");
                    if (null != note && !"".equals(note)) {

                        // 刷新当前用的缓存的数据
                        UserInfo rongyunUserInfo = new UserInfo(userInfo.getUserId(), note,
                                Uri.parse(userInfo.getUserImage()));

                        // RongIM's cached user info is replaced with the note as display name, so
                        // chat screens show the new name.
                        RongIM.getInstance().refreshUserInfoCache(rongyunUserInfo);

                        userInfo.setFriendsNoteName(note);
                        tvBeizhu.setText(userInfo.getFriendsNoteName());
                    }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the back button. Returning true consumes the event, so the
        // superclass never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (!"".equals(note)){

                Intent iiNote = new Intent(SetDataActivity.this, DetailedFriendsActivity.class);
                iiNote.putExtra("noteGai", note);
                setResult(RESULT_OK, iiNote);
                finish();

            } else {

                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
