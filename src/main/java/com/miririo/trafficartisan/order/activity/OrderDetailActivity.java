/*
 * Shows one order's details and runs the actions a user can take on it: status changes, payment,
 * sharing, calling and chat. onCreate reads the order id and a source type from the Intent.
 * initData then fires staggered network requests, and every answer comes back to
 * onNetWorkResponse, keyed by the integer code passed to NetWorkStringRequest. When the order
 * arrives, initShow decides whether the logged-in user sent the order (checkType "1") or is the
 * other side ("0"), and shows the fields and buttons that match that role and the order status.
 * Most actions confirm in a dialog, post a request and reload through initData on success. Payment
 * results return through mHandler for Alipay, through flags on the application in onRestart for
 * WeChat, and through onActivityResult for ShengPayActivity.
 */
package com.miririo.trafficartisan.order.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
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
import com.miririo.trafficartisan.customer.activity.DistributionPersonActivity;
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
import com.miririo.trafficartisan.order.adapter.CailiaoAdapter;
import com.miririo.trafficartisan.order.been.ShengPayInfo;
import com.miririo.trafficartisan.order.common.PopupWindowEtPrice;
import com.miririo.trafficartisan.order.common.RefusedToastDialog;
import com.miririo.trafficartisan.order.weight.AppraisePopWindow;
import com.miririo.trafficartisan.wxpay.WxPay;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 订单详情 页面
 */
public class OrderDetailActivity extends BasicActivity {
    /**
     * Request code passed to EasyPermissions when asking for CALL_PHONE.
     * onRequestPermissionsResult compares against this value before dialing, so the two must stay
     * equal.
     */
    private final int RC_CALL_PHONE = 0x111;
    /**
     * Status indicator for the loading, no-network and no-data states. setStatus sets its error
     * type. initView also turns its image into a retry button that reloads the page.
     */
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    /**
     * Root layout. The price-edit, appraise and payment popups are anchored to it at the bottom,
     * and the coupon, share-prompt and password popups look it up again by id to center on it.
     */
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    /**
     * Placeholder area shown in place of the content while loading or after an error. initView
     * stretches it to nearly full screen height, and tapping it reloads the page after one second.
     */
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    /**
     * Container for the real order content. setStatus shows it only in the normal state and hides
     * it in all three placeholder states.
     */
    @BindView(R.id.ll_content_yes)
    LinearLayout llContentYes;

    //页面信息
    @BindView(R.id.rl_type_all)
    RelativeLayout rlTypeAll;
    //返回按钮
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Divider under the title bar. initView makes it visible together with the back button and the
     * complaint button.
     */
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    //右侧按钮
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;


    //头像
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    //名字
    @BindView(R.id.tv_name)
    TextView tvName;
    //状态
    @BindView(R.id.tv_status)
    TextView tvStatus;
    //类型背景图
    @BindView(R.id.iv_type_bg)
    ImageView ivTypeBg;
    //时间
    @BindView(R.id.tv_time)
    TextView tvTime;
    //准备材料
    @BindView(R.id.tv_cailiao)
    TextView tvCailiao;
    @BindView(R.id.wb_cailiao)
    WebView wbCailiao;
    //车牌号
    @BindView(R.id.tv_carnumber)
    TextView tvCarnumber;
    @BindView(R.id.rl_car_number)
    RelativeLayout rlCarNumber;
    //订单金额
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Title of the amount row. initShow sets it to the guarantee-amount label for order type "1".
     * For other types it shows the order-amount label, or the estimated-amount label for status 9
     * on both sides and for status 10 on the sender side.
     */
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    //电话
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    //是否需要票据
    @BindView(R.id.tv_need_piaoju)
    TextView tvNeedPiaoju;
    /**
     * Invoice row. Every status branch shows it only when the order type is "1".
     */
    @BindView(R.id.rl_piaoju)
    RelativeLayout rlPiaoju;
    //客户备注
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;

