/*
 * Shows a paged list of orders fetched from the server for the current user, with pull-to-refresh,
 * load-more and an empty/error view. onCreateView inflates and binds the layout, reads "orderType"
 * from the arguments, then initView wires the adapter and the scroll, refresh and load-more
 * listeners before initData resets paging and calls getAcceptOrderInfo. The reply arrives in
 * onNetWorkResponse, which replaces orderInfoList (the list shared with the adapter) when index is
 * 1 or appends to it otherwise, and sets the empty view's state. Row taps open other activities
 * with request code 89, and an OK result for that code reloads from the first page.
 */
package com.miririo.trafficartisan.customer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.activity.DistributionPersonActivity;
import com.miririo.trafficartisan.customer.adapter.DistributionOrderAdapter;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.order.activity.OrderDetailActivity;
import com.miririo.trafficartisan.order.common.OrderLinearLayoutManager;
import com.miririo.trafficartisan.order.fragment.OrderFragment;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已受理订单
 */

public class DistributionOrderFragment extends Fragment {
    /**
     * The five views below are assigned when onCreateView calls ButterKnife.bind; the layout must
     * contain every one of these ids, since the binder looks each one up as required.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    private Context mContext;
    private View view;
    private MyApplication application;
    private String orderFrom = "1";
    /**
     * One-based page number sent with each request; initData and pull-to-refresh reset it to 1,
     * and it advances only after a page with data arrives, so index == 1 in a reply means the
     * first page.
     */
    private int index = 1;
    /**
     * Page size sent as "count"; a first page shorter than this stops further load-more.
     */
    private int count = 20;
    private int wHeight;
    private String orderType;
    private DistributionOrderAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Backing list handed to the adapter in initView; it is changed only in place with clear and
     * addAll followed by notifyDataSetChanged, so replacing the list object would leave the
     * adapter showing the old one.
     */
    private List<OrderInfo> orderInfoList = new ArrayList<>();

    /**
     * The instance has no arguments, but onCreateView reads getArguments().getString("orderType")
     * unconditionally, so the caller must set an arguments Bundle containing "orderType" before
     * the fragment is shown.
     */
    public static DistributionOrderFragment getInstance() {
        DistributionOrderFragment fragmene = new DistributionOrderFragment();
        return fragmene;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Detaches a view left over from an earlier creation if it still has a parent; a fresh
        // view is inflated afterwards either way.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        view = inflater.inflate(R.layout.fragement_distribution_order, null);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        application = MyApplication.getInstance();
        // orderType is both passed to the adapter and sent as the "type" request parameter.
        orderType = getArguments().getString("orderType");
        // initView must come first because initData notifies the adapter that initView creates.
        initView();
        initData();
        return view;
    }

