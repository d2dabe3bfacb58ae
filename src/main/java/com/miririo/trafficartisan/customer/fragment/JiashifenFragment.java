/*
 * Shows a paged list of type-4 reminder entries for the current user and lets the user select
 * single rows or the whole list. Selected entries can then be sent as paid SMS reminders. Every
 * request goes through NetWorkStringRequest with the one shared onNetWorkResponse, which
 * dispatches on the request code: 0 list, 1 user detail, 2 delete, 3 SMS send, 4 pay order, 30
 * rates. A send runs confirm dialog, user detail, CarVouchPayPopWindow, optionally MimaSixSurePop,
 * then payOrder or ShengPayActivity. Fields such as index, isChooseAll, chooseCardId, chooseNumber
 * and payType carry state between these asynchronous steps.
 */
package com.miririo.trafficartisan.customer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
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
import com.umeng.socialize.UMShareAPI;
import com.miririo.base.baseActFrgt.BaseFragment;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.GsonControl;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.activity.CustomerAllDetailActivity;
import com.miririo.trafficartisan.customer.activity.ImageBrowseActivity;
import com.miririo.trafficartisan.customer.activity.RemindActivity;
import com.miririo.trafficartisan.customer.adapter.JiashifenAdapter;
import com.miririo.trafficartisan.customer.bean.WeizhangBean;
import com.miririo.trafficartisan.customer.commom.BorOrderToastDialog;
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
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JiashifenFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;

    private JiashifenAdapter adapter;
    /**
     * Handed to JiashifenAdapter at construction and only ever changed in place with clear and
     * addAll, each change followed by notifyDataSetChanged.
     */
    private List<WeizhangBean> weizhangBeanList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private Context context;//上下文
    /**
     * Number of the next page to request, and 1 means the next list reply replaces the rows. It
     * only advances after a non-empty page is applied, so a failed load-more asks for the same
     * page again.
     */
    private int index = 1;
    /**
     * Page size sent to the server. A first page with fewer rows than this ends load-more at once.
     */
    private int count = 20;
    /**
     * Server-side total taken from totalNum. A select-all send uses it as chooseNumber, so that
     * send is priced on this total rather than on the loaded row count.
     */
    private int allCount = 0;//列表总数量
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Also decides the isChoose flag written onto every newly loaded page, so rows arriving later
     * join an active select-all.
     */
    private boolean isChooseAll = false;//是否选择全部
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.rl_choose)
    RelativeLayout rlChoose;
    @BindView(R.id.tv_release_btn)
    TextView tvReleaseBtn;
    @BindView(R.id.tv_release_btn_two)
    TextView tvReleaseBtnTwo;
    @BindView(R.id.rl_buttom)
    RelativeLayout rlButtom;

    private String projectId = "";
    private MyAlertDialog dialog;//提示dialog
    private SVProgressHUD mSVProgressHUD;
    /**
     * Empty for a select-all send, a single clientId for a per-row send, or for a manual
     * multi-select each chosen id followed by a semicolon, for example "a;c;".
     */
    private String chooseCardId = "";//选择要发送的id
    /**
     * Filled from the case 30 reply and passed to CarVouchPayPopWindow. It stays "" if the popup
     * opens before that reply arrives.
     */
    private String procedureRates = "";//分成的费率比例
    private WechatBean wechatBean;//微信
    private String payBalanceAmount = "";//余额支付金额
    private String payCashAmount = "";//自己的钱支付金额
    /**
     * Copied from the popup in addOrderPay. It then selects the password step, the payOrder or
     * ShengPayActivity branch, and how the case 4 reply is handled.
     */
    private int payType = 0;//支付方式
    private MyApplication myApplication;
    /**
     * Set while MimaSixSurePop is open so that a second addOrderPay does not stack another one.
     */
    private boolean isShow = false;//是密码弹出层是否显示
    /**
     * Set from the case 4 reply for payType 3, 4, 6 and 7, and passed as it stands to
     * ShengPayActivity.
     */
    private String orderId = "";
    private OrderInfo orderInfo;
    /**
     * A single instance reused for every popup; its amount fields are overwritten in case 1 each
     * time a popup is built.
     */
    private OrderInfo nowOrderInfo = new OrderInfo();//传给pop订单信息
    private CouponInfo couponInfo;//优惠券
    private View fatherView;
    /**
     * True while CarVouchPayPopWindow is showing, so that a repeated user-detail reply does not
     * open a second one. It is cleared on dismiss, close and addOrderPay.
     */
    private boolean isPopupShow;
    private String payInfoAsk;
    private CarVouchPayPopWindow popWindow;
    /**
     * Row count being paid for: 1 for a row send, allCount for select-all, or the count of rows
     * flagged "1".
     */
    private int chooseNumber = 0;//已选了几条信息
    /**
     * Stays 0 when the cached user info has no price, in which case every dialog and order amount
     * works out to 0.
     */
    private double singleSmsMoney = 0;//短信费用每条单价
    /**
     * Example: 3 rows at 0.1 give a raw product of about 0.3, which this pattern prints as "0.30"
     * in the confirm dialog.
     */
    DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    @Override
    protected View getTopBar() {
        return null;
    }

    @Override
    protected void reLoad() {
        initData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Must run before initView(), which dereferences the bound recyclerview, refreshLayout,
        // ivChoose and tvChoose.
        ButterKnife.bind(this, view);
        myApplication = MyApplication.getInstance();
        // 接收上下文
        context = this.getContext();
        // Looked up in the host activity and used as the anchor for both the pay popup and the
        // password popup.
        fatherView = getActivity()
                .findViewById(R.id.activity_remind);//主界面;
        // Starting price from the cached user. Case 1 re-reads it after a fresh user fetch, before
        // the pay popup is priced.
        if (!DataUtil.isEmpty(myApplication.getUserInfo().getSingleSmsMoney())) {
            singleSmsMoney = Double.valueOf(myApplication.getUserInfo().getSingleSmsMoney());
        }
        mSVProgressHUD = new SVProgressHUD(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays "" when no arguments are given. It is only forwarded to
            // CustomerAllDetailActivity.
            projectId = bundle.getString("projectId");

        }
        initView();

        // initData adds its own 800 ms delay, so the first list request leaves about 1.8 s after
        // the view is created.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 1000);
    }

    //RecyclerView展示列表
    private void initView() {
        // The adapter starts with allCount 0. Each list reply that carries totalNum updates it
        // through setAllCount.
        adapter = new JiashifenAdapter(getActivity(), weizhangBeanList, allCount);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        //上下滚动的状态，值：1.第一行完全可见刷新可用，2.否则不可用
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Top of the first attached child. An empty list counts as 0, so pull-to-refresh
                // stays enabled. For example, a top of -120 after scrolling disables refresh, and
                // returning to a top of 0 enables it again.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Paging is driven by the adapter's load-more listener below, not by the refresh layout.
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        refreshLayout.setEnableAutoLoadmore(false);//是否在列表滚动到底部时自动加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging before the reload; initData sets index to 1 again when its delayed
                // list request runs.
                index = 1;
                initData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests page index as it stands. Each successful page applied in case 0
                // advances index by one.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOrderList();
                    }
                }, 500);
            }
        }, recyclerview);

        adapter.setItemOnclick(new JiashifenAdapter.ItemOnclick() {

            @Override
            public void everyItemClick(int pop, WeizhangBean c) {
                // Opens the image browser only when the row has images, always starting at the
                // first one.
                if (c.getImageList() != null && c.getImageList().size() > 0) {
                    Intent intent = new Intent(context, ImageBrowseActivity.class);
                    intent.putStringArrayListExtra("imageList", (ArrayList<String>) c.getImageList());
                    intent.putExtra("index", 0);
                    intent.putExtra("imgType", 0);
                    startActivity(intent);
                }
            }

            @Override
            public void deleteItemCiick(int pop, final WeizhangBean c) {
                // The HUD shown on confirm is dismissed by case 2 or by the failure handlers for
                // request 2, and a successful delete reloads the list.
                dialog = new MyAlertDialog(context).builder("0.85")
                        .setMsg("确定要删除提醒吗？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSVProgressHUD.showWithStatus("删除提醒中...");
                        cancelRemindInfo(c.getClientId());
                    }
                });
                dialog.show();
                dialog.setCancelable(true);
            }

            @Override
            public void selectAll(boolean quanxuan) {
                // Adapter-driven select-all change: only the flag and the button are updated here,
                // and the rows are not rewritten.
                isChooseAll = quanxuan;
                chooseAllSetBtn();
            }

            @Override
            public void sendItemCiick(int p, WeizhangBean item) {
                // A per-row send always prices one item and sends that row's id with no trailing
                // semicolon. Because chooseCardId is non-empty, payOrder sends massFlag 0 even if
                // select-all is on.
                chooseCardId = item.getClientId();
                chooseNumber = 1;
                // The dialog uses the cached singleSmsMoney. sure() fetches fresh user details,
                // and case 1 then prices the popup with the refreshed value.
                BorOrderToastDialog.createLinesDialog(context, "",
                        "你确定要发送" + String.valueOf(chooseNumber) + "条驾驶分短信提醒吗？\n 您将扣除" +
                        df.format((chooseNumber * singleSmsMoney)) + "元短信费用", "取消", "去支付", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                    @Override
                    public void sure() {
                        getUserDetailNew();
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
            }

        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row body opens the detail screen for that row's clientId and the
                // fragment's projectId.
                final WeizhangBean c = (WeizhangBean) adapter.getItem(position);
                Intent ii = new Intent(getActivity(), CustomerAllDetailActivity.class);
                ii.putExtra("clientId", c.getClientId());
                ii.putExtra("projectId", projectId);
                startActivity(ii);

            }
        });
        // The list is still empty here, so chooseAll() returns false and the button starts in its
        // unselected state.
        isChooseAll = chooseAll();
        chooseAllSetBtn();
    }

    //初始化数据
    private void initData() {
        // Rates are requested first, and the list request follows 800 ms later with index reset to
        // 1.
        getProcedureRates();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                index = 1;
                getOrderList();
            }
        }, 800);
    }

    /**
     * 获取分成的费率比例
     */
    public void getProcedureRates() {
        Map<String, String> paramMap = new HashMap<String, String>();
        // Reply is handled in case 30, which stores procedureRates.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 30, "https://api.example:8081/app/order/getProcedureRates", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 获取用户详情
     */
    private void getUserDetailNew() {
        Map<String, String> paramMap = new HashMap<String, String>();
        // Reply is handled in case 1, which refreshes the cached user and opens the pay popup.
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 1, "https://api.example:8081/app/user/getUserInfoByUserId", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 提交支付订单
     */
    private void payOrder() {
        Map<String, String> paramMap = new HashMap<String, String>();
        // Order type "3" and smsType "4" go with every pay request from this screen.
        paramMap.put("type", "3");
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        //优惠券的使用
        if (couponInfo != null && !"".equals(couponInfo)) {
            paramMap.put("seqId", couponInfo.getCouponSeqId());
        } else {
            paramMap.put("seqId", "");
        }
        paramMap.put("payType", String.valueOf(payType));
        paramMap.put("payBalanceAmount", payBalanceAmount);
        paramMap.put("payCashAmount", payCashAmount);
        // Recomputed from chooseNumber and singleSmsMoney as they stand when payment is confirmed,
        // not from the dialog text.
        paramMap.put("orderAmount", String.valueOf((chooseNumber * singleSmsMoney)));
        paramMap.put("smsType", "4");
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        // Sent in the chooseCardId format, e.g. "a;c;" for a manual selection, "" for select-all,
        // or a single id.
        paramMap.put("carIds", chooseCardId);
        // massFlag marks the select-all send (carIds ""), which covers every reminder the server
        // counts, including rows that were never loaded; a single send stays one car.
        if (isChooseAll && DataUtil.isEmpty(chooseCardId)) {
            paramMap.put("massFlag", "1");
        } else {
            paramMap.put("massFlag", "0");
        }
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 4, "https://api.example:8081/app/rob_order/payCarOrderInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Request 0, handled in case 0. The reply either replaces the list or appends to it, depending
     * on index at the time the reply arrives.
     */
    private void getOrderList() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));//int类型
        paramMap.put("type", "4");//4.驾驶分提醒
        paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 0, "https://api.example:8081/app/rob_order/getUserRemindList", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 提醒列表删除提醒
     */
    private void cancelRemindInfo(String deleteiId) {
        // Request 2, which identifies the reminder by clientId and leaves carId empty.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("type", "4");
        paramMap.put("carId", "");
        paramMap.put("clientId", deleteiId);
        paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 2, "https://api.example:8081/app/rob_order/cancelRemindInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void toSendOrderSms(String isAll) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        paramMap.put("type", "4");
        paramMap.put("carId", "");
        paramMap.put("clientId", chooseCardId);
        paramMap.put("allSend", isAll);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 3, "https://api.example:8081/app/rob_order/toSendOrderSms", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonResult stays null. Every case requires a non-null
            // result before it counts a reply as success.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0://用户提醒列表
                    try {
                        // Only code "00000" counts as success. setViewType(2) is used for an empty
                        // first page and setViewType(3) for a failed first page.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            setViewType(4);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            List<WeizhangBean> orderListInfos = new ArrayList<>();
                            // An empty totalNum leaves the previous allCount and the adapter's
                            // count unchanged.
                            String totalNum = jsonResult.getJSONObject("data").getString("totalNum");
                            if (!DataUtil.isEmpty(totalNum)) {
                                allCount = Integer.valueOf(totalNum);
                                adapter.setAllCount(allCount);
                            }
                            orderListInfos = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("remindInfoList"), WeizhangBean.class);
                            if (orderListInfos != null && orderListInfos.size() > 0) {
                                // Each new row's isChoose is overwritten from isChooseAll, so
                                // manual picks are not kept across a reload.
                                for (int i = 0; i < orderListInfos.size(); i++) {
                                    if (isChooseAll) {//全选时新数据也选中
                                        orderListInfos.get(i).setIsChoose("1");
                                    } else {
                                        orderListInfos.get(i).setIsChoose("0");
                                    }
                                }
                                // Worked case with count 20: a first page of 20 rows sets index to
                                // 2 and keeps load-more open. A first page of 12 rows ends
                                // load-more with true.
                                if (index == 1) {
                                    weizhangBeanList.clear();
                                    weizhangBeanList.addAll(orderListInfos);
                                    adapter.notifyDataSetChanged();
                                    index++;
                                    if (orderListInfos.size() < count) {
                                        adapter.loadMoreEnd(true);
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    if (orderListInfos.size() == 0) {
                                        showToast("没有更多内容了");
                                        adapter.loadMoreEnd();
                                    } else {
                                        weizhangBeanList.addAll(orderListInfos);
                                        adapter.loadMoreComplete();
                                        adapter.notifyDataSetChanged();
                                        index++;
                                    }
                                }
                            } else {
                                // Also reached when remindInfoList fails to parse into rows. On
                                // the first page the list is emptied and the empty state is shown;
                                // on a later page only load-more ends.
                                adapter.loadMoreEnd();
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    if (orderListInfos != null) {
                                        orderListInfos.clear();
                                    }
                                    weizhangBeanList.clear();
                                    adapter.notifyDataSetChanged();
                                    setViewType(2);
                                }
                            }
                        } else {
                            // Server-side failure: load-more ends, and on the first page the list
                            // is cleared and the error state shown before the server's info text
                            // appears.
                            adapter.loadMoreEnd();
                            if (index == 1) {
                                weizhangBeanList.clear();
                                refreshLayout.finishRefresh();
                                adapter.notifyDataSetChanged();
                                setViewType(3);
                            }
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1://用户详情获取成功
                    try {
                        // Replaces the application-wide cached UserInfo, so the pay-password check
                        // in addOrderPay reads the fresh user. No popup opens unless the fresh
                        // user has a price and none is already showing.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            UserInfo loginUserInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userInfo"), UserInfo.class);
                            if (loginUserInfo != null && !"".equals(loginUserInfo)) {
                                myApplication.setUserInfo(loginUserInfo);
                                if (!DataUtil.isEmpty(myApplication.getUserInfo().getSingleSmsMoney())) {
                                    singleSmsMoney = Double.valueOf(myApplication.getUserInfo().getSingleSmsMoney());
                                    if (!isPopupShow) {
                                        // Example: 3 rows at 0.5 give "1.5" as both the order and
                                        // the real-pay amount, with the voucher and generalize
                                        // amounts set to "0".
                                        nowOrderInfo.setOrderAmount(String.valueOf((chooseNumber * singleSmsMoney)));
                                        nowOrderInfo.setRealpayAmount(String.valueOf((chooseNumber * singleSmsMoney)));
                                        nowOrderInfo.setVouchAmount("0");
                                        nowOrderInfo.setGeneralizeAmount("0");
                                        isPopupShow = true;
                                        popWindow = new CarVouchPayPopWindow(context, "0", couponInfo, nowOrderInfo, procedureRates, payOnClickListener);
                                        popWindow.showAtLocation(fatherView, Gravity.BOTTOM, 0, 0);
                                        // Dismissing the popup by any route clears isPopupShow so
                                        // the next send can open it again.
                                        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
                case 2://取消提醒
                    try {
                        // On success the HUD switches to a success message after 500 ms, and after
                        // another 1250 ms it is dismissed and the list reloads through initData.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("删除提醒成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            initData();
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
                case 3://群发提醒
                    try {
                        // Same success timing and reload as case 2.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("群发提醒成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            initData();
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
                case 30://获取分成的费率比例
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Stored for the next CarVouchPayPopWindow; nothing else reads it.
                            procedureRates = jsonResult.getJSONObject("data").getString("procedureRates");
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        // Handled according to the payType saved in addOrderPay. Type 1 shows
                        // success and then calls tiaozhuanYes. Types 3 or 6 and 4 or 7 read
                        // orderId and payInfo from data and pass them to the host activity.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Casts the host activity to RemindActivity, which carries out payByAl
                            // and payUseWeixin.
                            RemindActivity remindActivity = (RemindActivity) getActivity();
                            if (payType == 1) {//余额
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
                            } else if (payType == 3 || payType == 6) {//支付宝
                                orderId = jsonResult.getJSONObject("data").getString("orderId");
                                mSVProgressHUD.dismissImmediately();
                                payInfoAsk = jsonResult.getJSONObject("data").getString("payInfo");
                                remindActivity.payByAl(orderId, payInfoAsk);
                            } else if (payType == 4 || payType == 7) {//微信
                                orderId = jsonResult.getJSONObject("data").getString("orderId");
                                mSVProgressHUD.dismissImmediately();
                                wechatBean = GsonControl.getPerson(jsonResult.getJSONObject("data").getString("payInfo"), WechatBean.class);
                                remindActivity.payUseWeixin(orderId, wechatBean);
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        // Any exception here, such as a missing data field, dismisses the HUD and
                        // reloads through tiaozhuanNo.
                        mSVProgressHUD.dismissImmediately();
                        tiaozhuanNo();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Requests 1 and 30 have no case here, so a network failure on either leaves state
            // unchanged and shows no message.
            switch (what) {
                case 0://用户提醒列表
                    // For the list request, a first-page failure clears the list; on a later page
                    // the adapter offers a retry footer.
                    if (index == 1) {
                        showToast("网络开小差啦,请稍后再试");
                        weizhangBeanList.clear();
                        refreshLayout.finishRefresh();
                        adapter.notifyDataSetChanged();
                        setViewType(3);
                    } else {
                        // index was not advanced, so the adapter's retry asks for the same page.
                        adapter.loadMoreFail();
                    }
                    break;
                case 2://取消提醒
                case 3://群发提醒
                case 4:
                    mSVProgressHUD.dismissImmediately();
                    showToast("网络开小差啦,请稍后再试");
                    break;
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            switch (what) {
                case 0://用户提醒列表
                    // HTTP error codes are handled the same way as network failures.
                    if (index == 1) {
                        showToast("服务器暂时开小差了,请稍后再试");
                        weizhangBeanList.clear();
                        refreshLayout.finishRefresh();
                        adapter.notifyDataSetChanged();
                        setViewType(3);
                    } else {
                        adapter.loadMoreFail();
                    }
                    break;
                case 2://取消提醒
                case 3://群发提醒
                case 4:
                    mSVProgressHUD.dismissImmediately();
                    showToast("服务器暂时开小差了,请稍后再试");
                    break;
            }
        }
    };


    /**
     * rl_choose toggles select-all. tv_release_btn_two starts a send. tv_release_btn is bound here
     * but matches no case in the switch.
     */
    @OnClick({R.id.rl_choose, R.id.tv_release_btn, R.id.tv_release_btn_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose:
                // Every loaded row's isChoose flag is rewritten to match the new isChooseAll
                // before the adapter redraws.
                if (!isChooseAll) {
                    isChooseAll = true;//改为true,全选
                    for (int i = 0; i < weizhangBeanList.size(); i++) {
                        weizhangBeanList.get(i).setIsChoose("1");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    isChooseAll = false;//改为false,取消全选
                    for (int i = 0; i < weizhangBeanList.size(); i++) {
                        weizhangBeanList.get(i).setIsChoose("0");
                    }
                    adapter.notifyDataSetChanged();
                }

                chooseAllSetBtn();
                break;
            case R.id.tv_release_btn_two:
                // Cleared first, so a select-all send goes out with an empty carIds and payOrder
                // sends massFlag 1.
                chooseCardId = "";
                if (isChooseAll) {
                    // Example: allCount 45 with 20 rows loaded at 0.1 each makes the dialog show
                    // 45 messages and "4.50".
                    chooseNumber = allCount;
                    BorOrderToastDialog.createLinesDialog(context, "",
                            "你确定要发送" + String.valueOf(chooseNumber) + "条驾驶分短信提醒吗？\n 您将扣除" +
                                    df.format((chooseNumber * singleSmsMoney)) + "元短信费用", "取消", "去支付", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                        @Override
                        public void sure() {
                            getUserDetailNew();
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
                } else {
                    chooseNumber = 0;
                    // Example: rows a="1", b="0", c="1" build chooseCardId "a;c;" with
                    // chooseNumber 2. Rows whose flag is not exactly "1" are skipped.
                    for (int i = 0; i < weizhangBeanList.size(); i++) {
                        if ("1".equals(weizhangBeanList.get(i).getIsChoose())) {
                            chooseCardId = chooseCardId + weizhangBeanList.get(i).getClientId() + ";";
                            chooseNumber++;
                        }
                    }
                    // With nothing selected only a toast appears, and no dialog or request
                    // follows.
                    if (chooseNumber == 0) {
                        showToast("请选择要发送的信息");
                    } else {
                        BorOrderToastDialog.createLinesDialog(context, "",
                                "你确定要发送" + String.valueOf(chooseNumber) + "条驾驶分短信提醒吗？\n 您将扣除" +
                                        df.format((chooseNumber * singleSmsMoney)) + "元短信费用", "取消", "去支付", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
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

                break;
        }
    }

    /**
     * 判断当前是否是全选
     */
    private boolean chooseAll() {
        // An empty list gives false, and so does any row flagged "0". Rows with other flags, such
        // as null, count as chosen, so ["1", null] gives true.
        if (!weizhangBeanList.isEmpty()) {
            for (int i = 0; i < weizhangBeanList.size(); i++) {
                if ("0".equals(weizhangBeanList.get(i).getIsChoose())) {
                    return false;
                }
            }
        } else {  //为空
            return false;
        }
        return true;
    }

    /**
     * 根据情况设置全选按钮状态
     */
    private void chooseAllSetBtn() {
        // Sets the icon and label from isChooseAll alone; rows are not checked here.
        if (!isChooseAll) {
            ivChoose.setImageResource(R.drawable.ic_danbao_select_no);
            tvChoose.setText("全选");
        } else {
            ivChoose.setImageResource(R.drawable.ic_danbao_select_yes);
            tvChoose.setText("取消全选");
        }
    }

    /**
     * 刷新数据
     */
    public void shuaxin() {
        // Public reload entry, equivalent to initData.
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to UMShareAPI first, before the resultCode check.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 19:
                    // Result of ShengPayActivity, started with request code 19. transStatus from
                    // the parsed ShengPayInfo decides the outcome, and any exception while parsing
                    // or reading it is only logged.
                    String jsonString = data.getStringExtra("jsonString");
                    if (DataUtil.isEmpty(jsonString)) {
                        showToast("未支付");
                    }
                    try {
                        ShengPayInfo shengPayInfo = GsonControl.getPerson(jsonString, ShengPayInfo.class);
                        Log.i("sinstar", "onActivityResult: " + shengPayInfo.getOrderNo());
                        shengPayResult(shengPayInfo.getTransStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1009://优惠券的使用
                    // The chosen coupon is pushed into the open popup and kept for the seqId that
                    // payOrder sends.
                    if (data != null) {
                        couponInfo = (CouponInfo) data.getSerializableExtra("couponInfo");
                        if (couponInfo != null && !"".equals(couponInfo)) {
                            popWindow.setCouponInfo(couponInfo);
                        }
                    }
                    break;
            }
        }
    }

    CarVouchPayPopWindow.PayOnClickListener payOnClickListener = new CarVouchPayPopWindow.PayOnClickListener() {
        @Override
        public void addOrderPay(String chPayBalanceAmount, String chPayCashAmount, int chPayType) {
            isPopupShow = false;
            popWindow.dismiss();
            payBalanceAmount = chPayBalanceAmount;
            payCashAmount = chPayCashAmount;
            payType = chPayType;
            // Types 1, 5, 6 and 7 need a pay password. Without one, SetPaswActivity opens and the
            // payment goes no further; otherwise MimaSixSurePop opens and isSure continues.
            if (payType == 1 || payType == 5 || payType == 6 || payType == 7) {
                if (myApplication.getUserInfo().getPayPassword()
                        == null || "".equals(myApplication.getUserInfo().getPayPassword())) {
                    Intent i1 = new Intent(context, SetPaswActivity.class);
                    i1.putExtra("nage", "shezhi");
                    startActivity(i1);
                } else {
                    // The isShow guard keeps a single password pop on screen; its dismiss listener
                    // clears the guard.
                    if (!isShow) {
                        isShow = true;
                        mimaSixSurePop = new MimaSixSurePop(getActivity(), mimaSixSureListener);
                        mimaSixSurePop.showAtLocation(fatherView, Gravity.CENTER, 0, 0);
                        mimaSixSurePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                isShow = false;
                            }
                        });
                    }
                }
            } else {
                // Reached for every payType other than 1, 5, 6 and 7. Type 2 opens
                // ShengPayActivity after 1000 ms, while types 3 and 4 call payOrder.
                mSVProgressHUD.showWithStatus("请求中...");
                if (payType == 1) {
                    payOrder();
                } else if (payType == 2 || payType == 5) {
                    // orderId is sent as it stands, which is "" unless an earlier case 4 reply set
                    // it. The result returns through onActivityResult with code 19.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            Intent ii = new Intent(context, ShengPayActivity.class);
                            ii.putExtra("payBalanceAmount", payBalanceAmount);
                            ii.putExtra("payCashAmount", payCashAmount);
                            ii.putExtra("payType", String.valueOf(payType));
                            ii.putExtra("orderId", orderId);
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
            isPopupShow = false;
            popWindow.dismiss();
        }

        @Override
        public void choose() {//去选券页面
            Intent iiCoupon = new Intent(context, ChooseCouponActivity.class);
            startActivityForResult(iiCoupon, 1009);
        }
    };
    //密码弹出层
    private MimaSixSurePop mimaSixSurePop;
    /**
     * The back and cancel callbacks clear isShow and dismiss the pop. xiaoshi only clears the
     * flag, and forgetPsw does nothing.
     */
    MimaSixSurePop.MimaSixSureListener mimaSixSureListener = new MimaSixSurePop.MimaSixSureListener() {
        @Override
        public void forgetPsw() {
        }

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
        public void mrLViewCancel() {
            isShow = false;
            mimaSixSurePop.dismiss();
        }

        @Override
        public void isSure() {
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
                        Intent ii = new Intent(context, ShengPayActivity.class);
                        ii.putExtra("payBalanceAmount", payBalanceAmount);
                        ii.putExtra("payCashAmount", payCashAmount);
                        ii.putExtra("payType", String.valueOf(payType));
                        ii.putExtra("orderId", orderId);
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

    //根据支付返回的交易状态处理
    private void shengPayResult(String transStatus) {
        // Only "01" reports success and calls tiaozhuanYes. Every other status, including unlisted
        // ones, shows its toast and calls tiaozhuanNo, which performs the same steps.
        switch (transStatus) {
            case "01":
                showToast("支付成功");
                tiaozhuanYes();
                break;
            case "03":
                showToast("支付失败");
                tiaozhuanNo();
                break;
            case "10":
                showToast("订单异常");
                tiaozhuanNo();
                break;
            case "00":
                showToast("等待付款中");
                tiaozhuanNo();
                break;
            case "02":
                showToast("支付失败");
                tiaozhuanNo();
                break;
            default:
                showToast("支付失败");
                tiaozhuanNo();
        }
    }

    /**
     * Dismisses any HUD still showing and reloads rates and the first page. tiaozhuanNo below does
     * exactly the same.
     */
    private void tiaozhuanYes() {
        mSVProgressHUD.dismissImmediately();
        initData();
    }

    private void tiaozhuanNo() {
        mSVProgressHUD.dismissImmediately();
        initData();
    }
}
