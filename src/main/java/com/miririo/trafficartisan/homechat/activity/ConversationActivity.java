/*
 * Shows one private RongIM chat with the user named by the launch URI's targetId. The chat is a
 * ConversationFragmentEx placed in rong_content, below a header and an order summary strip.
 * onCreate reads targetId and title from the intent data, checks whether the launch came from a
 * push, and registers the RongIM click, receive and send listeners. It then requests the latest
 * order and the friend's profile. All four server calls share onNetWorkResponse and are told apart
 * by the integer 0 to 3 passed as the request's first argument. Sending a guarantee message (built
 * from CarVouchActivity's result) triggers onSent, which records the message id on the server and
 * reloads the order. An incoming information notification rewrites the extra of matching guarantee
 * messages and rebuilds the fragment.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.common.util.JsonUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.activity.DetailedFriendsActivity;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.homechat.Message.NewDanbaoMessage;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.homechat.been.UserFriend;
import com.miririo.trafficartisan.homechat.fragment.ConversationFragmentEx;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.activity.LoginActivity;
import com.miririo.trafficartisan.order.activity.AllOrderActivity;
import com.miririo.trafficartisan.order.activity.OrderDetailActivity;
import com.miririo.trafficartisan.order.activity.OrderDetailOneActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class ConversationActivity extends BasicActivity {

    /**
     * These fields are filled when onCreate calls ButterKnife.bind(this), which routes to the
     * ViewBinder; they are usable only after setContentView and that call.
     */
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.iv_right_button_two_add)
    ImageView ivRightButtonTwoAdd;
    @BindView(R.id.rel_right_add)
    RelativeLayout relRightAdd;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.iv_order_img)
    ImageView ivOrderImg;
    @BindView(R.id.tv_chepai)
    TextView tvChepai;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_chat_order)
    LinearLayout llChatOrder;
    @BindView(R.id.v_order_line)
    View vOrderLine;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rong_content)
    FrameLayout rongContent;
    private View view;
    private String title = "";
    FragmentTransaction transaction;
    private MyApplication application;
    private String mTargetId;
    private boolean from;
    /**
     * Set to PRIVATE in onCreate; it is used to build the fragment URI and every message this
     * activity sends.
     */
    private Conversation.ConversationType mConversationType;
    /**
     * cityBean and userFriend both come from the same userFriend JSON in responses 2 and 3. The
     * portrait click and the phone call depend on them having arrived.
     */
    private CityBean cityBean;

    private OrderInfo orderInfo;
    private UserFriend userFriend;

    private MyAlertDialog dialog;
    /**
     * Request code that ties the EasyPermissions request to the check in
     * onRequestPermissionsResult.
     */
    private final int RC_CALL_PHONE = 273;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The activity must be started with a data URI. getData() is dereferenced directly here,
        // and a missing targetId query yields null.
        mTargetId = getIntent().getData().getQueryParameter("targetId");
        title = getIntent().getData().getQueryParameter("title");
        mConversationType = Conversation.ConversationType.PRIVATE;
        application = (MyApplication) getApplication();
        // The push check runs before the views are filled, so a push launch can already start
        // MainAllActivity or LoginActivity while this screen is still being set up.
        isPushMessage(intent);
        initView();
        initData();
    }


    private void initView() {
        // A null, empty or literal "targetId" title falls back to the generic label "会话".
        if (title == null || "".equals(title) || "targetId".equals(title)) {
            tvTitle.setText("会话");
        } else {
            tvTitle.setText(title);
        }
        vButtomLine.setVisibility(View.VISIBLE);
        ivRightButtonTwo.setImageResource(R.drawable.ic_chat_person);//右边更多按钮的效果
        relRight.setVisibility(View.VISIBLE);
        ivRightButtonTwoAdd.setImageResource(R.drawable.ic_car_danbao_dun);
        relRightAdd.setVisibility(View.VISIBLE);
        rlBackButton.setVisibility(View.VISIBLE);
        // The fragment and the RongIM listeners are set up first, and the friend profile is
        // requested afterwards. The portrait click handles the case where that response has not
        // yet arrived.
        enterFragment(mConversationType, mTargetId);
        getUserFriend();
    }


    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        RongIM.setConversationClickListener(conversationClickListener);
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        RongIM.getInstance().setSendMessageListener(sendListener);
        ConversationFragmentEx fragment = new ConversationFragmentEx();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        fragment.setUri(uri);
        conversationFragment = fragment;
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rong_content, fragment);
        // commitAllowingStateLoss does not throw when state has already been saved. This matters
        // because enterFragment is also called from the message-receive callback, which can run at
        // any time.
        transaction.commitAllowingStateLoss();
    }

    private void initData() {
        getLatestOrder();
    }

    /**
     * Filled from the isHave value of response 0. "0" hides the divider and the "more" link in the
     * order strip; any other value shows them.
     */
    private String isHave = "0";

    private void showOrder() {
        // The strip is shown only once response 0 has parsed an orderInfo; until then, or when
        // parsing gives null, it stays hidden.
        if (orderInfo != null && !"".equals(orderInfo)) {
            llChatOrder.setVisibility(View.VISIBLE);
            tvChepai.setText(orderInfo.getOrderType());
            tvTime.setText(orderInfo.getConventionData());
            tvMoney.setText("¥" + orderInfo.getOrderAmount());
            if ("0".equals(isHave)) {
                vOrderLine.setVisibility(View.GONE);
                rlMore.setVisibility(View.GONE);
            } else {
                vOrderLine.setVisibility(View.VISIBLE);
                rlMore.setVisibility(View.VISIBLE);
            }
        } else {
            llChatOrder.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_back_button, R.id.rel_right, R.id.iv_right_button_two_add, R.id.rl_more, R.id.rl_order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                Intent iiMain = new Intent(ConversationActivity.this, MainAllActivity.class);
                // chooseFg "1" is passed to MainAllActivity, exactly as the hardware back key does
                // in onKeyDown, so both ways out land on the same tab.
                iiMain.putExtra("chooseFg", "1");
                startActivity(iiMain);
                finish();
                break;
            case R.id.rl_order_detail:
                // Service types "1", "2" and "3" open OrderDetailOneActivity. Any other value,
                // including null, opens OrderDetailActivity. fromType "0" goes to both.
                if ("1".equals(orderInfo.getUserServiceType()) || "2".equals(orderInfo.getUserServiceType()) || "3".equals(orderInfo.getUserServiceType())) {
                    Intent ii = new Intent(ConversationActivity.this, OrderDetailOneActivity.class);
                    ii.putExtra("orderId", orderInfo.getOrderId());
                    ii.putExtra("fromType", "0");//是否是从订单页面进入的
                    startActivity(ii);
                } else {
                    Intent ii = new Intent(ConversationActivity.this, OrderDetailActivity.class);
                    ii.putExtra("orderId", orderInfo.getOrderId());
                    ii.putExtra("fromType", "0");//是否是从订单页面进入的
                    startActivity(ii);
                }

                break;
            case R.id.rl_more:
                // typeFrom is "2" when the logged-in user is the order's acceptor and "1"
                // otherwise, so AllOrderActivity opens the matching side's list.
                if (orderInfo.getAcceptUserId().equals(application.getUserInfo().getUserId())) {
                    Intent ii = new Intent(ConversationActivity.this, AllOrderActivity.class);
                    ii.putExtra("typeFrom", "2");
                    startActivity(ii);
                } else {
                    Intent ii = new Intent(ConversationActivity.this, AllOrderActivity.class);
                    ii.putExtra("typeFrom", "1");
                    startActivity(ii);
                }

                break;
            case R.id.iv_right_button_two_add:
                Intent iiDanbao = new Intent(ConversationActivity.this, CarVouchActivity.class);
                iiDanbao.putExtra("friendId",mTargetId);
                // Request code 1007 is the one onActivityResult turns into a guarantee message
                // sent to this chat.
                startActivityForResult(iiDanbao,1007);
                break;
            case R.id.rel_right:
                Intent intent = new Intent(ConversationActivity.this, PrivateChatDetailActivity.class);
                intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
                intent.putExtra("TargetId", mTargetId);
                // onActivityResult acts only on 1007, so whatever PrivateChatDetailActivity
                // returns under 500 causes nothing here.
                startActivityForResult(intent, 500);
                break;

            default:
                break;
        }
    }


    /**
     * Registered with RongIM in enterFragment and cleared in onDestroy.
     */
    RongIM.ConversationClickListener conversationClickListener = new RongIM.ConversationClickListener() {

        /**
         * 当点击用户头像后执行。
         *
         * @param context          上下文。
         * @param conversationType 会话类型。
         * @param user             被点击的用户的信息。
         * @param targetId         会话 id。
         * @return 如果用户自己处理了点击后的逻辑处理，则返回 true， 否则返回 false, 走融云默认处理方式。
         */
        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
            // Only a click on the partner's portrait opens a profile. Because the method returns
            // true for every portrait, RongIM's default handling never runs, and a click on any
            // other portrait does nothing.
            if (user.getUserId().equals(mTargetId)) {
                // Uses cityBean from response 2 when it is present. Otherwise request 3 fetches
                // the same data and its response opens DetailedFriendsActivity.
                if (cityBean != null && !"".equals(cityBean)) {
                    Intent intent = new Intent(ConversationActivity.this, DetailedFriendsActivity.class);
                    intent.putExtra("userInfo", cityBean);
                    intent.putExtra("fromConversationId", mTargetId);
                    intent.putExtra("liaotianType", "1");  //1代表聊天界面进入的
                    startActivity(intent);
                } else {
                    getUserFriendJump();
                }

            }
            return true;
        }

        /**
         * <p>当长按用户头像后执行。</p>
         *
         * @param context          上下文。
         * @param conversationType 会话类型。
         * @param user             被点击的用户的信息。
         * @param targetId         会话 id。
         * @return 如果用户自己处理了长按后的逻辑处理，则返回 true，否则返回 false，走融云默认处理方式。
         */
        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
            return false;
        }

        /**
         * <p>当点击消息时执行。</p>
         *
         * @param context 上下文。
         * @param view    触发点击的 View。
         * @param message 被点击的消息的实体信息。
         * @return 如果用户自己处理了点击后的逻辑处理，则返回 true， 否则返回 false, 走融云默认处理方式。
         */
        @Override
        public boolean onMessageClick(Context context, View view, Message message) {
            return false;
        }

        /**
         * <p>当点击链接消息时执行。</p>
         *
         * @param context 上下文。
         * @param link    被点击的链接。
         * @param message 被点击的消息的实体信息。
         * @return 如果用户自己处理了链接后的逻辑处理，则返回 true， 否则返回 false, 走融云默认处理方式。
         */
        @Override
        public boolean onMessageLinkClick(Context context, String link, Message message) {
            return false;
        }

        /**
         * <p>当长按消息时执行。</p>
         *
         * @param context 上下文。
         * @param view    触发点击的 View。
         * @param message 被长按的消息的实体信息。
         * @return 如果用户自己处理了长按后的逻辑处理，则返回 true，否则返回 false，走融云默认处理方式。
         */
        @Override
        public boolean onMessageLongClick(Context context, View view, Message message) {
            return false;
        }
    };

    /**
     * Request 0. Its response sets isHave and orderInfo and redraws the strip. It runs at start,
     * after each guarantee message is sent and on each information notification.
     */
    public void getLatestOrder() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("friendsUserId", mTargetId);
        NetWorkStringRequest.getRequestInstance().
                AddNetWorkStringRequest(ConversationActivity.this, 0,
                        "https://api.example:8081/app_service/order/getLatestOrder", paramMap,
                        RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 设置渲染消息的ID
     */
    private void setOrderMessageId(int MessageId, String OrderId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", OrderId);
        paramMap.put("messageId", String.valueOf(MessageId));
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().
                AddNetWorkStringRequest(ConversationActivity.this, 1,
                        "https://api.example:8081/app_service/order/setOrderMessageId", paramMap,
                        RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 获取好友信息
     */
    public void getUserFriend() {
        // Request 2. It stores userFriend and cityBean without navigating. It runs at start and
        // again after a notification updates a message extra.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("friendsUserId", mTargetId);
        NetWorkStringRequest.getRequestInstance().
                AddNetWorkStringRequest(ConversationActivity.this, 2,
                        "https://api.example:8081/app_service/friend/getUserFriend", paramMap,
                        RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Calls the same endpoint as getUserFriend but as request 3, so its response also opens the
     * friend detail screen.
     */
    public void getUserFriendJump() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("friendsUserId", mTargetId);
        NetWorkStringRequest.getRequestInstance().
                AddNetWorkStringRequest(ConversationActivity.this, 3,
                        "https://api.example:8081/app_service/friend/getUserFriend", paramMap,
                        RequestMethod.GET, onNetWorkResponse);
    }


    /**
     * 是不是自己是接受方还是发送方默认发起方   true：发起方  false：接收方
     */
    public boolean isFrom() {
        // Returns false when the logged-in user is orderInfo's acceptor and true in every other
        // case; orderInfo must be non-null.
        boolean isjia;
        if (application.getUserInfo().getUserId().equals(orderInfo.getAcceptUserId())) {
            isjia = false;
        } else {
            isjia = true;
        }
        return isjia;
    }

    /**
     * 检测权限
     */
    public void obtainPermissions() {
        // At API level 22 and below, CALL_PHONE is granted at install time, so the call dialog is
        // shown with no runtime check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            callPhone(userFriend.getMobile());
        } else {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            if (EasyPermissions.hasPermissions(this, permissions)) {
                callPhone(userFriend.getMobile());
            } else {
                // The user's answer comes back through onRequestPermissionsResult under
                // RC_CALL_PHONE.
                EasyPermissions.requestPermissions(this, "拨打电话需要申请权限", RC_CALL_PHONE, permissions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only the first result is checked. userFriend is
        // checked again because the friend response may not have arrived.
        if (requestCode == RC_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && userFriend != null) {
            callPhone(userFriend.getMobile());
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone(final String phoneNum) {
        // A null or empty number shows no dialog at all.
        if (!TextUtils.isEmpty(phoneNum)) {
            dialog = new MyAlertDialog(this).builder("0.85").setMsg("确定要拨打电话" + phoneNum + "吗？")
                    .setNegativeButton("下次再说", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
            dialog.setPositiveButton("立即拨打", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent iiPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                        // ACTION_CALL needs CALL_PHONE, so the grant is checked again at tap time.
                        // Without it the tap does nothing, and any exception from startActivity is
                        // logged.
                        if (ActivityCompat.checkSelfPermission(ConversationActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(iiPhone);
                        }
                    } catch (Exception ex) {
                        Log.e("PermissionsActivity", "没有获取到应用权限...");
                    }
                }
            });
            dialog.show();
            dialog.setCancelable(true);
        }
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int indentify, Response<String> response) {
            // o stays null when the body is not valid JSON. Cases 0 to 2 then show the fallback
            // toast "服务器异常"; case 3 shows nothing.
            JSONObject o = null;
            try {
                o = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // indentify is the integer passed with the request: 0 is the latest order, 1 is the
            // message id, 2 is the friend profile, and 3 is the friend profile followed by opening
            // its page.
            switch (indentify) {
                case 0:
                    //获取最新有效订单
                    try {
                        // "00000" is the only code treated as success. Any JSONException from a
                        // missing key is caught at the end of the case and only printed.
                        if (o != null && o.getString("code").equals("00000")) {
                            // isHave must be set before showOrder runs, because showOrder reads it
                            // to choose whether the "more" link is shown.
                            isHave = o.getJSONObject("data").getString("isHave");
                            orderInfo = JsonUtil.parseJson(o.getJSONObject("data").getString("orderInfo"), OrderInfo.class);
                            showOrder();
                        } else {
                            showToast(o != null ? o.getString("info") : "服务器异常");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    //渲染消息
                    try {
                        // On success nothing more is done; only a failure code is shown to the
                        // user.
                        if (o != null && o.getString("code").equals("00000")) {

                        } else {
                            showToast(o != null ? o.getString("info") : "服务器异常");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    //获取好友的phone number
                    try {
                        if (o != null && o.getString("code").equals("00000")) {
                            // The same JSON is parsed twice: as UserFriend for the phone number,
                            // and as CityBean for the extra passed to DetailedFriendsActivity.
                            userFriend = JsonUtil.parseJson(o.getJSONObject("data").getString("userFriend"), UserFriend.class);
                            cityBean = JsonUtil.parseJson(o.getJSONObject("data").getString("userFriend"), CityBean.class);
                        } else {
                            showToast(o != null ? o.getString("info") : "服务器异常");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    //获取好友信息并进入好友详情
                    try {
                        // Unlike cases 0 to 2, a non-success code here shows no toast; the click
                        // then simply leads nowhere.
                        if (o != null && o.getString("code").equals("00000")) {
                            userFriend = JsonUtil.parseJson(o.getJSONObject("data").getString("userFriend"), UserFriend.class);
                            cityBean = JsonUtil.parseJson(o.getJSONObject("data").getString("userFriend"), CityBean.class);
                            if (cityBean != null && !"".equals(cityBean)) {
                                Intent intent = new Intent(ConversationActivity.this, DetailedFriendsActivity.class);
                                intent.putExtra("userInfo", cityBean);
                                intent.putExtra("fromConversationId", mTargetId);
                                intent.putExtra("liaotianType", "1");  //1代表聊天界面进入的
                                startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int indentify, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failed request shows the same toast, whatever its number.
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These listeners were registered on RongIM in enterFragment; clearing them stops RongIM
        // from calling back into a destroyed activity.
        RongIM.getInstance().setSendMessageListener(null);
        RongIM.setConversationClickListener(null);
        RongIM.setOnReceiveMessageListener(null);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Passed to setMessageExtra when a notification updates a guarantee message; both outcomes are
     * ignored.
     */
    RongIMClient.ResultCallback<Boolean> callback = new RongIMClient.ResultCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean) {

        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1007:
                    if (data != null) {
                        // The local orderInfo holds the order returned by CarVouchActivity, not
                        // the field. Its values build the NewDanbaoMessage sent to this chat.
                        OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                        //car_danbao
                        NewDanbaoMessage danbaoMessage = new NewDanbaoMessage(orderInfo.getOrderId(), orderInfo.getSendUserId(), orderInfo.getAcceptUserId(),
                                orderInfo.getOrderStatus(), orderInfo.getOrderAmount(), orderInfo.getLicensePlateNumber(), orderInfo.getCommentStatus(), orderInfo.getOrderType());
                        Message myMessage = Message.obtain(mTargetId, mConversationType, danbaoMessage);
                        // "车务担保" is the push text for the message. pushData is null. The send
                        // outcome is only logged, while onSent below reacts to it.
                        RongIM.getInstance().sendMessage(myMessage, "车务担保", null, new IRongCallback.ISendMessageCallback() {

                            @Override
                            public void onAttached(Message message) {
                                Log.e("TAG", message.toString());//消息成功存到本地数据库的回调
                            }

                            @Override
                            public void onSuccess(Message message) {
                                Log.e("TAG", message.toString());//消息发送成功的回调
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                Log.e("TAG", message.toString());//消息发送失败的回调
                            }
                        });
                    }

                    break;
            }
        }
    }

    RongIM.OnSendMessageListener sendListener = new RongIM.OnSendMessageListener() {

        @Override
        public Message onSend(Message message) {
            // Returns the message unchanged, so RongIM sends it as it is.
            return message;
        }

        // 消息发送完成后回调消息。通常用户可通过此回调来改变消息发送后的显示内容。
        @Override
        public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
            // Only private guarantee messages ("CWJ:CarGuaranteeMsg") to this chat's partner are
            // acted on. The cast to NewDanbaoMessage depends on that object name. Returning false
            // leaves RongIM's own display handling in place.
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                if (message.getTargetId().equals(mTargetId)) {
                    if (message.getObjectName().equals("CWJ:CarGuaranteeMsg")) {
                        NewDanbaoMessage newDanbaoMessage = (NewDanbaoMessage) message.getContent();
                        // Posts the new message id for the order, then reloads the strip so it
                        // shows the order that was just sent.
                        setOrderMessageId(message.getMessageId(), newDanbaoMessage.getOrderId());
                        getLatestOrder();
                    }
                }
            }
            return false;
        }
    };

    ConversationFragmentEx conversationFragment;

    private void isPushMessage(Intent intent) {
        // Non-RongIM and plain launches skip both branches below.
        if (intent == null || intent.getData() == null)
            return;

        //push或通知
        if (intent.getData().getScheme().equals("rong") && intent.getData().getQueryParameter("isFromPush") != null) {

            //通过intent.getData().getQueryParameter("isFromPush") 为true，判断是否是push消息
            if (intent.getData().getQueryParameter("isFromPush").equals("true")) {
                enterActivity();
            }
        }//程序切到后台，收到消息后点击进入,会执行这里
        else if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
            // Reached when the URI is not a RongIM push and the RongIM connection is DISCONNECTED.
            // LoginActivity starts after 300 ms, on a Handler created on the thread running
            // onCreate, and this activity is not finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(ConversationActivity.this, LoginActivity.class));
                }
            }, 300);
        }
    }

    private void enterActivity() {
        // With a stored user, this activity is finished after MainAllActivity starts. Without one,
        // LoginActivity opens on top and this activity stays.
        if (application.getUserInfo() != null && !"".equals(application.getUserInfo())) {
            startActivity(new Intent(this, MainAllActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    /**
     * Registered with RongIM in enterFragment and cleared in onDestroy.
     */
    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
        @Override
        public boolean onReceived(Message message, int i) {
            //从 message 获取消息的类型，每种消息的类型都继承于 MessageContent。
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                if (message.getTargetId().equals(mTargetId)) {
                    // Only information notifications ("RC:InfoNtf") from this chat's partner are
                    // handled. Each one reloads the order strip first.
                    if (message.getObjectName().equals("RC:InfoNtf")) {
                        getLatestOrder();
                        // The local mTargetId hides the field but holds the same value, since the
                        // message's target id was just matched to it.
                        String mTargetId = message.getTargetId();
                        InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) message.getContent();

                        if (informationNotificationMessage.getExtra() != null &&
                                !"".equals(informationNotificationMessage.getExtra()) &&
                                informationNotificationMessage.getExtra().length() > 0) {
                            // Index 0 is an order id; parts 1, 3 and 4 form the new extra and part
                            // 2 is skipped. For example, "A;B;C;D;E" gives "B;D;E", "A;B;C;D"
                            // gives "B;D", and "A;B" gives "B".
                            String[] changeDetail = informationNotificationMessage.getExtra().split(";");
                            // When any of the latest 50 messages exist, the guarantee-message
                            // history request uses the first one's id with a count of 50.
                            // Otherwise it starts from id 0 with a count of 1000.
                            List<Message> messages = RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, mTargetId, 50);
                            List<Message> messageList = new ArrayList<>();
                            if (messages != null && !"".equals(messages) && messages.size() != 0) {
                                messageList = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId, "CWJ:CarGuaranteeMsg", messages.get(0).getMessageId(), 50);//messageId
                            } else {
                                messageList = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId, "CWJ:CarGuaranteeMsg", 0, 1000);//messageId
                            }

                            if (messageList.size() > 0) {
                                for (int x = 0; x < messageList.size(); x++) {
                                    // The cast is valid because the history query asked only for
                                    // "CWJ:CarGuaranteeMsg" messages.
                                    NewDanbaoMessage danbaoMessage = (NewDanbaoMessage) messageList.get(x).getContent();
                                    Message message1 = messageList.get(x);
                                    if (danbaoMessage.getOrderId().equals(changeDetail[0])) {
                                        String status = "";
                                        if (changeDetail.length > 4) {
                                            status = changeDetail[1] + ";" + changeDetail[3] + ";" + changeDetail[4];
                                        } else if (changeDetail.length > 3) {
                                            status = changeDetail[1] + ";" + changeDetail[3];
                                        } else {
                                            status = changeDetail[1];
                                        }
                                        // Every guarantee message for the same order gets the new
                                        // extra. Each match also refetches the friend profile and
                                        // replaces the fragment so the new extra is drawn.
                                        RongIM.getInstance().setMessageExtra(message1.getMessageId(), status, callback);
                                        getUserFriend();
                                        enterFragment(mConversationType, mTargetId);
                                    }
                                }
                            }
                        }
                    }

                }
            }
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back button: the key opens MainAllActivity with chooseFg "1" and finishes.
        // It returns true so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent iiMain = new Intent(ConversationActivity.this, MainAllActivity.class);
            iiMain.putExtra("chooseFg", "1");
            startActivity(iiMain);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
