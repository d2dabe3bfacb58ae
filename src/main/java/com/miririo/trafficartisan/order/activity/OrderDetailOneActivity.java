/*
 * Shows one order's details and lets the current user act on it: quote, accept or refuse, cancel,
 * complete, refund, comment, pay, chat, call, share or complain. onCreate reads orderId, fromType
 * and chooseServiceId from the intent. initData then fires three requests (service-fee rate, order
 * detail, own user info), and every reply lands in onNetWorkResponse, switched on the integer
 * request code each sender passes. The order-detail reply stores orderInfo and calls initShow,
 * which derives checkType and then shows or hides dozens of bound views according to orderStatus.
 * Most action buttons confirm in a dialog, post a request, and on success play a short progress
 * animation before tiaozhuanYes reloads everything through initData. Payment goes through
 * CarVouchPayPopWindow, an optional six-digit password popup, then balance, Alipay, WeChat or
 * ShengPayActivity, and each result path ends in a reload.
 */
package com.miririo.trafficartisan.order.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.GsonControl;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.alipay.AliPayCommon;
import com.miririo.trafficartisan.alipay.PayResult;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.activity.DetailedFriendsActivity;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.customer.activity.CarIllegalDetailActivity;
import com.miririo.trafficartisan.customer.activity.ImageBrowseActivity;
import com.miririo.trafficartisan.customer.activity.OrderOfferActivity;
import com.miririo.trafficartisan.customer.activity.ServiceCertificationActivity;
import com.miririo.trafficartisan.customer.commom.BorOrderToastDialog;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.homechat.been.WechatBean;
import com.miririo.trafficartisan.homechat.weight.CarVouchPayPopWindow;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.activity.ChooseCouponActivity;
import com.miririo.trafficartisan.me.activity.CouponActivity;
import com.miririo.trafficartisan.me.activity.SetPaswActivity;
import com.miririo.trafficartisan.me.bean.CouponInfo;
import com.miririo.trafficartisan.me.common.MimaSixSurePop;
import com.miririo.trafficartisan.me.common.PopupWindowCoupon;
import com.miririo.trafficartisan.me.common.PopupWindowCouponSure;
import com.miririo.trafficartisan.order.adapter.ServiceImgAdapter;
import com.miririo.trafficartisan.order.been.ServiceImage;
import com.miririo.trafficartisan.order.been.ShengPayInfo;
import com.miririo.trafficartisan.order.been.UserRobInfo;
import com.miririo.trafficartisan.order.common.PopupWindowEtPrice;
import com.miririo.trafficartisan.order.common.RefusedToastDialog;
import com.miririo.trafficartisan.order.weight.AppraisePopWindow;
import com.miririo.trafficartisan.wxpay.WxPay;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 订单详情
 */

