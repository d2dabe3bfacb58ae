/*
 * Lets a customer send a guaranteed service order to a recommended provider. onCreate binds views,
 * sets up a custom plate keyboard and requests base info, which fills the service grid and sets
 * acceptUserId and mobile. Tapping a grid item sets serviceId, serviceName and etValue and shows
 * the amounts. The confirm button validates these, asks for confirmation and posts the order. Both
 * requests share onNetWorkResponse, told apart by their what code. On order success the screen
 * sends a chat message to acceptUserId and finishes with RESULT_OK. The phone button goes through
 * a CALL_PHONE runtime check before dialling mobile.
 */
package com.miririo.trafficartisan.customer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miririo.base.TitleFactory.T_Style_1_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_1_Callback;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.customer.adapter.SendOrderAdapter;
import com.miririo.trafficartisan.customer.bean.SendOrderBaseInfo;
import com.miririo.trafficartisan.customer.bean.UserServiceList;
import com.miririo.trafficartisan.customer.commom.ToastClearDialog1;
import com.miririo.trafficartisan.homechat.Message.NewDanbaoMessage;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.homechat.utils.KeyboardUtil;
import com.miririo.trafficartisan.homechat.weight.MyKeyboardView;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 发单页面
 */
@RuntimePermissions
public class SendOrderActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and set back to null when the view
     * binding is unbound.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_car_plate)
    EditText etCarPlate;
    @BindView(R.id.et_estimated_amount)
    EditText etEstimatedAmount;
    @BindView(R.id.et_send_note)
    EditText etSendNote;
    @BindView(R.id.tv_send_order_amount)
    TextView tvSendOrderAmount;
    @BindView(R.id.tv_send_order_confirm)
    TextView tvSendOrderConfirm;
    @BindView(R.id.tv_call_phone_confirm)
    TextView tvCallPhoneConfirm;
    @BindView(R.id.keyboard_view)
    MyKeyboardView keyboardView;
    @BindView(R.id.tv_estimated_amount)

    TextView tvEstimatedAmount;

    /**
     * serviceId stays null until a grid item is tapped, and confirm refuses to send while it is
     * empty.
     */
    private String serviceId;
    private String serviceName;
    /**
     * acceptUserId and mobile stay null until the base-info response arrives, so a tap before then
     * sends no accepter and the phone path reports no number.
     */
    private String acceptUserId;
    private SendOrderAdapter adapter;
    private KeyboardUtil keyBordUtils;  //车牌键盘操作类
    private SVProgressHUD mSVProgressHUD;
    private String mobile;//电话
    /**
     * etValue starts at "0" and takes the tapped item's price string, which is sent unchanged as
     * orderAmount.
     */
    private String etValue = "0";
    private MyApplication myApplication;
    /**
     * This list object is shared with the adapter, so responses replace its contents in place and
     * then notify, and the field is never reassigned.
     */
    List<UserServiceList> dataInfos = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_order);
        // bind must run before initView and initWidget, because both read the bound view fields.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();  //初始化界面
        initWidget();  //初始化界面控件
        // The request is asynchronous, and its result arrives in onNetWorkResponse with what == 1.
        askHttpData();  //获取发单基本信息
        setViewType(4);
    }

    private void initView() {
        // TYPE_NULL keeps the system soft keyboard from opening, so the plate can be typed only
        // through KeyboardUtil's keyboard.
        etCarPlate.setInputType(InputType.TYPE_NULL);
        if (keyBordUtils == null) {
            keyBordUtils = new KeyboardUtil(this, etCarPlate);
        }
        keyBordUtils.hideKeyboard();  //隐藏车牌键盘
        etCarPlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBordUtils.showKeyboard();  //显示输入车牌键盘
                // Returning false lets the EditText still process the touch, so it gains focus and
                // moves its cursor as usual.
                return false;
            }
        });
        etCarPlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //根据已输入的车牌长度切换键盘：输入了第1位或全部删除时切换
                if (s.length() == 1) {
                    keyBordUtils.changeKeyBoard(false);
                } else if (s.length() == 0) {
                    keyBordUtils.changeKeyBoard(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSendNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the note field takes focus the plate keyboard is hidden, so it does not
                // cover the note field.
                if (hasFocus && null != keyBordUtils && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
            }
        });
    }

    /**
     * 初始化界面控件
     */
    private void initWidget() {

        // The adapter is given dataInfos itself, which is why the response handler can refresh it
        // by mutating the list.
        adapter = new SendOrderAdapter(this, dataInfos);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnAddressClickListener(new SendOrderAdapter.OnAddressClickListener() {  //选择服务项目及预估金额
            @Override
            public void onClickItem(UserServiceList item) {

                if (null != keyBordUtils && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }

                // The price must be a decimal integer string, or parseInt throws. For example
                // "150" gives 160 and shows "¥160".
                int number = (Integer.parseInt(item.getPrice()) + 10);
                tvSendOrderAmount.setText("¥" + number);
                tvEstimatedAmount.setText(item.getPrice());
                etValue = item.getPrice();
                // A price of "0" shows placeholder text in both amount views. serviceId is still
                // set and etValue stays "0", so the order can still be sent.
                if ("0".equals(item.getPrice())) {
                    tvSendOrderAmount.setText("暂无");
                    tvEstimatedAmount.setText("暂无");
                } else {
                    tvSendOrderAmount.setText("¥" + number);
                }
                serviceId = item.getServiceId();
                serviceName = item.getName();
            }
        });
        // With nested scrolling off, the three-column grid scrolls with its parent instead of on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * One callback serves both requests. what == 1 is the base-info load and what == 2 is the
     * order submit.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not JSON, jsonResult stays null and each branch below falls to its
            // else, which shows the fixed fallback toast.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            switch (what) {
                case 1:
                    try {
                        // Success requires the code string to equal this literal exactly. Any
                        // other code shows the server's info text.
                        if (null != jsonResult && jsonResult.getString("code").equals("00000")) {
                            SendOrderBaseInfo mData = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("sendOrderBaseInfo"), SendOrderBaseInfo.class);
                            List<UserServiceList> userservices = mData.getServiceList();
                            // A null service list leaves the grid's current contents as they are,
                            // but the accepter and mobile are still read.
                            if (userservices != null) {
                                dataInfos.clear();
                                dataInfos.addAll(userservices);
                                adapter.notifyDataSetChanged();
                            }
                            acceptUserId = mData.getRecommendUserInfo().getUserId();
                            mobile = mData.getRecommendUserInfo().getMobile();
                        } else {
                            // If the info key is missing, getString throws and the catch below
                            // only prints the trace, so no toast appears.
                            showToast(null != jsonResult ? jsonResult.getString("info") : "服务器暂时开小差了,请稍后再试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        if (null != jsonResult && jsonResult.getString("code").equals("00000")) {
                            final OrderInfo orderInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("orderInfo"), OrderInfo.class);
                            // A success code with no parsable orderInfo is reported with the
                            // server's info, and the progress HUD is cleared.
                            if (null == orderInfo || "".equals(orderInfo)) {
                                mSVProgressHUD.dismissImmediately();
                                showToast(jsonResult.getString("info"));
                            } else {
                                // The delays are chained: after 500 ms the success HUD shows, and
                                // 1250 ms later the message is sent and the screen closes, about
                                // 1750 ms in all. new Handler() posts to the calling thread's
                                // Looper.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showSuccessWithStatus("发单成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                NewDanbaoMessage danbaoMessage = new NewDanbaoMessage(orderInfo.getOrderId(), orderInfo.getSendUserId(),
                                                        orderInfo.getAcceptUserId(), orderInfo.getOrderStatus(), orderInfo.getOrderAmount(),
                                                        orderInfo.getLicensePlateNumber(), orderInfo.getCommentStatus(), orderInfo.getOrderType());
                                                // The message goes to a private conversation with
                                                // the acceptUserId field from the base-info
                                                // response, not the accepter id inside orderInfo.
                                                Message myMessage = Message.obtain(acceptUserId, Conversation.ConversationType.PRIVATE,
                                                        danbaoMessage);
                                                // The send callbacks only log. setResult and finish
                                                // run right after sendMessage returns and do not
                                                // wait for its outcome.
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
                                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                                        Log.e("TAG", message.toString());
                                                    }
                                                });
                                                // RESULT_OK tells the starting activity that an
                                                // order was created.
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }, 1250);
                                    }
                                }, 500);
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(null != jsonResult ? jsonResult.getString("info") : "服务器暂时开小差了,请稍后再试");
                        }
                    } catch (JSONException e) {
                        // The HUD is dismissed here as well, so a malformed success body does not
                        // leave the spinner on screen.
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures and bad response codes are handled the same way for both requests:
            // a toast, then the HUD is dismissed.
            showToast("网络暂时开小差了,请稍后再试");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {

            showToast("服务器暂时开小差了,请稍后再试");
            mSVProgressHUD.dismissImmediately();
        }
    };

    /**
     * 获取发单基本信息
     */
    private void askHttpData() {
        // Only the current user's id is posted, and the reply is handled under what == 1.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getApplication(), 1, "https://api.example:8081/easily_chewujiang_app/receive_send/getSendOrderBaseInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 发单
     */
    private void askHttpfadan(String serviceId) {
        // userId and sendUserId are both the logged-in user. acceptUserId comes from the base-info
        // response, and serviceName and etValue come from the last tapped grid item.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("userId", myApplication.getUserInfo().getUserId());//当前登录帐号id，即发单用户id
        paramMap.put("sendUserId", myApplication.getUserInfo().getUserId());
        paramMap.put("acceptUserId", acceptUserId);//接单用户id
        paramMap.put("orderTypeNum", "2");
        paramMap.put("orderType", serviceName);//订单类型
        paramMap.put("orderStatus", "9");
        paramMap.put("orderAmount", etValue);
        paramMap.put("vouchAmount", "10");
        // The plate and note are trimmed before sending. An empty plate is allowed, because
        // confirm checks the length only when text is present.
        paramMap.put("licensePlateNumber", etCarPlate.getText().toString().trim());//车牌号
        paramMap.put("serviceId", serviceId);//服务项目
        paramMap.put("note", etSendNote.getText().toString().trim());//订单备注
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getApplication(), 2, "https://api.example:8081/easily_chewujiang_app/order/addOrderInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }


    @Override
    protected View getTopBar() {
        return new T_Style_1_Factory.Builder(SendOrderActivity.this)
                .setBgColor(R.color.white)
                .setCenterTextColor(R.color.black)
                .setCenterString("发单")
                .setLeftImgRes(R.drawable.ic_back_black)
                .setLineString(R.color.credits_space_gray)

                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        // The title back arrow first closes an open plate keyboard, and only a
                        // press with the keyboard hidden finishes the screen.
                        if (null != keyBordUtils && keyBordUtils.IskeyBoardShow()) {
                            keyBordUtils.hideKeyboard();
                        } else {
                            finish();
                        }
                    }
                })
                .build().getTitleView();
    }

    @Override
    protected void reLoad() {
    }

    @OnClick({R.id.tv_send_order_confirm, R.id.tv_call_phone_confirm, R.id.activity_send_order, R.id.ll_click})
    public void onViewClicked(View view) {
        // One method handles all four bound clicks and branches on the view id.
        switch (view.getId()) {
            //发单
            case R.id.tv_send_order_confirm:
                if (null != keyBordUtils && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                // The checks run in order: a service must be chosen, the estimated amount text
                // must be non-empty, and the plate length is checked last.
                if (TextUtils.isEmpty(serviceId)) {
                    showToast("请选择服务类型");
                } else if (TextUtils.isEmpty(tvEstimatedAmount.getText().toString())) {
                    showToast("预估金额不能为空");
                } else {
                    // The plate is optional, but if entered its untrimmed length must be 7 or 8.
                    // For example "京A12345" (7) passes and "京A1234" (6) is rejected. The break
                    // leaves the switch without opening the dialog.
                    if (!DataUtil.isEmpty(etCarPlate.getText().toString())) {
                        if ((etCarPlate.getText().toString().length() < 7 || etCarPlate.getText().toString().length() > 8)) {
                            MyToast.show(SendOrderActivity.this, "请输入正确的车牌号");
                            break;
                        }
                    }
                    // Only the sure button submits. It shows the progress HUD, which every
                    // response path later dismisses, then posts the order with what == 2.
                    ToastClearDialog1.createLinesDialog(this, R.drawable.ic_refuse, "发单后，本次服务将由车务匠提供担保", new ToastClearDialog1.BtnSureOrCancelClickListener() {
                        @Override
                        public void sure() {
                            mSVProgressHUD.showWithStatus("正在提交...");
                            askHttpfadan(serviceId);
                        }
                    }).show();
                }
                break;

            //电话确认
            case R.id.tv_call_phone_confirm:
                if (null != keyBordUtils && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                phoneNumber = "";
                // The PermissionsDispatcher helper calls callPhone directly if CALL_PHONE is
                // already granted. Otherwise it requests the permission, and the result comes back
                // through onRequestPermissionsResult.
                SendOrderActivityPermissionsDispatcher.callPhoneWithCheck(SendOrderActivity.this);
                break;

            //点击空白处收起键盘
            case R.id.activity_send_order:
                // Tapping the background or the ll_click area only hides the plate keyboard when
                // it is showing.
                if (null != keyBordUtils && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                break;

            case R.id.ll_click:
                if (null != keyBordUtils && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                break;
        }
    }

    /**
     * 判断车牌号
     */
    private boolean isCarCard(String carCard) {
        // The pattern requires a province character or letter, then a letter, an optional extra
        // character, four letters or digits, and one final letter, digit or suffix character, so 7
        // or 8 characters in all. "京A12345" matches. The pattern is compiled on each call.
        Pattern pattern = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[警京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{0,1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$");
        Matcher mater = pattern.matcher(carCard);
        return mater.matches();
    }

    //    电话拨打
    private String phoneNumber = "";

    /**
     * This runs only once CALL_PHONE is granted. An empty or null mobile, as before the base info
     * loads, shows a toast instead of a dialog.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone() {
        if (TextUtils.isEmpty(mobile)) {
            showToast("暂无联系电话");
            return;
        }
        this.callPhones(mobile);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 调用生成的代码进行处理
        SendOrderActivityPermissionsDispatcher.onRequestPermissionsResult(SendOrderActivity.this, requestCode, grantResults);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void noDispatcher() {
        //权限被拒绝
        showToast("权限被禁止,无法拨打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void colorDispatcher() {
        //权限被拒绝且不再询问
        showToast("请在设置中打开拨打电话权限");
    }

    /**
     * 拨打电话
     */
    private void callPhones(final String phoneNum) {
        // The call is not placed until the user confirms. The negative button only closes the
        // dialog.
        MyAlertDialog dialog = new MyAlertDialog(SendOrderActivity.this).builder("0.85")
                .setMsg("确定要拨打电话" + phoneNum + "吗？")
                .setNegativeButton("下次再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        dialog.setPositiveButton("立即拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_CALL places the call directly without opening the dialer, which is
                    // why it needs CALL_PHONE.
                    Intent iiPhone = new Intent("android.intent.action.CALL",
                            Uri.parse("tel:" + phoneNum));
                    // The permission is checked again at click time. If it was revoked in the
                    // meantime, the click does nothing and shows no message.
                    if (ActivityCompat
                            .checkSelfPermission(SendOrderActivity.this,
                                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                        startActivity(iiPhone);
                    }
                } catch (Exception e) {
                    // Any exception while starting the call is only logged, and the user sees
                    // nothing.
                    Log.e("PermissionsActivity", "没有获取到应用权限...");
                }

            }
        });
        dialog.show();
        // setCancelable is applied after show, so a back press or outside tap can dismiss the
        // dialog.
        dialog.setCancelable(true);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the title arrow: it first hides the plate keyboard, and it
        // is consumed either way, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (null != keyBordUtils && keyBordUtils.IskeyBoardShow()) {
                keyBordUtils.hideKeyboard();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
