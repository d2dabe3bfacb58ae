/*
 * Shows a paged list of reminder items (requested with type "2"), lets the user select items and
 * pay to send reminder SMS for them, delete an item, or open its images or customer detail. Every
 * request goes through NetWorkStringRequest with an integer code and comes back to the single
 * onNetWorkResponse, whose switch branches on that code: 0 list, 1 user info, 2 delete, 3 send, 4
 * pay, 30 rates. The send path runs as follows: selection and a confirm dialog, then
 * getUserDetailNew, the pay popup opened in case 1, payOnClickListener and possibly the password
 * popup, and then payOrder or ShengPayActivity, ending in a reload. index, isChooseAll,
 * chooseCardId, chooseNumber, singleSmsMoney and payType are shared fields that earlier steps set
 * and later steps read.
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
import com.miririo.trafficartisan.customer.adapter.NianjianAdapter;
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

/**
 * 功能：提醒.
 */

public class NianjianFragment extends BaseFragment {

    /**
     * These fields are filled by ButterKnife.bind in initView through the generated binder, and
     * that binder's unbind sets them back to null.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Tapping this row toggles select-all through onViewClicked.
     */
    @BindView(R.id.rl_choose)
    RelativeLayout rlChoose;
    @BindView(R.id.rl_buttom)
    RelativeLayout rlButtom;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_release_btn)
    TextView tvReleaseBtn;
    /**
     * Tapping this starts the send-to-selected flow in onViewClicked.
     */
    @BindView(R.id.tv_release_btn_two)
    TextView tvReleaseBtnTwo;
    private MyApplication myApplication;

    private SVProgressHUD mSVProgressHUD;
    private LinearLayoutManager linearLayoutManager;

    /**
     * The same list is passed to the NianjianAdapter constructor. It is only ever cleared and
     * appended in place, followed by notifyDataSetChanged.
     */
    private List<WeizhangBean> weizhangBeanList = new ArrayList<>();
    private NianjianAdapter adapter;

    private Context context;
    private MyAlertDialog dialog;

    /**
     * The 1-based page number sent by getOrderList. It is reset to 1 by refresh and initData, and
     * advanced only after a page with items arrives.
     */
    private int index = 1;
    /**
     * Page size. A first page with fewer items than this, for example 12 < 20, ends load-more.
     */
    private int count = 20;
    /**
     * The server's totalNum from the list response. It is used as the message count when
     * everything is selected.
     */
    private int allCount = 0;//所有总数
    /**
     * When true, newly loaded items arrive selected, and a send covers allCount items with
     * massFlag "1".
     */
    private boolean isChooseAll = false;
    private String projectId = "";
    /**
     * Empty for a select-all send. Otherwise it holds one item's carId, or several ids each
     * followed by ";", such as "A;C;".
     */
    private String chooseCardId = "";

    private View fatherView;
    /**
     * Filled by the code-30 response and handed to the pay popup.
     */
    private String procedureRates = "";
    private String payBalanceAmount = "";
    private String payCashAmount = "";
    /**
     * payBalanceAmount, payCashAmount and payType are set in addOrderPay and read later by
     * payOrder, isSure and case 4.
     */
    private int payType = 0;
    /**
     * Guards against opening a second password popup while one is showing.
     */
    private boolean isShow = false;
    /**
     * Taken from the code-4 response for payType 3, 4, 6 and 7, and passed on to ShengPayActivity.
     */
    private String orderId = "";
    private OrderInfo nowOrderInfo = new OrderInfo();

    /**
     * Number of messages in the pending send: 1 for a single item, the selected count, or
     * allCount.
     */
    private int chooseNumber = 0;
    /**
     * Price of one message, parsed from the user info and refreshed in case 1. It stays 0 when the
     * value is empty.
     */
    private double singleSmsMoney = 0;

    /**
     * Formats the cost shown in the confirm dialogs with exactly two decimals; for example, 3 ×
     * 0.1 prints as "0.30".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    @Override
    protected View getTopBar() {
        return null;
    }

    /**
     * Re-runs the full load (rates, then the first page).
     */
    @Override
    protected void reLoad() {
        initData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binding must come before initView() below, which uses recyclerview and refreshLayout.
        ButterKnife.bind(this, view);
        context = getContext();
        // The popups are anchored to this view, so the hosting activity's layout must contain
        // R.id.activity_remind.
        fatherView = getActivity().findViewById(R.id.activity_remind);
        myApplication = MyApplication.getInstance();
        if (!DataUtil.isEmpty(myApplication.getUserInfo().getSingleSmsMoney())) {
            // Double.valueOf throws NumberFormatException on a non-numeric value; an empty value
            // is skipped and the price stays 0.
            singleSmsMoney = Double.valueOf(myApplication.getUserInfo().getSingleSmsMoney());
        }
        mSVProgressHUD = new SVProgressHUD(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null when the key is absent, so projectId can become null
            // here instead of keeping "".
            projectId = bundle.getString("projectId");
        }
        initView();
        // The first load waits 1000 ms. The Handler posts to the looper of the thread running
        // initView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 1000);
    }

    private void initView() {
        // allCount is still 0 here; the adapter gets the real total later through setAllCount in
        // case 0.
        adapter = new NianjianAdapter(getActivity(), weizhangBeanList, allCount);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);

        // Pull-to-refresh is enabled only while the first laid-out row's top is at or below the
        // list's top edge. For example, a top of -40 after scrolling disables it, so dragging down
        // scrolls the list instead. The check runs only when the scroll state changes.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The refresh layout's own load-more is turned off; paging comes from the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting index here keeps a refresh on page 1 even before initData's delayed
                // reset runs.
                index = 1;
                initData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fetches the page at the current index after 500 ms; index was already advanced
                // by the previous successful page.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOrderList();
                    }
                }, 500);

            }
        }, recyclerview);

        adapter.setItemOnclick(new NianjianAdapter.ItemOnclick() {
            @Override
            public void everyItemClick(int pop, WeizhangBean c) {
                // The image browser opens only when the item has at least one image, starting at
                // position 0.
                if (c.getImageList() != null && c.getImageList().size() > 0) {
                    Intent intent = new Intent(context, ImageBrowseActivity.class);
                    intent.putStringArrayListExtra("imageList", (ArrayList<String>) c.getImageList());
                    intent.putExtra("index", 0);//当前位置
                    intent.putExtra("imgType", 0);
                    startActivity(intent);
                }
            }

            @Override
            public void deleteItemCiick(int pop, final WeizhangBean c) {
                // The delete runs only after confirmation: the HUD shows, then a code-2 request
                // with the item's carId goes out, and case 2 later reloads the list.
                dialog = new MyAlertDialog(context).builder("0.85").setMsg("确定要删除提醒吗？").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSVProgressHUD.showWithStatus("删除提醒中...");
                        cancelRemindInfo(c.getCarId());
                    }
                });
                dialog.show();
                dialog.setCancelable(true);
            }

            @Override
            public void selectAll(boolean quanxuan) {
                isChooseAll = quanxuan;
                chooseAllSetBtn();
            }

            @Override
            public void sendItemCiick(int p, final WeizhangBean item) {
                // A single-item send stores the bare carId with no ";" separator. chooseCardId is
                // then non-empty, so payOrder sends massFlag "0" even while select-all is on.
                chooseCardId = item.getCarId();
                chooseNumber = 1;
                BorOrderToastDialog.createLinesDialog(context, "",
                        "你确定要发送" + String.valueOf(chooseNumber) + "条年检短信提醒吗？" + "\n " +
                                "您将扣除" + df.format(chooseNumber * singleSmsMoney) + "元短信费用", "取消",
                        "去支付", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                    @Override
                    public void sure() {
                        // Confirming does not pay yet; it first refreshes user info, and case 1
                        // then opens the pay popup with the fresh price.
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
                WeizhangBean c = (WeizhangBean) adapter.getItem(position);
                Intent ii = new Intent(getActivity(), CustomerAllDetailActivity.class);
                // A row tap opens the detail screen with the item's clientId and the projectId
                // from the arguments.
                ii.putExtra("clientId", c.getClientId());
                ii.putExtra("projectId", projectId);
                startActivity(ii);
            }
        });
        // The list is still empty at this point, so chooseAll() returns false and the toggle
        // starts in its unselected state.
        isChooseAll = chooseAll();
        chooseAllSetBtn();
    }

    private void initData() {
        // The rates request goes out first and the list request 800 ms later. Nothing waits for
        // the rates response, so the two answers may arrive in either order.
        getProcedureRates();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                index = 1;
                getOrderList();
            }
        }, 800);
    }

    public void getProcedureRates() {
        Map<String, String> paramMap = new HashMap<>();
        // The answer arrives as code 30 and is stored in procedureRates.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 30, "https://api.example:8081/app/order/getProcedureRates", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    private void getUserDetailNew() {
        Map<String, String> paramMap = new HashMap<>();
        // The answer arrives as code 1, which refreshes the stored user and singleSmsMoney and
        // then opens the pay popup.
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 1, "https://api.example:8081/app/user/getUserInfoByUserId", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    private OrderInfo orderInfo;
    private WechatBean wechatBean;
    private String payInfoAsk;

    private void payOrder() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "3");
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        // seqId is the chosen coupon's id, or "" when no coupon was picked through request 1009.
        if (couponInfo != null && !"".equals(couponInfo)) {
            paramMap.put("seqId", couponInfo.getCouponSeqId());
        } else {
            paramMap.put("seqId", "");
        }
        paramMap.put("payType", String.valueOf(payType));
        paramMap.put("payBalanceAmount", payBalanceAmount);
        paramMap.put("payCashAmount", payCashAmount);
        // The amount goes out as a raw String.valueOf of the product, not through df; for example,
        // 2 × 0.5 is sent as "1.0".
        paramMap.put("orderAmount", String.valueOf(chooseNumber * singleSmsMoney));
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());

        paramMap.put("smsType", "2");//2年检
        paramMap.put("carIds", chooseCardId);

        // massFlag is "1" only for the select-all path of tv_release_btn_two, which clears
        // chooseCardId. Explicit ids always give "0".
        if (isChooseAll && "".equals(chooseCardId)) {
            paramMap.put("massFlag", "1");
        } else {
            paramMap.put("massFlag", "0");
        }
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 4, "https://api.example:8081/app/rob_order/payCarOrderInfo", paramMap, RequestMethod.POST, onNetWorkResponse);

    }


    private void getOrderList() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        paramMap.put("type", "2");//2年检
        paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        // Code 0. Its answer replaces the list when index is 1 and appends to it otherwise.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 0, "https://api.example:8081/app/rob_order/getUserRemindList", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    private void cancelRemindInfo(String deleteiId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "2");
        paramMap.put("carId", deleteiId);
        // The delete is keyed only by carId; clientId is sent empty.
        paramMap.put("clientId", "");
        paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 2, "https://api.example:8081/app/rob_order/cancelRemindInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void toSendOrderSms(String isAll) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        paramMap.put("type", "2");
        paramMap.put("carId", chooseCardId);
        paramMap.put("clientId", "");
        // allSend is passed through as given; the answer is handled as code 3.
        paramMap.put("allSend", isAll);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 3, "https://api.example:8081/app/rob_order/toSendOrderSms", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Handles every request of this fragment; the what code decides which branch handles a
     * response.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> responsess) {
            JSONObject jsonResult = null;
            try {
                // If the body is not valid JSON, jsonResult stays null and each branch takes its
                // failure path.
                jsonResult = new JSONObject(responsess.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0://提醒
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Success is the code "00000". The branch switches the base view state
                            // to 4 and stops both refresh and load-more indicators before parsing.
                            setViewType(4);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            List<WeizhangBean> orderListInfos = new ArrayList<>();

                            String totalNum = jsonResult.getJSONObject("data").getString("totalNum");
                            // allCount changes only when totalNum is non-empty, and the new value
                            // is also pushed to the adapter for its own use.
                            if (!DataUtil.isEmpty(totalNum)) {
                                allCount = Integer.valueOf(totalNum);
                                adapter.setAllCount(allCount);
                            }
                            orderListInfos = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("remindInfoList"), WeizhangBean.class);

                            if (orderListInfos != null && orderListInfos.size() > 0) {
                                for (int i = 0; i < orderListInfos.size(); i++) {
                                    // New items copy the current select-all state, so pages loaded
                                    // while everything is selected show as selected.
                                    if (isChooseAll) {
                                        orderListInfos.get(i).setIsChoose("1");
                                    } else {
                                        orderListInfos.get(i).setIsChoose("0");
                                    }
                                }

                                // Page 1 replaces the list and moves index to 2. A short page, for
                                // example 12 < 20, ends paging; a full page of 20 lets the adapter
                                // ask for page 2.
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
                                        // A later page is appended and index advances, so the next
                                        // load-more asks for the following page.
                                        weizhangBeanList.addAll(orderListInfos);
                                        adapter.loadMoreComplete();
                                        adapter.notifyDataSetChanged();
                                        index++;
                                    }
                                }

                            } else {
                                // An empty or missing item list stops load-more; on page 1 it also
                                // clears the list and switches to view state 2.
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
                            // On a non-success code, load-more stops. On page 1 the list is
                            // cleared and the view switches to state 3; the server's info text is
                            // shown when available.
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

                case 1://获取用户信息
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            UserInfo loginUserInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userInfo"), UserInfo.class);
                            // The fresh user replaces the stored one, which later reads of userId,
                            // loginIdentifier and the pay password use.
                            if (loginUserInfo != null && !"".equals(loginUserInfo)) {
                                myApplication.setUserInfo(loginUserInfo);

                                if (!DataUtil.isEmpty(myApplication.getUserInfo().getSingleSmsMoney())) {
                                    singleSmsMoney = Double.valueOf(myApplication.getUserInfo().getSingleSmsMoney());
                                    // isPopupShow keeps repeated confirmations from stacking pay
                                    // popups. The order amounts are chooseNumber × singleSmsMoney
                                    // (for example 3 × 0.5 = 1.5), with both discount amounts set
                                    // to "0". If the price field is empty, no popup opens.
                                    if (!isPopupShow) {
                                        nowOrderInfo.setOrderAmount(String.valueOf(chooseNumber * singleSmsMoney));
                                        nowOrderInfo.setRealpayAmount(String.valueOf(chooseNumber * singleSmsMoney));
                                        nowOrderInfo.setVouchAmount("0");
                                        nowOrderInfo.setGeneralizeAmount("0");
                                        isPopupShow = true;
                                        popWindow = new CarVouchPayPopWindow(context, "0",
                                                couponInfo, nowOrderInfo, procedureRates, payOnClickListener);
                                        popWindow.showAtLocation(fatherView, Gravity.BOTTOM, 0, 0);
                                        // Dismissing the popup in any way clears the flag, so the
                                        // next confirmed send can open it again.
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
                case 2://删除
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // On success, the loading HUD switches to a success message after 500
                            // ms. After 1250 ms more the HUD closes and the list reloads.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("删除提醒成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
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
                // Same timing as the delete branch: success message after 500 ms, then a reload
                // 1250 ms later.
                case 3://群发短信
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("群发提醒成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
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
                case 4://支付
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The host must be a RemindActivity. A different host throws here, and
                            // the catch below then closes the HUD and reloads through tiaozhuanNo.
                            RemindActivity remindActivity = (RemindActivity) getActivity();
                            // payType 1 completes on the server: the branch shows success and
                            // reloads after the same 500 ms and 1250 ms delays.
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
                            } else {
                                // For 3 and 6, the returned payInfo string and orderId are handed
                                // to RemindActivity.payByAl. For 4 and 7, payInfo is parsed into a
                                // WechatBean for payUseWeixin.
                                if (payType == 3 || payType == 6) {
                                    orderId = jsonResult.getJSONObject("data").getString("orderId");
                                    mSVProgressHUD.dismissImmediately();
                                    payInfoAsk = jsonResult.getJSONObject("data").getString("payInfo");
                                    remindActivity.payByAl(orderId, payInfoAsk);
                                } else if (payType == 4 || payType == 7) {
                                    orderId = jsonResult.getJSONObject("data").getString("orderId");
                                    mSVProgressHUD.dismissImmediately();
                                    wechatBean = GsonControl.getPerson(jsonResult.getJSONObject("data").getString("payInfo"), WechatBean.class);
                                    remindActivity.payUseWeixin(orderId, wechatBean);
                                }
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        // Any exception in this branch, including a failed cast or a missing data
                        // field, closes the HUD and reloads the list.
                        mSVProgressHUD.dismissImmediately();
                        tiaozhuanNo();
                        e.printStackTrace();
                    }
                    break;
                case 30://获取手续费比例
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Kept as the raw string and passed to the next pay popup; it is not
                            // parsed here.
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
            // A transport failure on the list shows an empty error state (view state 3) for page
            // 1. For later pages it marks load-more as failed, which leaves earlier pages in
            // place. Other requests just close the HUD.
            if (what == 0) {
                if (index == 1) {
                    showToast("网络开小差啦,请稍后再试");
                    weizhangBeanList.clear();
                    refreshLayout.finishRefresh();
                    adapter.notifyDataSetChanged();
                    setViewType(3);
                } else {
                    adapter.loadMoreFail();
                }
            } else {
                mSVProgressHUD.dismissImmediately();
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> responsess) {
            // HTTP status errors are handled the same way as transport failures in onFailed.
            if (what == 0) {
                if (index == 1) {
                    showToast("服务器暂时开小差了,请稍后再试");
                    weizhangBeanList.clear();
                    refreshLayout.finishRefresh();
                    adapter.notifyDataSetChanged();
                    setViewType(3);
                } else {
                    adapter.loadMoreFail();
                }
            } else {
                mSVProgressHUD.dismissImmediately();
            }
        }
    };

    private MimaSixSurePop mimaSixSurePop;
    private CouponInfo couponInfo;
    private CarVouchPayPopWindow popWindow;
    /**
     * True while a pay popup opened in case 1 is showing. Cleared by its dismiss listener,
     * addOrderPay and close.
     */
    private boolean isPopupShow;

    CarVouchPayPopWindow.PayOnClickListener payOnClickListener = new CarVouchPayPopWindow.PayOnClickListener() {
        @Override
        public void addOrderPay(String chPayBalanceAmount, String chPayCashAmount, int chPayType) {
            // The popup is closed before the chosen amounts and payType are copied into the fields
            // that payOrder and ShengPayActivity read.
            isPopupShow = false;
            popWindow.dismiss();
            payBalanceAmount = chPayBalanceAmount;
            payCashAmount = chPayCashAmount;
            payType = chPayType;

            // payTypes 1, 5, 6 and 7 need the payment password. Without one, SetPaswActivity opens
            // and this payment stops; the user has to start the send again. With one, the password
            // popup opens, and its isSure continues the payment.
            if (payType == 1 || payType == 5 || payType == 6 || payType == 7) {
                //先判断用户有没有支付密码
                if (myApplication.getUserInfo().getPayPassword() == null || "".equals(myApplication.getUserInfo().getPayPassword())) {
                    Intent i1 = new Intent(context, SetPaswActivity.class);
                    i1.putExtra("nage", "shezhi");
                    startActivity(i1);
                } else {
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
                // payTypes that skip the password: 2 opens ShengPayActivity after 1000 ms for
                // request 19, while 3 and 4 call payOrder at once.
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
        }

        @Override
        public void close() {
            isPopupShow = false;
            popWindow.dismiss();
        }

        @Override
        public void choose() {
            // The result comes back as request 1009, where the chosen coupon is stored and pushed
            // into the open pay popup.
            Intent iiCoupon = new Intent(context, ChooseCouponActivity.class);
            startActivityForResult(iiCoupon, 1009);
        }
    };

    /**
     * Callbacks of the password popup. Each exit path except forgetPsw clears isShow so the popup
     * can be opened again.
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

        // Runs after the password is confirmed and uses the same payType dispatch as addOrderPay:
        // 1, 6 and 7 go to payOrder, and 5 opens ShengPayActivity after 1000 ms.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.rl_choose, R.id.tv_release_btn, R.id.tv_release_btn_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose:
                // Select-all flips the flag and the isChoose value of every loaded item together,
                // then updates the toggle's icon and text.
                if (!isChooseAll) {
                    isChooseAll = true;
                    for (int i = 0; i < weizhangBeanList.size(); i++) {
                        weizhangBeanList.get(i).setIsChoose("1");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    isChooseAll = false;
                    for (int i = 0; i < weizhangBeanList.size(); i++) {
                        weizhangBeanList.get(i).setIsChoose("0");
                    }
                    adapter.notifyDataSetChanged();
                }
                chooseAllSetBtn();
                break;
            case R.id.tv_release_btn_two:
                chooseCardId = "";
                // With select-all on, the count is the server total allCount, so items on pages
                // not yet loaded are included. chooseCardId stays "", which makes payOrder send
                // massFlag "1".
                if (isChooseAll) {
                    chooseNumber = allCount;
                    BorOrderToastDialog.createLinesDialog(context, "",
                            "你确定要发送" + String.valueOf(chooseNumber) + "条年检短信提醒吗？" + "\n " +
                                    "您将扣除" + df.format(chooseNumber * singleSmsMoney) + "元短信费用", "取消",
                            "去支付", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                        @Override
                        public void sure() {
                            getUserDetailNew();
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
                    return;
                }

                // Otherwise, only loaded items with isChoose "1" count. For example, with items A
                // and C selected, chooseCardId becomes "A;C;" and chooseNumber becomes 2.
                chooseNumber = 0;
                for (int i = 0; i < weizhangBeanList.size(); i++) {
                    if ("1".equals(weizhangBeanList.get(i).getIsChoose())) {
                        chooseCardId = chooseCardId + weizhangBeanList.get(i).getCarId() + ";";
                        chooseNumber = chooseNumber + 1;
                    }
                }
                // With nothing selected, a toast appears and no dialog opens.
                if (chooseNumber == 0) {
                    showToast("请选择要发送的信息");
                    return;
                }
                BorOrderToastDialog.createLinesDialog(context, "",
                        "你确定要发送" + String.valueOf(chooseNumber) + "条年检短信提醒吗？" + "\n " +
                                "您将扣除" + df.format(chooseNumber * singleSmsMoney) + "元短信费用", "取消",
                        "去支付", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                    @Override
                    public void sure() {
                        getUserDetailNew();
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only for a non-empty list in which no item has isChoose "0". Items with any
     * other value, including null, count as selected. Examples: ["1","1"] gives true, ["1","0"]
     * gives false, and [] gives false.
     */
    private boolean chooseAll() {
        boolean quanxuan = true;
        if (!weizhangBeanList.isEmpty()) {
            for (int i = 0; i < weizhangBeanList.size(); i++) {
                if ("0".equals(weizhangBeanList.get(i).getIsChoose())) {
                    quanxuan = false;
                    break;
                }
            }
        } else {
            quanxuan = false;
        }
        return quanxuan;
    }

    /**
     * Shows the selected icon and cancel-select-all text when isChooseAll is true, and the
     * unselected pair otherwise.
     */
    private void chooseAllSetBtn() {
        if (!isChooseAll) {
            ivChoose.setImageResource(R.drawable.ic_danbao_select_no);
            tvChoose.setText("全选");
        } else {
            ivChoose.setImageResource(R.drawable.ic_danbao_select_yes);
            tvChoose.setText("取消全选");
        }
    }

    /**
     * Public entry point for a full reload (rates, then page 1).
     */
    public void shuaxin() {
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first forwarded to UMShareAPI, whatever its request code. Only RESULT_OK
        // results are then handled here.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 19:
                    String jsonString = data.getStringExtra("jsonString");
                    // An empty jsonString only shows a toast. Parsing is still attempted, and any
                    // resulting exception is caught below.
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
                case 1009://优惠劵
                    if (data != null) {
                        couponInfo = (CouponInfo) data.getSerializableExtra("couponInfo");
                        // The coupon is stored for payOrder's seqId and shown in the already-open
                        // pay popup.
                        if (couponInfo != null && !"".equals(couponInfo)) {
                            popWindow.setCouponInfo(couponInfo);
                        }
                    }
                    break;
            }

        }
    }

    private void shengPayResult(String status) {
        // Only "01" calls tiaozhuanYes; every other status, including unknown ones, shows a toast
        // and calls tiaozhuanNo. A null status makes the switch throw, and the caller's catch
        // absorbs it.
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
     * tiaozhuanYes and tiaozhuanNo do the same thing: close the HUD and reload the list, so the
     * view reflects the server state after any payment outcome.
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