public class OrderDetailOneActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_pingjia_one_value)
    TextView tvPingjiaOneValue;
    @BindView(R.id.tv_pingjia_two_value)
    TextView tvPingjiaTwoValue;
    @BindView(R.id.tv_pingjia_three_value)
    TextView tvPingjiaThreeValue;
    @BindView(R.id.iv_type_bg)
    ImageView ivTypeBg;
    @BindView(R.id.tv_carnumber)
    TextView tvCarnumber;
    @BindView(R.id.tv_no_violation_number)
    TextView tvNoViolationNumber;
    @BindView(R.id.tv_city_value)
    TextView tvCityValue;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_dengji_data_value)
    TextView tvDengjiDataValue;
    @BindView(R.id.tv_seat_no_value)
    TextView tvSeatNoValue;
    @BindView(R.id.tv_shangmen_value)
    TextView tvShangmenValue;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_xiadan_time)
    TextView tvXiadanTime;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.iv_order_share)
    ImageView ivOrderShare;
    @BindView(R.id.tv_service_content_value)
    TextView tvServiceContentValue;
    @BindView(R.id.rl_shangmen)
    RelativeLayout rlShangmen;
    @BindView(R.id.tv_service_name_value)
    TextView tvServiceNameValue;
    @BindView(R.id.tv_danbao_price)
    TextView tvDanbaoPrice;
    @BindView(R.id.tv_gaijia_value)
    TextView tvGaijiaValue;
    @BindView(R.id.rl_car_number)
    RelativeLayout rlCarNumber;
    @BindView(R.id.rl_service_name)
    RelativeLayout rlServiceName;
    @BindView(R.id.rl_illegal_no)
    RelativeLayout rlIllegalNo;
    @BindView(R.id.rl_dengji_data)
    RelativeLayout rlDengjiData;
    @BindView(R.id.rl_seat_no)
    RelativeLayout rlSeatNo;
    @BindView(R.id.rl_service_content)
    RelativeLayout rlServiceContent;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.v_space)
    View vSpace;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.tv_order_quxiao)
    TextView tvOrderQuxiao;
    @BindView(R.id.tv_order_over)
    TextView tvOrderOver;
    @BindView(R.id.tv_order_judan)
    TextView tvOrderJudan;
    @BindView(R.id.tv_order_jiedan)
    TextView tvOrderJiedan;
    @BindView(R.id.rl_buttom_btn)
    LinearLayout rlButtomBtn;
    @BindView(R.id.tv_order_wancheng)
    TextView tvOrderWancheng;
    @BindView(R.id.tv_order_tuikuan)
    TextView tvOrderTuikuan;
    @BindView(R.id.tv_order_tuikuan_queren)
    TextView tvOrderTuikuanQueren;
    @BindView(R.id.tv_order_tuikuan_quxiao)
    TextView tvOrderTuikuanQuxiao;
    @BindView(R.id.tv_order_pay_xianzai)
    TextView tvOrderPayXianzai;
    @BindView(R.id.tv_order_ll_quxiao)
    TextView tvOrderLlQuxiao;
    @BindView(R.id.tv_order_pingjia)
    TextView tvOrderPingjia;
    @BindView(R.id.ll_order_tuikuan_or_wancheng)
    RelativeLayout llOrderTuikuanOrWancheng;
    @BindView(R.id.ll_order_pay_xianzai_or_quxiao)
    RelativeLayout llOrderPayXianzaiOrQuxiao;
    @BindView(R.id.ll_order_time_price)
    LinearLayout llOrderTimePrice;
    @BindView(R.id.sv_all)
    ScrollView svAll;
    @BindView(R.id.rl_danbao)
    RelativeLayout rlDanbao;
    @BindView(R.id.recyclerView_grid)
    RecyclerView recyclerViewGrid;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.ll_content_yes)
    LinearLayout llContentYes;
    @BindView(R.id.iv_order_share_coupon)
    ImageView ivOrderShareCoupon;
    @BindView(R.id.rl_order_btn_all)
    RelativeLayout rlOrderBtnAll;
    @BindView(R.id.ll_order_judan_or_jiedan)
    RelativeLayout llOrderJudanOrJiedan;
    @BindView(R.id.tv_pay_price_title)
    TextView tvPayPriceTitle;
    @BindView(R.id.et_gaijia_value)
    EditText etGaijiaValue;
    @BindView(R.id.tv_gaijia_btn)
    TextView tvGaijiaBtn;
    @BindView(R.id.ll_baojia_gaijia)
    LinearLayout llBaojiaGaijia;
    @BindView(R.id.ll_img_all)
    LinearLayout llImgAll;
    @BindView(R.id.tv_img_title)
    TextView tvImgTitle;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.ll_baojia_btn)
    RelativeLayout llBaojiaBtn;
    @BindView(R.id.ll_all_detail_one)
    LinearLayout llAllDetailOne;
    @BindView(R.id.rl_type_all)
    RelativeLayout rlTypeAll;
    @BindView(R.id.tv_danbao_title)
    TextView tvDanbaoTitle;

    /**
     * Grid adapter backed by serviceImageList. It is created only in initView when orderId is
     * present; initShow refills the backing list in place and then notifies the adapter.
     */
    private ServiceImgAdapter adapter;
    private String orderId;
    /**
     * Order parsed from the request-0 reply and replaced on every reload. initShow, the click
     * handlers, the payment paths and the share callback all read it, so they depend on that reply
     * having arrived.
     */
    private OrderInfo orderInfo;
    /**
     * Scratch order assembled in case 25 from the chosen bidder and the current user, then passed
     * to the pay popup. It is overwritten each time the popup is opened.
     */
    private OrderInfo nowOrderInfo = new OrderInfo();
    /**
     * Entry source. onCreate overwrites this default with the intent extra, which may be null. The
     * values "1" and "2" mark the viewer as a quoting provider: checkType becomes "0" and the
     * quote panel is shown. Any other value, including null, falls through to the sender check in
     * initShow.
     */
    private String fromType = "0";
    private IWXAPI api;
    private MyApplication application;
    /**
     * Set to "1" when the logged-in user sent the order and fromType is neither "1" nor "2",
     * otherwise "0". It selects which half of initShow runs, which buttons in onViewClicked act,
     * and whether a successful share requests a coupon.
     */
    private String checkType;
    private MimaSixSurePop mimaSixSurePop;
    /**
     * Full display height in pixels; it is used only to size the empty-state panel.
     */
    private int wHeight;// 屏幕高度
    private SVProgressHUD mSVProgressHUD;//等待
    /**
     * The balance and cash portions are copied from the pay popup callback and sent unchanged by
     * payOrder and to ShengPayActivity.
     */
    private String payBalanceAmount = "";//余额付款金额
    private String payCashAmount = "";//非余额付款金额
    /**
     * Fee rate string from the case-30 reply, handed to the pay popup. Until that reply arrives it
     * stays an empty string.
     */
    private String procedureRates = "";//服务费
    /**
     * Chosen by the pay popup. Types 1, 5, 6 and 7 go through the password popup first. After
     * that, 1 pays by balance via payOrder, 2 and 5 open ShengPayActivity, 3 and 6 call payOrder
     * and then Alipay, and 4 and 7 call payOrder and then WeChat.
     */
    private int payType = 0;//支付方式
    /**
     * Request code for the runtime CALL_PHONE request; onRequestPermissionsResult only reacts to
     * this code.
     */
    private final int RC_CALL_PHONE = 0x111;
    /**
     * Alipay order string taken from the payment reply and handed to payByAl.
     */
    private String payInfoAsk;
    private List<ServiceImage> serviceImageList = new ArrayList<>();
    private WechatBean wechatBean;
    private AppraisePopWindow appPopWindow;
    /**
     * True while CarVouchPayPopWindow is open, so case 25 does not stack a second pay popup. The
     * dismiss listener and the popup's own callbacks clear it.
     */
    private boolean isPopupShow = false;// 判断popup是否弹出
    private CarVouchPayPopWindow popWindow;
    /**
     * Guard for the appraisal popup, cleared by its dismiss listener and both of its callbacks.
     */
    private boolean isAppPopupShow = false;// 判断popup是否弹出
    /**
     * True while the six-digit password popup is showing, so addOrderPay cannot open it twice.
     * Every password callback except forgetPsw clears it.
     */
    private boolean isShow = false;// 判断popup是否弹出  密码 true:输入框弹出
    private ShareAction shareAction;
    /**
     * Guard for the share-confirm popup, cleared on dismiss or when sharing is confirmed.
     */
    private boolean isShareSurePopupShow = false;// 判断popup是否弹出
    private PopupWindowCouponSure shareSurePopWindow;
    /**
     * Guard for the price-change popup, cleared on dismiss or on confirm.
     */
    private boolean isEtAppPopupShow = false;// 判断popup是否弹出
    /**
     * Guard for the coupon popup shown after a rewarded share.
     */
    private boolean isCouponPopupShow = false;// 判断popup是否弹出
    private PopupWindowCoupon popupWindowCoupon;
    private PopupWindowEtPrice popupWindowEtPrice;
    /**
     * Coupon returned by the case-10 reply and displayed by showCouponPop.
     */
    private CouponInfo shareCouponInfo;//分享成功后返回的优惠券信息
    /**
     * Bidder the sender picked. When it is non-empty, initShow shows that bidder's profile and
     * declared price instead of the order's own, and payOrder sends it as acceptUserId.
     */
    private String chooseServiceId = "";//选择的服务商id
    /**
     * User id of the other party, set in initShow and sent as friendsUserId by the friend lookups
     * used for chat.
     */
    private String fromConversationId = "";//聊天id
    /**
     * The userRobList entry whose userId equals chooseServiceId. The pay flow in case 25 and the
     * phone number for unpaid orders read it.
     */
    private UserRobInfo userRobInfo;
    private CityBean cityBean;
    /**
     * Coupon applied to payment. initShow prefills it from the order's coupon fields, and a choice
     * returned under request 1010 replaces it. payOrder sends its seq id, or an empty string when
     * it is null.
     */
    private CouponInfo couponInfo;
    /**
     * Image URLs handed to ImageBrowseActivity. The list is reused and cleared on each tap.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Two-decimal formatter used only to test whether a typed quote rounds to zero.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Most recent confirm dialog; each new prompt replaces this reference.
     */
    private MyAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView and before anything touches a bound view,
        // because the fields are null until then.
        setContentView(R.layout.activity_order_detail_one);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();
        // Missing extras come back null. A null orderId stops initView early, and a null fromType
        // is treated like any non-quoting source.
        orderId = getIntent().getStringExtra("orderId");
        fromType = getIntent().getStringExtra("fromType");
        chooseServiceId = getIntent().getStringExtra("chooseServiceId");
        // Starts in the loading state so the content area stays hidden until initShow switches it
        // on.
        setStatus("1");
        // initView must run before initData because it creates the adapter and WeChat API that the
        // replies later use.
        initView();
        initData();
    }

    private void setStatus(String type) {
        // Types "1" (loading), "2" (no data) and "3" (request error) hide both share icons, the
        // bottom button bar and the content, and they differ only in the error type passed to the
        // empty view. Any other value shows the content and leaves icons and buttons untouched, so
        // initShow sets those afterwards.
        if ("1".equals(type)) {//加载中
            evBaseStatus.setErrorType(1);
            ivOrderShare.setVisibility(View.GONE);
            ivOrderShareCoupon.setVisibility(View.GONE);
            rlButtomBtn.setVisibility(View.GONE);
            evBaseStatus.setVisibility(View.VISIBLE);
            rlNoResult.setVisibility(View.VISIBLE);
            llContentYes.setVisibility(View.GONE);
        } else if ("2".equals(type)) {//暂无数据
            evBaseStatus.setErrorType(3);
            ivOrderShare.setVisibility(View.GONE);
            ivOrderShareCoupon.setVisibility(View.GONE);
            rlButtomBtn.setVisibility(View.GONE);
            evBaseStatus.setVisibility(View.VISIBLE);
            rlNoResult.setVisibility(View.VISIBLE);
            llContentYes.setVisibility(View.GONE);
        } else if ("3".equals(type)) {//异常请求
            evBaseStatus.setErrorType(2);
            ivOrderShare.setVisibility(View.GONE);
            ivOrderShareCoupon.setVisibility(View.GONE);
            rlButtomBtn.setVisibility(View.GONE);
            evBaseStatus.setVisibility(View.VISIBLE);
            rlNoResult.setVisibility(View.VISIBLE);
            llContentYes.setVisibility(View.GONE);
        } else {
            evBaseStatus.setVisibility(View.GONE);
            rlNoResult.setVisibility(View.GONE);
            llContentYes.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        WindowManager wn = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wn.getDefaultDisplay().getMetrics(dm);
        // The empty-state panel fills the screen minus 48dp for the title bar. For example, on a
        // 1920-pixel display where 48dp converts to 144px, the panel height becomes 1776px.
        wHeight = dm.heightPixels;
        ViewGroup.LayoutParams para = rlNoResult.getLayoutParams();
        para.height = wHeight - DataUtil.dip2px(this, 48.0);
        rlNoResult.setLayoutParams(para);

        ImageView img = evBaseStatus.getImg();
        // Tapping the empty view's image retries at once: it shows the loading state and reruns
        // all three loads.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//加载状态 失败点击刷新
                setStatus("1");
                initData();
            }
        });

        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");
        vButtomLine.setVisibility(View.VISIBLE);
        tvButtonRight.setVisibility(View.VISIBLE);
        tvButtonRight.setText("投诉");
        tvButtonRight.setTextColor(getResources().getColor(R.color.text_ff));
        // Without an orderId the title bar is still configured, but the WeChat API and the image
        // grid are not set up.
        if (orderId == null || "".equals(orderId)) {
            return;
        }
        // WxPay in case 12 uses this registered API to start WeChat payments.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        adapter = new ServiceImgAdapter(this, serviceImageList);
        // Service images are laid out three per row.
        recyclerViewGrid.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewGrid.setAdapter(adapter);
        //设置点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is ignored when the order carries no images.
                if (orderInfo.getServiceImageList() == null || "".equals(orderInfo.getServiceImageList()) || orderInfo.getServiceImageList().size() <= 0) {
                    return;
                }
                // The list is reused, so it is cleared first to keep earlier taps from adding
                // duplicate URLs.
                imageList.clear();
                if (orderInfo.getServiceImageList() != null && !"".equals(orderInfo.getServiceImageList()) && orderInfo.getServiceImageList().size() > 0) {
                    for (int i = 0; i < orderInfo.getServiceImageList().size(); i++) {
                        imageList.add(orderInfo.getServiceImageList().get(i).getImage());
                    }
                }
                Intent intentTwo = new Intent(OrderDetailOneActivity.this, ImageBrowseActivity.class);
                // The cast holds because imageList is created as an ArrayList. The browser opens
                // at the tapped position with imgType 0.
                intentTwo.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);
                intentTwo.putExtra("index", position);
                intentTwo.putExtra("imgType", 0);
                startActivity(intentTwo);
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData() {
        // The fee-rate request goes out at once, the order detail 500 ms later and the user info
        // 800 ms later, each on a fresh main-thread Handler. Every reload path calls this, so each
        // reload sends all three requests again.
        getProcedureRates();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getOrderDetail();
            }
        }, 500);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getUserDetail();
            }
        }, 800);
    }

    private void initShow() {
        // With no parsed order, the error state is shown after a one-second delay and nothing else
        // is filled in.
        if (orderInfo == null || "".equals(orderInfo)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setStatus("3");
                }
            }, 1000);
            return;
        }
        // Content is made visible before the fields are filled, and the rest of the method only
        // toggles the controls inside it.
        setStatus("0");
        // Sets the field rows first, because the note and image checks below can override the
        // visibility it chooses.
        setViewByuserServiceType(orderInfo.getUserServiceType());

        // Quoting viewers are always "0". Otherwise the sender compares sendUserId with the
        // logged-in id: for example, if both are "42" then checkType is "1", and if they differ it
        // is "0".
        if ("1".equals(fromType) || "2".equals(fromType)) {
            checkType = "0";
        } else {
            if (orderInfo.getSendUserId().equals(application.getUserInfo().getUserId())) {
                checkType = "1";
            } else {
                checkType = "0";
            }
        }


        // Carries a coupon already attached to the order into couponInfo, so payOrder and the pay
        // popup start with it selected.
        if (orderInfo.getCouponid() != null && !"".equals(orderInfo.getCouponid())) {
            couponInfo = new CouponInfo();
            couponInfo.setCouponId(orderInfo.getCouponid());
            couponInfo.setCouponName(orderInfo.getCouponname());
            couponInfo.setCouponMoney(orderInfo.getCouponmoney());
            couponInfo.setCouponSeqId(orderInfo.getCouponseqid());
        }

        //服务商（抢单用户）
        if (!DataUtil.isEmpty(chooseServiceId)) {//有选中的服务商
            // Linear scan of userRobList for the first entry whose userId matches chooseServiceId.
            // Its nickname, avatar, phone, praise counts and declared price are then shown instead
            // of the order's own.
            for (int i = 0; i < orderInfo.getUserRobList().size(); i++) {
                if (chooseServiceId.equals(orderInfo.getUserRobList().get(i).getUserId())) {
                    userRobInfo = orderInfo.getUserRobList().get(i);
                    break;
                }
            }
            tvName.setText(userRobInfo.getNickName() == null ? "" : userRobInfo.getNickName() + "");
            ImageLoader.getInstance().withRadiusTwoHeader(this, userRobInfo.getUserImage(), 10, ivHeader);
            tvPhone.setText(userRobInfo.getMobile() == null ? "" : userRobInfo.getMobile());
            tvPingjiaOneValue.setText(userRobInfo.getGoodPraise() == null ? "" : userRobInfo.getGoodPraise());
            tvPingjiaTwoValue.setText(userRobInfo.getMidPraise() == null ? "" : userRobInfo.getMidPraise());
            tvPingjiaThreeValue.setText(userRobInfo.getLowPraise() == null ? "" : userRobInfo.getLowPraise());
            tvXiadanTime.setText(orderInfo.getCreateTime());
            tvPayPrice.setText(userRobInfo.getDeclarationPrice());
        } else {
            // With no chosen bidder, the order's own party details and orderAmount fill the header
            // and price.
            tvName.setText(orderInfo.getNickName() == null ? "" : orderInfo.getNickName() + "");
            ImageLoader.getInstance().withRadiusTwoHeader(this, orderInfo.getUserImage(), 10, ivHeader);
            tvPhone.setText(orderInfo.getMobile() == null ? "" : orderInfo.getMobile());
            tvPingjiaOneValue.setText(orderInfo.getGoodPraise() == null ? "" : orderInfo.getGoodPraise());
            tvPingjiaTwoValue.setText(orderInfo.getMidPraise() == null ? "" : orderInfo.getMidPraise());
            tvPingjiaThreeValue.setText(orderInfo.getLowPraise() == null ? "" : orderInfo.getLowPraise());
            tvXiadanTime.setText(orderInfo.getCreateTime());
            tvPayPrice.setText(orderInfo.getOrderAmount());
        }

        //保证金
        if ("0".equals(orderInfo.getOrderStatus()) || "9".equals(orderInfo.getOrderStatus())) {
            tvDanbaoPrice.setText(application.getUserInfo().getVouchAmount());
        } else {
            tvDanbaoPrice.setText(orderInfo.getVouchAmount() == null ? "" : orderInfo.getVouchAmount());
        }
        ImageLoader.getInstance().withShare(this, orderInfo.getServiceInfo().getImage(), ivTypeBg);
        tvGaijiaValue.setText(orderInfo.getDeclarationPrice());
        // A plate longer than three characters gets a dot inserted after its second character; for
        // example "京A12345" is shown as "京A·12345". Empty, null or short plates show "--".
        if (orderInfo.getServiceInfo().getPlateNo() == null || "".equals(orderInfo.getServiceInfo().getPlateNo()) || orderInfo.getServiceInfo().getPlateNo().length() <= 3) {
            tvCarnumber.setText("--");
        } else {
            StringBuffer sb = new StringBuffer();
            String car = sb.append(orderInfo.getServiceInfo().getPlateNo()).insert(2, "·").toString();
            tvCarnumber.setText(car);
        }

        tvNoViolationNumber.setText(orderInfo.getViolationNum() == null ? "" : orderInfo.getViolationNum());
        tvCityValue.setText(orderInfo.getServiceInfo().getCity() == null ? "" : orderInfo.getServiceInfo().getCity());
        // The note row is hidden when the note is empty, which overrides the visibility
        // setViewByuserServiceType chose.
        if (DataUtil.isEmpty(orderInfo.getServiceInfo().getNote())) {
            rlNote.setVisibility(View.GONE);
            tvNote.setText(orderInfo.getServiceInfo().getNote());
        } else {
            rlNote.setVisibility(View.VISIBLE);
            tvNote.setText(orderInfo.getServiceInfo().getNote());
        }
        tvServiceNameValue.setText(orderInfo.getServiceInfo().getSeciceName() == null ? "" : orderInfo.getServiceInfo().getSeciceName());
        tvDengjiDataValue.setText(orderInfo.getServiceInfo().getRegistDate() == null ? "" : orderInfo.getServiceInfo().getRegistDate());
        tvSeatNoValue.setText(orderInfo.getServiceInfo().getSeating() == null ? "" : orderInfo.getServiceInfo().getSeating());
        // Only "0" reads as not needed; any other value, including null, shows that door service
        // is needed.
        if ("0".equals(orderInfo.getServiceInfo().getIsDoorService())) {
            tvShangmenValue.setText("不需要");
        } else {
            tvShangmenValue.setText("需要");
        }
        tvServiceContentValue.setText(orderInfo.getServiceInfo().getServiceContent() == null ? "" : orderInfo.getServiceInfo().getServiceContent());
        // serviceImageList is the adapter's backing list, so it is refilled in place rather than
        // replaced. With no images the whole image block is hidden.
        if (orderInfo.getServiceImageList() == null || "".equals(orderInfo.getServiceImageList()) || orderInfo.getServiceImageList().size() <= 0) {
            llImgAll.setVisibility(View.GONE);
        } else {
            serviceImageList.clear();
            serviceImageList.addAll(orderInfo.getServiceImageList());
            adapter.notifyDataSetChanged();
            llImgAll.setVisibility(View.VISIBLE);
        }


        if ("0".equals(checkType)) {
            // On the non-sender side the chat peer is the order's sender, and the praise row and
            // deposit row stay hidden.
            fromConversationId = orderInfo.getSendUserId();

            llPingjia.setVisibility(View.GONE);
            rlDanbao.setVisibility(View.GONE);

            if ("0".equals(orderInfo.getOrderStatus())) {//未支付
                // Quoting viewers see the quote button bar with an editable price box. Other
                // viewers see the status label, the change-price button and a read-only price, and
                // the bottom bar is hidden.
                if ("1".equals(fromType) || "2".equals(fromType)) {
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    llBaojiaBtn.setVisibility(View.VISIBLE);
                    rlOrderBtnAll.setVisibility(View.GONE);

                    tvGaijiaBtn.setVisibility(View.GONE);
                    tvGaijiaValue.setVisibility(View.GONE);
                    etGaijiaValue.setVisibility(View.VISIBLE);

                } else {
                    llBaojiaBtn.setVisibility(View.GONE);
                    rlOrderBtnAll.setVisibility(View.VISIBLE);
                    tvStatus.setText("未支付");
                    rlButtomBtn.setVisibility(View.GONE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);


                    tvGaijiaBtn.setVisibility(View.VISIBLE);
                    tvGaijiaValue.setVisibility(View.VISIBLE);
                    etGaijiaValue.setVisibility(View.GONE);
                }
                // Statuses 0 and 9 hide the time and price row and the chat icon, show the quote
                // and price row, and title the price "quoted amount".
                llOrderTimePrice.setVisibility(View.GONE);
                llBaojiaGaijia.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.GONE);

                tvPayPriceTitle.setText("报价金额");
            } else if ("1".equals(orderInfo.getOrderStatus())) {//进行中
                // For statuses 1 through 8, quoting viewers only get the quote panel. Status 1
                // gives other viewers a bottom bar whose only button is finish-order
                // (tvOrderOver).
                if ("1".equals(fromType) || "2".equals(fromType)) {
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    llBaojiaBtn.setVisibility(View.VISIBLE);
                    rlOrderBtnAll.setVisibility(View.GONE);
                } else {
                    llBaojiaBtn.setVisibility(View.GONE);
                    rlOrderBtnAll.setVisibility(View.VISIBLE);
                    tvStatus.setText("进行中");
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.VISIBLE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                }
                llOrderTimePrice.setVisibility(View.VISIBLE);
                llBaojiaGaijia.setVisibility(View.GONE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
            } else if ("2".equals(orderInfo.getOrderStatus())) {//待确认
                // Awaiting confirmation on this side shows the status only, with no action bar.
                if ("1".equals(fromType) || "2".equals(fromType)) {
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    llBaojiaBtn.setVisibility(View.VISIBLE);
                    rlOrderBtnAll.setVisibility(View.GONE);
                } else {
                    llBaojiaBtn.setVisibility(View.GONE);
                    rlOrderBtnAll.setVisibility(View.VISIBLE);
                    tvStatus.setText("待确认");
                    rlButtomBtn.setVisibility(View.GONE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                }
                llOrderTimePrice.setVisibility(View.VISIBLE);
                llBaojiaGaijia.setVisibility(View.GONE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
            } else if ("3".equals(orderInfo.getOrderStatus())) {//已取消
                // Cancelled orders show the status only.
                if ("1".equals(fromType) || "2".equals(fromType)) {
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    llBaojiaBtn.setVisibility(View.VISIBLE);
                    rlOrderBtnAll.setVisibility(View.GONE);
                } else {
                    llBaojiaBtn.setVisibility(View.GONE);
                    rlOrderBtnAll.setVisibility(View.VISIBLE);
                    tvStatus.setText("已取消");
                    rlButtomBtn.setVisibility(View.GONE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                }
                llOrderTimePrice.setVisibility(View.VISIBLE);
                llBaojiaGaijia.setVisibility(View.GONE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
            } else if ("4".equals(orderInfo.getOrderStatus())) {//退款中
                // A refund request gives this side a bar with the agree-refund button, which opens
                // AgreeRefundsActivity.
                if ("1".equals(fromType) || "2".equals(fromType)) {
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    llBaojiaBtn.setVisibility(View.VISIBLE);
                    rlOrderBtnAll.setVisibility(View.GONE);
                } else {
                    llBaojiaBtn.setVisibility(View.GONE);
                    rlOrderBtnAll.setVisibility(View.VISIBLE);
                    tvStatus.setText("退款中");
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.VISIBLE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                }
                llOrderTimePrice.setVisibility(View.VISIBLE);
                llBaojiaGaijia.setVisibility(View.GONE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
            } else if ("5".equals(orderInfo.getOrderStatus())) {//已完成
                // Completed orders on this side get the plain share icon; the coupon-share icon is
                // only offered on the sender side.
                if ("1".equals(fromType) || "2".equals(fromType)) {
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    llBaojiaBtn.setVisibility(View.VISIBLE);
                    rlOrderBtnAll.setVisibility(View.GONE);
                } else {
                    llBaojiaBtn.setVisibility(View.GONE);
                    rlOrderBtnAll.setVisibility(View.VISIBLE);

                    ivOrderShareCoupon.setVisibility(View.GONE);
                    ivOrderShare.setVisibility(View.VISIBLE);

                    tvStatus.setText("已完成");
                    rlButtomBtn.setVisibility(View.GONE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                }
                llOrderTimePrice.setVisibility(View.VISIBLE);
                llBaojiaGaijia.setVisibility(View.GONE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
            } else if ("6".equals(orderInfo.getOrderStatus())) {//退款中
                // Status "6" gets exactly the same layout as "4", including the agree-refund
                // button.
                if ("1".equals(fromType) || "2".equals(fromType)) {
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    llBaojiaBtn.setVisibility(View.VISIBLE);
                    rlOrderBtnAll.setVisibility(View.GONE);
                } else {
                    llBaojiaBtn.setVisibility(View.GONE);
                    rlOrderBtnAll.setVisibility(View.VISIBLE);
                    tvStatus.setText("退款中");
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.VISIBLE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                }
                llOrderTimePrice.setVisibility(View.VISIBLE);
                llBaojiaGaijia.setVisibility(View.GONE);
                ivMessage.setVisibility(View.VISIBLE);
                tvPayPriceTitle.setText("订单金额");
            } else if ("7".equals(orderInfo.getOrderStatus())) {//已取消
                // Status "7" gets the same layout as "3".
                if ("1".equals(fromType) || "2".equals(fromType)) {
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    llBaojiaBtn.setVisibility(View.VISIBLE);
                    rlOrderBtnAll.setVisibility(View.GONE);
                } else {
                    llBaojiaBtn.setVisibility(View.GONE);
                    rlOrderBtnAll.setVisibility(View.VISIBLE);
                    tvStatus.setText("已取消");
                    rlButtomBtn.setVisibility(View.GONE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                }
                llOrderTimePrice.setVisibility(View.VISIBLE);
                llBaojiaGaijia.setVisibility(View.GONE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
            } else if ("8".equals(orderInfo.getOrderStatus())) {//待确认
                // Status "8" gets the same layout as "2".
                if ("1".equals(fromType) || "2".equals(fromType)) {
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    llBaojiaBtn.setVisibility(View.VISIBLE);
                    rlOrderBtnAll.setVisibility(View.GONE);
                } else {
                    llBaojiaBtn.setVisibility(View.GONE);
                    rlOrderBtnAll.setVisibility(View.VISIBLE);
                    tvStatus.setText("待确认");
                    rlButtomBtn.setVisibility(View.GONE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                }
                llOrderTimePrice.setVisibility(View.VISIBLE);
                llBaojiaGaijia.setVisibility(View.GONE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
            } else if ("9".equals(orderInfo.getOrderStatus())) {//待报价
                // Awaiting a quote: quoting viewers get an editable price box. Other viewers get
                // cancel plus the refuse and accept pair, the change-price button and the
                // read-only price.
                if ("1".equals(fromType) || "2".equals(fromType)) {
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    llBaojiaBtn.setVisibility(View.VISIBLE);
                    rlOrderBtnAll.setVisibility(View.GONE);

                    tvGaijiaBtn.setVisibility(View.GONE);
                    tvGaijiaValue.setVisibility(View.GONE);
                    etGaijiaValue.setVisibility(View.VISIBLE);
                } else {
                    llBaojiaBtn.setVisibility(View.GONE);
                    rlOrderBtnAll.setVisibility(View.VISIBLE);
                    tvStatus.setText("待报价");
                    rlButtomBtn.setVisibility(View.VISIBLE);

                    tvOrderQuxiao.setVisibility(View.VISIBLE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.VISIBLE);

                    // userType "0" labels the refuse button "refuse order", and any other value
                    // labels it "decline order"; both buttons call refuseOrder.
                    if ("0".equals(orderInfo.getUserType())) {
                        tvOrderJudan.setText("拒绝接单");
                    } else {
                        tvOrderJudan.setText("不接订单");
                    }

                    tvGaijiaBtn.setVisibility(View.VISIBLE);
                    tvGaijiaValue.setVisibility(View.VISIBLE);
                    etGaijiaValue.setVisibility(View.GONE);

                }
                llOrderTimePrice.setVisibility(View.GONE);
                llBaojiaGaijia.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.GONE);

                tvPayPriceTitle.setText("报价金额");
            } else if ("10".equals(orderInfo.getOrderStatus())) {//已拒单
                // Only fromType "1" gets the quote panel for a rejected order; "2" falls through
                // to the read-only layout.
                if ("1".equals(fromType)) {
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    llBaojiaBtn.setVisibility(View.VISIBLE);
                    rlOrderBtnAll.setVisibility(View.GONE);
                    tvGaijiaBtn.setVisibility(View.GONE);
                } else {
                    llBaojiaBtn.setVisibility(View.GONE);
                    rlOrderBtnAll.setVisibility(View.VISIBLE);
                    tvStatus.setText("已拒单");
                    rlButtomBtn.setVisibility(View.GONE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                    tvGaijiaBtn.setVisibility(View.GONE);
                }
                llOrderTimePrice.setVisibility(View.VISIBLE);
                llBaojiaGaijia.setVisibility(View.GONE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
            }
        } else {
            // On the sender side the praise row is shown and the quote row is hidden.
            llPingjia.setVisibility(View.VISIBLE);
            llBaojiaGaijia.setVisibility(View.GONE);

            // The chat peer is processUserId unless it is empty or "0", in which case it is
            // acceptUserId. For example, processUserId "0" with acceptUserId "57" chats with 57.
            if (DataUtil.isEmpty(orderInfo.getProcessUserId()))
                fromConversationId = orderInfo.getAcceptUserId();
            else if ("0".equals(orderInfo.getProcessUserId()))
                fromConversationId = orderInfo.getAcceptUserId();
            else
                fromConversationId = orderInfo.getProcessUserId();

            if ("0".equals(orderInfo.getOrderStatus())) {//待支付
                // Awaiting payment: the pay-now and cancel pair is shown, and the chat icon is
                // hidden.
                tvStatus.setText("待支付");
                rlButtomBtn.setVisibility(View.VISIBLE);
                tvOrderQuxiao.setVisibility(View.GONE);
                tvOrderOver.setVisibility(View.GONE);
                llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                llOrderPayXianzaiOrQuxiao.setVisibility(View.VISIBLE);
                tvOrderTuikuanQueren.setVisibility(View.GONE);
                tvOrderPingjia.setVisibility(View.GONE);
                llOrderJudanOrJiedan.setVisibility(View.GONE);

                tvGaijiaBtn.setVisibility(View.GONE);
                llOrderTimePrice.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.GONE);

                tvPayPriceTitle.setText("报价金额");

                // The deposit row is hidden when the user's providerFlag is "1", or when their
                // vouch amount is empty or parses to zero; for example "0.00" parses to 0.0 and
                // hides the row, while "50" shows it. Non-numeric text makes Double.valueOf throw.
                if ("1".equals(application.getUserInfo().getProviderFlag())) {
                    rlDanbao.setVisibility(View.GONE);
                } else if (application.getUserInfo().getVouchAmount() == null || "".equals(application.getUserInfo().getVouchAmount()) || Double.valueOf(application.getUserInfo().getVouchAmount()) == 0) {
                    rlDanbao.setVisibility(View.GONE);
                } else {
                    rlDanbao.setVisibility(View.VISIBLE);
                }

            } else if ("1".equals(orderInfo.getOrderStatus())) {//进行中
                // In progress: the cancel button shows. Because the status is "1", onViewClicked
                // routes it to CancelOrderActivtiy.
                tvStatus.setText("进行中");
                rlButtomBtn.setVisibility(View.VISIBLE);
                tvOrderQuxiao.setVisibility(View.VISIBLE);
                tvOrderOver.setVisibility(View.GONE);
                llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                tvOrderTuikuanQueren.setVisibility(View.GONE);
                tvOrderPingjia.setVisibility(View.GONE);
                llOrderJudanOrJiedan.setVisibility(View.GONE);

                tvGaijiaBtn.setVisibility(View.GONE);
                llOrderTimePrice.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");

                // From this status on, the order's own vouchAmount decides the deposit row, with
                // the same empty-or-zero rule.
                if (orderInfo.getVouchAmount() == null || "".equals(orderInfo.getVouchAmount()) || Double.valueOf(orderInfo.getVouchAmount()) == 0) {
                    rlDanbao.setVisibility(View.GONE);
                } else {
                    rlDanbao.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(orderInfo.getOrderStatus())) {//待确认
                // Awaiting the sender's confirmation: the refund-or-complete pair is shown.
                tvStatus.setText("待确认");
                rlButtomBtn.setVisibility(View.VISIBLE);
                tvOrderQuxiao.setVisibility(View.GONE);
                tvOrderOver.setVisibility(View.GONE);
                llOrderTuikuanOrWancheng.setVisibility(View.VISIBLE);
                tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                tvOrderTuikuanQueren.setVisibility(View.GONE);
                tvOrderPingjia.setVisibility(View.GONE);
                llOrderJudanOrJiedan.setVisibility(View.GONE);

                tvGaijiaBtn.setVisibility(View.GONE);
                llOrderTimePrice.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");

                if (orderInfo.getVouchAmount() == null || "".equals(orderInfo.getVouchAmount()) || Double.valueOf(orderInfo.getVouchAmount()) == 0) {
                    rlDanbao.setVisibility(View.GONE);
                } else {
                    rlDanbao.setVisibility(View.VISIBLE);
                }
            } else if ("3".equals(orderInfo.getOrderStatus())) {//已取消
                // Cancelled: no bottom bar.
                tvStatus.setText("已取消");
                rlButtomBtn.setVisibility(View.GONE);
                tvOrderQuxiao.setVisibility(View.GONE);
                tvOrderOver.setVisibility(View.GONE);
                llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                tvOrderTuikuanQueren.setVisibility(View.GONE);
                tvOrderPingjia.setVisibility(View.GONE);
                llOrderJudanOrJiedan.setVisibility(View.GONE);

                tvGaijiaBtn.setVisibility(View.GONE);
                llOrderTimePrice.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
                if (orderInfo.getVouchAmount() == null || "".equals(orderInfo.getVouchAmount()) || Double.valueOf(orderInfo.getVouchAmount()) == 0) {
                    rlDanbao.setVisibility(View.GONE);
                } else {
                    rlDanbao.setVisibility(View.VISIBLE);
                }
            } else if ("4".equals(orderInfo.getOrderStatus())) {//退款中
                // Refund in progress: only the cancel-refund button is shown.
                tvStatus.setText("退款中");
                rlButtomBtn.setVisibility(View.VISIBLE);
                tvOrderQuxiao.setVisibility(View.GONE);
                tvOrderOver.setVisibility(View.GONE);
                llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                tvOrderTuikuanQuxiao.setVisibility(View.VISIBLE);
                llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                tvOrderTuikuanQueren.setVisibility(View.GONE);
                tvOrderPingjia.setVisibility(View.GONE);
                llOrderJudanOrJiedan.setVisibility(View.GONE);

                tvGaijiaBtn.setVisibility(View.GONE);
                llOrderTimePrice.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
                if (orderInfo.getVouchAmount() == null || "".equals(orderInfo.getVouchAmount()) || Double.valueOf(orderInfo.getVouchAmount()) == 0) {
                    rlDanbao.setVisibility(View.GONE);
                } else {
                    rlDanbao.setVisibility(View.VISIBLE);
                }
            } else if ("5".equals(orderInfo.getOrderStatus())) {//已完成
                // A shareCouponFlg of "0" swaps in the coupon-share icon, and any other value,
                // including null, keeps the plain share icon. A commentStatus of "0" labels the
                // order "to be reviewed" and shows the review button; otherwise it is "completed"
                // with no bar.
                ivOrderShare.setVisibility(View.VISIBLE);
                if (orderInfo.getShareCouponFlg() != null && !"".equals(orderInfo.getShareCouponFlg()) && "0".equals(orderInfo.getShareCouponFlg())) {
                    ivOrderShareCoupon.setVisibility(View.VISIBLE);
                    ivOrderShare.setVisibility(View.GONE);
                } else {
                    ivOrderShareCoupon.setVisibility(View.GONE);
                    ivOrderShare.setVisibility(View.VISIBLE);
                }

                if ("0".equals(orderInfo.getCommentStatus())) {//0：未点评
                    tvStatus.setText("待评价");
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setText("已完成");
                    rlButtomBtn.setVisibility(View.GONE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                }
                llOrderJudanOrJiedan.setVisibility(View.GONE);

                tvGaijiaBtn.setVisibility(View.GONE);
                llOrderTimePrice.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
                if (orderInfo.getVouchAmount() == null || "".equals(orderInfo.getVouchAmount()) || Double.valueOf(orderInfo.getVouchAmount()) == 0) {
                    rlDanbao.setVisibility(View.GONE);
                } else {
                    rlDanbao.setVisibility(View.VISIBLE);
                }
            } else if ("6".equals(orderInfo.getOrderStatus())) {//退款中
                // Status "6" shows the cancel-refund button like "4".
                tvStatus.setText("退款中");
                rlButtomBtn.setVisibility(View.VISIBLE);
                tvOrderQuxiao.setVisibility(View.GONE);
                tvOrderOver.setVisibility(View.GONE);
                llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                tvOrderTuikuanQuxiao.setVisibility(View.VISIBLE);
                llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                tvOrderTuikuanQueren.setVisibility(View.GONE);
                tvOrderPingjia.setVisibility(View.GONE);
                llOrderJudanOrJiedan.setVisibility(View.GONE);

                tvGaijiaBtn.setVisibility(View.GONE);
                llOrderTimePrice.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.VISIBLE);

                if (orderInfo.getVouchAmount() == null || "".equals(orderInfo.getVouchAmount()) || Double.valueOf(orderInfo.getVouchAmount()) == 0) {
                    rlDanbao.setVisibility(View.GONE);
                } else {
                    rlDanbao.setVisibility(View.VISIBLE);
                }
            } else if ("7".equals(orderInfo.getOrderStatus())) {//已取消
                // Status "7" shows no bar, like "3".
                tvStatus.setText("已取消");
                rlButtomBtn.setVisibility(View.GONE);
                tvOrderQuxiao.setVisibility(View.GONE);
                tvOrderOver.setVisibility(View.GONE);
                llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                tvOrderTuikuanQueren.setVisibility(View.GONE);
                tvOrderPingjia.setVisibility(View.GONE);
                llOrderJudanOrJiedan.setVisibility(View.GONE);

                tvGaijiaBtn.setVisibility(View.GONE);
                llOrderTimePrice.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
                if (orderInfo.getVouchAmount() == null || "".equals(orderInfo.getVouchAmount()) || Double.valueOf(orderInfo.getVouchAmount()) == 0) {
                    rlDanbao.setVisibility(View.GONE);
                } else {
                    rlDanbao.setVisibility(View.VISIBLE);
                }
            } else if ("8".equals(orderInfo.getOrderStatus())) {//待确认
                // Status "8" shows the refund-or-complete pair, like "2".
                tvStatus.setText("待确认");
                rlButtomBtn.setVisibility(View.VISIBLE);
                tvOrderQuxiao.setVisibility(View.GONE);
                tvOrderOver.setVisibility(View.GONE);
                llOrderTuikuanOrWancheng.setVisibility(View.VISIBLE);
                tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                tvOrderTuikuanQueren.setVisibility(View.GONE);
                tvOrderPingjia.setVisibility(View.GONE);
                llOrderJudanOrJiedan.setVisibility(View.GONE);

                tvGaijiaBtn.setVisibility(View.GONE);
                llOrderTimePrice.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
                if (orderInfo.getVouchAmount() == null || "".equals(orderInfo.getVouchAmount()) || Double.valueOf(orderInfo.getVouchAmount()) == 0) {
                    rlDanbao.setVisibility(View.GONE);
                } else {
                    rlDanbao.setVisibility(View.VISIBLE);
                }
            } else if ("9".equals(orderInfo.getOrderStatus())) {//待接单
                // Awaiting acceptance: only cancel is offered, and it calls cancelUnpaidOrder. The
                // deposit row follows the user's own providerFlag and vouch amount, like status 0.
                tvStatus.setText("待接单");
                rlButtomBtn.setVisibility(View.VISIBLE);
                tvOrderQuxiao.setVisibility(View.VISIBLE);
                tvOrderOver.setVisibility(View.GONE);
                llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                tvOrderTuikuanQueren.setVisibility(View.GONE);
                tvOrderPingjia.setVisibility(View.GONE);
                llOrderJudanOrJiedan.setVisibility(View.GONE);

                tvGaijiaBtn.setVisibility(View.GONE);
                llOrderTimePrice.setVisibility(View.GONE);
                ivMessage.setVisibility(View.GONE);

                tvPayPriceTitle.setText("订单金额");
                if ("1".equals(application.getUserInfo().getProviderFlag())) {
                    rlDanbao.setVisibility(View.GONE);
                } else if (application.getUserInfo().getVouchAmount() == null || "".equals(application.getUserInfo().getVouchAmount()) || Double.valueOf(application.getUserInfo().getVouchAmount()) == 0) {
                    rlDanbao.setVisibility(View.GONE);
                } else {
                    rlDanbao.setVisibility(View.VISIBLE);
                }
            } else if ("10".equals(orderInfo.getOrderStatus())) {//已拒单
                // Rejected: no bottom bar.
                tvStatus.setText("已拒单");
                rlButtomBtn.setVisibility(View.GONE);
                tvOrderQuxiao.setVisibility(View.GONE);
                tvOrderOver.setVisibility(View.GONE);
                llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                tvOrderTuikuanQueren.setVisibility(View.GONE);
                tvOrderPingjia.setVisibility(View.GONE);
                llOrderJudanOrJiedan.setVisibility(View.GONE);

                tvGaijiaBtn.setVisibility(View.GONE);
                llOrderTimePrice.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.VISIBLE);

                tvPayPriceTitle.setText("订单金额");
                if (orderInfo.getVouchAmount() == null || "".equals(orderInfo.getVouchAmount()) || Double.valueOf(orderInfo.getVouchAmount()) == 0) {
                    rlDanbao.setVisibility(View.GONE);
                } else {
                    rlDanbao.setVisibility(View.VISIBLE);
                }
            }
        }
        // Dismissing the progress HUD here also closes any HUD left over from the action whose
        // reload led back to this method.
        mSVProgressHUD.dismissImmediately();
    }

    /**
     * 根据类型，配置显示隐藏
     */
    private void setViewByuserServiceType(String userServiceType) {
        // "1" shows plate, violation count and city rows, with images titled as violation photos.
        // "2" shows plate, city, registration date, seats and door service, with images titled as
        // licence photos. Any other value, including null, shows service name, city and content,
        // and hides the note and images. initShow may re-show the note and images afterwards
        // depending on the data.
        if ("1".equals(userServiceType)) {
            rlCarNumber.setVisibility(View.VISIBLE);
            rlServiceName.setVisibility(View.GONE);
            rlIllegalNo.setVisibility(View.VISIBLE);
            rlCity.setVisibility(View.VISIBLE);
            vSpace.setVisibility(View.GONE);
            rlDengjiData.setVisibility(View.GONE);
            rlSeatNo.setVisibility(View.GONE);
            rlShangmen.setVisibility(View.GONE);
            rlServiceContent.setVisibility(View.GONE);

            rlNote.setVisibility(View.VISIBLE);
            llImgAll.setVisibility(View.VISIBLE);
            tvImgTitle.setText("违章照片");
        } else if ("2".equals(userServiceType)) {
            rlCarNumber.setVisibility(View.VISIBLE);
            rlServiceName.setVisibility(View.GONE);
            rlIllegalNo.setVisibility(View.GONE);
            rlCity.setVisibility(View.VISIBLE);
            vSpace.setVisibility(View.VISIBLE);
            rlDengjiData.setVisibility(View.VISIBLE);
            rlSeatNo.setVisibility(View.VISIBLE);
            rlShangmen.setVisibility(View.VISIBLE);
            rlServiceContent.setVisibility(View.GONE);

            rlNote.setVisibility(View.VISIBLE);
            llImgAll.setVisibility(View.VISIBLE);
            tvImgTitle.setText("行驶证照片");
        } else {
            rlCarNumber.setVisibility(View.GONE);
            rlServiceName.setVisibility(View.VISIBLE);
            rlIllegalNo.setVisibility(View.GONE);
            rlCity.setVisibility(View.VISIBLE);
            vSpace.setVisibility(View.GONE);
            rlDengjiData.setVisibility(View.GONE);
            rlSeatNo.setVisibility(View.GONE);
            rlShangmen.setVisibility(View.GONE);
            rlServiceContent.setVisibility(View.VISIBLE);

            rlNote.setVisibility(View.GONE);
            llImgAll.setVisibility(View.GONE);
        }
    }

    /**
     * The annotation lists raw resource ids, while the switch below compares against R.id
     * constants. A view reaches this method only if its id is in the list, so a new button needs
     * both an id there and a case here.
     */
    @OnClick({2131756082, 2131755600, 2131755634, 2131755635, 2131755640, 2131755641, 2131755642, 2131755644,
            2131755645, 2131755646, 2131755647, 2131756260, 2131755598, 2131755387, 2131755406, 2131755637, 2131755638,
            2131755599, 2131755606, 2131755690, 2131755648, 2131755649, 2131755668})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retrying from the empty view shows the loading state and reloads after one second.
            case R.id.ev_base_status://加载状态 失败点击刷新
                setStatus("1");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1000);
                break;
            case R.id.rl_no_result://加载状态 失败点击刷新
                setStatus("1");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1000);
                break;
            case R.id.iv_message://聊天
                // Chat needs a live RongIM instance. Request 16 looks up the peer's friend record
                // and its reply opens the private conversation.
                if (RongIM.getInstance() == null)
                    return;

                getUserFriendNew();
                break;
            case R.id.iv_phone://打电话
                // Calling goes through the permission check, which then picks the number.
                obtainPermissions();
                break;
            case R.id.tv_gaijia_btn://修改报价
                // The price-change popup starts from the current orderAmount. Confirming a
                // non-empty value sends request 13 through etPriceOnClickListener.
                if (!isEtAppPopupShow) {
                    isEtAppPopupShow = true;
                    popupWindowEtPrice = new PopupWindowEtPrice(this, orderInfo.getOrderAmount(), etPriceOnClickListener);
                    popupWindowEtPrice.showAtLocation(rlAll, Gravity.BOTTOM, 0, 0);
                    popupWindowEtPrice.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            isEtAppPopupShow = false;
                            popupWindowEtPrice.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_order_quxiao://取消订单
                // A non-sender confirms and calls confirmCancelOrder (request 6). A sender with
                // status "1" is sent to CancelOrderActivtiy with tuikuanStatus "0", and the result
                // under code 99 reloads. A sender in any other status confirms and calls
                // cancelUnpaidOrder (request 2).
                if ("0".equals(checkType)) {
                    dialog = new MyAlertDialog(this).builder("0.85").setMsg("确认取消订单吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSVProgressHUD.showWithStatus("请求取消订单...");
                            confirmCancelOrder();
                        }
                    });
                    dialog.show();
                    dialog.setCancelable(true);
                } else {
                    if ("1".equals(orderInfo.getOrderStatus())) {
                        Intent iiOrderQuxiao = new Intent(this, CancelOrderActivtiy.class);
                        iiOrderQuxiao.putExtra("orderInfo", orderInfo);
                        iiOrderQuxiao.putExtra("tuikuanStatus", "0");
                        startActivityForResult(iiOrderQuxiao, 99);
                    } else {
                        dialog = new MyAlertDialog(this).builder("0.85").setMsg("确定要取消订单吗？")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                        dialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mSVProgressHUD.showWithStatus("申请取消...");
                                cancelUnpaidOrder();
                            }
                        });
                        dialog.show();
                        dialog.setCancelable(true);
                    }
                }
                break;
            case R.id.tv_order_over://完成订单
                // Only the non-sender finishes here through completeOrder (request 4); the
                // sender's completion uses the separate wancheng button and request 5.
                if ("0".equals(checkType)) {
                    dialog = new MyAlertDialog(this).builder("0.85").setMsg("确定订单已完成吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSVProgressHUD.showWithStatus("请求完成订单...");
                            completeOrder();
                        }
                    });
                    dialog.show();
                    dialog.setCancelable(true);
                }
                break;
            case R.id.tv_order_judan://不接单
                // Both branches reset the label and call refuseOrder (request 9); they differ only
                // in the label and the HUD text.
                if ("0".equals(orderInfo.getUserType())) {
                    tvOrderJudan.setText("拒绝接单");
                    String toast = "您不接单之后，订单自动转入平台您是否确认不接单吗?";
                    RefusedToastDialog.createLinesDialog(this, toast, new RefusedToastDialog.BtnSureOrCancelClickListener() {
                        @Override
                        public void sure() {
                            mSVProgressHUD.showWithStatus("请求拒绝接单...");
                            refuseOrder();
                        }
                    }).show();
                } else {
                    tvOrderJudan.setText("不接订单");
                    String toast = "您不接单之后，订单自动转入平台您是否确认不接单吗?";
                    RefusedToastDialog.createLinesDialog(this, toast, new RefusedToastDialog.BtnSureOrCancelClickListener() {
                        @Override
                        public void sure() {
                            mSVProgressHUD.showWithStatus("请求不接订单...");
                            refuseOrder();
                        }
                    }).show();
                }
                break;
            case R.id.tv_order_jiedan://接单
                // The prompt embeds the order amount; for example, an orderAmount of "200" reads
                // "...金额200...". Confirming sends request 11.
                String toast = "确认接单后对方可能会付款，金额" + orderInfo.getOrderAmount() + "，确认接单吗？";
                RefusedToastDialog.createLinesDialog(this, toast, new RefusedToastDialog.BtnSureOrCancelClickListener() {
                    @Override
                    public void sure() {
                        mSVProgressHUD.showWithStatus("接单中...");
                        confirmReceiveOrder();
                    }
                }).show();
                break;
            case R.id.tv_order_tuikuan://退款
                // Only the sender may request a refund. CancelOrderActivtiy opens with
                // tuikuanStatus "1", and a result under code 99 reloads.
                if (!"0".equals(checkType)) {
                    Intent iiOrderQuxiao = new Intent(this, CancelOrderActivtiy.class);
                    iiOrderQuxiao.putExtra("orderInfo", orderInfo);
                    iiOrderQuxiao.putExtra("tuikuanStatus", "1");
                    startActivityForResult(iiOrderQuxiao, 99);
                }
                break;
            case R.id.tv_order_wancheng://完成按钮
                // The sender's completion confirmation is sent as request 5.
                if (!"0".equals(checkType)) {//完成订单
                    dialog = new MyAlertDialog(this).builder("0.85").setMsg("确定订单已完成吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSVProgressHUD.showWithStatus("请求完成订单...");
                            confirmCompleteOrder();
                        }
                    });
                    dialog.show();
                    dialog.setCancelable(true);
                }
                break;
            case R.id.tv_order_tuikuan_quxiao://取消退款
                // The sender withdraws a refund request with request 3.
                if (!"0".equals(checkType)) {//取消退款
                    dialog = new MyAlertDialog(this).builder("0.85").setMsg("确定要取消退款吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSVProgressHUD.showWithStatus("取消退款...");
                            cancelRefund();
                        }
                    });
                    dialog.show();
                    dialog.setCancelable(true);
                }
                break;
            case R.id.tv_order_pay_xianzai://立即支付
                // Pay-now first fetches fresh user info (request 25). The pay popup opens from
                // that reply, so it sees the current balance, deposit and password state.
                getUserDetailNew();
                break;
            case R.id.tv_order_ll_quxiao://未支付 取消订单
                // The sender cancels an unpaid order through request 2.
                if (!"0".equals(checkType)) {
                    dialog = new MyAlertDialog(this).builder("0.85").setMsg("确定要取消订单吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSVProgressHUD.showWithStatus("申请取消...");
                            cancelUnpaidOrder();
                        }
                    });
                    dialog.show();
                    dialog.setCancelable(true);
                }
                break;
            case R.id.tv_order_tuikuan_queren://同意退款
                // The non-sender agrees to a refund in AgreeRefundsActivity, and a result under
                // code 77 reloads.
                if ("0".equals(checkType)) {
                    Intent iiTuikuan = new Intent(this, AgreeRefundsActivity.class);
                    iiTuikuan.putExtra("orderInfo", orderInfo);
                    startActivityForResult(iiTuikuan, 77);
                }
                break;
            case R.id.tv_order_pingjia://去评价
                // The review popup receives the whole order. Submitting a rating calls
                // commentOrder (request 8) through appraiseOnClickListener.
                if (!isAppPopupShow) {
                    isAppPopupShow = true;
                    appPopWindow = new AppraisePopWindow(this, orderInfo, appraiseOnClickListener);
                    appPopWindow.showAtLocation(rlAll, Gravity.BOTTOM, 0, 0);
                    appPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            isAppPopupShow = false;
                            appPopWindow.dismiss();
                        }
                    });
                }
                break;
            case R.id.iv_order_share_coupon://分享
                // Both share icons open the same share panel; only a share that succeeds can lead
                // to the coupon request.
                shareInit();
                break;
            case R.id.iv_order_share://已完成 分享
                shareInit();
                break;
            case R.id.rl_illegal_no://查看违章信息
                // Opens the violation details for this order with fromIllegalType "1".
                Intent ii = new Intent(this, CarIllegalDetailActivity.class);
                ii.putExtra("fromIllegalType", "1");
                ii.putExtra("orderInfo", orderInfo);
                startActivity(ii);
                break;
            case R.id.tv_baojia_btn://提交报价
                // Empty text or a lone "." is rejected as blank. Anything that formats to "0.00"
                // is rejected as zero; for example "0.001" formats to "0.00" and is refused, while
                // "12.5" formats to "12.50" and continues to a confirm dialog and robOrder. Text
                // that is not a number makes Double.valueOf throw.
                if (TextUtils.isEmpty(etGaijiaValue.getText().toString().trim()) || ".".equals(etGaijiaValue.getText().toString().trim())) {
                    showToast("报价金额不能为空");
                } else if (df.format(Double.valueOf(etGaijiaValue.getText().toString().trim())).equals(df.format(Double.valueOf(0)))) {
                    MyToast.show(this, "报价金额不能为0");
                } else {
                    dialog = new MyAlertDialog(this).builder("0.85").setMsg("确定要提交报价吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSVProgressHUD.showWithStatus("报价中...");
                            robOrder();
                        }
                    });
                    dialog.show();
                    dialog.setCancelable(true);
                }
                break;
            case R.id.rl_back_button://返回
                // Leaving always reports RESULT_OK so the caller can refresh its list.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_button_right://投诉
                // The complaint screen receives the order, and a result under code 66 reloads.
                Intent iiToushu = new Intent(this, ComplaintsActivity.class);
                iiToushu.putExtra("orderInfo", orderInfo);
                startActivityForResult(iiToushu, 66);
                break;
        }
    }

    /**
     * 分享初始化 及打开
     */
    private void shareInit() {
        // The three share targets get identical content, because setContentList takes one entry
        // per display platform.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
        ShareContent shareInfo = new ShareContent();
        shareInfo.mTitle = "车务交易省心省力，我在车务匠又成交了！";
        shareInfo.mMedia = new UMImage(this, R.drawable.ic_logo);
        shareInfo.mText = "点这里！抢红包券，免费代办。手慢无哦~~~";
        shareInfo.mTargetUrl = application.getOrderShareURL();
        // When the configured URL lacks recommendId, the user's id is appended as a query
        // parameter; for user id 42 that adds "?recommendId=42". A URL that already contains it is
        // sent unchanged.
        if (application.getOrderShareURL() != null && !application.getOrderShareURL().contains("recommendId")) {
            shareInfo.mTargetUrl = application.getOrderShareURL() + "?recommendId=" + application.getUserInfo().getUserId();
        }
        shareAction = new ShareAction(this).
                setDisplayList(displaylist).
                setContentList(shareInfo, shareInfo, shareInfo).
                setCallback(umSetShareListener);
        shareAction.open();
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail() {
        // Request code 0. Its reply parses orderInfo and drives initShow, and its failure shows
        // the no-data state.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/app/rob_order/getOrderInfo", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 获取个人信息
     */
    private void getUserDetail() {
        // Request code 1. Its reply replaces the application's cached user info, which initShow
        // and the payment checks read.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.example:8081/app/user/getUserInfoByUserId", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    private void cancelUnpaidOrder() {
        // Request code 2 cancels an unpaid order. On success a refresh broadcast is sent and the
        // screen reloads.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2, "https://api.example:8081/app/order/cancelUnpaidOrder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void cancelRefund() {
        // Request code 3 withdraws the sender's refund request.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 3, "https://api.example:8081/app/order/cancelRefund", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void completeOrder() {
        // Request code 4 is the non-sender's completion.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 4, "https://api.example:8081/app/order/completeOrder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void confirmCompleteOrder() {
        // Request code 5 is the sender's confirmation that the order is complete.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 5, "https://api.example:8081/app/order/confirmCompleteOrder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void confirmCancelOrder() {
        // Request code 6 is the non-sender's cancellation; on success it also broadcasts a
        // refresh.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 6, "https://api.example:8081/app/order/confirmCancelOrder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void commentOrder(String starNumber, String content) {
        // Request code 8 submits the star grade, already converted to a string, and the review
        // text.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("commentStarGrade", starNumber);
        paramMap.put("commentContent", content);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 8, "https://api.example:8081/app/order/commentOrder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void refuseOrder() {
        // Request code 9 refuses the order and sends an empty refuse reason.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("topRecommendRefuseReason", "");
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 9, "https://api.example:8081/app/receive_send/refuseOrder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void getOrderShareCoupon() {
        // Request code 10 asks for the reward coupon after a successful share. It is only sent
        // when checkType is "1" and shareCouponFlg is "0".
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 10, "https://api.example:8081/app/order/getOrderShareCoupon", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    private void confirmReceiveOrder() {
        // Request code 11 accepts the order; on success it also broadcasts a refresh.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 11, "https://api.example:8081/app/receive_send/confirmReceiveOrder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void payOrder() {
        // Request code 12. It sends the payType and the split amounts stored by the pay popup
        // callback, the coupon seq id or an empty string, and chooseServiceId as acceptUserId.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderInfo.getOrderId());
        paramMap.put("userId", application.getUserInfo().getUserId());
        if (couponInfo != null && !"".equals(couponInfo))
            paramMap.put("couponSeqId", couponInfo.getCouponSeqId());
        else
            paramMap.put("couponSeqId", "");
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        paramMap.put("payType", String.valueOf(payType));
        paramMap.put("payBalanceAmount", payBalanceAmount);
        paramMap.put("payCashAmount", payCashAmount);
        paramMap.put("acceptUserId", chooseServiceId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 12, "https://api.example:8081/app/order/paymentOrder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void updateOrderPrice(String newVluse) {
        // Request code 13 is keyed by the order's robId rather than orderId and sends the new
        // declared price.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("robId", orderInfo.getRobId());
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("declarationPrice", newVluse);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 13, "https://api.example:8081/app/rob_order/updateOfferInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 这个是进去聊天的
     */
    public void getUserFriend() {
        // Request code 15 fetches the peer's friend record, and its reply opens
        // DetailedFriendsActivity.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("friendsUserId", fromConversationId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 15, "https://api.example:8081/app/friend/getUserFriend", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 这个是点击按钮进行聊天
     */
    public void getUserFriendNew() {
        // Request code 16 uses the same lookup, but its reply opens a RongIM private chat instead
        // of the profile.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("friendsUserId", fromConversationId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 16, "https://api.example:8081/app/friend/getUserFriend", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    private void robOrder() {
        // Request code 17 sends the trimmed text of the price box as the quote, after
        // onViewClicked has checked that it is non-empty and non-zero.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("entryPrice", etGaijiaValue.getText().toString().trim());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 17, "https://api.example:8081/app/rob_order/robOrder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void toBackUserGold() {
        // Request code 18, sent after every non-successful payment result from Alipay, WeChat or
        // ShengPay. It needs only orderId and loginIdentifier.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 18, "https://api.example:8081/app/rob_order/toBackUserGold", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void getUserDetailNew() {
        // Request code 25 has the same endpoint as request 1, but its reply also opens the pay
        // popup.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 25, "https://api.example:8081/app/user/getUserInfoByUserId", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 获取服务费
     */
    public void getProcedureRates() {
        Map<String, String> paramMap = new HashMap<>();
        // Request code 30 takes no parameters, and its reply stores procedureRates for the pay
        // popup.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 30, "https://api.example:8081/app/order/getProcedureRates", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * json数据处理
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonResult stays null, and each case tests for null
            // before reading "code".
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0://初始化数据
                    // A non-success code shows the no-data state. A success with an unparsable
                    // order shows the server's info in a dialog whose button closes the screen
                    // with RESULT_OK.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {//00000 成功
                            setStatus("2");
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        orderInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("orderInfo"), OrderInfo.class);
                        if (orderInfo != null && !"".equals(orderInfo)) {
                            initShow();
                        } else {
                            dialog = new MyAlertDialog(OrderDetailOneActivity.this).builder("0.85").setMsg(jsonResult.getString("info"))
                                    .setNegativeButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    });
                            dialog.show();
                            dialog.setCancelable(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // Refreshes the cached user info silently; a failure only shows a toast.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        UserInfo loginUserInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userInfo"), UserInfo.class);
                        if (loginUserInfo == null || "".equals(loginUserInfo)) {
                            showToast(jsonResult.getString("info"));
                        } else {
                            application.setUserInfo(loginUserInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://取消未支付订单
                    // Failure dismisses the HUD and toasts the server info. Success broadcasts a
                    // refresh, waits 500 ms, shows a success HUD for 1250 ms and then reloads
                    // through tiaozhuanYes; cases 3 to 13 repeat this timing.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        sendNotice();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("取消订单成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        tiaozhuanYes();
                                    }
                                }, 1250);
                            }
                        }, 500);
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 3://取消退款
                    // The same sequence without the broadcast.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("取消退款成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        tiaozhuanYes();
                                    }
                                }, 1250);
                            }
                        }, 500);
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 4://完成订单
                    // The non-sender's completion follows the same sequence without a broadcast.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("订单完成", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        tiaozhuanYes();
                                    }
                                }, 1250);
                            }
                        }, 500);
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 5://确认完成订单
                    // The sender's confirmation follows the same sequence without a broadcast.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("订单完成", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        tiaozhuanYes();
                                    }
                                }, 1250);
                            }
                        }, 500);
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 6://取消订单
                    // Cancellation broadcasts a refresh before the success sequence.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        sendNotice();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("订单已取消", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        tiaozhuanYes();
                                    }
                                }, 1250);
                            }
                        }, 500);
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 7://同意退款
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        sendNotice();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("退款确认完成", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        tiaozhuanYes();
                                    }
                                }, 1250);
                            }
                        }, 500);
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 8://评价订单
                    // A review success reloads, and with commentStatus changed the review button
                    // disappears.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("评价完成", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        tiaozhuanYes();
                                    }
                                }, 1250);
                            }
                        }, 500);
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 9://拒绝接单
                    // A refusal broadcasts a refresh before the success sequence.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        sendNotice();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        tiaozhuanYes();
                                    }
                                }, 1250);
                            }
                        }, 500);
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 10://获取分享优惠券
                    // Failure is silent. On success the coupon-share icon is swapped for the plain
                    // one, so the reward is not offered again on this screen, and the coupon popup
                    // opens.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            return;
                        }
                        shareCouponInfo = GsonControl.getPerson(jsonResult.getJSONObject("data").getString("couponInfo"), CouponInfo.class);
                        if (shareCouponInfo != null && !"".equals(shareCouponInfo)) {
                            ivOrderShareCoupon.setVisibility(View.GONE);
                            ivOrderShare.setVisibility(View.VISIBLE);
                            showCouponPop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 11://接单
                    // An acceptance broadcasts a refresh before the success sequence.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        sendNotice();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("接单成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        tiaozhuanYes();
                                    }
                                }, 1250);
                            }
                        }, 500);
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 12://付款
                    // Failure reloads through tiaozhuanNo. Balance payment (type 1) completes here
                    // and closes OrderOfferActivity.ActivityA if it is still open. Types 3 and 6
                    // hand payInfo to Alipay, whose result arrives in mHandler. Types 4 and 7
                    // start WeChat, whose result is read in onRestart.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            tiaozhuanNo();
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        if (payType == 1) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("支付成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            if (OrderOfferActivity.ActivityA != null) {
                                                OrderOfferActivity.ActivityA.finish();
                                            }
                                            tiaozhuanYes();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else if (payType == 3 || payType == 6) {
                            payInfoAsk = jsonResult.getJSONObject("data").getString("payInfo");
                            payByAl(payInfoAsk);
                        } else if (payType == 4 || payType == 7) {//微信支付
                            wechatBean = GsonControl.getPerson(jsonResult.getJSONObject("data").getString("payInfo"), WechatBean.class);
                            WxPay wxPay = new WxPay(api, OrderDetailOneActivity.this, wechatBean);
                            wxPay.startPay();
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        tiaozhuanNo();
                        e.printStackTrace();
                    }
                    break;
                case 13://重新编辑金额
                    // A successful price change reloads so the new price is shown.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("价格修改成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        tiaozhuanYes();
                                    }
                                }, 1250);
                            }
                        }, 500);
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 15://进入好友详情界面  获取详细信息
                    // Opens the friend profile with the peer id and liaotianType "0". An empty
                    // friend record does nothing.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        cityBean = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userFriend"), CityBean.class);
                        if (cityBean == null || "".equals(cityBean))
                            return;

                        Intent ii = new Intent(OrderDetailOneActivity.this, DetailedFriendsActivity.class);
                        ii.putExtra("userInfo", cityBean);
                        ii.putExtra("fromConversationId", fromConversationId);
                        ii.putExtra("liaotianType", "0");
                        startActivity(ii);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 16://点击按钮，进入聊天界面
                    // The conversation title prefers the friend note name, and falls back to the
                    // nickname when the note name is null or empty.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        cityBean = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userFriend"), CityBean.class);
                        if (cityBean == null || "".equals(cityBean))
                            return;

                        if (RongIM.getInstance() == null)
                            return;

                        if (cityBean.getFriendsNoteName() != null && !"".equals(cityBean.getFriendsNoteName())) {
                            RongIM.getInstance().startConversation(OrderDetailOneActivity.this, Conversation.ConversationType.PRIVATE, cityBean.getUserId(), cityBean.getFriendsNoteName());
                        } else {
                            RongIM.getInstance().startConversation(OrderDetailOneActivity.this, Conversation.ConversationType.PRIVATE, cityBean.getUserId(), cityBean.getNickName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 17://服务商报价
                    try {
                        // Code "10007" (unverified, as the comment says) replaces the toast with a
                        // prompt whose confirm opens ServiceCertificationActivity with newType
                        // "1". Any other failure code just toasts.
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            if (jsonResult != null && jsonResult.getString("code").equals("10007")) {//未认证
                                mSVProgressHUD.dismissImmediately();
                                BorOrderToastDialog.createLinesDialog(OrderDetailOneActivity.this, "抢单提醒", jsonResult.getString("info"), "", "立即认证", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                                    @Override
                                    public void sure() {
                                        Intent iiLinshi = new Intent(OrderDetailOneActivity.this, ServiceCertificationActivity.class);
                                        iiLinshi.putExtra("newType", "1");
                                        startActivity(iiLinshi);
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                }).show();
                                return;
                            }
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        // A successful quote closes this screen with RESULT_OK instead of
                        // reloading.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("报价成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }, 1250);
                            }
                        }, 500);
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 18:
                    if (jsonResult != null) {
                        try {
                            jsonResult.getString("code").equals("00000");
                        } catch (Exception e) {
                            mSVProgressHUD.dismissImmediately();
                            e.printStackTrace();
                        }
                    }
                    break;
                case 25://个人信息
                    // Refreshes the cached user info first, so the deposit and password checks
                    // below use current data.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        UserInfo loginUserInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userInfo"), UserInfo.class);
                        if (loginUserInfo == null || "".equals(loginUserInfo)) {
                            showToast(jsonResult.getString("info"));
                        } else {
                            application.setUserInfo(loginUserInfo);
                            // The pay popup opens only if one is not already showing. Building
                            // nowOrderInfo reads userRobInfo, so this path requires
                            // chooseServiceId to have matched a bidder in initShow.
                            if (!isPopupShow) {
                                nowOrderInfo.setSendUserId(application.getUserInfo().getUserId());
                                nowOrderInfo.setAcceptUserId(userRobInfo.getUserId());
                                nowOrderInfo.setOrderAmount(userRobInfo.getDeclarationPrice());
                                nowOrderInfo.setRealpayAmount(userRobInfo.getRealpayAmount());
                                // A providerFlag of "1" pays no deposit. Otherwise the user's own
                                // vouch amount is used, or "0" when it is empty.
                                if ("1".equals(application.getUserInfo().getProviderFlag())) {
                                    nowOrderInfo.setVouchAmount("0");
                                } else if (!DataUtil.isEmpty(application.getUserInfo().getVouchAmount())) {
                                    nowOrderInfo.setVouchAmount(application.getUserInfo().getVouchAmount());
                                } else {
                                    nowOrderInfo.setVouchAmount("0");
                                }
                                nowOrderInfo.setFormalitiesAmount(userRobInfo.getFormalitiesAmount());


                                isPopupShow = true;
                                popWindow = new CarVouchPayPopWindow(OrderDetailOneActivity.this, "0", couponInfo, nowOrderInfo, procedureRates, payOnClickListener);
                                popWindow.showAtLocation(rlAll, Gravity.BOTTOM, 0, 0);
                                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        isPopupShow = false;
                                        popWindow.dismiss();
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 30:
                    // Stores the fee rate for the pay popup; a failure only shows a toast.
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            showToast(jsonResult.getString("info"));
                            return;
                        }
                        procedureRates = jsonResult.getJSONObject("data").getString("procedureRates");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * 请求 失败获得信息回掉
         *
         * @param what
         * @param url
         * @param tag
         * @param exception
         * @param responseCode
         * @param networkMillis
         */
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Order-load failures (what 0, or 40) show the no-data state. Action failures from
            // codes 2 to 8 reload so the screen matches the server. For any other code only the
            // HUD is dismissed.
            mSVProgressHUD.dismissImmediately();
            if (what == 0 || what == 40) {
                setStatus("2");
            } else if (what == 8 || what == 7 || what == 6 || what == 5 || what == 4 || what == 3 || what == 2) {
                tiaozhuanNo();
            }
        }

        /**
         * 请求code错误回掉
         *
         * @param responseCode
         * @param what
         * @param response
         */
        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // HTTP status errors are handled exactly like transport failures above.
            mSVProgressHUD.dismissImmediately();
            if (what == 0 || what == 40) {
                setStatus("2");
            } else if (what == 8 || what == 7 || what == 6 || what == 5 || what == 4 || what == 3 || what == 2) {
                tiaozhuanNo();
            }
        }
    };

    UMShareListener umSetShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            shareAction.close();

            Toast.makeText(OrderDetailOneActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
            if ("1".equals(checkType)) {
                if (orderInfo.getShareCouponFlg() == null || "".equals(orderInfo.getShareCouponFlg()) || !"0".equals(orderInfo.getShareCouponFlg())) {
                    return;
                }
                getOrderShareCoupon();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A share error closes the panel and logs the throwable's message when there is one.
            shareAction.close();
            Toast.makeText(OrderDetailOneActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancelling a share only closes the panel and toasts.
            shareAction.close();
            Toast.makeText(OrderDetailOneActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 显示分享确认弹框
     */
    private void showShareSurePop() {
        // Opens the share-confirm popup centred on the root layout unless it is already showing.
        // Confirming leads to shareInit.
        if (!isShareSurePopupShow) {
            isShareSurePopupShow = true;
            shareSurePopWindow = new PopupWindowCouponSure(this, couponSureOnClickListener);
            shareSurePopWindow.showAtLocation((View) findViewById(R.id.rl_all), Gravity.CENTER, 0, 0);
            shareSurePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isShareSurePopupShow = false;
                }
            });
        }
    }

    /**
     * 分享确认弹框
     */
    PopupWindowCouponSure.CouponSureOnClickListener couponSureOnClickListener = new PopupWindowCouponSure.CouponSureOnClickListener() {
        @Override
        public void shareSure() {
            // The flag is cleared before dismissing, then the share panel opens.
            isShareSurePopupShow = false;
            shareSurePopWindow.dismiss();

            shareInit();
        }
    };

    /**
     * 优惠券弹框
     */
    PopupWindowCoupon.CouponOnClickListener couponOnClickListener = new PopupWindowCoupon.CouponOnClickListener() {
        @Override
        public void detail() {
            // Opening the coupon details closes the popup and launches CouponActivity.
            isCouponPopupShow = false;
            popupWindowCoupon.dismiss();

            Intent ii = new Intent(OrderDetailOneActivity.this, CouponActivity.class);
            startActivity(ii);
        }
    };

    /**
     * 显示优惠券弹框
     */
    public void showCouponPop() {
        // Shows shareCouponInfo centred on the root layout at most once at a time, and the dismiss
        // listener clears the guard.
        if (!isCouponPopupShow) {
            isCouponPopupShow = true;
            popupWindowCoupon = new PopupWindowCoupon(this, shareCouponInfo, couponOnClickListener);
            popupWindowCoupon.showAtLocation((View) findViewById(R.id.rl_all), Gravity.CENTER, 0, 0);
            popupWindowCoupon.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isCouponPopupShow = false;
                }
            });
        }
    }

    /**
     * 修改订单金额
     */
    PopupWindowEtPrice.EtPriceOnClickListener etPriceOnClickListener = new PopupWindowEtPrice.EtPriceOnClickListener() {
        @Override
        public void sure(String newVluse) {
            // The popup closes on confirm. An empty value sends nothing, while any other value
            // shows the HUD and sends request 13.
            isEtAppPopupShow = false;
            popupWindowEtPrice.dismiss();
            if (!DataUtil.isEmpty(newVluse)) {
                mSVProgressHUD.showWithStatus("请求中...");
                updateOrderPrice(newVluse);
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share results are forwarded to the share SDK before the RESULT_OK filter, so even
        // cancelled share activities reach it.
        UMShareAPI.get(OrderDetailOneActivity.this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            // A coupon chosen under 1010 replaces couponInfo and is pushed into the still-open pay
            // popup. A missing intent or coupon leaves the current one.
            case 1010:
                if (data == null)
                    return;

                couponInfo = (CouponInfo) data.getSerializableExtra("couponInfo");
                if (couponInfo == null || "".equals(couponInfo))
                    return;

                popWindow.setCouponInfo(couponInfo);
                break;
            case 19:
                // ShengPayActivity returns its result as JSON under "jsonString". An empty string
                // is treated as unpaid and reloads; otherwise transStatus decides the outcome.
                String jsonString = data.getStringExtra("jsonString");
                if (DataUtil.isEmpty(jsonString)) {
                    showToast("未支付");
                    tiaozhuanNo();
                    break;
                }
                try {
                    ShengPayInfo shengPayInfo = GsonControl.getPerson(jsonString, ShengPayInfo.class);
                    android.util.Log.i("sinstar", "onActivityResult: " + shengPayInfo.getOrderNo());
                    shengPayResult(shengPayInfo.getTransStatus());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 66: //投诉
                // Returning from a complaint, a refund agreement or a cancellation reloads the
                // order.
                initData();
                break;
            case 77: //同意退款
                initData();
                break;
            case 99: //取消订单
                initData();
                break;
        }
    }

    /**
     * 支付返回结果
     *
     * @param status
     */
    private void shengPayResult(String status) {
        // "01" is success: it closes OrderOfferActivity.ActivityA if it is open and reloads. "00"
        // (waiting), "02", "03", "10" and any other code toast their message, send request 18 and
        // reload.
        switch (status) {
            case "00":
                showToast("等待付款中");
                toBackUserGold();
                tiaozhuanNo();
                break;
            case "01":
                showToast("支付成功");
                if (OrderOfferActivity.ActivityA != null) {
                    OrderOfferActivity.ActivityA.finish();
                }
                tiaozhuanYes();
                break;
            case "02":
                showToast("支付失败");
                toBackUserGold();
                tiaozhuanNo();
                break;
            case "03":
                showToast("支付失败");
                toBackUserGold();
                tiaozhuanNo();
                break;
            case "10":
                showToast("订单异常");
                toBackUserGold();
                tiaozhuanNo();
                break;
            default:
                showToast("支付失败");
                toBackUserGold();
                tiaozhuanNo();
                break;
        }
    }


    /**
     * 支付 页面按钮的点击事件
     */
    CarVouchPayPopWindow.PayOnClickListener payOnClickListener = new CarVouchPayPopWindow.PayOnClickListener() {
        @Override
        public void addOrderPay(String chPayBalanceAmount, String chPayCashAmount, int chPayType) {
            // The popup closes and its amounts and type are kept for payOrder and
            // ShengPayActivity.
            isPopupShow = false;
            popWindow.dismiss();
            payBalanceAmount = chPayBalanceAmount;
            payCashAmount = chPayCashAmount;
            payType = chPayType;

            // Types 1, 5, 6 and 7 need the six-digit password. With no password stored,
            // SetPaswActivity opens with nage "shezhi", no payment starts, and the user has to tap
            // pay again after setting one.
            if (payType == 1 || payType == 5 || payType == 6 || payType == 7) {
                if ((application.getUserInfo().getPayPassword() != null && !"".equals(application.getUserInfo().getPayPassword()))) {
                    if (!isShow) {
                        isShow = true;
                        mimaSixSurePop = new MimaSixSurePop(OrderDetailOneActivity.this, mimaSixSureListener);
                        // 显示窗口
                        mimaSixSurePop.showAtLocation((View) findViewById(R.id.rl_all), Gravity.CENTER, 0, 0);
                        mimaSixSurePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                isShow = false;
                            }
                        });
                    }
                } else {
                    Intent i1 = new Intent(OrderDetailOneActivity.this, SetPaswActivity.class);
                    i1.putExtra("nage", "shezhi");
                    startActivity(i1);
                }
            } else {
                // Types 2, 3 and 4 skip the password and proceed directly.
                mSVProgressHUD.showWithStatus("请求中...");
                if (payType == 1) {
                    payOrder();
                } else if (payType == 2 || payType == 5) {
                    // ShengPayActivity opens after a one-second HUD, and its result returns under
                    // request code 19.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            Intent ii = new Intent(OrderDetailOneActivity.this, ShengPayActivity.class);
                            ii.putExtra("payBalanceAmount", payBalanceAmount);
                            ii.putExtra("payCashAmount", payCashAmount);
                            ii.putExtra("payType", String.valueOf(payType));
                            ii.putExtra("orderId", orderInfo.getOrderId());
                            startActivityForResult(ii, 19);
                        }
                    }, 1000);
                } else if (payType == 3 || payType == 6) {
                    payOrder();
                } else if (payType == 4 || payType == 7) {
                    payOrder();
                }
            }
        }

        @Override
        public void close() {
            // Closing the pay popup keeps the chosen coupon and stored amounts.
            isPopupShow = false;
            popWindow.dismiss();
        }

        @Override
        public void choose() {
            // The coupon list returns its choice under request code 1010.
            Intent iiCoupon = new Intent(OrderDetailOneActivity.this, ChooseCouponActivity.class);
            startActivityForResult(iiCoupon, 1010);
        }
    };

    /**
     * 输入六位密码 pop按钮点击事件
     */
    MimaSixSurePop.MimaSixSureListener mimaSixSureListener = new MimaSixSurePop.MimaSixSureListener() {
        @Override
        public void back() {
            isShow = false;
            mimaSixSurePop.dismiss();
        }

        @Override
        public void xiaoshi() {
            isShow = false;
        }

        @Override
        public void forgetPsw() {
        }

        @Override
        public void mrLViewCancel() {
            isShow = false;
            mimaSixSurePop.dismiss();
        }

        @Override
        public void isSure() {
            // After the password is accepted, payment is routed by the stored payType with the
            // same branches as addOrderPay's direct path.
            isShow = false;
            mimaSixSurePop.dismiss();
            mSVProgressHUD.showWithStatus("请求中...");
            if (payType == 1) {
                payOrder();
            } else if (payType == 2 || payType == 5) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSVProgressHUD.dismissImmediately();
                        Intent ii = new Intent(OrderDetailOneActivity.this, ShengPayActivity.class);
                        ii.putExtra("payBalanceAmount", payBalanceAmount);
                        ii.putExtra("payCashAmount", payCashAmount);
                        ii.putExtra("payType", String.valueOf(payType));
                        ii.putExtra("orderId", orderInfo.getOrderId());
                        startActivityForResult(ii, 19);
                    }
                }, 1000);
            } else if (payType == 3 || payType == 6) {
                payOrder();
            } else if (payType == 4 || payType == 7) {
                payOrder();
            }
        }
    };

    AppraisePopWindow.AppraiseOnClickListener appraiseOnClickListener = new AppraisePopWindow.AppraiseOnClickListener() {
        @Override
        public void pingjia(int starNumber, String content) {
            isAppPopupShow = false;
            appPopWindow.dismiss();
            mSVProgressHUD.showWithStatus("提交评价...");
            commentOrder(String.valueOf(starNumber), content);
        }

        @Override
        public void close() {
            isAppPopupShow = false;
            appPopWindow.dismiss();
        }
    };

    /**
     * Success path: dismisses the HUD and reloads all three requests.
     */
    private void tiaozhuanYes() {
        mSVProgressHUD.dismissImmediately();
        initData();
    }

    /**
     * Failure path: it does the same as tiaozhuanYes, so a failed action also shows the server's
     * current state.
     */
    private void tiaozhuanNo() {
        mSVProgressHUD.dismissImmediately();
        initData();
    }

    /**
     * 支付宝支付结果处理
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Handles message 1, whose obj is the Alipay result string that AliPayCommon was given
            // this handler to post. "9000" is success: it closes OrderOfferActivity.ActivityA and
            // reloads. "8000" is shown as a result still being confirmed. That and every other
            // status send request 18 and reload.
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        if (OrderOfferActivity.ActivityA != null) {
                            OrderOfferActivity.ActivityA.finish();
                        }
                        tiaozhuanYes();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        toBackUserGold();
                        showToast("支付结果确认中");
                        tiaozhuanNo();
                    } else {
                        toBackUserGold();
                        showToast("未支付");
                        tiaozhuanNo();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void payByAl(String alString) {
        // Starts Alipay with the server-built order string; the result comes back through
        // mHandler.
        AliPayCommon aliPay = new AliPayCommon(this, mHandler);
        aliPay.pay(alString);
    }

    /**
     * 微信支付结果
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads the WeChat result that the application stored while this screen was in the
        // background. The flags are cleared first so a later restart does not replay it. retCode
        // "0" is success, "-1" unpaid and "-2" cancelled; both non-success codes send request 18
        // and reload, and any other code does nothing.
        if (!application.isOnPay())
            return;

        application.setOnPay(false);
        if (application.isWeixinPay()) {
            application.setWeixinPay(false);
            if ("0".equals(application.getRetCode())) {
                showToast("支付成功");
                if (OrderOfferActivity.ActivityA != null) {
                    OrderOfferActivity.ActivityA.finish();
                }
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

    /**
     * 权限管理
     */
    private void obtainPermissions() {
        // API 22 and below grant CALL_PHONE at install time. For an unpaid order a non-sender
        // calls the order's mobile and the sender calls the chosen bidder's mobile; every other
        // status calls the order's mobile.
        if (Build.VERSION.SDK_INT <= 22) {//小于6.0不需要动态获取权限
            if ("0".equals(orderInfo.getOrderStatus())) {
                if ("0".equals(checkType)) {
                    callPhone(orderInfo.getMobile());
                } else {
                    callPhone(userRobInfo.getMobile());
                }
            } else {
                callPhone(orderInfo.getMobile());
            }
        } else {//大于6.0需要动态获取权限
            String[] perms = {Manifest.permission.CALL_PHONE};
            // On newer versions the same number choice runs only when the permission is held;
            // otherwise EasyPermissions asks with RC_CALL_PHONE.
            if (EasyPermissions.hasPermissions(this, perms)) {
                if ("0".equals(orderInfo.getOrderStatus())) {
                    if ("0".equals(checkType)) {
                        callPhone(orderInfo.getMobile());
                    } else {
                        callPhone(userRobInfo.getMobile());
                    }
                } else {
                    callPhone(orderInfo.getMobile());
                }
            } else {
                EasyPermissions.requestPermissions(this, "拨打电话需要申请权限", RC_CALL_PHONE, perms);
            }
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone(final String phoneNum) {
        // An empty or null number does nothing. Otherwise a dialog shows the number, for example
        // "确定要拨打电话13800000000吗？".
        if (!TextUtils.isEmpty(phoneNum)) {
            dialog = new MyAlertDialog(this).builder("0.85").setMsg("确定要拨打电话" + phoneNum + "吗？")
                    .setNegativeButton("下次再说", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            dialog.setPositiveButton("立即拨打", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent iiPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                        // ACTION_CALL needs CALL_PHONE, so the permission is checked again here
                        // and the call is dropped silently if it is missing.
                        if (ActivityCompat.checkSelfPermission(OrderDetailOneActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(iiPhone);
                    } catch (Exception e) {
                        android.util.Log.e("PermissionsActivity", "没有获取到应用权限...");
                    }
                }
            });
            dialog.show();
            dialog.setCancelable(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once the call permission is granted, the number choice runs again, but only if an order
        // has loaded.
        if (requestCode == RC_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && orderInfo != null) {
            obtainPermissions();
        }
    }

    /**
     * 发送广播 更新消息列表
     */
    private void sendNotice() {
        // Broadcasts action.refreshNotice so message lists elsewhere reload after an order state
        // change.
        Intent intent = new Intent();
        intent.setAction("action.refreshNotice");
        sendBroadcast(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like the title-bar back button: it reports RESULT_OK,
        // finishes, and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
