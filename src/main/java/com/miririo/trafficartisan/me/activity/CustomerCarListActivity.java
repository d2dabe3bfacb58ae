/*
 * Lists the user's cars in a paged, pull-to-refresh list, lets the user mark cars singly or all at
 * once, and asks the server to check them for traffic violations, free while free checks remain,
 * else after payment. Each request carries a code (0 car list, 1 user details, 2 pay order, 3
 * toBackUserGold, 4 violation search, 30 rates) answered in onNetWorkResponse's switch. Paying
 * runs a cost dialog, getUserDetailNew, payment popup, optional password popup, then payOrder or
 * ShengPayActivity, with results arriving via that handler, mHandler, onActivityResult or
 * onRestart. isChooseAll, chooseNumber, carIds, payType and orderId carry state between steps.
 */
package com.miririo.trafficartisan.me.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.GsonControl;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.alipay.AliPayCommon;
import com.miririo.trafficartisan.alipay.PayResult;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.customer.bean.ClientCar;
import com.miririo.trafficartisan.customer.commom.BorOrderToastDialog;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.homechat.been.WechatBean;
import com.miririo.trafficartisan.homechat.weight.CarVouchPayPopWindow;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.adapter.CustomerCarAdapter;
import com.miririo.trafficartisan.me.bean.CouponInfo;
import com.miririo.trafficartisan.me.bean.UserCarInfo;
import com.miririo.trafficartisan.me.common.MimaSixSurePop;
import com.miririo.trafficartisan.order.activity.ShengPayActivity;
import com.miririo.trafficartisan.order.been.ShengPayInfo;
import com.miririo.trafficartisan.wxpay.WxPay;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户车辆列表
 */
