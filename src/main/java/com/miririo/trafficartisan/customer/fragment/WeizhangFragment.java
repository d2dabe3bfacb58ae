/*
 * Shows a paged list of reminder items, lets the user pick single items or all of them, and
 * charges for sending messages about them through a payment popup. Loading runs getProcedureRates
 * and then getOrderList, and every request shares one response listener that dispatches on its
 * request code (0 list, 1 user info, 2 cancel, 3 send, 4 pay, 30 rates). A send goes confirm
 * dialog, then user info refresh, then pay popup, then an optional password popup, then payOrder
 * or an external pay screen, whose result returns through onActivityResult. Fields such as
 * payType, chooseNumber and chooseCardId carry state between these steps.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.miririo.trafficartisan.customer.activity.CarIllegalDetailActivity;
import com.miririo.trafficartisan.customer.activity.CustomerAllDetailActivity;
import com.miririo.trafficartisan.customer.activity.ImageBrowseActivity;
import com.miririo.trafficartisan.customer.activity.RemindActivity;
import com.miririo.trafficartisan.customer.adapter.WeizhangAdapter;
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
 * The host activity must be a RemindActivity whose layout contains activity_remind. initView looks
 * that view up as the popup anchor, and the pay response casts getActivity() to RemindActivity.
 */
public class WeizhangFragment extends BaseFragment {


    /**
     * Set in onCreateView and released in onDestroyView; it is the only binding whose unbinder is
     * kept.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;

    /**
     * The adapter is constructed with this list, so the code clears, adds to and restamps it in
     * place and then calls notifyDataSetChanged, instead of assigning a new list.
     */
    private List<WeizhangBean> weizhangBeanList = new ArrayList<>();
    private WeizhangAdapter adapter;
    /**
     * One-based number of the next page to request. It is reset to 1 by refresh and initData and
     * incremented after each page that returns items.
     */
    private int index = 1;
    /**
     * Page size sent as count. A first page shorter than this ends load-more straight away.
     */
    private int count = 20;
    /**
     * Total item count reported by the server (totalNum), not the number loaded. A select-all send
     * charges for this many items.
     */
    private int allCount = 0;
    /**
     * Number of items being paid for in the current send; it multiplies singleSmsMoney in both the
     * dialog text and orderAmount.
     */
    private int chooseNumber = 0;
    /**
     * Select-all flag. It is stamped onto every newly loaded item as isChoose "1" or "0", and with
     * an empty chooseCardId it turns on massFlag in payOrder.
     */
    private boolean isChooseAll = false;
    private MyAlertDialog dialog;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager linearLayoutManager;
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
    /**
     * Project id from the fragment arguments, forwarded unchanged to the customer detail screen;
     * it stays "" when there are no arguments.
     */
    private String projectId = "";
    private SVProgressHUD mSVProgressHUD;
    /**
     * Car ids for the current send: a single id for a per-item send, ids each followed by ";" for
     * a manual multi-pick, or "" for select-all.
     */
    private String chooseCardId = "";

    private MyApplication myApplication;

    private Context context;

    /**
     * Order id taken from the last successful pay response for the external pay types and passed
     * to ShengPayActivity; it stays "" until such a response arrives.
     */
    private String orderId = "";

    //支付弹窗是否显示
    private boolean isPopupShow;

    /**
     * Reused order object whose amounts are rewritten each time the pay popup opens.
     */
    private OrderInfo nowOrderInfo = new OrderInfo();
    private WechatBean wechatBean;
    private OrderInfo orderInfo;

    /**
     * Price per message. It is read from the cached user info at start and reread after each user
     * info refresh, and stays 0 when the server value is empty.
     */
    private double singleSmsMoney = 0;