    /**
     * Receives the order's creation time from getCreateTime.
     */
    @BindView(R.id.tv_xiadan_time)
    TextView tvXiadanTime;
    /**
     * Creation-time row. Every status branch in initShow makes it visible.
     */
    @BindView(R.id.rl_xiadan_time)
    RelativeLayout rlXiadanTime;
    /**
     * Receives the payment time from getPayTime.
     */
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    /**
     * Payment-time row. Only the non-sender branches (checkType "0") show it, and only for
     * statuses 1 through 8; every sender branch hides it.
     */
    @BindView(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
    /**
     * Appointment-time row. In every status branch it is visible exactly when the order type is
     * "1".
     */
    @BindView(R.id.rl_yueding_time)
    RelativeLayout rlYuedingTime;
    /**
     * Amount row whose title changes with type and status. Every status branch makes it visible.
     */
    @BindView(R.id.rl_order_money)
    RelativeLayout rlOrderMoney;
    /**
     * Title above the preparation-materials text. It is hidden for type "1" orders. For other
     * types it is shown in every sender branch, but on the non-sender side only for status 10.
     */
    @BindView(R.id.tv_zhunbeizhiliao_title)
    TextView tvZhunbeizhiliaoTitle;

    /**
     * Receives the guarantee amount, prefixed with the yuan sign.
     */
    @BindView(R.id.tv_danbao_money)
    TextView tvDanbaoMoney;
    /**
     * Guarantee-amount row. Only the sender sees it, in every status except 10.
     */
    @BindView(R.id.rl_danbao_money)
    RelativeLayout rlDanbaoMoney;
    /**
     * Receives the handling fee, prefixed with the yuan sign.
     */
    @BindView(R.id.tv_shouxu_money)
    TextView tvShouxuMoney;
    /**
     * Handling-fee row. Only the sender sees it, for statuses 1, 2, 4, 5, 6, 7 and 8.
     */
    @BindView(R.id.rl_shouxu_money)
    RelativeLayout rlShouxuMoney;
    /**
     * Receives the order amount with the yuan sign and no zero check, unlike tvMoney.
     */
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    /**
     * Total-amount row. Only the sender sees it, for every status except 10. Tapping it opens
     * OrderAmountActivity with the current order.
     */
    @BindView(R.id.rl_all_money)
    RelativeLayout rlAllMoney;
    /**
     * Receives the total refund amount.
     */
    @BindView(R.id.tv_tuikuan_money)
    TextView tvTuikuanMoney;
    /**
     * Refund-amount row. It is shown for statuses 7 and 8 on either side and hidden otherwise.
     */
    @BindView(R.id.rl_tuikuan_money)
    RelativeLayout rlTuikuanMoney;
    /**
     * Receives the refund state text mapped from getRefundStatus.
     */
    @BindView(R.id.tv_tuikuan_status)
    TextView tvTuikuanStatus;
    /**
     * Refund-status row. Only the sender sees it, for statuses 7 and 8.
     */
    @BindView(R.id.rl_tuikuan_status)
    RelativeLayout rlTuikuanStatus;
    /**
     * Shows who the order is assigned to, or a none-assigned message.
     */
    @BindView(R.id.tv_order_person)
    TextView tvOrderPerson;
    /**
     * Bar holding the assigned person and the assign button. In every status it replaces the
     * regular action buttons when fromType is "1".
     */
    @BindView(R.id.ll_order_person_and_btn)
    RelativeLayout llOrderPersonAndBtn;
    /**
     * Share icon shown to the sender for a completed order whose share-coupon flag is "0". A
     * successful share then requests the coupon, and the response swaps this icon back to the
     * plain one.
     */
    @BindView(R.id.iv_order_share_coupon)
    ImageView ivOrderShareCoupon;
    /**
     * Plain share icon. It is shown for completed orders when the coupon variant does not apply.
     */
    @BindView(R.id.iv_order_share)
    ImageView ivOrderShare;
    /**
     * Bottom bar holding all action buttons. setStatus hides it in the placeholder states, and
     * initShow decides per role and status whether it shows.
     */
    @BindView(R.id.rl_buttom_btn)
    LinearLayout rlButtomBtn;
    /**
     * Price-change button. Only the non-sender side sees it, outside fromType "1", for statuses 0
     * and 9.
     */
    @BindView(R.id.tv_gaijia_btn)
    TextView tvGaijiaBtn;
    /**
     * Group of the regular action buttons. It is hidden whenever fromType "1" shows the assignment
     * bar instead.
     */
    @BindView(R.id.rl_order_btn_all)
    RelativeLayout rlOrderBtnAll;
    /**
     * Cancel button. The sender sees it for statuses 1 and 9, the non-sender side for status 9.
     */
    @BindView(R.id.tv_order_quxiao)
    TextView tvOrderQuxiao;
    /**
     * Complete button. The non-sender side sees it for status 1 only, outside fromType "1".
     */
    @BindView(R.id.tv_order_over)
    TextView tvOrderOver;
    /**
     * Refund button inside the refund-or-complete group. onViewClicked acts on it only for the
     * sender.
     */
    @BindView(R.id.tv_order_tuikuan)
    TextView tvOrderTuikuan;
    /**
     * Confirm-completion button inside the refund-or-complete group, handled only for the sender.
     */
    @BindView(R.id.tv_order_wancheng)
    TextView tvOrderWancheng;
    /**
     * Cancel button inside the pay-or-cancel group. It cancels the unpaid order after
     * confirmation.
     */
    @BindView(R.id.tv_order_ll_quxiao)
    TextView tvOrderLlQuxiao;
    /**
     * Refund-or-complete group. The sender sees it for statuses 2 and 8.
     */
    @BindView(R.id.ll_order_tuikuan_or_wancheng)
    RelativeLayout llOrderTuikuanOrWancheng;
    /**
     * Cancel-refund button. The sender sees it for statuses 4 and 6.
     */
    @BindView(R.id.tv_order_tuikuan_quxiao)
    TextView tvOrderTuikuanQuxiao;
    /**
     * Pay button inside the pay-or-cancel group. It starts the payment flow by refreshing the user
     * first.
     */
    @BindView(R.id.tv_order_pay_xianzai)
    TextView tvOrderPayXianzai;
    /**
     * Pay-or-cancel group. The sender sees it for status 0 only.
     */
    @BindView(R.id.ll_order_pay_xianzai_or_quxiao)
    RelativeLayout llOrderPayXianzaiOrQuxiao;
    /**
     * Agree-to-refund button. The non-sender side sees it for statuses 4 and 6, and it opens
     * AgreeRefundsActivity.
     */
    @BindView(R.id.tv_order_tuikuan_queren)
    TextView tvOrderTuikuanQueren;
    /**
     * Rate button. The sender sees it for status 5 while the comment status is "0".
     */
    @BindView(R.id.tv_order_pingjia)
    TextView tvOrderPingjia;
    /**
     * Refuse button. Its label is one of two refusal texts chosen by the order's user type.
     */
    @BindView(R.id.tv_order_judan)
    TextView tvOrderJudan;
    /**
     * Accept button. It confirms with a dialog that quotes the order amount.
     */
    @BindView(R.id.tv_order_jiedan)
    TextView tvOrderJiedan;
    /**
     * Refuse/accept group. The non-sender side sees it for status 9 only.
     */
    @BindView(R.id.ll_order_judan_or_jiedan)
    RelativeLayout llOrderJudanOrJiedan;

    /**
     * WeChat API handle. initView creates and registers it only when an order id arrived, and the
     * WeChat branch of the payment response passes it to WxPay.
     */
    private IWXAPI api;
    /**
     * Current order. Each detail response (codes 0 and 40) replaces it, and most click handlers
     * and request builders read it without a null check, so they assume the page has loaded.
     */
    private OrderInfo orderInfo;
    /**
     * Friend record from the getUserFriend responses (codes 15 and 16). It is used to open the
     * friend page or a chat.
     */
    private CityBean cityBean;
    /**
     * Order id from the launching Intent. Most requests send it, while payOrder and the
     * ShengPayActivity launch use orderInfo.getOrderId instead.
     */
    private String orderId;
    /**
     * Screen height in pixels, measured in initView to size the placeholder area.
     */
    private int wHeight;
    /**
     * Application object holding shared state: the logged-in user, the share URL and the WeChat
     * payment flags that onRestart reads.
     */
    private MyApplication application;
    /**
     * Progress HUD. Action dialogs show it before sending, response handlers dismiss it, and
     * initShow clears it after a reload.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Payment popup. Response 25 creates it, and the coupon chosen in ChooseCouponActivity is
     * pushed into it.
     */
    private CarVouchPayPopWindow popWindow;
    private AppraisePopWindow appPopWindow;
    private PopupWindowEtPrice popupWindowEtPrice;
    private CailiaoAdapter adapter;
    private List<String> cailiaoList = new ArrayList<>();
    /**
     * Guards that stop a second payment, appraise, share-prompt or price-edit popup from opening.
     * Each is cleared when its popup is dismissed or through its listener.
     */
    private boolean isPopupShow = false;
    private boolean isAppPopupShow = false;
    private boolean isShareSurePopupShow = false;
    private boolean isEtAppPopupShow = false;
    /**
     * Balance part of the payment chosen in the payment popup. payOrder sends it and
     * ShengPayActivity receives it.
     */
    private String payBalanceAmount = "";
    /**
     * Cash part of the payment chosen in the payment popup, sent like payBalanceAmount.
     */
    private String payCashAmount = "";
    /**
     * Fee rate string from request 30, passed into the payment popup. It stays empty until that
     * response arrives.
     */
    private String procedureRates = "";
    /**
     * Payment type chosen in the popup. The dispatch sends 1 to a direct balance payment, 2 and 5
     * to ShengPayActivity, 3 and 6 to Alipay, and 4 and 7 to WeChat. Types 1, 5, 6 and 7 first
     * require the payment password.
     */
    private int payType = 0;

    //从哪来
    private String fromType = "0";
    /**
     * Role of the current user for this order. initShow sets it to "1" when the user sent the
     * order and the page was not opened with fromType "1", and to "0" otherwise. Click handlers
     * and the share callback branch on it.
     */
    private String checkType;
    /**
     * Alipay order string taken from the payment response before it is handed to payByAl.
     */
    private String payInfoAsk;
    /**
     * User id of the other party, used for the friend lookup and the chat. For checkType "0"
     * initShow sets it to the sender. Otherwise it uses the processing user, or the accepting user
     * when that id is empty or "0".
     */
    private String fromConversationId = "";
    //订单分享
    private ShareAction shareAction;
    /**
     * Coupon returned by the share-coupon request (code 10) and shown in the coupon popup.
     */
    private CouponInfo shareCouponInfo;


    /**
     * Popup that invites the user to share after they confirm completion.
     * couponSureOnClickListener dismisses it and opens the share panel.
     */
    private PopupWindowCouponSure shareSurePopWindow;

    /**
     * ButterKnife.bind must run before setStatus and initView because both touch bound views.
     * initData goes last, so the retry image and the WeChat API exist before any response can
     * arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();
        // May be null when the extra is missing. initView then skips the WeChat registration, and
        // the requests send a null orderId.
        orderId = getIntent().getStringExtra("orderId");
        // A missing extra sets fromType to null and overrides the "0" default. Every check is
        // written as "1".equals(fromType), so null acts like any value other than "1".
        fromType = getIntent().getStringExtra("fromType");
        // Starts in the loading state, so the content and action bar stay hidden until the order
        // response calls initShow.
        setStatus("1");
        initView();
        initData();
    }

    private void initView() {
        // Reads the real display height so the placeholder can fill the screen below the title
        // bar.
        WindowManager wn = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wn.getDefaultDisplay().getMetrics(dm);
        wHeight = dm.heightPixels;

        ViewGroup.LayoutParams para = rlNoResult.getLayoutParams();
        // Subtracts the 48dp title bar converted by DataUtil.dip2px. If dip2px returns 144 on a
        // 1920px-high screen, the placeholder becomes 1776px tall.
        para.height = wHeight - DataUtil.dip2px(this,48);
        rlNoResult.setLayoutParams(para);

        ImageView img = evBaseStatus.getImg();
        // Tapping the status image goes back to loading and reloads at once. This differs from the
        // tap handled in onViewClicked, which waits one second.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Opens the amount breakdown with whatever orderInfo holds when tapped. initShow hides
        // this row until a sender layout shows it.
        rlAllMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderDetailActivity.this, OrderAmountActivity.class).putExtra("orderInfo", orderInfo));
            }
        });
        // The WeChat API is created only when there is an order id. Without it, api stays null
        // when the WeChat payment branch builds WxPay.
        if (orderId != null && !"".equals(orderId)) {
            api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp("WX_APP_ID_PLACEHOLDER");
        }
    }

    /**
     * Switches between three placeholder states and the content. Values "1", "2" and "3" map to
     * EmptyView error types 1, 3 and 2 in that order. Any other value, such as initShow's "0",
     * shows the content. The placeholder states also hide both share icons and the action bar,
     * while the content state leaves them for initShow to set.
     */
    private void setStatus(String type) {
        if ("1".equals(type)) {
            //加载中
            evBaseStatus.setErrorType(1);
            ivOrderShareCoupon.setVisibility(View.GONE);
            ivOrderShare.setVisibility(View.GONE);
            rlButtomBtn.setVisibility(View.GONE);
            evBaseStatus.setVisibility(View.VISIBLE);
            rlNoResult.setVisibility(View.VISIBLE);
            llContentYes.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            //无网络
            evBaseStatus.setErrorType(3);
            ivOrderShareCoupon.setVisibility(View.GONE);
            ivOrderShare.setVisibility(View.GONE);
            rlButtomBtn.setVisibility(View.GONE);
            evBaseStatus.setVisibility(View.VISIBLE);
            rlNoResult.setVisibility(View.VISIBLE);
            llContentYes.setVisibility(View.GONE);
        } else if ("3".equals(type)) {
            /** 没有数据 */
            evBaseStatus.setErrorType(2);
            ivOrderShareCoupon.setVisibility(View.GONE);
            ivOrderShare.setVisibility(View.GONE);
            rlButtomBtn.setVisibility(View.GONE);
            evBaseStatus.setVisibility(View.VISIBLE);
            rlNoResult.setVisibility(View.VISIBLE);
            llContentYes.setVisibility(View.GONE);
        } else {
            //正常状态
            evBaseStatus.setVisibility(View.GONE);
            rlNoResult.setVisibility(View.GONE);
            llContentYes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every field from orderInfo and sets visibility by role and status. Without an order it
     * shows the no-data state after one second. A status outside "0" to "10" matches no branch, so
     * the rows and buttons keep their earlier visibility.
     */
    private void initShow() {
        if (orderInfo != null && !"".equals(orderInfo)) {
            // Leaves the placeholder first, so content is visible before the branches below adjust
            // individual rows.
            setStatus("0");
            // With fromType "1" the page always uses the non-sender layout. Otherwise the sender
            // id is compared with the logged-in user's id, so the same order shows the sender
            // layout only to its sender.
            if ("1".equals(fromType)) {
                checkType = "0";
            } else {
                if (orderInfo.getSendUserId().equals(application.getUserInfo().getUserId())) {
                    checkType = "1";
                } else {
                    checkType = "0";
                }
            }

            // Seeds couponInfo with the coupon already attached to the order. The payment popup
            // and payOrder then use it unless the user picks another one through
            // ChooseCouponActivity.
            if (orderInfo.getCouponid() != null && !"".equals(orderInfo.getCouponid())) {
                couponInfo = new CouponInfo();
                couponInfo.setCouponId(orderInfo.getCouponid());
                couponInfo.setCouponName(orderInfo.getCouponname());
                couponInfo.setCouponMoney(orderInfo.getCouponmoney());
                couponInfo.setCouponSeqId(orderInfo.getCouponseqid());
            }

            tvName.setText(orderInfo.getNickName());
            //用户头像
            ImageLoader.getInstance().withRadiusTwoHeader(this, orderInfo.getUserImage(), 10, ivHeader);
            //类型图
            if ("1".equals(orderInfo.getOrderTypeNum())) {
                ImageLoader.getInstance().withShare(this, orderInfo.getServiceImage(), ivTypeBg);
            } else {
                ImageLoader.getInstance().withShare(this, orderInfo.getServiceImage(), ivTypeBg);
            }

            //时间
            tvTime.setText(orderInfo.getConventionData());
            //准备材料
            tvCailiao.setText(orderInfo.getPrepareMaterial());
            //车牌号
            if (orderInfo.getLicensePlateNumber() != null && !"".equals(orderInfo.getLicensePlateNumber())) {
                // Plates longer than three characters get a middle dot after the second character,
                // so "AB12345" becomes "AB·12345". A plate of three or fewer characters, or a null
                // or empty one, shows "--".
                if (orderInfo.getLicensePlateNumber().length() > 3) {
                    StringBuffer sb = new StringBuffer();
                    String car = sb.append(orderInfo.getLicensePlateNumber()).insert(2, "·").toString();//在指定位置插入字符串
                    tvCarnumber.setText(car);
                } else {
                    tvCarnumber.setText("--");
                }
            } else {
                tvCarnumber.setText("--");
            }

            //订单金额
            if (orderInfo.getOrderAmount() != null && !"".equals(orderInfo.getOrderAmount())) {
                // The amount is parsed to compare with zero. "0.00" parses to 0 and shows the
                // 'none yet' text, while "120" shows as ¥120.
                if (Double.valueOf(orderInfo.getOrderAmount()) != 0) {
                    tvMoney.setText("¥" + orderInfo.getOrderAmount());
                } else {
                    tvMoney.setText("暂无");
                }
            } else {
                tvMoney.setText("暂无");
            }
            tvPhone.setText(orderInfo.getMobile());
            // Only "0" means no invoice is needed. Any other value, including null, shows
            // 'needed'.
            if ("0".equals(orderInfo.getIsneedPaper())) {
                tvNeedPiaoju.setText("不需要");
            } else {
                tvNeedPiaoju.setText("需要");
            }
            //客户备注
            tvNote.setText(orderInfo.getNote());

            //下单时间
            tvXiadanTime.setText(orderInfo.getCreateTime());
            //支付时间
            tvPayTime.setText(orderInfo.getPayTime());
            //担保金额
            tvDanbaoMoney.setText("¥" + orderInfo.getVouchAmount());
            //手续费
            tvShouxuMoney.setText("¥" + orderInfo.getFormalitiesAmount());
            //订单金额
            tvAllMoney.setText("¥" + orderInfo.getOrderAmount());
            //退款金额
            tvTuikuanMoney.setText("¥" + orderInfo.getRefundAmountTotal());
            // Maps refund states "0", "1" and "2" to not applied, refunding and refunded. Any
            // other value leaves the earlier text in place.
            if ("0".equals(orderInfo.getRefundStatus())) {
                tvTuikuanStatus.setText("未申请");
            } else if ("1".equals(orderInfo.getRefundStatus())) {
                tvTuikuanStatus.setText("退款中");
            } else if ("2".equals(orderInfo.getRefundStatus())) {
                tvTuikuanStatus.setText("已退款");
            }



            //分配人员
            if (DataUtil.isEmpty(orderInfo.getProcessNickName()) && DataUtil.isEmpty(orderInfo.getProcessRealName())) {
                tvOrderPerson.setText("暂无分配人");
            } else {
                if (!DataUtil.isEmpty(orderInfo.getProcessNickName())) {
                    tvOrderPerson.setText("分配至：" + orderInfo.getProcessNickName());
                }else{
                    tvOrderPerson.setText("分配至：" + orderInfo.getProcessRealName());
                }
            }


            // Non-sender layout. In every status, fromType "1" shows the assignment bar, hides the
            // regular buttons and leaves the status label untouched. Otherwise the label and one
            // set of buttons are chosen per status, and the money rows below are set the same way
            // in both cases.
            if ("0".equals(checkType)) {
                // The sender is the conversation partner on this side.
                fromConversationId = orderInfo.getSendUserId();
                // Status 0 (unpaid): the action bar is hidden and, outside fromType "1", only the
                // price-change button is visible.
                if ("0".equals(orderInfo.getOrderStatus())) {

                    if ("1".equals(fromType)) {
                        rlButtomBtn.setVisibility(View.VISIBLE);
                        llOrderPersonAndBtn.setVisibility(View.VISIBLE);
                        rlOrderBtnAll.setVisibility(View.GONE);
                        tvGaijiaBtn.setVisibility(View.GONE);
                    } else {
                        llOrderPersonAndBtn.setVisibility(View.GONE);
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
                    }

                    rlOrderMoney.setVisibility(View.VISIBLE);

                    // Type "1" orders show the guarantee-amount title with the appointment and
                    // invoice rows. Every other type shows the order-amount title without them.
                    // This same split repeats in each status branch.
                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                    tvCailiao.setVisibility(View.GONE);
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);

                    rlDanbaoMoney.setVisibility(View.GONE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.GONE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);


                } else if ("1".equals(orderInfo.getOrderStatus())) {
                    if ("1".equals(fromType)) {
                        rlButtomBtn.setVisibility(View.VISIBLE);
                        llOrderPersonAndBtn.setVisibility(View.VISIBLE);
                        rlOrderBtnAll.setVisibility(View.GONE);
                        tvGaijiaBtn.setVisibility(View.GONE);
                    } else {
                        llOrderPersonAndBtn.setVisibility(View.GONE);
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
                        tvGaijiaBtn.setVisibility(View.GONE);
                    }

                    rlOrderMoney.setVisibility(View.VISIBLE);

                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                    tvCailiao.setVisibility(View.GONE);

                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.VISIBLE);


                    rlDanbaoMoney.setVisibility(View.GONE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.GONE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("2".equals(orderInfo.getOrderStatus())) {

                    if ("1".equals(fromType)) {
                        rlButtomBtn.setVisibility(View.VISIBLE);
                        llOrderPersonAndBtn.setVisibility(View.VISIBLE);
                        rlOrderBtnAll.setVisibility(View.GONE);
                        tvGaijiaBtn.setVisibility(View.GONE);
                    } else {
                        llOrderPersonAndBtn.setVisibility(View.GONE);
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
                        tvGaijiaBtn.setVisibility(View.GONE);
                    }

                    rlOrderMoney.setVisibility(View.VISIBLE);

                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                    tvCailiao.setVisibility(View.GONE);
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.VISIBLE);
                    rlDanbaoMoney.setVisibility(View.GONE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.GONE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("3".equals(orderInfo.getOrderStatus())) {
                    if ("1".equals(fromType)) {
                        rlButtomBtn.setVisibility(View.VISIBLE);
                        llOrderPersonAndBtn.setVisibility(View.VISIBLE);
                        rlOrderBtnAll.setVisibility(View.GONE);
                        tvGaijiaBtn.setVisibility(View.GONE);
                    } else {
                        llOrderPersonAndBtn.setVisibility(View.GONE);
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
                        tvGaijiaBtn.setVisibility(View.GONE);
                    }

                    rlOrderMoney.setVisibility(View.VISIBLE);
                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                    tvCailiao.setVisibility(View.GONE);
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.VISIBLE);
                    rlDanbaoMoney.setVisibility(View.GONE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.GONE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("4".equals(orderInfo.getOrderStatus())) {
                    if ("1".equals(fromType)) {
                        rlButtomBtn.setVisibility(View.VISIBLE);
                        llOrderPersonAndBtn.setVisibility(View.VISIBLE);
                        rlOrderBtnAll.setVisibility(View.GONE);
                        tvGaijiaBtn.setVisibility(View.GONE);
                    } else {
                        llOrderPersonAndBtn.setVisibility(View.GONE);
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
                        tvGaijiaBtn.setVisibility(View.GONE);
                    }

                    rlOrderMoney.setVisibility(View.VISIBLE);
                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                    tvCailiao.setVisibility(View.GONE);
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.VISIBLE);
                    rlDanbaoMoney.setVisibility(View.GONE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.GONE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("5".equals(orderInfo.getOrderStatus())) {
                    if ("1".equals(fromType)) {
                        rlButtomBtn.setVisibility(View.VISIBLE);
                        llOrderPersonAndBtn.setVisibility(View.VISIBLE);
                        rlOrderBtnAll.setVisibility(View.GONE);
                        tvGaijiaBtn.setVisibility(View.GONE);
                    } else {
                        llOrderPersonAndBtn.setVisibility(View.GONE);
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
                        tvGaijiaBtn.setVisibility(View.GONE);
                    }

                    rlOrderMoney.setVisibility(View.VISIBLE);
                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                    tvCailiao.setVisibility(View.GONE);
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.VISIBLE);
                    rlDanbaoMoney.setVisibility(View.GONE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.GONE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("6".equals(orderInfo.getOrderStatus())) {
                    if ("1".equals(fromType)) {
                        rlButtomBtn.setVisibility(View.VISIBLE);
                        llOrderPersonAndBtn.setVisibility(View.VISIBLE);
                        rlOrderBtnAll.setVisibility(View.GONE);
                        tvGaijiaBtn.setVisibility(View.GONE);
                    } else {
                        llOrderPersonAndBtn.setVisibility(View.GONE);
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
                        tvGaijiaBtn.setVisibility(View.GONE);
                    }

                    rlOrderMoney.setVisibility(View.VISIBLE);
                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                    tvCailiao.setVisibility(View.GONE);
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.VISIBLE);
                    rlDanbaoMoney.setVisibility(View.GONE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.GONE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("7".equals(orderInfo.getOrderStatus())) {
                    if ("1".equals(fromType)) {
                        rlButtomBtn.setVisibility(View.VISIBLE);
                        llOrderPersonAndBtn.setVisibility(View.VISIBLE);
                        rlOrderBtnAll.setVisibility(View.GONE);
                        tvGaijiaBtn.setVisibility(View.GONE);
                    } else {
                        llOrderPersonAndBtn.setVisibility(View.GONE);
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
                        tvGaijiaBtn.setVisibility(View.GONE);
                    }

                    rlOrderMoney.setVisibility(View.VISIBLE);
                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                    tvCailiao.setVisibility(View.GONE);
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.VISIBLE);
                    rlDanbaoMoney.setVisibility(View.GONE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.GONE);
                    rlTuikuanMoney.setVisibility(View.VISIBLE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("8".equals(orderInfo.getOrderStatus())) {
                    if ("1".equals(fromType)) {
                        rlButtomBtn.setVisibility(View.VISIBLE);
                        llOrderPersonAndBtn.setVisibility(View.VISIBLE);
                        rlOrderBtnAll.setVisibility(View.GONE);
                        tvGaijiaBtn.setVisibility(View.GONE);
                    } else {
                        llOrderPersonAndBtn.setVisibility(View.GONE);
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
                        tvGaijiaBtn.setVisibility(View.GONE);
                    }

                    rlOrderMoney.setVisibility(View.VISIBLE);
                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);

                    } else {
                        tvMoneyTitle.setText("订单金额");
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                    tvCailiao.setVisibility(View.GONE);
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.VISIBLE);
                    rlDanbaoMoney.setVisibility(View.GONE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.GONE);
                    rlTuikuanMoney.setVisibility(View.VISIBLE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("9".equals(orderInfo.getOrderStatus())) {
                    if ("1".equals(fromType)) {
                        rlButtomBtn.setVisibility(View.VISIBLE);
                        llOrderPersonAndBtn.setVisibility(View.VISIBLE);
                        rlOrderBtnAll.setVisibility(View.GONE);
                        tvGaijiaBtn.setVisibility(View.GONE);
                    } else {
                        llOrderPersonAndBtn.setVisibility(View.GONE);
                        rlOrderBtnAll.setVisibility(View.VISIBLE);
                        tvStatus.setText("待接单");
                        rlButtomBtn.setVisibility(View.VISIBLE);
                        tvOrderQuxiao.setVisibility(View.VISIBLE);
                        tvOrderOver.setVisibility(View.GONE);
                        llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                        tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                        llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                        tvOrderTuikuanQueren.setVisibility(View.GONE);
                        tvOrderPingjia.setVisibility(View.GONE);
                        llOrderJudanOrJiedan.setVisibility(View.VISIBLE);
                        // User type "0" gets the 'refuse order' label and other user types get
                        // 'not taking order'. onViewClicked sets the same label again on tap.
                        if ("0".equals(orderInfo.getUserType())) {
                            tvOrderJudan.setText("拒绝接单");
                        } else {
                            tvOrderJudan.setText("不接订单");
                        }
                        tvGaijiaBtn.setVisibility(View.VISIBLE);
                    }

                    rlOrderMoney.setVisibility(View.VISIBLE);
                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);

                    } else {
                        tvMoneyTitle.setText("预估金额");
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                    tvCailiao.setVisibility(View.GONE);
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);
                    rlDanbaoMoney.setVisibility(View.GONE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.GONE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("10".equals(orderInfo.getOrderStatus())) {
                    if ("1".equals(fromType)) {
                        rlButtomBtn.setVisibility(View.VISIBLE);
                        llOrderPersonAndBtn.setVisibility(View.VISIBLE);
                        rlOrderBtnAll.setVisibility(View.GONE);
                        tvGaijiaBtn.setVisibility(View.GONE);
                    } else {
                        llOrderPersonAndBtn.setVisibility(View.GONE);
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

                    rlOrderMoney.setVisibility(View.VISIBLE);
                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                        tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                        tvCailiao.setVisibility(View.GONE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                        tvZhunbeizhiliaoTitle.setVisibility(View.VISIBLE);
                        tvCailiao.setVisibility(View.VISIBLE);
                    }
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);
                    rlDanbaoMoney.setVisibility(View.GONE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.GONE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                }

            } else {
                // Sender layout. The chat partner is the processing user when one is set, and "0"
                // counts as unset, so the accepting user is used instead.
                if (!DataUtil.isEmpty(orderInfo.getProcessUserId()) && !"0".equals(orderInfo.getProcessUserId())) {
                    fromConversationId = orderInfo.getProcessUserId();
                } else {
                    fromConversationId = orderInfo.getAcceptUserId();
                }
                // Sender status 0: the pay-or-cancel group is the only action, and the
                // handling-fee row stays hidden.
                if ("0".equals(orderInfo.getOrderStatus())) {
                    //未支付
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

                    rlOrderMoney.setVisibility(View.VISIBLE);

                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                        tvCailiao.setVisibility(View.GONE);

                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.VISIBLE);
                        tvCailiao.setVisibility(View.VISIBLE);
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);
                    rlDanbaoMoney.setVisibility(View.VISIBLE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.VISIBLE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);

                } else if ("1".equals(orderInfo.getOrderStatus())) {
                    //进行中
                    tvStatus.setText("进行中");
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    // The sender may cancel an in-progress order. For status "1" onViewClicked
                    // opens CancelOrderActivtiy rather than posting a cancel request directly.
                    tvOrderQuxiao.setVisibility(View.VISIBLE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                    tvGaijiaBtn.setVisibility(View.GONE);

                    rlOrderMoney.setVisibility(View.VISIBLE);

                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                        tvCailiao.setVisibility(View.GONE);

                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.VISIBLE);
                        tvCailiao.setVisibility(View.VISIBLE);
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);

                    rlDanbaoMoney.setVisibility(View.VISIBLE);
                    rlShouxuMoney.setVisibility(View.VISIBLE);
                    rlAllMoney.setVisibility(View.VISIBLE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("2".equals(orderInfo.getOrderStatus())) {
                    //待确认
                    tvStatus.setText("待确认");
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.GONE);
                    // Sender status 2: the refund-or-complete group lets the sender either request
                    // a refund or confirm the work is done.
                    llOrderTuikuanOrWancheng.setVisibility(View.VISIBLE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                    tvGaijiaBtn.setVisibility(View.GONE);

                    rlOrderMoney.setVisibility(View.VISIBLE);

                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                        tvCailiao.setVisibility(View.GONE);

                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.VISIBLE);
                        tvCailiao.setVisibility(View.VISIBLE);
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);

                    rlDanbaoMoney.setVisibility(View.VISIBLE);
                    rlShouxuMoney.setVisibility(View.VISIBLE);
                    rlAllMoney.setVisibility(View.VISIBLE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("3".equals(orderInfo.getOrderStatus())) {
                    //已取消
                    tvStatus.setText("已取消");
                    // Sender status 3: the whole action bar is hidden, and the fee row is hidden
                    // too.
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

                    rlOrderMoney.setVisibility(View.VISIBLE);

                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                        tvCailiao.setVisibility(View.GONE);

                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.VISIBLE);
                        tvCailiao.setVisibility(View.VISIBLE);
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);

                    rlDanbaoMoney.setVisibility(View.VISIBLE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.VISIBLE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("4".equals(orderInfo.getOrderStatus())) {
                    //退款中
                    tvStatus.setText("退款中");
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    tvOrderQuxiao.setVisibility(View.GONE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    // Sender status 4: the only action is cancelling the refund request, which
                    // posts cancelRefund after confirmation.
                    tvOrderTuikuanQuxiao.setVisibility(View.VISIBLE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                    tvGaijiaBtn.setVisibility(View.GONE);

                    rlOrderMoney.setVisibility(View.VISIBLE);

                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                        tvCailiao.setVisibility(View.GONE);

                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.VISIBLE);
                        tvCailiao.setVisibility(View.VISIBLE);
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);

                    rlDanbaoMoney.setVisibility(View.VISIBLE);
                    rlShouxuMoney.setVisibility(View.VISIBLE);
                    rlAllMoney.setVisibility(View.VISIBLE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("5".equals(orderInfo.getOrderStatus())) {
                    //已完成 待评价
                    ivOrderShare.setVisibility(View.VISIBLE);
                    // A share-coupon flag of "0" swaps the plain share icon for the coupon icon.
                    // Any other value, null or empty keeps the plain icon.
                    if (orderInfo.getShareCouponFlg() != null && !"".equals(orderInfo.getShareCouponFlg())) {
                        if ("0".equals(orderInfo.getShareCouponFlg())) {
                            ivOrderShareCoupon.setVisibility(View.VISIBLE);
                            ivOrderShare.setVisibility(View.GONE);
                        } else {
                            ivOrderShareCoupon.setVisibility(View.GONE);
                            ivOrderShare.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivOrderShareCoupon.setVisibility(View.GONE);
                        ivOrderShare.setVisibility(View.VISIBLE);
                    }

                    // Comment status "0" means the order has not been rated yet: the label reads
                    // 'to be rated' and the rate button shows. Any other value reads 'completed'
                    // with no buttons.
                    if ("0".equals(orderInfo.getCommentStatus())) {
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
                    // These rows apply to both rating states of status 5.
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                    tvGaijiaBtn.setVisibility(View.GONE);
                    rlOrderMoney.setVisibility(View.VISIBLE);
                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                        tvCailiao.setVisibility(View.GONE);

                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.VISIBLE);
                        tvCailiao.setVisibility(View.VISIBLE);
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);

                    rlDanbaoMoney.setVisibility(View.VISIBLE);
                    rlShouxuMoney.setVisibility(View.VISIBLE);
                    rlAllMoney.setVisibility(View.VISIBLE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("6".equals(orderInfo.getOrderStatus())) {
                    //退款
                    tvStatus.setText("退款中");
                    // Sender status 6 uses the same cancel-refund action as status 4.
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

                    rlOrderMoney.setVisibility(View.VISIBLE);

                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                        tvCailiao.setVisibility(View.GONE);

                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.VISIBLE);
                        tvCailiao.setVisibility(View.VISIBLE);
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);

                    rlDanbaoMoney.setVisibility(View.VISIBLE);
                    rlShouxuMoney.setVisibility(View.VISIBLE);
                    rlAllMoney.setVisibility(View.VISIBLE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("7".equals(orderInfo.getOrderStatus())) {
                    //已取消
                    tvStatus.setText("已取消");
                    // Sender status 7: no actions, but both refund rows become visible alongside
                    // the other money rows.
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


                    rlOrderMoney.setVisibility(View.VISIBLE);

                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                        tvCailiao.setVisibility(View.GONE);

                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.VISIBLE);
                        tvCailiao.setVisibility(View.VISIBLE);
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);

                    rlDanbaoMoney.setVisibility(View.VISIBLE);
                    rlShouxuMoney.setVisibility(View.VISIBLE);
                    rlAllMoney.setVisibility(View.VISIBLE);
                    rlTuikuanMoney.setVisibility(View.VISIBLE);
                    rlTuikuanStatus.setVisibility(View.VISIBLE);
                } else if ("8".equals(orderInfo.getOrderStatus())) {
                    //待确认
                    tvStatus.setText("待确认");
                    // Sender status 8 offers the refund-or-complete group again, and also shows
                    // both refund rows.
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

                    rlOrderMoney.setVisibility(View.VISIBLE);

                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                        tvCailiao.setVisibility(View.GONE);

                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("订单金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.VISIBLE);
                        tvCailiao.setVisibility(View.VISIBLE);
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);

                    rlDanbaoMoney.setVisibility(View.VISIBLE);
                    rlShouxuMoney.setVisibility(View.VISIBLE);
                    rlAllMoney.setVisibility(View.VISIBLE);
                    rlTuikuanMoney.setVisibility(View.VISIBLE);
                    rlTuikuanStatus.setVisibility(View.VISIBLE);
                } else if ("9".equals(orderInfo.getOrderStatus())) {
                    //待接单
                    tvStatus.setText("待接单");
                    rlButtomBtn.setVisibility(View.VISIBLE);
                    // Sender status 9: the sender can still cancel, and this goes through the
                    // direct cancelUnpaidOrder path because the status is not "1".
                    tvOrderQuxiao.setVisibility(View.VISIBLE);
                    tvOrderOver.setVisibility(View.GONE);
                    llOrderTuikuanOrWancheng.setVisibility(View.GONE);
                    tvOrderTuikuanQuxiao.setVisibility(View.GONE);
                    llOrderPayXianzaiOrQuxiao.setVisibility(View.GONE);
                    tvOrderTuikuanQueren.setVisibility(View.GONE);
                    tvOrderPingjia.setVisibility(View.GONE);
                    llOrderJudanOrJiedan.setVisibility(View.GONE);
                    tvGaijiaBtn.setVisibility(View.GONE);

                    rlOrderMoney.setVisibility(View.VISIBLE);

                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                        tvCailiao.setVisibility(View.GONE);

                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("预估金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.VISIBLE);
                        tvCailiao.setVisibility(View.VISIBLE);
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);

                    rlDanbaoMoney.setVisibility(View.VISIBLE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.VISIBLE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                } else if ("10".equals(orderInfo.getOrderStatus())) {
                    //已拒单
                    tvStatus.setText("已拒单");
                    // Sender status 10: no actions, and all five money rows are hidden.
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

                    rlOrderMoney.setVisibility(View.VISIBLE);

                    if ("1".equals(orderInfo.getOrderTypeNum())) {
                        tvMoneyTitle.setText("担保金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.GONE);
                        tvCailiao.setVisibility(View.GONE);

                        rlYuedingTime.setVisibility(View.VISIBLE);
                        rlPiaoju.setVisibility(View.VISIBLE);
                    } else {
                        tvMoneyTitle.setText("预估金额");
                        tvZhunbeizhiliaoTitle.setVisibility(View.VISIBLE);
                        tvCailiao.setVisibility(View.VISIBLE);
                        rlYuedingTime.setVisibility(View.GONE);
                        rlPiaoju.setVisibility(View.GONE);
                    }
                    rlXiadanTime.setVisibility(View.VISIBLE);
                    rlPayTime.setVisibility(View.GONE);

                    rlDanbaoMoney.setVisibility(View.GONE);
                    rlShouxuMoney.setVisibility(View.GONE);
                    rlAllMoney.setVisibility(View.GONE);
                    rlTuikuanMoney.setVisibility(View.GONE);
                    rlTuikuanStatus.setVisibility(View.GONE);
                }

            }

            // Also clears the HUD left by the Alipay and WeChat payment branches, which do not
            // dismiss it themselves; their result reloads the page and ends here.
            mSVProgressHUD.dismissImmediately();
        } else {
            // A missing order waits one second and then switches to the no-data state, so the
            // loading indicator is seen briefly first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setStatus("3");
                }
            }, 1000);
        }
    }

    /**
     * Requests the fee rate at once, the order after 500 ms and the current user after 800 ms.
     * Every reload path comes here: the retry taps, the results of returning activities and both
     * tiaozhuan methods. The delays only stagger sending, so responses may arrive in any order,
     * and each one simply overwrites its field.
     */
    private void initData() {
        getProcedureRates();
        //获取订单
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // fromType "1" loads through the process-order endpoint (code 40). Every other
                // value uses the normal detail endpoint (code 0).
                if ("1".equals(fromType)){
                    getProcessOrderInfo();
                }else{
                    getOrderDetail();
                }
            }
        }, 500);
        //获取当前登录用户详情
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getUserDetail();
            }
        }, 800);
    }

    /**
     * One handler for every action view, dispatched on view id. Most branches read orderInfo
     * directly, so they rely on the page having loaded before the buttons become visible.
     */
    @OnClick({R.id.ev_base_status, R.id.rl_no_result, R.id.rl_back_button, R.id.iv_order_share, R.id.iv_order_share_coupon,
            R.id.tv_button_right, R.id.iv_header, R.id.iv_message, R.id.iv_phone, R.id.tv_gaijia_btn,
            R.id.tv_order_over, R.id.tv_order_quxiao, R.id.tv_order_tuikuan, R.id.tv_order_wancheng,
            R.id.tv_order_tuikuan_quxiao, R.id.tv_order_pay_xianzai, R.id.tv_order_ll_quxiao,
            R.id.tv_order_tuikuan_queren, R.id.tv_order_pingjia, R.id.tv_order_judan, R.id.tv_order_jiedan,R.id.tv_order_btn})
    public void onViewClicked(View view) {
        Intent ii;
        final Intent iiToushu;
        Intent iiOrderQuxiao;
        Intent iiTuikuan;
        switch (view.getId()) {
            // Both retry targets show loading and wait one second before reloading.
            case R.id.ev_base_status:
                setStatus("1");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1000);
                break;
            case R.id.rl_no_result:
                setStatus("1");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1000);
                break;
            // The avatar looks up the other party as a friend (code 15), and the response opens
            // their profile page.
            case R.id.iv_header:
                getUserFriend();
                break;
            // The message icon uses the same friend lookup under code 16, whose response opens a
            // private chat. Nothing happens when RongIM has no instance.
            case R.id.iv_message:
                if (RongIM.getInstance() != null) {
                    getUserFriendNew();
                }

                break;
            // The phone icon checks or requests the call permission before dialing the order's
            // mobile number.
            case R.id.iv_phone:
                obtainPermissions();
                break;
            case R.id.tv_gaijia_btn:
                //改价
                if (!isEtAppPopupShow) {
                    isEtAppPopupShow = true;
                    popupWindowEtPrice = new PopupWindowEtPrice(this,
                            orderInfo.getOrderAmount(), etPriceOnClickListener);
                    popupWindowEtPrice.showAtLocation(rlAll, Gravity.BOTTOM, 0, 0);
                    popupWindowEtPrice.setOnDismissListener(new PopupWindow
                            .OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            isEtAppPopupShow = false;
                            popupWindowEtPrice.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_order_btn:
                // Opens assignment with the current processing user and order id. Result 108 with
                // RESULT_OK reloads the page.
                ii = new Intent(this, DistributionPersonActivity.class);
                ii.putExtra("personId",orderInfo.getProcessUserId());
                ii.putExtra("orderId",orderInfo.getOrderId());
                startActivityForResult(ii,108);
                break;
            case R.id.tv_order_quxiao:
                // The non-sender side confirms and posts confirmCancelOrder (code 6). The sender
                // instead goes to CancelOrderActivtiy for an in-progress order, or confirms and
                // posts cancelUnpaidOrder (code 2) for any other status.
                if ("0".equals(checkType)) {
                    dialog = new MyAlertDialog(this).builder("0.85")
                            .setMsg("确认取消订单吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSVProgressHUD.showWithStatus("请求取消订单...");
                            confirmCancelOrder();
                        }
                    });
                    dialog.show();
                    dialog.setCancelable(true);
                } else {
                    if ("1".equals(orderInfo.getOrderStatus())) {
                        //进行中 取消
                        iiOrderQuxiao = new Intent(this, CancelOrderActivtiy.class);
                        iiOrderQuxiao.putExtra("orderInfo", orderInfo);
                        //0-申请取消 1-申请退款
                        iiOrderQuxiao.putExtra("tuikuanStatus", "0");
                        startActivityForResult(iiOrderQuxiao, 99);
                    } else {
                        dialog = new MyAlertDialog(this).builder("0.85")
                                .setMsg("确定要取消订单吗？")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                        dialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mSVProgressHUD.showWithStatus("申请取消...");
                                cancelUnpaidOrder();
                            }
                        });
                        dialog.show();
                        dialog.setCancelable(true);
                    }
                }
                break;
            case R.id.tv_order_over:
                //已完成
                if ("0".equals(checkType)) {
                    // Only the non-sender side completes an order here. For the sender this tap
                    // does nothing.
                    dialog = new MyAlertDialog(this).builder("0.85")
                            .setMsg("确定订单已完成吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSVProgressHUD.showWithStatus("请求完成订单...");
                            completeOrder();
                        }
                    });
                    dialog.show();
                    dialog.setCancelable(true);
                }

                break;
            case R.id.tv_order_judan:
                //拒单
                if ("0".equals(orderInfo.getUserType())) {
                    // Both user types post the same refuseOrder request. Only the label and the
                    // HUD text differ.
                    tvOrderJudan.setText("拒绝接单");
                    String toast = "您不接单之后，订单自动转入平台您是否确认不接单吗?";
                    RefusedToastDialog.createLinesDialog(this, toast,
                            new RefusedToastDialog.BtnSureOrCancelClickListener() {
                                @Override
                                public void sure() {
                                    mSVProgressHUD.showWithStatus("请求拒绝接单...");
                                    refuseOrder();
                                }
                            }).show();
                } else {
                    tvOrderJudan.setText("不接订单");
                    String toast = "您不接单之后，订单自动转入平台您是否确认不接单吗?";
                    RefusedToastDialog.createLinesDialog(this, toast,
                            new RefusedToastDialog.BtnSureOrCancelClickListener() {
                                @Override
                                public void sure() {
                                    mSVProgressHUD.showWithStatus("请求不接订单...");
                                    refuseOrder();
                                }
                            }).show();
                }
                break;
            case R.id.tv_order_jiedan:
                //接单
                String toast = "确认接单后对方可能会付款，金额" + orderInfo.getOrderAmount() + "，确认接单吗？";
                // The confirmation quotes the current amount. An amount of 120 produces a message
                // containing 金额120 before the final question.
                RefusedToastDialog.createLinesDialog(this, toast,
                        new RefusedToastDialog.BtnSureOrCancelClickListener() {
                            @Override
                            public void sure() {
                                mSVProgressHUD.showWithStatus("接单中...");
                                confirmReceiveOrder();
                            }
                        }).show();
                break;
            case R.id.tv_order_tuikuan:
                // Only the sender can request a refund. It opens CancelOrderActivtiy in refund
                // mode, and the non-sender tap is ignored.
                if ("0".equals(checkType)) {

                } else {
                    //申请退款
                    iiOrderQuxiao = new Intent(this, CancelOrderActivtiy.class);
                    iiOrderQuxiao.putExtra("orderInfo", orderInfo);
                    //0-申请取消 1-申请退款
                    iiOrderQuxiao.putExtra("tuikuanStatus", "1");
                    startActivityForResult(iiOrderQuxiao, 99);
                }

                break;
            case R.id.tv_order_wancheng:
                //完成服务
                if ("0".equals(checkType)) {

                } else {
                    // The sender confirms completion through confirmCompleteOrder (code 5), whose
                    // response also prompts the user to share.
                    dialog = new MyAlertDialog(this).builder("0.85")
                            .setMsg("确定订单已完成吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSVProgressHUD.showWithStatus("请求完成订单...");
                            confirmCompleteOrder();
                        }
                    });
                    dialog.show();
                    dialog.setCancelable(true);
                }
                break;
            case R.id.tv_order_tuikuan_quxiao:
                // Cancelling a refund is a sender action that posts cancelRefund (code 3).
                if ("0".equals(checkType)) {

                } else {
                    //取消退款
                    dialog = new MyAlertDialog(this).builder("0.85")
                            .setMsg("确定要取消退款吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSVProgressHUD.showWithStatus("取消退款...");
                            cancelRefund();
                        }
                    });
                    dialog.show();
                    dialog.setCancelable(true);
                }
                break;
            case R.id.tv_order_pay_xianzai:
                // Payment first refreshes the user (code 25), so the password check in the payment
                // flow sees current data. The payment popup opens from that response, not here.
                getUserDetailNew();
                break;
            case R.id.tv_order_ll_quxiao:
                //取消申请
                if ("0".equals(checkType)) {

                } else {
                    // The sender's pay-or-cancel group cancels through the same unpaid-order
                    // request as the direct cancel path.
                    dialog = new MyAlertDialog(this).builder("0.85")
                            .setMsg("确定要取消订单吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSVProgressHUD.showWithStatus("申请取消...");
                            cancelUnpaidOrder();
                        }
                    });
                    dialog.show();
                    dialog.setCancelable(true);
                }
                break;
            case R.id.tv_order_tuikuan_queren:
                // Agreeing to a refund is a non-sender action. AgreeRefundsActivity returns under
                // 77, and RESULT_OK reloads the page.
                if ("0".equals(checkType)) {
                    //同意退款
                    iiTuikuan = new Intent(this, AgreeRefundsActivity.class);
                    iiTuikuan.putExtra("orderInfo", orderInfo);
                    startActivityForResult(iiTuikuan, 77);
                }
                break;
            case R.id.tv_order_pingjia:
                // The rating popup is anchored at the bottom. Its listener or its dismissal clears
                // the guard flag.
                if (!isAppPopupShow) {
                    isAppPopupShow = true;
                    appPopWindow = new AppraisePopWindow(this,
                            orderInfo, appraiseOnClickListener);
                    appPopWindow.showAtLocation(rlAll, Gravity.BOTTOM, 0, 0);
                    appPopWindow.setOnDismissListener(new PopupWindow
                            .OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            isAppPopupShow = false;
                            appPopWindow.dismiss();
                        }
                    });
                }
                break;
            // Both share icons open the same panel. The coupon follow-up depends on the order's
            // flag in umSetShareListener, not on which icon was tapped.
            case R.id.iv_order_share_coupon:
                shareInit();
                break;
            case R.id.iv_order_share:
                shareInit();
                break;
            case R.id.rl_back_button:
                // Returns RESULT_OK on every exit through this button, the same as the hardware
                // back key in onKeyDown.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_button_right:
                // Complaints return under 66, and RESULT_OK reloads the page.
                iiToushu = new Intent(this, ComplaintsActivity.class);
                iiToushu.putExtra("orderInfo", orderInfo);
                startActivityForResult(iiToushu, 66);
                break;
            default:
                break;
        }
    }

    /**
     * Submits the rating as the star count turned into a string, together with the text, through
     * commentOrder (code 8) after closing the popup.
     */
    private AppraisePopWindow.AppraiseOnClickListener appraiseOnClickListener =
            new AppraisePopWindow.AppraiseOnClickListener() {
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
     * Closes the price editor and posts the new amount through updateOrderPrice (code 13). Empty
     * input closes the popup without sending anything.
     */
    private PopupWindowEtPrice.EtPriceOnClickListener etPriceOnClickListener =
            new PopupWindowEtPrice.EtPriceOnClickListener() {
                @Override
                public void sure(String newVluse) {
                    isEtAppPopupShow = false;
                    popupWindowEtPrice.dismiss();
                    if (!DataUtil.isEmpty(newVluse)) {
                        mSVProgressHUD.showWithStatus("请求中...");
                        updateOrderPrice(newVluse);
                    }
                }
            };

    /**
     * Builds one ShareContent and offers it on WeChat, WeChat Moments and QQ through the Umeng
     * share panel. The target URL gets the current user as recommender unless it already has one:
     * a URL U becomes U?recommendId=42 for user 42. A null URL is used as is.
     */
    private void shareInit() {
        SHARE_MEDIA[] displaylist = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
        ShareContent shareInfo = new ShareContent();
        shareInfo.mTitle = "车务交易省心省力，我在车务匠又成交了！";
        shareInfo.mMedia = new UMImage(this, R.drawable.ic_logo);
        shareInfo.mText = "点这里！抢红包券，免费代办。手慢无哦~~~";
        shareInfo.mTargetUrl = application.getOrderShareURL();

        if (application.getOrderShareURL() != null && !application.getOrderShareURL().contains("recommendId")) {
            shareInfo.mTargetUrl = application.getOrderShareURL() + "?recommendId=" + application.getUserInfo().getUserId();
        }
        // The content list repeats the same content once for each display-list entry, so all three
        // platforms share identical text, image and link.
        shareAction = new ShareAction(this).setDisplayList(displaylist)
                .setContentList(shareInfo, shareInfo, shareInfo)
                .setCallback(umSetShareListener);
        shareAction.open();
    }


    /**
     * 分享监听
     */
    private UMShareListener umSetShareListener = new UMShareListener() {
        // Every outcome closes the panel and shows a toast. Only success may go on to claim a
        // coupon.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            shareAction.close();
            Toast.makeText(OrderDetailActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
            //分享成功后 处理优惠券
            if ("1".equals(checkType)) {
                // Only the sender of an order whose share-coupon flag is "0" requests the coupon
                // (code 10). The coupon popup then opens from that response, not here.
                if (orderInfo.getShareCouponFlg() != null && !"".equals(orderInfo.getShareCouponFlg())) {
                    if ("0".equals(orderInfo.getShareCouponFlg())) {
                        //没领取优惠券, 先调优惠券，再弹窗
                        getOrderShareCoupon();
                    }
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            shareAction.close();
            Toast.makeText(OrderDetailActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                // Logs the failure message only when the share library passed a Throwable.
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            shareAction.close();
            Toast.makeText(OrderDetailActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    public void getOrderDetail() {
        // Detail request under code 0. Its response fills orderInfo and calls initShow, or shows a
        // dialog that closes the page when no order comes back.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example:8081/app/order/getOrderInfo", paramMap, RequestMethod.GET,
                onNetWorkResponse);
    }

    /**
     * 接单查看订单
     */
    public void getProcessOrderInfo() {
        // Variant used when fromType is "1". Response code 40 reads the order from
        // data.ProcessOrderInfo instead of data.orderInfo.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 40,
                "https://api.example:8081/app/order/getProcessOrderInfo", paramMap, RequestMethod.GET,
                onNetWorkResponse);
    }

    private void getUserDetail() {
        // User refresh under code 1. It stores the returned user in the application and, unlike
        // code 25, opens nothing.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                "https://api.example:8081/app/user/getUserInfoByUserId", paramMap, RequestMethod.GET,
                onNetWorkResponse);
    }

    /**
     * 未支付订单取消
     */
    private void cancelUnpaidOrder() {
        // Action requests share one shape: orderId, userId and the login identifier are posted,
        // and a distinct code picks the branch in onNetWorkResponse. This one is code 2.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2,
                "https://api.example:8081/app/order/cancelUnpaidOrder", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * 取消退款
     */
    private void cancelRefund() {
        // Code 2 and code 3 success paths both reload after the HUD sequence. Only the code 2 path
        // also broadcasts the refresh notice.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 3,
                "https://api.example:8081/app/order/cancelRefund", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }


    /**
     * 完成订单
     */
    private void completeOrder() {
        // Code 4, posted by the non-sender side. Its success path shows 'order completed' and
        // reloads.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 4,
                "https://api.example:8081/app/order/completeOrder", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * 确认完成
     */
    private void confirmCompleteOrder() {
        // Code 5, posted by the sender. Its success path also shows the share prompt before
        // reloading.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 5,
                "https://api.example:8081/app/order/confirmCompleteOrder", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * 确认取消订单
     */
    private void confirmCancelOrder() {
        // Code 6, the non-sender side's cancel. On success it broadcasts the refresh notice.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 6,
                "https://api.example:8081/app/order/confirmCancelOrder", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * 订单评价
     */
    private void commentOrder(String starNumber, String content) {
        // Code 8. The star count arrives as a string built from the popup's integer rating.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("commentStarGrade", starNumber);
        paramMap.put("commentContent", content);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 8,
                "https://api.example:8081/app/order/commentOrder", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * 不接单拒绝接单
     */
    private void refuseOrder() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        // The refusal is always sent with an empty reason. Code 9 success broadcasts the refresh
        // notice.
        paramMap.put("topRecommendRefuseReason", "");
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 9,
                "https://api.example:8081/app/receive_send/refuseOrder", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * 分享领取优惠券
     */
    private void getOrderShareCoupon() {
        // A GET under code 10. Success swaps the share icons and opens the coupon popup, while
        // failure is ignored without a message.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 10,
                "https://api.example:8081/app/order/getOrderShareCoupon", paramMap, RequestMethod.GET,
                onNetWorkResponse);
    }

    /**
     * 确认接单
     */
    private void confirmReceiveOrder() {
        // Code 11. Unlike the other action requests it sends no login identifier.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 11,
                "https://api.example:8081/app/receive_send/confirmReceiveOrder", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * 订单支付
     */
    private void payOrder() {
        // Sends the id from orderInfo rather than the orderId field, so it needs a loaded order.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderInfo.getOrderId());
        paramMap.put("userId", application.getUserInfo().getUserId());
        // Sends the chosen coupon's sequence id, or an empty string when no coupon is set.
        if (couponInfo != null && !"".equals(couponInfo)) {
            paramMap.put("couponSeqId", couponInfo.getCouponSeqId());
        } else {
            paramMap.put("couponSeqId", "");
        }
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        // The type goes as its decimal string, such as "6", together with the balance and cash
        // parts chosen in the popup.
        paramMap.put("payType", String.valueOf(payType));
        paramMap.put("payBalanceAmount", payBalanceAmount);
        paramMap.put("payCashAmount", payCashAmount);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 12,
                "https://api.example:8081/app/order/paymentOrder", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * 修改订单金额
     */
    private void updateOrderPrice(String newVluse) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        // Sends the value exactly as entered in PopupWindowEtPrice. No formatting or range check
        // is applied here.
        paramMap.put("orderAmount", newVluse);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 13,
                "https://api.example:8081/app/receive_send/updateOrderPrice", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * 获取好友信息
     */
    public void getUserFriend() {
        // Friend lookup under code 15, which opens the friend profile. It needs
        // fromConversationId, which initShow sets.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("friendsUserId", fromConversationId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 15,
                "https://api.example:8081/app/friend/getUserFriend", paramMap, RequestMethod.GET,
                onNetWorkResponse);
    }

    public void getUserFriendNew() {
        // Same endpoint and parameters as getUserFriend. Only code 16 differs, which makes the
        // response open a chat instead.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("friendsUserId", fromConversationId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 16,
                "https://api.example:8081/app/friend/getUserFriend", paramMap, RequestMethod.GET,
                onNetWorkResponse);
    }

    /**
     * 刷新用户信息
     */
    private void getUserDetailNew() {
        // User refresh under code 25. It stores the user and then opens the payment popup.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 25,
                "https://api.example:8081/app/user/getUserInfoByUserId", paramMap, RequestMethod.GET,
                onNetWorkResponse);
    }

    /**
     * 获取手续费率
     */
    public void getProcedureRates() {
        // Needs no parameters. Code 30 stores the rate string for the payment popup.
        Map<String, String> paramMap = new HashMap<>();
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 30,
                "https://api.example:8081/app/order/getProcedureRates", paramMap, RequestMethod.GET,
                onNetWorkResponse);
    }

    /**
     * 请求回调接口
     */
    private NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        // The body is parsed once for every code. A non-JSON body leaves jsonResult null, so each
        // branch falls to its else path. There jsonResult.getString throws a NullPointerException,
        // which the branch's catch absorbs; most action branches also dismiss the HUD in that
        // catch.
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    //订单详情
                    try {
                        // A code of "00000" marks success in every branch.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            JSONObject orderData = jsonResult.getJSONObject("data");
                            // Replaces the current order with the parsed one before the layout is
                            // rebuilt.
                            orderInfo = JsonUtil.parseJson(orderData.getString("orderInfo"), OrderInfo.class);

                            if (orderInfo != null && !"".equals(orderInfo)) {
                                initShow();
                            } else {
                                // A success reply without an order shows the server's message, and
                                // confirming it closes the page with RESULT_OK.
                                dialog = new MyAlertDialog(OrderDetailActivity.this).builder("0.85")
                                        .setMsg(jsonResult.getString("info"))
                                        .setNegativeButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        });
                                dialog.show();
                                dialog.setCancelable(true);
                            }
                        } else {
                            // A failure code shows the no-network placeholder along with the
                            // server's message.
                            setStatus("2");
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                // Codes 1 and 25 parse and store the user the same way. Only 25 goes on to open
                // the payment popup.
                case 25:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            JSONObject userData = jsonResult.getJSONObject("data");
                            UserInfo loginUserInfo = JsonUtil.parseJson(userData.getString("userInfo"), UserInfo.class);
                            if (loginUserInfo != null && !"".equals(loginUserInfo)) {
                                //将登录用户信息存入单例模式
                                application.setUserInfo(loginUserInfo);
                                if (what == 25) {
                                    //去支付操作
                                    if (!isPopupShow) {
                                        isPopupShow = true;
                                        // Pay status "0" opens the popup in mode "0", and any
                                        // other status opens it in mode "1". The current coupon,
                                        // the order and the fee rate go in with it.
                                        if ("0".equals(orderInfo.getPayStatus())) {
                                            popWindow = new CarVouchPayPopWindow(OrderDetailActivity.this,
                                                    "0", couponInfo, orderInfo, procedureRates, payOnClickListener);
                                        } else {
                                            popWindow = new CarVouchPayPopWindow(OrderDetailActivity.this,
                                                    "1", couponInfo, orderInfo, procedureRates, payOnClickListener);
                                        }
                                        popWindow.showAtLocation(rlAll, Gravity.BOTTOM, 0, 0);
                                        popWindow.setOnDismissListener(new PopupWindow
                                                .OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                isPopupShow = false;
                                                popWindow.dismiss();
                                            }
                                        });
                                    }
                                }

                            } else {
                                showToast(jsonResult.getString("info"));
                            }
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    //未支付订单取消
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Broadcasts the refresh notice first. Then, 500 ms later, it shows
                            // the success HUD, and after a further 1250 ms it dismisses it and
                            // reloads, so the page refreshes about 1.75 s after the reply.
                            sendNotice();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("取消订单成功",
                                            SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            tiaozhuanYes();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    //完成订单
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Same two-step HUD timing as cancelling, but with no broadcast.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("订单完成",
                                            SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            tiaozhuanYes();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    //取消退款
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("取消退款成功",
                                            SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            tiaozhuanYes();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    //确认完成
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("订单完成",
                                            SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            //显示分享框
                                            showShareSurePop();
                                            tiaozhuanYes();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    //确认取消订单
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Cancel confirmation broadcasts the refresh notice before the timed
                            // HUD sequence.
                            sendNotice();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("订单已取消",
                                            SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            tiaozhuanYes();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    //退款确认
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            sendNotice();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("退款确认完成",
                                            SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            tiaozhuanYes();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 8:
                    //订单评价
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("评价完成",
                                            SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            tiaozhuanYes();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 9:
                    //拒绝接单
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Refusing broadcasts the refresh notice, then shows a general 'done'
                            // message.
                            sendNotice();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("处理成功",
                                            SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            tiaozhuanYes();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    //分享领取优惠券
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            JSONObject shareData = jsonResult.getJSONObject("data");
                            // The coupon is parsed with GsonControl. Only a non-null coupon hides
                            // the coupon icon and opens the popup.
                            shareCouponInfo = GsonControl.getPerson(shareData.getString("couponInfo"), CouponInfo.class);
                            if (shareCouponInfo != null && !"".equals(shareCouponInfo)) {
                                ivOrderShareCoupon.setVisibility(View.GONE);
                                ivOrderShare.setVisibility(View.VISIBLE);
                                //弹出
                                showCouponPop();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 11:
                    //确认接单
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Accepting broadcasts the refresh notice before the success HUD and
                            // the reload.
                            sendNotice();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("接单成功",
                                            SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            tiaozhuanYes();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 12:
                    //订单支付
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // A balance payment (type 1) finishes with this reply and reloads
                            // after the HUD sequence. The other types receive a payInfo to hand to
                            // a payment SDK, and their result arrives later.
                            if (payType == 1) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showSuccessWithStatus("支付成功",
                                                SVProgressHUD.SVProgressHUDMaskType.Black);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mSVProgressHUD.dismissImmediately();
                                                tiaozhuanYes();
                                            }
                                        }, 1250);
                                    }
                                }, 500);
                            } else {
                                if (payType == 3 || payType == 6) {
                                    // Types 3 and 6 read payInfo as a plain string for Alipay. The
                                    // result comes back in mHandler.
                                    payInfoAsk = jsonResult.getJSONObject("data").getString("payInfo");
                                    payByAl(payInfoAsk);
                                } else if (payType == 4 || payType == 7) {
                                    // Types 4 and 7 parse payInfo into WechatBean for WxPay. The
                                    // result comes back through onRestart.
                                    wechatBean = GsonControl.getPerson
                                            (jsonResult.getJSONObject("data").getString("payInfo"), WechatBean.class);
                                    WxPay wxPay = new WxPay(api, OrderDetailActivity.this, wechatBean);
                                    wxPay.startPay();
                                }
                            }
                        } else {
                            // A rejected payment clears the HUD and reloads, then shows the
                            // server's message.
                            mSVProgressHUD.dismissImmediately();
                            tiaozhuanNo();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        tiaozhuanNo();
                        e.printStackTrace();
                    }
                    break;
                case 13:
                    //修改订单金额
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("价格修改成功",
                                            SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            tiaozhuanYes();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 30:
                    //获取手续费率
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            JSONObject data = jsonResult.getJSONObject("data");
                            // Stores the rate as the raw string from the response, with no
                            // parsing.
                            procedureRates = data.getString("procedureRates");
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 40:
                    //接单获取订单信息
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            JSONObject jsonData = jsonResult.getJSONObject("data");
                            // There is no null check before initShow, because initShow itself
                            // shows the no-data state when the order is missing.
                            orderInfo = JsonUtil.parseJson(jsonData.getString("ProcessOrderInfo"), OrderInfo.class);
                            initShow();
                        } else {
                            setStatus("2");
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 15:
                    //好友详情跳转
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            JSONObject dynamicData = jsonResult.getJSONObject("data");
                            cityBean = JsonUtil.parseJson(dynamicData.getString("userFriend"), CityBean.class);
                            if (cityBean != null && !"".equals(cityBean)) {
                                // Opens the friend profile with the friend record, the partner id
                                // and chat type "0".
                                Intent ii = new Intent(OrderDetailActivity.this, DetailedFriendsActivity.class);
                                ii.putExtra("userInfo", cityBean);
                                ii.putExtra("fromConversationId", fromConversationId);
                                ii.putExtra("liaotianType", "0");
                                startActivity(ii);
                            }
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 16:
                    //打开会话
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            JSONObject dynamicData = jsonResult.getJSONObject("data");
                            cityBean = JsonUtil.parseJson(dynamicData.getString("userFriend"), CityBean.class);
                            if (cityBean != null && !"".equals(cityBean)) {

                                if (RongIM.getInstance() != null) {
                                    // The chat title prefers the friend's note name and falls back
                                    // to the nickname when the note name is null or empty.
                                    if (cityBean.getFriendsNoteName() != null && !"".equals(cityBean.getFriendsNoteName())) {
                                        RongIM.getInstance().startConversation(OrderDetailActivity.this, Conversation.ConversationType.PRIVATE,
                                                cityBean.getUserId(), cityBean.getFriendsNoteName());
                                    } else {
                                        RongIM.getInstance().startConversation(OrderDetailActivity.this, Conversation.ConversationType.PRIVATE,
                                                cityBean.getUserId(), cityBean.getNickName());
                                    }
                                }

                            }
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            if (what == 0 || what == 40) {
                setStatus("2");
            } else if (what == 8 || what == 7 || what == 6 || what == 5 ||
                    what == 4 || what == 3 || what == 2) {
                tiaozhuanNo();
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            if (what == 0 || what == 40) {
                setStatus("2");
            } else if (what == 8 || what == 7 || what == 6 || what == 5 ||
                    what == 4 || what == 3 || what == 2) {
                tiaozhuanNo();
            }
        }
    };

    /**
     * Broadcasts action "action.refreshNotice" with no extras. It runs after cancelling (codes 2
     * and 6), the refund confirmation (7), refusing (9) and accepting (11).
     */
    private void sendNotice() {
        Intent intent = new Intent();
        intent.setAction("action.refreshNotice");
        sendBroadcast(intent);
    }

    /**
     * Centered on the root layout. The guard flag is cleared on dismiss or when the share is
     * confirmed.
     */
    private void showShareSurePop() {
        if (!isShareSurePopupShow) {
            isShareSurePopupShow = true;
            shareSurePopWindow = new PopupWindowCouponSure(this,
                    couponSureOnClickListener);
            shareSurePopWindow.showAtLocation((View) findViewById(R.id.rl_all),
                    Gravity.CENTER, 0, 0);
            shareSurePopWindow.setOnDismissListener(new PopupWindow
                    .OnDismissListener() {
                @Override
                public void onDismiss() {
                    isShareSurePopupShow = false;
                }
            });
        }
    }

    private PopupWindowCouponSure.CouponSureOnClickListener couponSureOnClickListener =
            new PopupWindowCouponSure.CouponSureOnClickListener() {

                // Accepting the prompt closes it and opens the same share panel as the share
                // icons.
                @Override
                public void shareSure() {
                    isShareSurePopupShow = false;
                    shareSurePopWindow.dismiss();
                    shareInit();
                }
            };


    private PopupWindowCoupon popupWindowCoupon;
    /**
     * Coupon applied to the payment. initShow seeds it from the order, request 1002 replaces it,
     * and the payment popup and payOrder read it.
     */
    private CouponInfo couponInfo;
    private boolean isCouponPopupShow;

    /**
     * Shows the coupon won by sharing, centered. The flag stops a second copy while one is open.
     */
    public void showCouponPop() {
        if (!isCouponPopupShow) {
            isCouponPopupShow = true;
            popupWindowCoupon = new PopupWindowCoupon(this, shareCouponInfo, couponOnClickListener);
            popupWindowCoupon.showAtLocation((View) findViewById(R.id.rl_all),
                    Gravity.CENTER, 0, 0);
            popupWindowCoupon.setOnDismissListener(new PopupWindow
                    .OnDismissListener() {
                @Override
                public void onDismiss() {
                    isCouponPopupShow = false;
                }
            });
        }
    }

    private PopupWindowCoupon.CouponOnClickListener couponOnClickListener =
            new PopupWindowCoupon.CouponOnClickListener() {
                @Override
                public void detail() {
                    isCouponPopupShow = false;
                    popupWindowCoupon.dismiss();
                    Intent ii = new Intent(OrderDetailActivity.this, CouponActivity.class);
                    startActivity(ii);
                }
            };


    //*****************************支付 popu**************************************
    private boolean isShow = false;
    /**
     * Receives the payment choice and saves the split and type in fields, because the password
     * popup continues the flow later through mimaSixSureListener.
     */
    private CarVouchPayPopWindow.PayOnClickListener payOnClickListener =
            new CarVouchPayPopWindow.PayOnClickListener() {
                @Override
                public void addOrderPay(String chPayBalanceAmount, String chPayCashAmount, int chPayType) {
                    isPopupShow = false;
                    popWindow.dismiss();
                    payBalanceAmount = chPayBalanceAmount;
                    payCashAmount = chPayCashAmount;
                    payType = chPayType;

                    // Types 1, 5, 6 and 7 need the payment password. With none set the user is
                    // sent to SetPaswActivity to create one, and no payment is made.
                    if (payType == 1 || payType == 5 || payType == 6 || payType == 7) {
                        if (application.getUserInfo().getPayPassword() == null || "".equals(application.getUserInfo().getPayPassword())) {
                            //未设置支付密码，跳转到设置页面，首次设置支付密码
                            Intent i1 = new Intent(OrderDetailActivity.this,
                                    SetPaswActivity.class);
                            i1.putExtra("nage", "shezhi");
                            startActivity(i1);
                        } else {
                            if (!isShow) {
                                isShow = true;
                                mimaSixSurePop = new MimaSixSurePop(OrderDetailActivity.this, mimaSixSureListener);
                                mimaSixSurePop.showAtLocation((View) findViewById(R.id.rl_all),
                                        Gravity.CENTER, 0, 0);
                                mimaSixSurePop.setOnDismissListener(new PopupWindow
                                        .OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        isShow = false;
                                    }
                                });
                            }
                        }
                    } else {
                        // Types without a password step go straight on: 2 opens ShengPayActivity,
                        // while 3 and 4 post payOrder.
                        mSVProgressHUD.showWithStatus("请求中...");
                        if (payType == 1) {
                            payOrder();
                        } else if (payType == 2 || payType == 5) {
                            // The HUD shows for one second before ShengPayActivity opens under
                            // request 19, where onActivityResult reads its outcome.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    Intent ii = new Intent(OrderDetailActivity.this, ShengPayActivity.class);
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
                    // Closing the payment popup only clears its guard. Nothing is sent.
                    isPopupShow = false;
                    popWindow.dismiss();
                }

                @Override
                public void choose() {
                    //选择优惠券
                    Intent iiCoupon = new Intent(OrderDetailActivity.this, ChooseCouponActivity.class);
                    startActivityForResult(iiCoupon, 1002);
                }
            };

    private MimaSixSurePop mimaSixSurePop;
    /**
     * Password popup callbacks. back, mrLViewCancel and xiaoshi only reset the guard, and isSure
     * resumes the payment.
     */
    private MimaSixSurePop.MimaSixSureListener mimaSixSureListener = new MimaSixSurePop.MimaSixSureListener() {
        @Override
        public void back() {
            isShow = false;
            mimaSixSurePop.dismiss();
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
            isShow = false;
            mimaSixSurePop.dismiss();
            mSVProgressHUD.showWithStatus("请求中...");
            // Same dispatch as the direct path: 1 pays from balance, 2 and 5 open
            // ShengPayActivity, 3 and 6 go to Alipay, 4 and 7 to WeChat.
            if (payType == 1) {
                payOrder();
            } else if (payType == 2 || payType == 5) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSVProgressHUD.dismissImmediately();
                        Intent ii = new Intent(OrderDetailActivity.this, ShengPayActivity.class);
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

        @Override
        public void xiaoshi() {
            isShow = false;
        }
    };


    /**
     * WeChat payment parameters parsed from the payment response and handed to WxPay.
     */
    private WechatBean wechatBean;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Hands every result to the Umeng share API first, so share callbacks still fire for
        // results this page does not handle.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Refund agreement (77), cancel or refund (99), complaint (66) and assignment
                // (108) all reload when they return RESULT_OK.
                case 77:
                    initData();
                    break;
                case 99:
                    initData();
                    break;
                case 66:
                    //投诉
                    initData();
                    break;
                case 108:
                    initData();
                    break;
                case 19:
                    //盛付通支付 info
                    String jsonString = data.getStringExtra("jsonString");
                    // An empty result string counts as unpaid and reloads.
                    if (DataUtil.isEmpty(jsonString)) {
                        showToast("未支付");
                        tiaozhuanNo();
                        break;
                    }
                    try {
                        // Decides the outcome from the transaction status. A parse failure, or a
                        // null status that makes the switch throw, is caught here without
                        // reloading.
                        ShengPayInfo shengPayInfo = GsonControl.getPerson(jsonString, ShengPayInfo.class);
                        android.util.Log.i("sinstar", "onActivityResult: " + shengPayInfo.getOrderNo());
                        shengPayResult(shengPayInfo.getTransStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1002:
                    //接收优惠券信息
                    if (data != null) {
                        couponInfo = (CouponInfo) data.getSerializableExtra("couponInfo");
                        if (couponInfo != null && !"".equals(couponInfo)) {
                            popWindow.setCouponInfo(couponInfo);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Status "01" is success. "00" is still waiting, "10" is an order error, and everything else
     * is a failure. Every case reloads, so the page always reflects the server's state.
     */
    private void shengPayResult(String status) {
        switch (status) {
            case "00":
                showToast("等待付款中");
                tiaozhuanNo();
                break;
            case "01":
                showToast("支付成功");
                tiaozhuanYes();
                break;
            case "02":
                showToast("支付失败");
                tiaozhuanNo();
                break;
            case "03":
                showToast("支付失败");
                tiaozhuanNo();
                break;
            case "10":
                showToast("订单异常");
                tiaozhuanNo();
                break;
            default:
                showToast("支付失败");
                tiaozhuanNo();
                break;
        }
    }

    /**
     * 支付宝支付
     */
    private void payByAl(String alString) {
        // Starts Alipay with the order string. The result returns to mHandler, which handles only
        // message code 1.
        AliPayCommon aliPay = new AliPayCommon(this, mHandler);
        // 调用支付接口，获取支付结果
        aliPay.pay(alString);
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Reads resultStatus from the Alipay reply. "8000" means the result is still being confirmed,
     * and any other status except 9000 counts as unpaid. Every outcome reloads.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        tiaozhuanYes();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        showToast("支付结果确认中");
                        tiaozhuanNo();
                    } else {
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

    @Override
    protected void onRestart() {
        super.onRestart();
        if (application.isOnPay() == true) {
            application.setOnPay(false);
        } else {
            return;
        }

        // Return code "0" is success, "-1" failure and "-2" cancellation. Any other code clears
        // the flags without a reload.
        if (application.isWeixinPay()) {
            application.setWeixinPay(false);
            // 根据返回码判断微信的支付状态
            if ("0".equals(application.getRetCode())) {
                // 微信支付成功
                showToast("支付成功");
                tiaozhuanYes();

            } else if ("-1".equals(application.getRetCode())) {
                // 微信支付失败
                showToast("未支付");
                tiaozhuanNo();
            } else if ("-2".equals(application.getRetCode())) {
                // 微信支付取消
                showToast("支付取消");
                tiaozhuanNo();
            }
        }

    }

    /**
     * Success path after an action or payment. It reloads the whole page.
     */
    private void tiaozhuanYes() {
        initData();
    }

    /**
     * Failure path. It also reloads, so after any attempt the buttons match the server's status.
     */
    private void tiaozhuanNo() {
        initData();
    }


    private MyAlertDialog dialog;

    /**
     * API 22 and below grant CALL_PHONE at install, so the call goes ahead directly. Newer
     * versions check at runtime and ask through EasyPermissions when needed.
     */
    private void obtainPermissions() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            callPhone(orderInfo.getMobile());
        } else {
            String[] perms = {Manifest.permission.CALL_PHONE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                callPhone(orderInfo.getMobile());
            } else {
                EasyPermissions.requestPermissions(this, "拨打电话需要申请权限",
                        RC_CALL_PHONE, perms);
            }
        }
    }

    /**
     * 拨打电话
     *
     * @param phoneNum
     */
    private void callPhone(final String phoneNum) {
        // An empty number shows no dialog and does nothing.
        if (!TextUtils.isEmpty(phoneNum)) {
            dialog = new MyAlertDialog(this).builder("0.85")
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
                        Intent iiPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                        // The permission is checked again at the moment of dialing. Without it the
                        // tap returns silently, and a failure starting the call is only logged.
                        if (ActivityCompat.checkSelfPermission(OrderDetailActivity.this,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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
        // Dials only when the first result is granted and the order is loaded, since the number
        // comes from orderInfo.
        if (requestCode == RC_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && orderInfo != null) {
            callPhone(orderInfo.getMobile());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The back key returns RESULT_OK, the same as the back button. Other keys keep their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            finish();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