public class CustomerCarListActivity extends BasicActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and set back to null when the
     * binding is released, so they are usable only between those two points.
     */
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_release_btn)
    TextView tvReleaseBtn;
    @BindView(R.id.rl_buttom)
    RelativeLayout rlButtom;
    /**
     * setErrorType gets 1 when a reload starts, 2 when the server returns no cars and 3 when the
     * list request fails; the view sits inside rlNoResult.
     */
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.recyclerview_car)
    RecyclerView recyclerviewCar;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    /**
     * Also drives paging: its load-more listener fetches the next page, and the list response
     * handler completes or ends loading on it.
     */
    private CustomerCarAdapter adapter;
    private MyApplication application;
    private SVProgressHUD mSVProgressHUD;

    private UserCarInfo userCarInfo;
    /**
     * The adapter holds this same instance; it is only cleared and refilled, never replaced, so
     * the adapter and the selection loops always see the same cars. Each car's isChoose is "1"
     * when marked and "0" otherwise.
     */
    private List<ClientCar> clientCarList = new ArrayList<>();
    /**
     * Tracks whether every loaded car is marked; it is set by the choose button, by the adapter
     * callback and, at startup, by chooseAll, and it decides both the charged count and the
     * massFlag sent to the server.
     */
    private boolean isChooseAll = false;//是否全选  默认不全选
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Marked car ids joined with a trailing ";", e.g. "12;15;"; rebuilt only when not everything
     * is selected, and left "" under select-all, where the server gets massFlag "1" instead.
     */
    private String carIds = "";
    /**
     * Next page to request, starting at 1; the list handler raises it after each page it adds, and
     * refresh, initData and tiaozhuanYes set it back to 1.
     */
    private int index = 1;// 加载的 页码
    private int count = 20;// 每页的 数目
    /**
     * Server's total car count, which can exceed the loaded rows: with 45 cars and one 20-row page
     * loaded, select-all still sets chooseNumber to 45 and charges for 45.
     */
    private int allCount = 0;
    /**
     * Cars being paid for or searched; the cost chooseNumber * singleViolationMoney feeds the
     * dialog, the popup and payOrder's orderAmount.
     */
    private int chooseNumber = 0;//选择的车辆数

    /**
     * Filled by the request with code 30 and passed as is into the payment popup.
     */
    private String procedureRates = "";
    private CarVouchPayPopWindow popWindow;//支付弹出框
    /**
     * True while the payment popup is open, so another user-details response cannot open a second
     * popup over it.
     */
    private boolean isPopupShow;
    private String procedureMoney = "";
    private OrderInfo orderInfo;
    /**
     * Order id from the pay response for the Alipay and WeChat types; also passed to
     * ShengPayActivity, sent to toBackUserGold and cleared when that request succeeds.
     */
    private String orderId = "";
    /**
     * One instance reused for every popup; its amounts are overwritten each time the user-details
     * response opens the popup.
     */
    private OrderInfo nowOrderInfo = new OrderInfo();
    private String payBalanceAmount = "";
    private String payCashAmount = "";
    /**
     * Chosen in the payment popup: 1, 5, 6 and 7 first need the pay password; 1 pays by payOrder
     * alone, 2 and 5 pay in ShengPayActivity, 3 and 6 go through Alipay and 4 and 7 through WeChat
     * after payOrder.
     */
    private int payType = 0;
    /**
     * The coupon last picked in ChooseCouponActivity; null until then, in which case payOrder
     * sends an empty seqId.
     */
    private CouponInfo couponInfo;
    private String orderTypeNum = "0";

    private MimaSixSurePop mimaSixSurePop;
    /**
     * True while the pay password popup is open, so a repeated pay tap does not stack a second
     * one.
     */
    private boolean isShow = false;
    /**
     * Price per car, read from the user record; e.g. 3 cars at 2.5 give 7.5, shown as "7.50"
     * through df.
     */
    private double singleViolationMoney = 0;//单次违章查询费用
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Registered in initView and used by WxPay; the WeChat outcome comes back through the
     * application's flags in onRestart.
     */
    private IWXAPI api;
    private WechatBean wechatBean;
    private String payInfoAsk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_car_list);
        // Must follow setContentView, because binding looks up every view in the inflated layout
        // and fails on any missing id.
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        mSVProgressHUD = new SVProgressHUD(this);
        // When the user record has no fee the price stays 0 and the cost dialog shows 0.00;
        // getUserDetailNew reads it again before the payment popup opens.
        if (!DataUtil.isEmpty(application.getUserInfo().getSingleViolationMoney())) {
            singleViolationMoney = Double.valueOf(application.getUserInfo().getSingleViolationMoney());
        }
        // initView builds the adapter and listeners before initData sends requests, since the
        // responses write into those views and the adapter.
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("批量查询违章");
        rlBackButton.setVisibility(View.VISIBLE);

        // registerApp ties the WeChat API object to an app id; WxPay later starts payments through
        // it.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Paging is done by the adapter's load-more listener below, not by the refresh layout,
        // which only handles pull-to-refresh.
        refreshLayout.setEnableLoadmore(false);

        // The no-result panel in its loading state stays up until the first car page arrives and
        // hides it.
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setNoDataContent("暂无车辆信息");
        evBaseStatus.setErrorType(1);
        ImageView img = evBaseStatus.getImg();
        // Tapping the empty view's image retries the same way as tapping the panel in
        // onViewClicked.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(1);
                initData();
            }
        });

        // allCount is still 0 here; the list response later passes the real total through
        // setAllCount. selectAllClickListener lets the adapter report the all-marked state back to
        // this activity.
        adapter = new CustomerCarAdapter(clientCarList, selectAllClickListener, allCount);
        recyclerviewCar.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-to-refresh is enabled only while the first attached row's top is at or
                // below the list's top edge; once it is scrolled above (negative top) a downward
                // drag scrolls the list instead. An empty list counts as top 0.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        recyclerviewCar.setLayoutManager(mLayoutManager);
        recyclerviewCar.setAdapter(adapter);


        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 before initData, which resets it again after its delay.
                index = 1;
                initData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 500 ms and then requests the page held in index; the response handler
                // advances index, so repeated triggers before it answers ask for the same page.
                recyclerviewCar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserCarList();
                    }
                }, 500);
            }
        }, recyclerviewCar);

        // With the list still empty chooseAll returns false, so the button starts as "全选".
        isChooseAll = chooseAll();//默认是不全选
        chooseAllSetBtn();

        // Shown whenever freeNum is set and not "0"; the message text is fixed and does not use
        // the actual count.
        if (!DataUtil.isEmpty(application.getUserInfo().getFreeNum()) && !"0".equals(application.getUserInfo().getFreeNum())) {
            BorOrderToastDialog.createLinesDialog(this, "提示",
                    "您将有3次免费的查询的机会\n 用完后您再次查询需要付费", "", "确定", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                        @Override
                        public void sure() {

                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
        }
    }
    private void initData() {
        // Loads procedure rates at once and page 1 of the car list 800 ms later; the two answers
        // are handled independently, so either may arrive first. Also used to reload after a retry
        // tap or a finished search or payment.
        getProcedureRates();//获取手续费利率

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                index = 1;
                getUserCarList();
            }
        }, 800);
    }

    /** ************************************* 全选、不全选的重要判断 *************************************************************** */

    /**
     * 判断 是否全选
     */
    private boolean chooseAll() {
        // Returns false for an empty list and as soon as any car's isChoose is "0"; any other
        // value, including null, counts as marked. E.g. flags "1","1","0" give false at the third
        // car; "1","1" give true.
        boolean quanxuan = true;
        if (!clientCarList.isEmpty()) {
            for (int i = 0; i < clientCarList.size(); i++) {
                if ("0".equals(clientCarList.get(i).getIsChoose())) {
                    quanxuan = false;
                    return quanxuan;
                } else {
                    quanxuan = true;
                }
            }
        } else {
            quanxuan = false;
        }

        return quanxuan;
    }

    /**
     * 全选 不全选设置按钮状态
     */
    private void chooseAllSetBtn() {
        // Only changes the icon and text; callers must set isChooseAll first.
        if (!isChooseAll) {// 未选则 点击时全选
            ivChoose.setImageResource(R.drawable.ic_danbao_select_no);
            tvChoose.setText("全选");
        } else {// 已选则 点击时取消全选
            ivChoose.setImageResource(R.drawable.ic_danbao_select_yes);
            tvChoose.setText("取消全选");
        }
    }


    @OnClick({R.id.rl_back_button, R.id.ev_base_status, R.id.rl_no_result,
            R.id.rl_choose, R.id.tv_release_btn, R.id.rel_right})
    public void onViewClicked(View view) {
        // Receives clicks from all six ids bound by ButterKnife; each case matches one of them.
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            // Both the empty view and its panel retry by showing the loading state and reloading
            // from page 1.
            case R.id.ev_base_status:
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(1);
                initData();
                break;
            case R.id.rl_no_result:
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(1);
                initData();
                break;
            case R.id.rl_choose:
                // Marks or clears every loaded car; pages loaded later copy the same flag in the
                // list handler, so the selection stays uniform.
                if (!isChooseAll) {// 点击全选 ：CarId
                    isChooseAll = true;
                    for (int i = 0; i < clientCarList.size(); i++) {
                        clientCarList.get(i).setIsChoose("1");
                    }
                    adapter.notifyDataSetChanged();
                } else {// 点击不全选
                    isChooseAll = false;
                    for (int i = 0; i < clientCarList.size(); i++) {
                        clientCarList.get(i).setIsChoose("0");
                    }
                    adapter.notifyDataSetChanged();
                }
                // 判断全选
                chooseAllSetBtn();
                break;
            case R.id.tv_release_btn:// 全选 查询
                //判断 是否选中车辆
                carIds = "";
                if (isChooseAll) {// 点击全选 ：CarId
                    // Under select-all the count is the server total, not the loaded rows, and
                    // carIds stays "".
                    chooseNumber = allCount ;
                    // Free only when freeNum is present, not "0" and parses above zero; e.g. "2"
                    // is free, while "0" or "-1" goes to the paid dialog.
                    if (!DataUtil.isEmpty(application.getUserInfo().getFreeNum())
                            && !"0".equals(application.getUserInfo().getFreeNum())
                            && (Integer.valueOf(application.getUserInfo().getFreeNum()))> 0) {
                        // The free path skips payment and calls searchCarViolation directly once
                        // the user confirms.
                        BorOrderToastDialog.createLinesDialog(this, "",
                                "此次全部查询免费。\n 是否查询？",
                                "取消", "确定", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                            @Override
                            public void sure() {
                                mSVProgressHUD.showWithStatus("查询中...");
                                searchCarViolation();
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                    } else {
                        // Cost shown is chooseNumber * singleViolationMoney with two decimals,
                        // e.g. 45 cars at 2.0 show "90.00"; confirming refreshes user details,
                        // whose response opens the payment popup.
                        BorOrderToastDialog.createLinesDialog(this, "",
                                "你确定要查询" + String.valueOf(chooseNumber) + "辆车吗？" + "\n 您将扣除" + df.format(chooseNumber * singleViolationMoney) + "元查询费用",
                                "取消", "去支付", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                                    @Override
                                    public void sure() {
                                        getUserDetailNew();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }).show();
                    }
                } else {// 点击不全选
                    chooseNumber = 0;
                    // Builds carIds from marked rows only, e.g. marked cars with ids 12 and 15
                    // give "12;15;" and chooseNumber 2.
                    for (int i = 0; i < clientCarList.size(); i++) {
                        if ("1".equals(clientCarList.get(i).getIsChoose())) {
                            carIds = carIds + clientCarList.get(i).getCarId() + ";";
                            chooseNumber++;
                        }
                    }
                    // With nothing marked no request is sent.
                    if (chooseNumber == 0) {
                        showToast("请选择车辆");
                    } else {// 判断支付
                        if (!DataUtil.isEmpty(application.getUserInfo().getFreeNum())
                                && !"0".equals(application.getUserInfo().getFreeNum())
                                && (Integer.valueOf(application.getUserInfo().getFreeNum()))> 0) {
                            BorOrderToastDialog.createLinesDialog(this, "",
                                    "此次全部查询免费。\n 是否查询？",
                                    "取消", "确定", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                                @Override
                                public void sure() {
                                    mSVProgressHUD.showWithStatus("查询中...");
                                    searchCarViolation();
                                }

                                @Override
                                public void cancel() {

                                }
                            }).show();
                        } else {
                            BorOrderToastDialog.createLinesDialog(this, "",
                                    "你确定要查询" + String.valueOf(chooseNumber) + "辆车吗？" + "\n 您将扣除" + df.format(chooseNumber * singleViolationMoney) + "元查询费用",
                                    "取消", "去支付", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                                        @Override
                                        public void sure() {
                                            getUserDetailNew();
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    }).show();
                        }

                    }
                }
                break;
        }
    }


    /*** ************************************* 点击事件区 **************************************************************************/

    CustomerCarAdapter.SelectAllClickListener selectAllClickListener = new CustomerCarAdapter.SelectAllClickListener() {
        @Override
        public void selectAll(boolean quanxuan) {
            // The adapter reports whether all cars are now marked; only the flag and button change
            // here, not the cars' isChoose values.
            isChooseAll = quanxuan;
            chooseAllSetBtn();
        }
    };

    /*** ************************************* 网络连接 **************************************************************************/

    /**
     * 获取 手续费利率
     */
    public void getProcedureRates() {
        // Sends no parameters; answered under code 30, which stores procedureRates.
        Map<String, String> paramMap = new HashMap<>();
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                this, 30, "https://api.example:8081/app/order/getProcedureRates", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 请求获取车俩信息
     */
    private void getUserCarList() {
        Map<String, String> paramMap = new HashMap<>();
        // Requests page index of size count for the current user; answered under code 0, which
        // advances index only after adding rows.
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example:8081/app/rob_order/getUserCarList", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 获取用户详情
     */
    private void getUserDetailNew() {
        Map<String, String> paramMap = new HashMap<>();
        // Answered under code 1, which stores the fresh user record in the application and then
        // opens the payment popup with the refreshed price.
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance()
                .AddNetWorkStringRequest(this, 1, "https://api.example:8081/app/user/getUserInfoByUserId",
                        paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 支付订单
     */
    private void payOrder() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "1");
        paramMap.put("userId", application.getUserInfo().getUserId());
        if (couponInfo != null && !"".equals(couponInfo)) {
            paramMap.put("seqId", couponInfo.getCouponSeqId());
        } else {
            paramMap.put("seqId", "");
        }
        // Sends the pay type and amounts chosen in the popup; orderAmount is the raw double as
        // text, e.g. 3 * 2.5 gives "7.5". Answered under code 2.
        paramMap.put("payType", String.valueOf(payType));
        paramMap.put("payBalanceAmount", payBalanceAmount);
        paramMap.put("payCashAmount", payCashAmount);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        paramMap.put("orderAmount", String.valueOf(chooseNumber * singleViolationMoney));
        paramMap.put("carIds", carIds);

        // massFlag "1" goes with an empty carIds; "0" goes with the semicolon-joined list.
        if (isChooseAll) {
            paramMap.put("massFlag", "1");//1批量 0单个
        } else {
            paramMap.put("massFlag", "0");//1批量 0单个
        }

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2,
                "https://api.example:8081/app/rob_order/payCarOrderInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 查询车辆违章
     */
    private void searchCarViolation() {
        Map<String, String> paramMap = new HashMap<>();
        // Unlike payOrder it sends no amounts; answered under code 4, which reloads the list after
        // a success.
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("carIds", carIds);
        if (isChooseAll) {
            paramMap.put("massFlag", "1");// 1、全选  0、单选
        } else {
            paramMap.put("massFlag", "0");// 1、全选  0、单选
        }
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 4,
                "https://api.example:8081/app/rob_order/searchCarViolation", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 支付失败 请求
     */
    private void toBackUserGold() {
        Map<String, String> paramMap = new HashMap<>();
        // Sends whatever orderId holds at the time of the call; answered under code 3, which
        // clears orderId on success.
        paramMap.put("orderId", orderId);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 3,
                "https://api.example:8081/app/rob_order/toBackUserGold", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 支付方式点击事件
     */

    CarVouchPayPopWindow.PayOnClickListener payOnClickListener = new CarVouchPayPopWindow.PayOnClickListener() {
        @Override
        public void addOrderPay(String chPayBalanceAmount, String chPayCashAmount, int chPayType) {
            // Closes the popup and keeps its amounts and type for payOrder and ShengPayActivity.
            isPopupShow = false;
            popWindow.dismiss();

            payBalanceAmount = chPayBalanceAmount;
            payCashAmount = chPayCashAmount;
            payType = chPayType;
            // These types go through the pay password popup first and are dispatched from its
            // isSure; without a saved password the user is sent to SetPaswActivity and nothing is
            // paid.
            if (payType == 1 || payType == 5 || payType == 6 || payType == 7) {
                if (application.getUserInfo().getPayPassword() != null && !"".equals(application.getUserInfo().getPayPassword())) {
                    // Keeps a second password popup from opening while one is up; the dismiss
                    // listener clears the flag.
                    if (!isShow) {
                        isShow = true;
                        mimaSixSurePop = new MimaSixSurePop(CustomerCarListActivity.this, mimaSixSureListener);
                        mimaSixSurePop.showAtLocation((View) findViewById(R.id.rl_all), Gravity.CENTER, 0, 0);

                        mimaSixSurePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                isShow = false;
                            }
                        });
                    }
                } else {
                    Intent i1 = new Intent(CustomerCarListActivity.this, SetPaswActivity.class);
                    i1.putExtra("nage", "shezhi");
                    startActivity(i1);
                }
            } else {
                // Types needing no password are dispatched at once; the progress indicator stays
                // until a response or result handler dismisses it.
                mSVProgressHUD.showWithStatus("请求中...");
                if (payType == 1) {// 零钱支付
                    payOrder();
                } else if (payType == 2 || payType == 5) {// 盛付呗支付
                    // After a 1 s delay ShengPayActivity opens with request code 19; its result
                    // returns in onActivityResult.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            Intent ii = new Intent(CustomerCarListActivity.this, ShengPayActivity.class);
                            ii.putExtra("payBalanceAmount", payBalanceAmount);
                            ii.putExtra("payCashAmount", payCashAmount);
                            ii.putExtra("payType", String.valueOf(payType));
                            ii.putExtra("orderId", orderId);
                            startActivityForResult(ii, 19);
                        }
                    }, 1000);
                } else if (payType == 3 || payType == 6) {// 支付宝支付
                    payOrder();
                } else if (payType == 4 || payType == 7) {// 微信支付
                    payOrder();
                }
            }
        }

        @Override
        public void close() {
            isPopupShow = false;
            popWindow.dismiss();
        }

        @Override
        public void choose() {
            // Opens the coupon picker with request code 1009; onActivityResult hands the chosen
            // coupon to the open popup.
            Intent iiCoupon = new Intent(CustomerCarListActivity.this, ChooseCouponActivity.class);
            startActivityForResult(iiCoupon, 1009);
        }
    };
    /**
     * 输入支付密码
     */
    MimaSixSurePop.MimaSixSureListener mimaSixSureListener = new MimaSixSurePop.MimaSixSureListener() {
        @Override
        public void back() {
            // back and mrLViewCancel dismiss the popup and clear isShow; xiaoshi only clears
            // isShow.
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
            // Same dispatch as addOrderPay's no-password branch, run after the popup's confirm;
            // payType 1 reaches payOrder only from here.
            isShow = false;
            mimaSixSurePop.dismiss();
            mSVProgressHUD.showWithStatus("请求中...");
            if (payType == 1) {// 零钱支付
                payOrder();
            } else if (payType == 2 || payType == 5) {// 盛付呗支付
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSVProgressHUD.dismissImmediately();
                        Intent ii = new Intent(CustomerCarListActivity.this, ShengPayActivity.class);
                        ii.putExtra("payBalanceAmount", payBalanceAmount);
                        ii.putExtra("payCashAmount", payCashAmount);
                        ii.putExtra("payType", String.valueOf(payType));
                        ii.putExtra("orderId", orderId);
                        startActivityForResult(ii, 19);
                    }
                }, 1000);
            } else if (payType == 3 || payType == 6) {// 支付宝支付
                payOrder();
            } else if (payType == 4 || payType == 7) {// 微信支付
                payOrder();
            }
        }
    };

    /**
     * 联网加载数据
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not JSON, jsonResult stays null and each case checks it before
            // reading fields.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0://获取车辆列表
                    try {
                        // Only code "00000" counts as success; anything else shows the server's
                        // info text.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // userCarInfo arrives as a JSON string inside data and is parsed a
                            // second time.
                            userCarInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userCarInfo"), UserCarInfo.class);
                            // A missing car record ends paging; on the first page it also clears
                            // the list and shows the failure state.
                            if (userCarInfo == null || "".equals(userCarInfo)) {
                                adapter.loadMoreEnd();
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    clientCarList.clear();
                                    adapter.notifyDataSetChanged();
                                    rlNoResult.setVisibility(View.VISIBLE);
                                    evBaseStatus.setErrorType(3);
                                }
                                showToast(jsonResult.getString("info"));
                            } else {

                                // allCount changes only when the server sends allCarNum, and the
                                // adapter gets the same value.
                                if (!DataUtil.isEmpty(userCarInfo.getAllCarNum())){
                                    allCount = Integer.valueOf(userCarInfo.getAllCarNum());
                                    adapter.setAllCount(allCount);//获取所有的车辆数
                                }

                                List<ClientCar> callLists = new ArrayList<>();
                                callLists = userCarInfo.getCarList();
                                if (callLists != null && !"".equals(callLists) && callLists.size() > 0) {
                                    for (int i = 0; i < callLists.size(); i++) {
                                        // New rows take the current select-all state, so rows
                                        // loaded after "全选" are marked too.
                                        if (isChooseAll) {// 重新取回来的车辆列表是全选的
                                            callLists.get(i).setIsChoose("1");
                                        } else {
                                            callLists.get(i).setIsChoose("0");
                                        }

                                    }

                                    rlNoResult.setVisibility(View.GONE);
                                    // The first page replaces the list and moves index to 2; a
                                    // full page (20 rows with count 20) keeps load-more on, a
                                    // short one (e.g. 13 rows) ends it.
                                    if (index == 1) {
                                        refreshLayout.finishRefresh();
                                        clientCarList.clear();
                                        clientCarList.addAll(callLists);
                                        adapter.notifyDataSetChanged();
                                        index++;
                                        if (callLists.size() >= count) {// 如果返回数据量小于 count 则说明是最后一页
                                            adapter.loadMoreComplete();
                                        } else {
                                            adapter.loadMoreEnd();
                                        }
                                    } else {
                                        if (callLists.size() == 0) {
                                            showToast("没有更多内容了");
                                            adapter.loadMoreEnd();
                                        } else {
                                            // Later pages are appended and index advances by one
                                            // per page.
                                            clientCarList.addAll(callLists);
                                            adapter.notifyDataSetChanged();
                                            adapter.loadMoreComplete();
                                            index++;
                                        }
                                    }

                                } else {
                                    // An empty page ends paging; on page 1 the panel shows the
                                    // no-cars state (type 2) instead of the failure state.
                                    adapter.loadMoreEnd();
                                    if (index == 1) {
                                        refreshLayout.finishRefresh();
                                        clientCarList.clear();
                                        adapter.notifyDataSetChanged();
                                        rlNoResult.setVisibility(View.VISIBLE);
                                        evBaseStatus.setErrorType(2);
                                    }
                                }
                            }
                        } else {
                            // A non-success code is handled like a failure, ending paging and
                            // resetting page 1 to the failure state.
                            adapter.loadMoreEnd();
                            if (index == 1) {
                                refreshLayout.finishRefresh();
                                clientCarList.clear();
                                adapter.notifyDataSetChanged();
                                rlNoResult.setVisibility(View.VISIBLE);
                                evBaseStatus.setErrorType(3);
                            }
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A missing or mistyped field in the body is handled the same way as a
                        // failed load.
                        adapter.loadMoreEnd();
                        if (index == 1) {
                            refreshLayout.finishRefresh();
                            clientCarList.clear();
                            adapter.notifyDataSetChanged();
                            rlNoResult.setVisibility(View.VISIBLE);
                            evBaseStatus.setErrorType(3);
                        }
                    }
                    break;
                case 1://获取用户详情
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            UserInfo loginUserInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userInfo"), UserInfo.class);
                            if (loginUserInfo == null || "".equals(loginUserInfo)) {
                                showToast(jsonResult.getString("info"));
                            } else {
                                // Stores the fresh record in the application, so the freeNum,
                                // price and pay password checks all use it from now on.
                                application.setUserInfo(loginUserInfo);

                                if (!DataUtil.isEmpty(application.getUserInfo().getSingleViolationMoney())) {
                                    singleViolationMoney = Double.valueOf(application.getUserInfo().getSingleViolationMoney());
                                    // The popup opens only if the record has a price and no popup
                                    // is already up; without a price nothing follows the confirm.
                                    if (!isPopupShow) {
                                        // Order and real-pay amounts are both the full cost, e.g.
                                        // 3 cars at 2.5 give "7.5"; voucher and generalize amounts
                                        // start at "0".
                                        nowOrderInfo.setOrderAmount(String.valueOf(chooseNumber * singleViolationMoney));
                                        nowOrderInfo.setRealpayAmount(String.valueOf(chooseNumber * singleViolationMoney));
                                        nowOrderInfo.setVouchAmount("0");
                                        nowOrderInfo.setGeneralizeAmount("0");
                                        isPopupShow = true;
                                        // Passes the current coupon, which may still be null, and
                                        // the rates from code 30.
                                        popWindow = new CarVouchPayPopWindow(CustomerCarListActivity.this,
                                                "0",
                                                couponInfo, nowOrderInfo, procedureRates, payOnClickListener);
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
                            }
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://支付 订单
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {

                            // For payType 1 the order is complete: after 500 ms a success notice
                            // shows, and 1250 ms later the list reloads.
                            if (payType == 1) {// 零钱支付
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showSuccessWithStatus("支付成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mSVProgressHUD.dismissImmediately();
                                                tiaozhuanYes();
                                            }
                                        }, 1250);
                                    }
                                }, 500);
                            } else if (payType == 3 || payType == 6) {// 支付宝支付
                                // The server returns an order id and a pay string; the Alipay
                                // result comes back through mHandler.
                                orderId = jsonResult.getJSONObject("data").getString("orderId");
                                payInfoAsk = jsonResult.getJSONObject("data").getString("payInfo");
                                payByAl(payInfoAsk);
                            } else if (payType == 4 || payType == 7) {// 微信支付
                                // The WeChat result arrives in onRestart, through flags on the
                                // application, after the user returns.
                                orderId = jsonResult.getJSONObject("data").getString("orderId");
                                wechatBean = GsonControl.getPerson(jsonResult.getJSONObject("data").getString("payInfo"), WechatBean.class);
                                WxPay weixinPay = new WxPay(api, CustomerCarListActivity.this, wechatBean);
                                weixinPay.startPay();
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        // Any parsing or payment-start error drops the progress indicator without
                        // calling toBackUserGold.
                        mSVProgressHUD.dismissImmediately();
                        tiaozhuanNo();
                        e.printStackTrace();
                    }
                    break;
                case 3://支付失败 返还金额
                    try {
                        // Only success clears orderId; a failed attempt keeps it.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            orderId = "";
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 4://查询违章
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("查询成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            String info = jsonResult.getString("info");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    // 扣减一次免费查询次数
                                    if (!"0".equals(application.getUserInfo().getFreeNum())) {
                                        // Lowers the local free count, e.g. "3" becomes "2", so
                                        // once it reaches "0" the next release tap shows the paid
                                        // dialog; then the list reloads.
                                        application.getUserInfo().setFreeNum(String.valueOf((Integer.valueOf(application.getUserInfo().getFreeNum()))-1));
                                    }
                                    tiaozhuanYes();
                                }
                            }, 1250);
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
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Kept as text for the payment popup.
                            procedureRates = jsonResult.getJSONObject("data").getString("procedureRates");

                        } else {

                            showToast(jsonResult.getString("info"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any failed request resets the progress, paging and refresh indicators; only a failed
            // first page of the car list also clears rows and shows the failure state.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
            adapter.loadMoreEnd();
            refreshLayout.finishRefresh();
            if (what == 0) {
                if (index == 1) {
                    clientCarList.clear();
                    adapter.notifyDataSetChanged();
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(3);
                }
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // Same handling as onFailed, for an HTTP error status.
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
            adapter.loadMoreEnd();
            refreshLayout.finishRefresh();
            if (what == 0) {
                if (index == 1) {
                    clientCarList.clear();
                    adapter.notifyDataSetChanged();
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(3);
                }
            }
        }
    };

    /*** ************************************* 获取抵用券 支付回调 **************************************************************************/

    /**获取抵用券信息**/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to the share library first so its own callbacks see every result, including
        // canceled ones.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Results without RESULT_OK are ignored, so no toast appears and no toBackUserGold is sent
        // for them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1009:
                    if (data != null) {
                        // Replaces couponInfo and updates the popup, which is open because the
                        // picker is launched from it.
                        couponInfo = (CouponInfo) data.getSerializableExtra("couponInfo");
                        if (couponInfo != null && !"".equals(couponInfo)) {
                            popWindow.setCouponInfo(couponInfo);
                        }
                    }
                    break;
                case 19://盛付呗 支付回调
                    String jsonString = data.getStringExtra("jsonString");
                    // The toast does not stop the parse below; if parsing or reading the result
                    // throws, the catch logs it and no result handling runs.
                    if (DataUtil.isEmpty(jsonString)) {
                        showToast("未支付");
                    }
                    try {
                        ShengPayInfo shengPayInfo = GsonControl.getPerson(jsonString, ShengPayInfo.class);
                        Log.i("CustomerCarList", "onActivityResult: " + shengPayInfo.getOrderNo());
                        shengPayResult(shengPayInfo.getTransStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * 盛付呗支付回调
     */
    private void shengPayResult(String transStatus) {
        // Only "01" counts as paid and reloads the list; every other status, including unknown
        // ones, sends toBackUserGold with the current orderId and drops the progress indicator.
        switch (transStatus) {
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
     * 支付成功直接查询
     */
    private void tiaozhuanYes() {
        // Reloads from page 1 so the list shows the server's state after a search or payment.
        mSVProgressHUD.dismissImmediately();
        index = 1;
        initData();
    }

    /**
     * 支付失败直接取消
     */
    private void tiaozhuanNo() {
        // Only drops the progress indicator; the selection and list stay as they are.
        mSVProgressHUD.dismissImmediately();
    }


    /**
     * 支付宝支付
     */
    private void payByAl(final String payInfo) {
        // 创建支付对象
        AliPayCommon aliPay = new AliPayCommon(this, mHandler);
        // AliPayCommon gets mHandler, whose case 1 reads the result string.
        aliPay.pay(payInfo);// 支付宝支付
    }

    /**
     * 支付宝支付结果处理
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult;
            String resultStatus;
            switch (msg.what) {
                case 1: {// 支付宝 支付
                    payResult = new PayResult((String) msg.obj);
                    resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        tiaozhuanYes();
                    } else {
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
                default:
                    break;
            }
        }
    };

    /**
     * 微信支付返回后处理支付结果
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onPay is cleared first so a later restart does not handle the same payment twice.
        if (application.isOnPay()) {
            application.setOnPay(false);

            if (application.isWeixinPay()) {
                application.setWeixinPay(false);
                // retCode "0" reloads the list, "-1" and "-2" send toBackUserGold; any other value
                // only clears the flags.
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
