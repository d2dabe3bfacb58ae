/*
 * Shows the service-provider certification screen in one of three states held in newType, and runs
 * a fixed 300 payment that moves the user to the certified state. Either pay button first reloads
 * user info, then opens CarVouchPayPopWindow. The payType chosen there decides two things: whether
 * a password dialog comes first, and which route follows. The routes are payOrder alone,
 * ShengPayActivity, Alipay reporting through mHandler, or WeChat, whose outcome is read from
 * MyApplication flags in onRestart. All three network calls share onNetWorkResponse and are told
 * apart by their what code. A paid result ends in tiaozhuanYes; failed Alipay, WeChat and
 * ShengPayActivity results call toBackUserGold with the stored orderId and then tiaozhuanNo.
 */
package com.miririo.trafficartisan.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.miririo.base.common.util.GsonControl;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.alipay.AliPayCommon;
import com.miririo.trafficartisan.alipay.PayResult;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.homechat.been.WechatBean;
import com.miririo.trafficartisan.homechat.weight.CarVouchPayPopWindow;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.activity.ChooseCouponActivity;
import com.miririo.trafficartisan.me.activity.SetPaswActivity;
import com.miririo.trafficartisan.me.bean.CouponInfo;
import com.miririo.trafficartisan.me.common.MimaSixSurePop;
import com.miririo.trafficartisan.order.activity.ShengPayActivity;
import com.miririo.trafficartisan.order.been.ShengPayInfo;
import com.miririo.trafficartisan.wxpay.WxPay;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//服务商认证 提示页面
public class ServiceCertificationActivity extends BasicActivity {

    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.tv_changshi_btn)
    TextView tvChangshiBtn;
    @BindView(R.id.tv_pay_btn_now)
    TextView tvPayBtnNow;
    @BindView(R.id.tv_bor_order_btn)
    TextView tvBorOrderBtn;
    @BindView(R.id.rl_btn_all)
    RelativeLayout rlBtnAll;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_pay_btn_now_two)
    TextView tvPayBtnNowTwo;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    /**
     * Arrives as an intent extra. onCreate maps a missing value to "0" and promotes "0" to "1"
     * when no attempts remain; tiaozhuanYes later sets "2".
     */
    private String newType = "0";//0未认证，1未认证且剩余次数为0，2已认证
    private MyApplication application;
    private SVProgressHUD mSVProgressHUD;
    //判断当前是否出现支付界面
    private boolean isPopupShow;
    /**
     * The coupon result in onActivityResult calls setCouponInfo on this popup, so it must already
     * exist when the coupon screen returns.
     */
    private CarVouchPayPopWindow popWindow;
    private OrderInfo orderInfo;
    /**
     * Set from the coupon screen's result. payOrder sends its seq id, and each new popup is built
     * with it.
     */
    private CouponInfo couponInfo;
    //新展示信息
    private OrderInfo nowOrderInfo = new OrderInfo();
    //余额
    private String payBalanceAmount = "";
    //现金
    private String payCashAmount = "";
    //支付方式
    private int payType = 0;
    //订单类型
    private String orderTypeNum = "0";
    //判断当前输入密码界面是否显示，防止多次点击
    private boolean isShow = false;
    private IWXAPI api;
    /**
     * Filled from the payOrder response for Alipay and WeChat types and sent by toBackUserGold. It
     * is only cleared when that return call reports code 00000.
     */
    private String orderId = "";
    private WechatBean wechatBean;
    private MimaSixSurePop mimaSixSurePop;
    private String payInfoAsk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_certification);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        mSVProgressHUD = new SVProgressHUD(this);
        newType = getIntent().getStringExtra("newType");
        // Example: an extra of "0" with getRestNum() "0" becomes "1", which hides the try and
        // first pay buttons and shows tvPayBtnNowTwo. A missing extra becomes "0" without the
        // rest-count check.
        if (DataUtil.isEmpty(newType)) {
            newType = "0";
        } else {
            if ("0".equals(newType) && "0".equals(application.getUserInfo().getRestNum())) {
                newType = "1";
            }
        }
        initView();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        api = WXAPIFactory.createWXAPI(this, null); //传入null，并不意味着没有使用AppID，只是使用时在调用api的registerApp()方法时需要传入AppID来作为参数来注册AppID。
        // The registered api is what WxPay receives in the payment branch. initView runs again
        // from tiaozhuanNo, which repeats this registration.
        api.registerApp("YOUR_WECHAT_APP_ID");
        setViewByType();
    }

    /**
     * Each state shows one set of action buttons: "0" shows the try and pay buttons, "1" only the
     * second pay button, and any other value only the grab-order button.
     */
    private void setViewByType() {
        if ("0".equals(newType)) {//0未认证
            tvTitle.setText("认证服务商");
            tvTwo.setText("支付300元无限量免费抢单");
            tvMiddle.setVisibility(View.VISIBLE);
            tvChangshiBtn.setVisibility(View.VISIBLE);
            tvPayBtnNow.setVisibility(View.VISIBLE);
            tvBorOrderBtn.setVisibility(View.GONE);
            tvPayBtnNowTwo.setVisibility(View.GONE);
        } else if ("1".equals(newType)) {//1未认证且剩余次数为0
            tvTitle.setText("认证服务商");
            tvTwo.setText("支付300元无限量免费抢单");
            tvMiddle.setVisibility(View.VISIBLE);
            tvChangshiBtn.setVisibility(View.GONE);
            tvPayBtnNow.setVisibility(View.GONE);
            tvBorOrderBtn.setVisibility(View.GONE);
            tvPayBtnNowTwo.setVisibility(View.VISIBLE);
        } else {//2已认证
            tvTitle.setText("已认证服务商");
            tvTwo.setText("免费接单  免担保费 极速抢单\n提高抢单率  发全国单");
            tvMiddle.setVisibility(View.GONE);
            tvChangshiBtn.setVisibility(View.GONE);
            tvPayBtnNow.setVisibility(View.GONE);
            tvBorOrderBtn.setVisibility(View.VISIBLE);
            tvPayBtnNowTwo.setVisibility(View.GONE);
        }
    }

    /**
     * The try button returns tiaoKey "0" and the grab-order button returns "1", both with
     * RESULT_OK. Both pay buttons start the same payment flow. Back finishes without setting a
     * result.
     */
    @OnClick({R.id.rl_back_button, R.id.tv_changshi_btn, R.id.tv_pay_btn_now, R.id.tv_bor_order_btn, R.id.tv_pay_btn_now_two})
    public void onViewClicked(View view) {
        Intent ii = new Intent();
        switch (view.getId()) {
            case R.id.tv_changshi_btn:
                ii.putExtra("tiaoKey", "0");
                setResult(RESULT_OK, ii);
                finish();
                break;
            case R.id.tv_pay_btn_now:
                getUserDetailNew();
                break;
            case R.id.tv_bor_order_btn:
                ii.putExtra("tiaoKey", "1");
                setResult(RESULT_OK, ii);
                finish();
                break;
            case R.id.tv_pay_btn_now_two:
                getUserDetailNew();
                break;
            case R.id.rl_back_button:
                finish();
                break;
        }
    }

    //获取用户信息 userId
    private void getUserDetailNew() {
        // This is request what 0. Its response replaces the cached user info before the popup
        // opens, so addOrderPay's password check reads the current pay password.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example:8081/app/user/getUserInfoByUserId",
                paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    //认证服务商支付  userId,seqId(优惠券id),payType(支付方式),payBalanceAmount(余额付款),
    // payCashAmount(实付款),loginIdentifier
    private void payOrder() {
        // Amounts and payType come from the latest addOrderPay call, so this must run after it.
        // Without a coupon, seqId is sent empty.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        if (couponInfo != null && !"".equals(couponInfo)) {
            paramMap.put("seqId", couponInfo.getCouponSeqId());
        } else {
            paramMap.put("seqId", "");
        }
        paramMap.put("payType", String.valueOf(payType));
        paramMap.put("payBalanceAmount", payBalanceAmount);
        paramMap.put("payCashAmount", payCashAmount);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                "https://api.example:8081/app/rob_order/authSerProviders",
                paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    //支付失败返还用户金额  orderId(订单ID),loginIdentifier
    private void toBackUserGold() {
        // Sends the orderId from the latest payOrder response, or an empty string if none was
        // stored.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2,
                "https://api.example:8081/app/rob_order/toBackUserGold",
                paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * One listener serves all three requests. The what code given when each request was added (0
     * user info, 1 payment, 2 balance return) picks the branch.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // A body that is not JSON leaves jsonResult null. The branches below test for null
                // in their success condition.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0://获取用户信息
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            UserInfo loginUserInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userInfo"), UserInfo.class);
                            if (loginUserInfo != null && !"".equals(loginUserInfo)) {
                                application.setUserInfo(loginUserInfo);
                                // Prevents a second popup if a pay button is pressed again while
                                // one is open. The dismiss listener resets the flag.
                                if (!isPopupShow) {
                                    // The price is fixed on the client: 300 for both order and
                                    // paid amount, with the other two amounts zero.
                                    nowOrderInfo.setOrderAmount("300");
                                    nowOrderInfo.setRealpayAmount("300");
                                    nowOrderInfo.setVouchAmount("0");
                                    nowOrderInfo.setGeneralizeAmount("0");
                                    isPopupShow = true;
                                    //固定支付300元
                                    popWindow = new CarVouchPayPopWindow(ServiceCertificationActivity.this, "0", couponInfo, nowOrderInfo, "0", payOnClickListener);
                                    popWindow.showAtLocation(llAll, Gravity.BOTTOM, 0, 0);
                                    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            isPopupShow = false;
                                            popWindow.dismiss();
                                        }
                                    });
                                }
                            } else {
                                showToast(jsonResult.getString("info"));
                            }
                        } else {
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1://认证服务商支付
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Type 1 needs no outside payment step. After 500 ms the HUD shows
                            // success, and 1250 ms later tiaozhuanYes switches the screen to
                            // certified.
                            if (payType == 1) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showSuccessWithStatus("支付成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                mSVProgressHUD.dismissImmediately();
                                                tiaozhuanYes();
                                            }
                                        }, 1250);
                                    }
                                }, 500);
                            } else if (payType == 3 || payType == 6) {
                                // The order id is kept so toBackUserGold can return the balance
                                // part if the Alipay payment then fails.
                                orderId = jsonResult.getJSONObject("data").getString("orderId");
                                payInfoAsk = jsonResult.getJSONObject("data").getString("payInfo");
                                payByAl(payInfoAsk);
                            } else if (payType == 4 || payType == 7) {
                                orderId = jsonResult.getJSONObject("data").getString("orderId");
                                wechatBean = GsonControl.getPerson(jsonResult.getJSONObject("data").getString("payInfo"), WechatBean.class);
                                // This branch gets no callback; the WeChat outcome is picked up in
                                // onRestart through MyApplication flags.
                                WxPay wxPay = new WxPay(api, ServiceCertificationActivity.this, wechatBean);
                                wxPay.startPay();
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        // Any exception in this branch, such as a missing data field, ends in
                        // tiaozhuanNo with no balance return.
                        mSVProgressHUD.dismissImmediately();
                        tiaozhuanNo();
                        e.printStackTrace();
                    }
                    break;
                case 2://支付失败返还用户金额
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // A successful return clears the id, so a later toBackUserGold sends
                            // an empty one.
                            orderId = "";
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure on any of the three requests only hides the HUD and shows a toast;
            // newType and the buttons stay unchanged.
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");
        }
    };

    //选择支付方式弹框返回
    CarVouchPayPopWindow.PayOnClickListener payOnClickListener = new CarVouchPayPopWindow.PayOnClickListener() {
        @Override
        public void addOrderPay(String chPayBalanceAmount, String chPayCashAmount, int chPayType) {
            // The selector is closed first, and isPopupShow is reset so a later tap can open a
            // fresh one.
            isPopupShow = false;
            popWindow.dismiss();
            payBalanceAmount = chPayBalanceAmount;
            payCashAmount = chPayCashAmount;
            payType = chPayType;
            // Types 1, 5, 6 and 7 wait for the password dialog, whose isSure repeats the payType
            // dispatch below. Other types continue at once.
            if (payType == 1 || payType == 5 || payType == 6 || payType == 7) {//需要输入支付密码
                // When the cached user has no pay password, SetPaswActivity is opened instead of
                // the dialog.
                if (application.getUserInfo().getPayPassword() != null && !"".equals(application.getUserInfo().getPayPassword())) {
                    // isShow blocks a second password dialog; the dismiss listener and the dialog
                    // callbacks reset it.
                    if (!isShow) {
                        isShow = true;
                        mimaSixSurePop = new MimaSixSurePop(ServiceCertificationActivity.this, mimaSixSureListener);
                        mimaSixSurePop.showAtLocation((View) findViewById(R.id.rl_all), Gravity.CENTER, 0, 0);
                        mimaSixSurePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                isShow = false;
                            }
                        });
                    }
                } else {
                    Intent i1 = new Intent(ServiceCertificationActivity.this, SetPaswActivity.class);
                    i1.putExtra("nage", "shezhi");
                    startActivity(i1);
                }
            } else {
                mSVProgressHUD.showWithStatus("请求中...");
                if (payType == 1) {
                    payOrder();
                } else if (payType == 2 || payType == 5) {
                    // Types 2 and 5 open ShengPayActivity after 1000 ms with request code 19. The
                    // outcome returns through onActivityResult to shengPayResult.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            Intent ii = new Intent(ServiceCertificationActivity.this, ShengPayActivity.class);
                            ii.putExtra("payBalanceAmount", payBalanceAmount);
                            ii.putExtra("payCashAmount", payCashAmount);
                            ii.putExtra("payType", String.valueOf(payType));
                            ii.putExtra("orderId", orderId);
                            startActivityForResult(ii, 19);
                        }
                    }, 1000);
                } else if (payType == 3 || payType == 6) {//支付宝
                    payOrder();
                } else if (payType == 4 || payType == 7) {//微信
                    payOrder();
                }
            }
        }

        @Override
        public void close() {
            // Closing the selector only resets the guard; payBalanceAmount, payCashAmount and
            // payType keep their earlier values.
            isPopupShow = false;
            popWindow.dismiss();
        }

        @Override
        public void choose() {
            // Request code 1009 marks the coupon result. It updates couponInfo and the open
            // popWindow.
            Intent iiCoupon = new Intent(ServiceCertificationActivity.this, ChooseCouponActivity.class);
            startActivityForResult(iiCoupon, 1009);
        }
    };

    //输入密码后返回
    MimaSixSurePop.MimaSixSureListener mimaSixSureListener = new MimaSixSurePop.MimaSixSureListener() {
        @Override
        public void isSure() {//成功
            isShow = false;
            mimaSixSurePop.dismiss();
            mSVProgressHUD.showWithStatus("请求中...");
            if (payType == 1) {
                payOrder();
            } else if (payType == 2 || payType == 5) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mSVProgressHUD.dismissImmediately();
                        Intent ii = new Intent(ServiceCertificationActivity.this, ShengPayActivity.class);
                        ii.putExtra("payBalanceAmount", payBalanceAmount);
                        ii.putExtra("payCashAmount", payCashAmount);
                        ii.putExtra("payType", String.valueOf(payType));
                        ii.putExtra("orderId", orderId);
                        startActivityForResult(ii, 19);
                    }
                }, 1000);
            } else if (payType == 3 || payType == 6) {//支付宝
                payOrder();
            } else if (payType == 4 || payType == 7) {//微信
                payOrder();
            }
        }

        @Override
        public void back() {
            // Cancels the payment: the dialog closes and no request is sent.
            isShow = false;
            mimaSixSurePop.dismiss();
        }

        @Override
        public void mrLViewCancel() {
            isShow = false;
            mimaSixSurePop.dismiss();
        }

        @Override
        public void forgetPsw() {

        }

        @Override
        public void xiaoshi() {
            // Resets the guard without calling dismiss, unlike back and mrLViewCancel.
            isShow = false;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI receives every result first, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both the coupon and the payment screens.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1009://优惠券
                    if (data != null) {
                        couponInfo = (CouponInfo) data.getSerializableExtra("couponInfo");
                        if (couponInfo != null && !"".equals(couponInfo)) {
                            popWindow.setCouponInfo(couponInfo);
                        }
                    }
                    break;
                case 19:
                    String jsonString = data.getStringExtra("jsonString");
                    // An empty jsonString shows the unpaid toast but still goes on to the parse.
                    // Any exception from parsing or reading the result is caught and printed, and
                    // then nothing else happens.
                    if (DataUtil.isEmpty(jsonString))
                        showToast("未支付");
                    try {
                        ShengPayInfo shengPayInfo = GsonControl.getPerson(jsonString, ShengPayInfo.class);
                        Log.i("sinstar", "onActivityResult: " + shengPayInfo.getOrderNo());
                        shengPayResult(shengPayInfo.getTransStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    private void shengPayResult(String status) {
        // Only "01" counts as paid. Every other status, including "00", which is shown as waiting,
        // returns the balance and redraws the unpaid state. Example: "10" calls toBackUserGold,
        // shows the order-error toast and runs tiaozhuanNo.
        switch (status) {
            case "00":
                toBackUserGold();
                showToast("等待付款中");
                tiaozhuanNo();
                break;
            case "01":
                showToast("支付成功");
                tiaozhuanYes();
                break;
            case "02":
                toBackUserGold();
                showToast("支付失败");
                tiaozhuanNo();
                break;
            case "03":
                toBackUserGold();
                showToast("支付失败");
                tiaozhuanNo();
                break;
            case "10":
                toBackUserGold();
                showToast("订单异常");
                tiaozhuanNo();
                break;
            default:
                toBackUserGold();
                showToast("支付失败");
                tiaozhuanNo();
                break;
        }
    }

    /**
     * Marks the cached user's certification as "2" as well as the screen, so later reads of
     * application.getUserInfo() see the new state.
     */
    private void tiaozhuanYes() {//支付成功后显示已认证
        mSVProgressHUD.dismissImmediately();
        application.getUserInfo().getServiceProvidersInfo().setIsCertification("2");
        newType = "2";
        setViewByType();
    }

    /**
     * Leaves newType unchanged, so the same buttons reappear for another attempt. Through initView
     * it also registers the WeChat api again.
     */
    private void tiaozhuanNo() {
        mSVProgressHUD.dismissImmediately();
        initView();
    }

    //支付宝支付
    private void payByAl(String alString) {
        //调用支付宝支付
        AliPayCommon aliPay = new AliPayCommon(this, mHandler);
        // AliPayCommon reports its result through mHandler as a message with what 1.
        aliPay.pay(alString);
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread. Only what 1 is
     * handled, and it carries the raw result string.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        tiaozhuanYes();
                    } else {
                        // "8000" is shown as still confirming but is handled like unpaid: the
                        // balance return runs and the screen stays uncertified.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            toBackUserGold();
                            showToast("支付结果确认中");
                            tiaozhuanNo();
                        } else {
                            toBackUserGold();
                            showToast("未支付");
                            tiaozhuanNo();
                        }
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // WeChat outcomes arrive through MyApplication flags rather than a callback. Both flags
        // are cleared before retCode is read, so a later restart does not handle the same result
        // again. A retCode other than "0", "-1" or "-2" is dropped with no screen change.
        if (application.isOnPay()) {
            application.setOnPay(false);
            if (application.isWeixinPay()) {
                application.setWeixinPay(false);
                if ("0".equals(application.getRetCode())) {
                    showToast("支付成功");
                    tiaozhuanYes();
                } else if ("-1".equals(application.getRetCode())) {
                    toBackUserGold();
                    showToast("未支付");
                    tiaozhuanNo();
                } else if ("-2".equals(application.getRetCode())) {
                    toBackUserGold();
                    showToast("支付取消");
                    tiaozhuanNo();
                }
            }
        }
    }
}
