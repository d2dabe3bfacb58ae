/*
 * Shows settings for one private chat with the user whose id arrives as the "TargetId" extra, and
 * applies each change both in the RongIM client and on the app server. onCreate binds the views
 * and reads the extras, then initView loads the pinned and do-not-disturb state into the two
 * switches while initData requests the friend record. When that record arrives, initShow fills the
 * avatar and name and reads the switch state again. Every click goes to onViewClicked, which
 * toggles a setting, clears messages, opens another screen, or finishes. All server calls share
 * onNetWorkResponse and are told apart by the what code: 0 for the friend record, 1 for a settings
 * update, 2 for a user lookup.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.activity.DetailedFriendsActivity;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.homechat.been.UserFriend;
import com.miririo.trafficartisan.homechat.model.SealSearchConversationResult;
import com.miririo.trafficartisan.homechat.service.OperationRong;
import com.miririo.trafficartisan.homechat.weight.switchbutton.SwitchButton;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.order.activity.ComplaintsActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateChatDetailActivity extends BasicActivity {


    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.friend_header)
    ImageView friendHeader;
    @BindView(R.id.friend_name)
    TextView friendName;
    @BindView(R.id.ac_ll_search_messages)
    LinearLayout acLlSearchMessages;
    @BindView(R.id.sw_friend_notfaction)
    SwitchButton swFriendNotfaction;
    @BindView(R.id.sw_freind_top)
    SwitchButton swFreindTop;
    @BindView(R.id.clean_chat)
    LinearLayout cleanChat;
    private String type = "0";
    /**
     * Rebuilt on each search click and passed as the search screen's conversation descriptor.
     */
    private SealSearchConversationResult mResult;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Taken from the intent and used only for the conversation handed to search; every Rong call
     * in this class passes PRIVATE directly.
     */
    private Conversation.ConversationType mConversationType;
    private MyApplication application;
    /**
     * Parsed from the same friend JSON as userFriend and handed to the friend detail screen; it
     * stays null until that response arrives, so the group_info click does nothing before then.
     */
    private CityBean cityBean;
    private static final int SEARCH_TYPE_FLAG = 1;

    private UserInfo mUserInfo;


    /**
     * Serves both as the Rong conversation target id and as the friend's user id in server
     * requests; it is null if the intent lacks the extra.
     */
    private String fromConversationId;//私聊ID


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fr_friend_detail);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        mSVProgressHUD = new SVProgressHUD(this);
        // The target id must be read before initView and initData, because both use it
        // immediately.
        fromConversationId = getIntent().getStringExtra("TargetId");
        mConversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("聊天详情");
        rlBackButton.setVisibility(View.VISIBLE);
        vButtomLine.setVisibility(View.VISIBLE);

        // Rong answers asynchronously; a null conversation leaves the switch at its layout
        // default, and an error changes nothing.
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, fromConversationId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    if (conversation.isTop()) {
                        swFreindTop.setChecked(true);
                    } else {
                        swFreindTop.setChecked(false);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        // DO_NOT_DISTURB checks the switch; any other status, including null, unchecks it.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, fromConversationId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    swFriendNotfaction.setChecked(true);
                } else {
                    swFriendNotfaction.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void initData() {
        getUserFriend();
    }

    /**
     * Called only after a friend record was parsed, so userFriend is read without a null check;
     * the two switch states are queried again so they match Rong once the record has loaded.
     */
    private void initShow() {
        ImageLoader.getInstance().withRadiusTwoHeader(this, userFriend.getUserImage(), 10, friendHeader);
        // A non-empty remark name wins over the nickname; for example, a null or "" remark shows
        // the nickname instead.
        if (userFriend.getFriendsNoteName() != null && !"".equals(userFriend.getFriendsNoteName()) ) {
            friendName.setText(userFriend.getFriendsNoteName());
        } else {
            friendName.setText(userFriend.getNickName());
        }

        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, fromConversationId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    if (conversation.isTop()) {
                        swFreindTop.setChecked(true);
                    } else {
                        swFreindTop.setChecked(false);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, fromConversationId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    swFriendNotfaction.setChecked(true);
                } else {
                    swFriendNotfaction.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * The toggle cases decide from the state Rong reports, not from the tapped switch's own state,
     * and then set the switch to match.
     */
    @OnClick({R.id.rl_back_button, R.id.group_info, R.id.ac_ll_search_messages, R.id.sw_friend_notfaction, R.id.sw_freind_top, R.id.clean_chat, R.id.rl_tousu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tousu:
                Intent ii = new Intent(PrivateChatDetailActivity.this, ComplaintsActivity.class);
                // The complaint screen receives type "1" and the chat partner's id.
                ii.putExtra("toushuType", "1");
                ii.putExtra("fromConversationId", fromConversationId);
                startActivity(ii);
                break;
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.clean_chat:// 清空聊天信息
                // The spinner shows before the asynchronous clear. Either outcome waits 500 ms,
                // replaces the spinner with a result message, and dismisses it 1250 ms later, so
                // the message stays for about 1.25 s.
                mSVProgressHUD.showWithStatus("清空聊天数据...");
                RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, fromConversationId,
                        new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showSuccessWithStatus("清空数据成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                mSVProgressHUD.dismissImmediately();
                                            }
                                        }, 1250);
                                    }
                                }, 500);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showErrorWithStatus("清空数据失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                mSVProgressHUD.dismissImmediately();
                                            }
                                        }, 1250);
                                    }
                                }, 500);
                            }
                        });
                break;
            case R.id.sw_freind_top: // 置顶
                // If Rong says the chat is pinned, this unpins it, unchecks the switch and sends
                // updateUserFriend(1, 0); otherwise it pins it and sends (1, 1). A null
                // conversation or a lookup error leaves everything unchanged and the server
                // untold.
                RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, fromConversationId, new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        if (conversation != null) {
                            if (conversation.isTop()) {
                                OperationRong.setConversationTop(PrivateChatDetailActivity.this, Conversation.ConversationType.PRIVATE, fromConversationId, false);
                                swFreindTop.setChecked(false);
                                updateUserFriend(1, 0);
                            } else {
                                OperationRong.setConversationTop(PrivateChatDetailActivity.this, Conversation.ConversationType.PRIVATE, fromConversationId, true);
                                swFreindTop.setChecked(true);
                                updateUserFriend(1, 1);
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                break;
            case R.id.sw_friend_notfaction:// 消息免打扰
                // A DO_NOT_DISTURB status unchecks the switch, passes false to setConverstionNotif
                // and sends updateUserFriend(2, 0); any other status does the reverse with (2, 1).
                RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, fromConversationId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            swFriendNotfaction.setChecked(false);
                            OperationRong.setConverstionNotif(PrivateChatDetailActivity.this, Conversation.ConversationType.PRIVATE, fromConversationId, false);
                            updateUserFriend(2, 0);
                        } else {
                            swFriendNotfaction.setChecked(true);
                            OperationRong.setConverstionNotif(PrivateChatDetailActivity.this, Conversation.ConversationType.PRIVATE, fromConversationId, true);
                            updateUserFriend(2, 1);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                break;
            case R.id.ac_ll_search_messages:// 查找聊天内容
                // Search opens with an empty filter and an empty message list; the context comes
                // from mResult instead.
                Intent searchIntent = new Intent(PrivateChatDetailActivity.this, AllRecordsSearchDetailActivity.class);
                searchIntent.putExtra("filterString", "");
                ArrayList<Message> arrayList2 = new ArrayList<>();
                searchIntent.putParcelableArrayListExtra("filterMessages", arrayList2);
                mResult = new SealSearchConversationResult();
                Conversation conversation = new Conversation();
                conversation.setTargetId(fromConversationId);
                conversation.setConversationType(mConversationType);
                mResult.setConversation(conversation);
                // Before the friend record loads, mResult carries only the conversation. After it
                // loads, it adds the id, the portrait when non-empty, and the remark name as title
                // or else the nickname.
                if (userFriend != null) {
                    String portraitUri = userFriend.getUserImage();
                    mResult.setId(userFriend.getUserId());
                    if (!TextUtils.isEmpty(portraitUri)) {
                        mResult.setPortraitUri(portraitUri);
                    }
                    if (!TextUtils.isEmpty(userFriend.getFriendsNoteName())) {
                        mResult.setTitle(userFriend.getFriendsNoteName());
                    } else {
                        mResult.setTitle(userFriend.getNickName());
                    }
                }
                searchIntent.putExtra("filterString", "");
                // The cast selects the Parcelable overload of putExtra.
                searchIntent.putExtra("searchConversationResult", (Parcelable) mResult);
                searchIntent.putExtra("flag", SEARCH_TYPE_FLAG);
                startActivity(searchIntent);
                break;
            case R.id.group_info:// 好友信息
                // Request code 32 lets onActivityResult close this screen when the friend detail
                // screen returns RESULT_OK.
                if (cityBean != null && !"".equals(cityBean)){
                    Intent ii2 = new Intent(PrivateChatDetailActivity.this, DetailedFriendsActivity.class);
                    ii2.putExtra("userInfo", cityBean);
                    ii2.putExtra("fromConversationId", fromConversationId);
                    ii2.putExtra("liaotianType", "1");
                    startActivityForResult(ii2, 32);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 更新朋友关系表  type：1:置顶、2:消息免打扰
     *
     * @param type     类型：
     * @param typeFlg：0：关闭 1：开启
     */
    private void updateUserFriend(int type, int typeFlg) {
        // Sent as what=1. Its response handler only shows a toast on failure and leaves the switch
        // and the Rong setting as they are.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("friendsUserId", fromConversationId);
        paramMap.put("type", String.valueOf(type));
        paramMap.put("typeFlg", String.valueOf(typeFlg));
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.example:8081/service_app/friend/updateUserFriend", paramMap, RequestMethod.POST, onNetWorkResponse);
    }


    private UserFriend userFriend;

    /**
     * 获取用户和好友关系表
     */
    public void getUserFriend() {
        // Sent as what=0; its response fills userFriend and cityBean and then calls initShow.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("friendsUserId", fromConversationId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/service_app/friend/getUserFriend", paramMap, RequestMethod.GET, onNetWorkResponse);
    }


    /**
     * 网络接口回调
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not valid JSON leaves jsonResult null, and each case then shows the
            // fixed server-error toast instead of reading fields.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0: //获取用户和好友关系表
                    try {
                        // Both models are parsed from the same "userFriend" string inside "data".
                        // A missing key or a parse failure is caught and only logged, so the
                        // header stays unfilled.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            userFriend = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userFriend"), UserFriend.class);
                            cityBean = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userFriend"), CityBean.class);
                            if (userFriend != null && !"".equals(userFriend)){
                                initShow();
                            }
                        } else {
                            showToast(jsonResult == null ? "服务器异常" : jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1: // 更新朋友关系表
                    try {
                        // Update responses change nothing locally; only a code other than "00000"
                        // or an unparsable body produces a toast.
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            showToast(jsonResult == null ? "服务器异常" : jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:// 根据用户id获取用户信息
                    try {
                        // Handles askHttpData's lookup. A parsed "userInfo" opens friend details
                        // with request code 32, like the group_info path but with freshly fetched
                        // data.
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            showToast(jsonResult == null ? "服务器异常" : jsonResult.getString("info"));
                        } else {
                            CityBean userInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userInfo"), CityBean.class);
                            if (userInfo != null) {
                                Intent ii = new Intent(PrivateChatDetailActivity.this, DetailedFriendsActivity.class);
                                ii.putExtra("userInfo", userInfo);
                                ii.putExtra("fromConversationId", fromConversationId);
                                ii.putExtra("liaotianType", "1");
                                startActivityForResult(ii, 32);
                            } else {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // One toast covers transport failures for all three what codes; onResponseCodeError
            // likewise ignores which request it was.
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
        }
    };


    /** 根据用户id获取用户信息 */
    public void askHttpData() {
        // Looks up the chat partner by sending fromConversationId as the userId parameter; the
        // reply is handled in case 2.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", fromConversationId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2, "https://api.example:8081/service_app/user/getUserInfoByUserId", paramMap, RequestMethod.GET, onNetWorkResponse);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 32 closes this screen; any other result or request code
        // leaves it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 32:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