    /**
     * Two-decimal format for the amount shown in dialogs; for example 3 × 0.5 = 1.5 shows as
     * "1.50".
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

    @Override
    protected void reLoad() {
        initData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binds this fragment's fields to the view passed in so that initView() below can use
        // them.
        ButterKnife.bind(this, view);

        myApplication = MyApplication.getInstance();
        context = getContext();
        // Anchor view for both popups, found in the host activity's layout rather than in this
        // fragment's view.
        fatherView = getActivity().findViewById(R.id.activity_remind);
        // Parsed only when present. Double.valueOf throws on a non-numeric value, and with no
        // value the price stays 0, so every computed charge is 0.00.
        if (!DataUtil.isEmpty(myApplication.getUserInfo().getSingleSmsMoney())) {
            singleSmsMoney = Double.valueOf(myApplication.getUserInfo().getSingleSmsMoney());
        }
        mSVProgressHUD = new SVProgressHUD(getActivity());

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null when the key is absent, so projectId can become null
            // here.
            projectId = bundle.getString("projectId");
        }

        initView();

        // The first load waits 1000 ms, and initData waits another 800 ms before asking for the
        // list, so the first list request goes out about 1.8 s after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 1000);
    }

    private void initView() {
        // allCount is still 0 at this point; the list response pushes the real total later through
        // setAllCount.
        adapter = new WeizhangAdapter(getActivity(), weizhangBeanList, allCount);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // 列表滚动到顶部时才允许下拉刷新
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int top = 0;
                // An empty list counts as being at the top, so pull-to-refresh stays enabled.
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    top = 0;
                } else {
                    top = recyclerView.getChildAt(0).getTop();
                }
                // If the first child's top is -12 (partly scrolled off), refresh is disabled; a
                // top of 0 or more enables it again.
                refreshLayout.setEnabled(top >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Paging is handled by the adapter's load-more listener below, not by the refresh layout.
        refreshLayout.setEnableLoadmore(false);//禁止加载跟更多，默认允许
        refreshLayout.setEnableAutoLoadmore(false);// 是否启用列表惯性滑动到底部时自动加载更多,一般都为false

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the list response replace the list rather than append
                // to it.
                index = 1;
                initData();
            }
        });


        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fetches the page held in index after 500 ms; index is advanced only by a
                // successful non-empty response.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOrderList();
                    }
                }, 500);

            }
        }, recyclerview);

        adapter.setItemOnclick(new WeizhangAdapter.ItemOnclick() {
            @Override
            public void everyItemClick(int pop, WeizhangBean c) {
                // Opens the image browser at the first image only when the item has at least one
                // image.
                if (c.getImageList() != null) {
                    if (c.getImageList().size() > 0) {
                        Intent intent = new Intent(context, ImageBrowseActivity.class);
                        // This cast requires getImageList() to return an ArrayList at runtime.
                        intent.putStringArrayListExtra("imageList", (ArrayList<String>) c.getImageList());
                        intent.putExtra("index", 0);
                        intent.putExtra("imgType", 0);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void deleteItemCiick(int pop, WeizhangBean c) {
                // The negative button has an empty handler, so cancelling only closes the dialog.
                dialog = new MyAlertDialog(context)
                        .builder("0.85")
                        .setMsg("确定要删除提醒吗？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The HUD shown here stays up until the request-code-2 branches or the
                        // failure callbacks dismiss it.
                        mSVProgressHUD.showWithStatus("删除提醒中...");
                        cancelRemindInfo(c.getCarId());
                    }
                });
                dialog.show();
                dialog.setCancelable(true);


            }

            // The adapter reports its own select-all state here; the flag and the button are
            // updated without touching the item flags.
            @Override
            public void selectAll(boolean quanxuan) {
                isChooseAll = quanxuan;
                chooseAllSetBtn();
            }

            @Override
            public void sendItemCiick(int p, WeizhangBean item) {
                // A per-item send uses one bare id and a count of 1. Because chooseCardId is then
                // non-empty, payOrder sends massFlag "0" even while select-all is on.
                chooseCardId = item.getCarId();
                chooseNumber = 1;

                // Example text: with a price of 0.5, the dialog shows a count of 1 and a charge of
                // "0.50".
                BorOrderToastDialog.createLinesDialog(context, "", "你确定要发送" + String.valueOf(chooseNumber) + "条违章短信提醒吗？" + "\n 您将扣除" + df.format(chooseNumber * singleSmsMoney) + "元短信费用", "取消", "去支付", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                    @Override
                    public void sure() {
                        // Confirming does not pay directly. It refreshes user info first, and the
                        // code-1 response opens the pay popup using the fresh price.
                        getUserDetailNew();
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
            }

            @Override
            public void detailItemCiick(int p, WeizhangBean item) {
                Intent ii = new Intent(context, CarIllegalDetailActivity.class);

                // Tells the detail screen which caller opened it and passes the item itself as an
                // extra.
                ii.putExtra("fromIllegalType", "3");
                ii.putExtra("weizhangBean", item);
                startActivity(ii);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row body opens the customer detail screen for the item's client
                // within the current project.
                WeizhangBean c = (WeizhangBean) adapter.getItem(position);
                Intent ii = new Intent(getActivity(), CustomerAllDetailActivity.class);
                ii.putExtra("clientId", c.getClientId());
                ii.putExtra("projectId", projectId);
                startActivity(ii);
            }
        });

        // The list is still empty here, and chooseAll returns false for an empty list, so the
        // button starts in its unselected state.
        isChooseAll = chooseAll();

        chooseAllSetBtn();
    }

    /**
     * Reloads from the first page; delete, send, pay and shuaxin all finish through this method.
     */
    private void initData() {
        // 先请求手续费比例，再加载列表
        getProcedureRates();
        // The rates request is not awaited. The list request simply follows 800 ms later, and
        // index is reset here so every reload starts at page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                index = 1;
                getOrderList();
            }
        }, 800);
    }

    /**
     * Request code 30; the response stores procedureRates for the next pay popup.
     */
    public void getProcedureRates() {
        Map<String, String> paramMap = new HashMap<String, String>();
        //获取网络请求队列并把请求添加到请求队列中
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 30, "https://api.example:8081/app/order/getProcedureRates", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Request code 1; its response updates the cached user and price and then opens the pay popup.
     */
    private void getUserDetailNew() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 1, "https://api.example:8081/app/user/getUserInfoByUserId", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Request code 4. It sends the amounts and pay type chosen in the popup, plus the coupon
     * sequence id or "" when no coupon is set.
     */
    private void payOrder() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("type", "3");
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        if (couponInfo != null && !"".equals(couponInfo)) {
            paramMap.put("seqId", couponInfo.getCouponSeqId());
        } else {
            paramMap.put("seqId", "");
        }
        paramMap.put("payType", String.valueOf(payType));
        paramMap.put("payBalanceAmount", payBalanceAmount);
        paramMap.put("payCashAmount", payCashAmount);
        // Sent as the raw double string, not the df-formatted text; for example 2 × 0.5 gives
        // "1.0" here while the dialog showed "1.00".
        paramMap.put("orderAmount", String.valueOf(chooseNumber * singleSmsMoney));
        paramMap.put("smsType", "1");
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("carIds", chooseCardId);
        // Only a select-all send from the bottom button reaches this with an empty chooseCardId,
        // so only that case sends massFlag "1".
        if (isChooseAll && DataUtil.isEmpty(chooseCardId)) {
            paramMap.put("massFlag", "1");
        } else {
            paramMap.put("massFlag", "0");
        }
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 4, "https://api.example:8081/app/rob_order/payCarOrderInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Requests page index of size count; the response is handled under code 0.
     */
    private void getOrderList() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        paramMap.put("type", "1");
        paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        //获取网络请求队列并把请求添加到请求队列中
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 0, "https://api.example:8081/app/rob_order/getUserRemindList", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Request code 2, with an empty clientId; the HUD was already shown by the delete dialog.
     */
    private void cancelRemindInfo(String deleteiId) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("type", "1");
        paramMap.put("carId", deleteiId);
        paramMap.put("clientId", "");
        paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        //获取网络请求队列并把请求添加到请求队列中
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 2, "https://api.example:8081/app/rob_order/cancelRemindInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Request code 3. It sends chooseCardId with an empty clientId and passes allSend through as
     * given.
     */
    private void toSendOrderSms(String isAll) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        paramMap.put("type", "1");
        paramMap.put("carId", chooseCardId);
        paramMap.put("clientId", "");
        paramMap.put("allSend", isAll);
        //获取网络请求队列并把请求添加到请求队列中
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 3, "https://api.example:8081/app/rob_order/toSendOrderSms", paramMap, RequestMethod.POST, onNetWorkResponse);
    }


    //网络请求响应监听类
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        // Shared callback for every request in this fragment; what is the request code given when
        // the request was added.
        @Override
        public void onSuccess(int what, Response<String> response) {
            // jsonResult stays null when the body is not valid JSON. The success checks below all
            // test for null before reading fields.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // A code of "00000" is the only value the branches below treat as success.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // setViewType comes from the base fragment: this list code uses 4
                            // after a success, 2 for an empty first page and 3 for an error.
                            setViewType(4);
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadmore();
                            }

                            List<WeizhangBean> orderListInfos = new ArrayList<>();

                            // An empty totalNum leaves allCount at its previous value.
                            String totalNum = jsonResult.getJSONObject("data").getString("totalNum");
                            if (!DataUtil.isEmpty(totalNum)) {
                                allCount = Integer.valueOf(totalNum);
                                adapter.setAllCount(allCount);
                            }

                            orderListInfos = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("remindInfoList"), WeizhangBean.class);
                            if (orderListInfos != null && orderListInfos.size() > 0) {
                                for (int i = 0; i < orderListInfos.size(); i++) {
                                    // New items take the current select-all state, so pages loaded
                                    // after "select all" also show as chosen.
                                    if (isChooseAll) {
                                        orderListInfos.get(i).setIsChoose("1");
                                    } else {
                                        orderListInfos.get(i).setIsChoose("0");
                                    }
                                }
                                // 第一页
                                if (index == 1) {
                                    // The first page replaces the whole list, then index moves to
                                    // 2.
                                    weizhangBeanList.clear();
                                    weizhangBeanList.addAll(orderListInfos);
                                    adapter.notifyDataSetChanged();
                                    index++;
                                    // Example: 7 items against a page size of 20 ends load-more at
                                    // once, with the flag that the existing comment describes.
                                    if (orderListInfos.size() < count) {
                                        // 第一页如果不够一页就不显示没有更多数据布局
                                        adapter.loadMoreEnd(true);
                                    } else {
                                        adapter.loadMoreComplete();
                                    }

                                } else {
                                    if (orderListInfos.size() != 0) {
                                        // A later page appends; for example, after page 2 returns
                                        // 20 items, index becomes 3.
                                        weizhangBeanList.addAll(orderListInfos);
                                        adapter.loadMoreComplete();
                                        adapter.notifyDataSetChanged();
                                        index++;
                                    } else {
                                        showToast("没有更多内容了");
                                        adapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // An empty page stops load-more. Only when this is the first page
                                // are the list and the refresh animation also cleared.
                                adapter.loadMoreEnd();
                                if (index == 1) {
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                    }
                                    if (orderListInfos != null) {
                                        orderListInfos.clear();
                                    }
                                    weizhangBeanList.clear();
                                    adapter.notifyDataSetChanged();
                                    setViewType(2);
                                }
                            }
                        } else {
                            // A non-success code stops load-more. On the first page it also clears
                            // the list and shows state 3.
                            adapter.loadMoreEnd();
                            if (index == 1) {
                                weizhangBeanList.clear();
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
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

                case 1:
                    try {
                        // Case 1: replaces the cached user with the fresh copy before reading its
                        // price.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            UserInfo loginUserInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userInfo"), UserInfo.class);
                            if (loginUserInfo != null && (!"".equals(loginUserInfo))) {
                                myApplication.setUserInfo(loginUserInfo);
                                if (!DataUtil.isEmpty(myApplication.getUserInfo().getSingleSmsMoney())) {
                                    //发送短信需要花费
                                    singleSmsMoney = Double.valueOf(myApplication.getUserInfo().getSingleSmsMoney());
                                    // Stops a second pay popup from opening while one is already
                                    // showing, for example after repeated confirms.
                                    if (!isPopupShow) {
                                        // Example: 3 items at 0.5 sets both the order and real-pay
                                        // amounts to "1.5", with voucher and generalize amounts
                                        // set to "0".
                                        nowOrderInfo.setOrderAmount(String.valueOf(chooseNumber * singleSmsMoney));
                                        nowOrderInfo.setRealpayAmount(String.valueOf(chooseNumber * singleSmsMoney));
                                        nowOrderInfo.setVouchAmount("0");
                                        nowOrderInfo.setGeneralizeAmount("0");

                                        isPopupShow = true;
                                        // Passes the current coupon and the last fetched
                                        // procedureRates; if the rates response has not arrived
                                        // yet, these are "".
                                        popWindow = new CarVouchPayPopWindow(context, "0", couponInfo, nowOrderInfo, procedureRates, payOnClickListener);
                                        popWindow.showAtLocation(fatherView, Gravity.BOTTOM, 0, 0);
                                        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                // Clearing the flag here lets the next confirm open
                                                // a new popup however this one closed.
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
                case 2: // 删除提醒
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The success HUD appears 500 ms after the response, stays 1250 ms,
                            // and then the list reloads, about 1.75 s in all.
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
                case 3: // 发送短信
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Same timing as the delete branch: 500 ms, then the success HUD for
                            // 1250 ms, then a reload.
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
                case 4: //订单支付
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Any exception in this branch, including a failed cast when the host
                            // is not a RemindActivity, is caught below and leads to tiaozhuanNo.
                            RemindActivity remindActivity = (RemindActivity) getActivity();
                            //余额支付
                            if (payType == 1) {
                                // Pay type 1 completes on the server: a 500 ms delay, then the
                                // success HUD for 1250 ms, then a reload.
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
                            } else if (payType == 3 || payType == 6){
                                //支付宝支付
                                orderId = jsonResult.getJSONObject("data").getString("orderId");
                                // The HUD is dismissed before control passes to the host, which
                                // receives the order id and the payInfo string.
                                mSVProgressHUD.dismissImmediately();
                                payInfoAsk = jsonResult.getJSONObject("data").getString("payInfo");
                                remindActivity.payByAl(orderId, payInfoAsk);
                            } else if (payType == 4 || payType == 7){
                                //微信支付
                                orderId = jsonResult.getJSONObject("data").getString("orderId");
                                mSVProgressHUD.dismissImmediately();
                                // For types 4 and 7 the payInfo string is parsed into a WechatBean
                                // before being handed to the host.
                                wechatBean = GsonControl.getPerson(jsonResult.getJSONObject("data").getString("payInfo"), WechatBean.class);
                                remindActivity.payUseWeixin(orderId, wechatBean);
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        // On any failure while handling the pay response, the HUD is cleared and
                        // the list reloads.
                        mSVProgressHUD.dismissImmediately();
                        tiaozhuanNo();
                        e.printStackTrace();
                    }
                    break;
                case 30:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Kept as a raw string for CarVouchPayPopWindow, which is the only
                            // reader of this value.
                            procedureRates = jsonResult.getJSONObject("data").getString("procedureRates");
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
            // Codes 2, 3 and 4 are the requests that show a HUD, so only those dismiss it on
            // failure.
            if (what == 2 || what == 3 || what == 4) {
                mSVProgressHUD.dismissImmediately();
            }
            if (what == 0) {
                // A failed first page empties the list and shows state 3.
                if (index == 1) {
                    showToast("网络开小差啦,请稍后再试");
                    weizhangBeanList.clear();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    adapter.notifyDataSetChanged();
                    setViewType(3);
                } else {
                    // A failed later page leaves index unchanged, so a load-more retry asks for
                    // the same page.
                    adapter.loadMoreFail();
                }
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // Handles non-success HTTP codes the same way as onFailed, with a different message.
            if (what == 2 || what == 3 || what == 4) {
                mSVProgressHUD.dismissImmediately();
            }
            if (what == 0) {
                if (index == 1) {
                    showToast("服务器暂时开小差了,请稍后再试");
                    weizhangBeanList.clear();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    adapter.notifyDataSetChanged();
                    setViewType(3);
                } else {
                    adapter.loadMoreFail();
                }
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These calls have to run before unbind, because unbind sets refreshLayout to null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
        // The binding's unbind throws IllegalStateException if it is called a second time on the
        // same unbinder.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to whatever root view the base class returns and keeps the unbinder that
        // onDestroyView releases.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * Receives clicks from the three views wired by the binder; tv_release_btn falls through to
     * default.
     */
    @OnClick({R.id.rl_choose, R.id.tv_release_btn, R.id.tv_release_btn_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose:
                // Toggles select-all and restamps only the items loaded so far; pages loaded later
                // are stamped in the list response.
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
                // Cleared first so that a select-all send leaves it empty, which payOrder turns
                // into massFlag "1".
                chooseCardId = "";
                if (isChooseAll) {
                    // Select-all charges for the server total: with 57 items in total and 20
                    // loaded, chooseNumber is 57.
                    chooseNumber = allCount;
                    BorOrderToastDialog.createLinesDialog(context, "", "你确定要发送" + String.valueOf(chooseNumber) + "条违章短信提醒吗？" + "\n 您将扣除" + df.format(chooseNumber * singleSmsMoney) + "元短信费用", "取消", "去支付", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                        @Override
                        public void sure() {
                            getUserDetailNew();
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
                } else {
                    // Collects the ticked items: ids "a" and "c" ticked gives chooseCardId "a;c;"
                    // and a count of 2.
                    chooseNumber = 0;
                    for (int i = 0; i < weizhangBeanList.size(); i++) {
                        if ("1".equals(weizhangBeanList.get(i).getIsChoose())) {
                            chooseCardId = chooseCardId + weizhangBeanList.get(i).getCarId() + ";";
                            chooseNumber++;
                        }
                    }
                    // With nothing ticked, only a toast is shown and no dialog opens.
                    if (chooseNumber == 0) {
                        showToast("请选择要发送的信息");
                    } else {
                        BorOrderToastDialog.createLinesDialog(context, "", "你确定要发送" + String.valueOf(chooseNumber) + "条违章短信提醒吗？" + "\n 您将扣除" + df.format(chooseNumber * singleSmsMoney) + "元短信费用", "取消", "去支付", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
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
            default:
                break;
        }
    }

    /**
     * Returns true only for a non-empty list with no item marked "0": ["1","1"] gives true,
     * ["1","0"] gives false and [] gives false. Items holding another value count as chosen.
     */
    private boolean chooseAll() {
        boolean quanxuan = true;
        if (!weizhangBeanList.isEmpty()) {
            for (int i = 0; i < weizhangBeanList.size(); i++) {
                if ("0".equals(weizhangBeanList.get(i).getIsChoose())) {
                    return quanxuan = false;
                }
            }
        } else {
            quanxuan = false;
        }
        return quanxuan;
    }

    private void chooseAllSetBtn() {
        // Switches the icon and the label to match isChooseAll; it must run after every change to
        // the flag.
        if (!isChooseAll) {
            ivChoose.setImageResource(R.drawable.ic_danbao_select_no);
            tvChoose.setText("全选");
        } else {
            ivChoose.setImageResource(R.drawable.ic_danbao_select_yes);
            tvChoose.setText("取消全选");
        }
    }

    /**
     * Public entry point that reloads the list from page 1.
     */
    public void shuaxin() {
        initData();
    }

    /**
     * The pay popup currently or last shown; the coupon result and the pay listener both act on
     * it.
     */
    private CarVouchPayPopWindow popWindow;
    private String payInfoAsk;
    /**
     * Filled by the code-30 response and passed to each new pay popup.
     */
    private String procedureRates = "";
    /**
     * Balance and cash parts of the payment, set by the popup before payOrder sends them.
     */
    private String payBalanceAmount = "0";
    private String payCashAmount = "0";
    /**
     * Pay method chosen in the popup; 0 until a choice is made. It decides the password step, the
     * request path and how the code-4 response is handled.
     */
    private int payType = 0;
    /**
     * Coupon picked in the coupon screen; it stays set for later popups and later payOrder calls.
     */
    private CouponInfo couponInfo;
    private View fatherView;
    private MimaSixSurePop mimaSixSurePop;
    /**
     * Guards against opening a second password popup while one is showing.
     */
    private boolean isShow = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to UMShareAPI first, whatever its request code.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Result of ShengPayActivity, which was started with request code 19.
                case 19:
                    // 盛上支付
                    String jsonString = data.getStringExtra("jsonString");
                    // An empty result only adds a toast. Parsing still runs, and any exception it
                    // raises is caught below.
                    if (DataUtil.isEmpty(jsonString)) {
                        showToast("未支付");
                    }
                    try {
                        ShengPayInfo shengPayInfo = GsonControl.getPerson(jsonString, ShengPayInfo.class);
                        Log.i("shengpay", "onActivityResult: " + shengPayInfo.getOrderNo());
                        // A null transStatus makes the String switch throw a NullPointerException,
                        // which the surrounding catch absorbs.
                        shengPayResult(shengPayInfo.getTransStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Result of ChooseCouponActivity, which was started with request code 1009.
                case 1009:
                    if (data != null) {
                        couponInfo = (CouponInfo) data.getSerializableExtra("couponInfo");
                        if (couponInfo != null && !"".equals(couponInfo)) {
                            // Updates the open popup so the chosen coupon takes effect without
                            // reopening it.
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
     * shengpay
     *
     * @param shengPayInfo
     */
    private void shengPayResult(String shengPayInfo) {

        String status = shengPayInfo;
        // Only "01" is treated as success; every other status, known or not, shows a toast and
        // goes through tiaozhuanNo.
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
     * Dismisses the HUD and reloads the list.
     */
    private void tiaozhuanYes() {
        mSVProgressHUD.dismissImmediately();
        initData();
    }

    /**
     * Same steps as tiaozhuanYes; the two are called from different outcomes.
     */
    private void tiaozhuanNo() {
        mSVProgressHUD.dismissImmediately();
        initData();
    }


    /**
     * Handles the pay popup's pay, close and coupon buttons.
     */
    CarVouchPayPopWindow.PayOnClickListener payOnClickListener = new CarVouchPayPopWindow.PayOnClickListener() {
        @Override
        public void addOrderPay(String chPayBalanceAmount, String chPayCashAmount, int chPayType) {
            // The popup is closed before the next step, so the choices are read from the arguments
            // and stored in the fields below.
            isPopupShow = false;
            popWindow.dismiss();
            payBalanceAmount = chPayBalanceAmount;
            payCashAmount = chPayCashAmount;
            payType = chPayType;
            // Types 1, 5, 6 and 7 must pass the password popup first; isSure then continues the
            // payment.
            if (payType == 1 || payType == 5 || payType == 6 || payType == 7) {
                // 需要支付密码
                if (myApplication.getUserInfo().getPayPassword() == null || "".equals(myApplication.getUserInfo().getPayPassword())) {
                    // With no pay password set, the user is sent to set one and this payment
                    // stops; paying again reopens the flow.
                    Intent i1 = new Intent(context, SetPaswActivity.class);
                    i1.putExtra("nage", "shezhi");
                    startActivity(i1);
                } else {
                    // isShow is cleared by the popup's dismiss listener and by the pay-password
                    // callbacks.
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
                // Reached only by types other than 1, 5, 6 and 7, so here type 2 goes to the
                // external pay screen and types 3 and 4 call payOrder.
                mSVProgressHUD.showWithStatus("请求中...");
                if (payType == 1) {
                    payOrder();
                } else if (payType == 2 || payType == 5) {
                    // 盛上银联去支付
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            // Opens the external pay screen after 1000 ms with request code 19.
                            // The orderId sent is whatever the field holds at that moment,
                            // initially "".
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
            // Clears the flag so the next confirm can open a new popup.
            isPopupShow = false;
            popWindow.dismiss();
        }

        @Override
        public void choose() {
            // The result returns as request code 1009 and updates couponInfo and the open popup.
            Intent iiCoupon = new Intent(context, ChooseCouponActivity.class);
            startActivityForResult(iiCoupon, 1009);
        }

    };

    /**
     * Callbacks of the six-digit password popup; every path that closes it clears isShow.
     */
    MimaSixSurePop.MimaSixSureListener mimaSixSureListener = new MimaSixSurePop.MimaSixSureListener() {
        @Override
        public void back() {
            isShow = false;
            mimaSixSurePop.dismiss();
        }

        @Override
        public void xiaoshi() {
            // Only clears the flag; no dismiss call is made here.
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
            // After the password is confirmed: type 1 calls payOrder, type 5 opens the external
            // pay screen, and types 6 and 7 call payOrder and are then handled by the code-4
            // response.
            isShow = false;
            mimaSixSurePop.dismiss();
            mSVProgressHUD.showWithStatus("请求中...");
            if (payType == 1) {
                payOrder();
            } else if (payType == 2 || payType == 5) {
                // 盛上银联去支付
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSVProgressHUD.dismissImmediately();
                        Intent ii = new Intent(context, ShengPayActivity.class);
                        ii.putExtra("payBalanceAmount", payBalanceAmount);
                        ii.putExtra("payCashAmount", payCashAmount);
                        ii.putExtra("payType", String.valueOf(payType));
                        ii.putExtra("orderId", orderId);
                        // Same launch as the no-password path: it waits 1000 ms and uses request
                        // code 19, so the result arrives in onActivityResult.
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
}