    private void initView() {
        refreshLayout.setEnableLoadmore(false);
        // The no-result container starts visible and is hidden only when a page with data arrives.
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setNoDataContent("暂无订单");
        evBaseStatus.setNoDataImag(R.drawable.ic_order_no_result);
        evBaseStatus.setErrorType(3);
        ImageView img = evBaseStatus.getImg();
        // Tapping the empty view's image puts it into error type 1 and reloads from page one, the
        // same steps as onViewClicked.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(1);
                initData();
            }
        });
        // distributionClickListener is a field initialised when the fragment is constructed, so it
        // is already set here.
        adapter = new DistributionOrderAdapter(orderInfoList,orderType,distributionClickListener);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes orderInfoList directly, which matches the adapter's rows
                // because both use the same list.
                Intent ii = new Intent(mContext, OrderDetailActivity.class);
                ii.putExtra("orderId", orderInfoList.get(position).getOrderId());
                ii.putExtra("fromType", "1");
                startActivityForResult(ii, 89);
            }
        });
        // Pull-to-refresh is allowed only while the first visible row's top is at or below the
        // list's top edge; for example a top of -40 after scrolling disables it, and an empty list
        // leaves i at 0, which enables it.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int i = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    i = recyclerView.getChildAt(0).getTop();
                }
                refreshLayout.setEnabled(i >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mLayoutManager = new OrderLinearLayoutManager(mContext);//创建布局管理
        recyclerview.setLayoutManager(mLayoutManager);//设置布局管理器
        recyclerview.setAdapter(adapter);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        // Pull-to-refresh reloads from page one through initData, which clears the list before the
        // request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                initData();
            }
        });
        // Load-more waits 500 ms, then requests the page at the current index; index was already
        // advanced after the previous page, so this fetches the next one.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getAcceptOrderInfo();
                    }
                }, 500);
            }
        }, recyclerview);
    }

    /**
     * Clears the list and notifies the adapter before requesting, so the old rows disappear while
     * the first page is loading.
     */
    private void initData() {
        index = 1;
        orderInfoList.clear();
        adapter.notifyDataSetChanged();
        getAcceptOrderInfo();
    }

    /**
     * Both areas do the same thing: show the empty view in error type 1 and reload from page one.
     */
    @OnClick({R.id.ev_base_status, R.id.rl_no_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
        }
    }

    /**
     * 获取订单信息
     */
    public void getAcceptOrderInfo() {
        // For example index 2 and count 20 ask for the second page of twenty; the what value 0
        // identifies this request in every callback below.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("type", orderType);
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 0, "https://app.example:8081/service_app/receive_send/getProcessOrderInfo", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * The callbacks only act on what == 0, the only value getAcceptOrderInfo sends.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // A body that is not JSON leaves jsonResult null, which falls through to the
                // non-success branch below.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0://接单
                    try {
                        if (null != jsonResult && jsonResult.getString("code").equals("00000")) {
                            List<OrderInfo> orderInfos = new ArrayList();
                            // A missing "data" or "processOrderList" key throws here; the catch ends
                            // refresh and load-more and shows the empty state.
                            String orderInfoResult = jsonResult.getJSONObject("data").getString("processOrderList");
                            orderInfos = JsonUtil.parseJsonList(orderInfoResult,OrderInfo.class);
                            // A page with data hides the no-result container.
                            if (orderInfos != null && !"".equals(orderInfos) && orderInfos.size() > 0) {
                                rlNoResult.setVisibility(View.GONE);
                                // The first page replaces the list; with 12 items (fewer than 20)
                                // loadMoreEnd stops further paging, while a full 20 keeps
                                // load-more open with index now 2.
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    orderInfoList.clear();
                                    orderInfoList.addAll(orderInfos);
                                    adapter.notifyDataSetChanged();
                                    index++;
                                    if (orderInfos.size() < count) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    if (orderInfos.size() != 0) {
                                        // Later pages append to the list and advance index for the
                                        // next load-more.
                                        orderInfoList.addAll(orderInfos);
                                        adapter.notifyDataSetChanged();
                                        adapter.loadMoreComplete();
                                        index++;
                                    } else {
                                        showToast("没有更多内容了");
                                        adapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // An empty page ends load-more; only on the first page is the list
                                // cleared and the empty view set to type 2, so rows already loaded
                                // stay visible.
                                adapter.loadMoreEnd();
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    orderInfoList.clear();
                                    adapter.notifyDataSetChanged();
                                    rlNoResult.setVisibility(View.VISIBLE);
                                    evBaseStatus.setErrorType(2);
                                }
                            }
                        } else {
                            // A non-success code or an unparsed body ends load-more, shows type 3
                            // on the first page, and toasts the server's "info" text when the body
                            // was parsed.
                            adapter.loadMoreEnd();
                            if (index == 1) {
                                refreshLayout.finishRefresh();
                                orderInfoList.clear();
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
                        // A missing key in the reply shows error type 2 on the first page, like an
                        // empty result.
                        adapter.loadMoreEnd();
                        if (index == 1) {
                            refreshLayout.finishRefresh();
                            orderInfoList.clear();
                            adapter.notifyDataSetChanged();
                            rlNoResult.setVisibility(View.VISIBLE);
                            evBaseStatus.setErrorType(2);
                        }
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failure always stops the refresh animation and load-more; the list is
            // cleared only on the first page, keeping earlier pages when a later page fails.
            showToast("网络错误");
            adapter.loadMoreEnd();
            refreshLayout.finishRefresh();
            if (what == 0) {//接单
                if (index == 1) {
                    orderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(3);
                }
            }

        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // A non-success HTTP code is handled the same way as a network failure, with a
            // different toast.
            showToast("服务器异常");
            adapter.loadMoreEnd();
            refreshLayout.finishRefresh();
            if (what == 0) {//接单
                if (index == 1) {
                    orderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(3);
                }
            }

        }
    };

    DistributionOrderAdapter.DistributionClickListener distributionClickListener = new DistributionOrderAdapter.DistributionClickListener() {
        @Override
        public void distributionClick(int position) {
            // Opens the person screen with the row's processing user id and order id, using the
            // same request code 89 as the detail screen.
            Intent ii = new Intent(mContext,DistributionPersonActivity.class);
            ii.putExtra("personId", orderInfoList.get(position).getProcessUserId());
            ii.putExtra("orderId", orderInfoList.get(position).getOrderId());
            startActivityForResult(ii, 89);
        }
    };

    private void showToast(String msg) {
        // Uses the application context, so the toast does not depend on the fragment's activity.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK combined with request code 89 reloads from page one; because both
        // launched activities use 89, an OK return from either refreshes the list, and all other
        // results are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 89://派单
                        initData();
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
