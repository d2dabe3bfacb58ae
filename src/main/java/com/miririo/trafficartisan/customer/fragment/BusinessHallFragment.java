/*
 * Shows a pull-to-refresh, paged list of rob orders for one business hall tab, and routes item
 * taps by the user's certification state. onCreateView inflates and binds the layout, reads the
 * "businessHallType" argument, runs initView to wire the adapter and listeners, then runs
 * initData. initData resets the page to 1, clears the list and calls getBusinessHallInfo. Each
 * request sends the page index and a count of 20. The shared onNetWorkResponse replaces the list
 * on page 1, appends on later pages, advances index after each non-empty page, and switches the
 * status view on empty or failed results. Refresh, the retry taps and an OK result from the detail
 * screen all restart from page 1.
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
import com.miririo.trafficartisan.customer.activity.ServiceProvidersApplyActivtiy;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.me.activity.ServiceShenHeFaileActivity;
import com.miririo.trafficartisan.me.activity.ServiceShenHeZhongActivity;
import com.miririo.trafficartisan.me.adapter.RobOrderAdapter;
import com.miririo.trafficartisan.me.bean.RobOrderInfo;
import com.miririo.trafficartisan.order.activity.OrderDetailOneActivity;
import com.miririo.trafficartisan.order.common.OrderLinearLayoutManager;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessHallFragment extends Fragment {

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
    /**
     * This root view survives across onCreateView calls. It is detached from its old parent before
     * a new one is inflated.
     */
    private View view;
    private Context mContext;
    private MyApplication application;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * This is the 1-based page to request next. initData and refresh set it to 1, and each
     * successful non-empty page increments it, so load-more asks for the following page.
     */
    private int index = 1;
    /**
     * This is the page size sent as count. A first page shorter than it ends load-more.
     */
    private int count = 20;
    /**
     * This value comes from the fragment arguments and selects the type parameter sent to the
     * server.
     */
    private String businessHallType;
    private RobOrderAdapter adapter;

    /**
     * This list is shared with the adapter and is only mutated in place, followed by
     * notifyDataSetChanged. Reassigning it would detach it from what the adapter shows.
     */
    List<RobOrderInfo> robOrderInfoList = new ArrayList<>();

    /**
     * The new fragment has no arguments, but onCreateView reads businessHallType from
     * getArguments().
     */
    public static BusinessHallFragment getInstance() {
        return new BusinessHallFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // If an earlier root is still attached to a parent, it is removed before the reference is
        // replaced by a fresh inflate.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        view = inflater.inflate(R.layout.fragement_business_hall, null);
        // Binding must come before initView and initData because both use the bound fields.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        application = MyApplication.getInstance();
        // The argument is read before initData because the first request's type depends on it.
        businessHallType = getArguments().getString("businessHallType");
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Load-more is driven by the adapter's listener, not by the refresh layout.
        refreshLayout.setEnableLoadmore(false);
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setNoDataContent("暂无发单");
        evBaseStatus.setNoDataImag(R.drawable.ic_order_no_result);
        evBaseStatus.setErrorType(1);
        ImageView img = evBaseStatus.getImg();
        // Tapping the status image restores the status view with error type 1 and reloads from
        // page 1.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(1);
                initData();
            }
        });
        adapter = new RobOrderAdapter(getActivity(), robOrderInfoList);
        // This listener is empty, so child-view clicks inside rows do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Route by the provider's certification state; only certified providers may open the order
        adapter.setOnRobOrderClickListener(new RobOrderAdapter.OnRobOrderClickListener() {
            @Override
            public void onClickItem(int position) {
                if ("0".equals(application.getUserInfo().getServiceProvidersInfo().getIsCertification())) {
                    startActivity(new Intent(getActivity(), ServiceProvidersApplyActivtiy.class));
                } else if ("1".equals(application.getUserInfo().getServiceProvidersInfo().getIsCertification())) {
                    startActivity(new Intent(getActivity(), ServiceShenHeZhongActivity.class));
                } else if ("4".equals(application.getUserInfo().getServiceProvidersInfo().getIsCertification())) {
                    startActivity(new Intent(getActivity(), ServiceShenHeFaileActivity.class));
                } else {
                    // Any other certification value, including null, opens the detail screen with
                    // fromType "2". Request code 384 is matched in onActivityResult.
                    Intent ii = new Intent(mContext, OrderDetailOneActivity.class);
                    // The position indexes robOrderInfoList, the same list the adapter displays.
                    ii.putExtra("orderId", robOrderInfoList.get(position).getOrderId());
                    ii.putExtra("fromType", "2");
                    startActivityForResult(ii, 384);
                }
            }
        });
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-to-refresh is only enabled while the list is at its top
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // For example, if the first child's top is -12, the list is scrolled and refresh
                // is disabled. An empty list counts as top 0, so refresh stays enabled.
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        mLayoutManager = new OrderLinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(adapter);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                initData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After 500 ms this requests the page at the current index, which the last
                // successful page already advanced.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getBusinessHallInfo();
                    }
                }, 500);
            }
        }, recyclerview);
    }

    private void initData() {
        // Paging is reset and the list cleared before the request, so the response is handled as
        // page 1 and replaces the rows.
        index = 1;
        robOrderInfoList.clear();
        adapter.notifyDataSetChanged();
        getBusinessHallInfo();
    }

    public void getBusinessHallInfo() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        // Tab type "0"/"1"/"2" maps to server type "1"/"2"/"3"
        if ("0".equals(businessHallType)) {
            paramMap.put("type", "1");
        } else if ("1".equals(businessHallType)) {
            paramMap.put("type", "2");
        } else if ("2".equals(businessHallType)) {
            paramMap.put("type", "3");
        }
        // A businessHallType other than "0", "1" or "2" sends no type. For example, the third page
        // sends index 3 with count 20.
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        // Request id 0 is the what value the response handler switches on.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext,
                0, "https://api.example:8081/service_app/rob_order/getBusinessHallInfo", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * One handler serves every page request. It reads index when the response arrives to choose
     * between replacing and appending, and it uses index == 1 to decide whether to clear the list
     * and show the status view.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // If the body fails to parse, jsonResult stays null. The request then takes the
                // else branch: load-more ends, page 1 shows error type 3, and no info toast
                // appears.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0:
                    try {
                        // Only code "00000" reads the data. Any other code goes to the else branch
                        // and toasts the server's info text.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            List<RobOrderInfo> robOrderInfos = new ArrayList<>();
                            robOrderInfos = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("robOrderList"), RobOrderInfo.class);
                            if (robOrderInfos != null && !"".equals(robOrderInfos) && robOrderInfos.size() > 0) {

                                // The no-result container is hidden as soon as any rows arrive.
                                rlNoResult.setVisibility(View.GONE);

                                // On page 1 the list is replaced. For example, 20 rows move index
                                // to 2 and allow more loading. 7 rows move it to 2 but call
                                // loadMoreEnd, since 7 is less than count.
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    robOrderInfoList.clear();
                                    robOrderInfoList.addAll(robOrderInfos);
                                    adapter.notifyDataSetChanged();
                                    index++;
                                    if (robOrderInfos.size() < count) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    // On later pages the rows are appended and index advances, so
                                    // the next load-more asks for the following page.
                                    if (robOrderInfos.size() != 0) {
                                        robOrderInfoList.addAll(robOrderInfos);
                                        adapter.notifyDataSetChanged();
                                        adapter.loadMoreComplete();
                                        index++;
                                    } else {
                                        showToast("没有更多内容了");
                                        adapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // An empty or null list always stops load-more. Only on page 1 is
                                // the list cleared and error type 2 shown.
                                adapter.loadMoreEnd();
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    robOrderInfoList.clear();
                                    adapter.notifyDataSetChanged();
                                    rlNoResult.setVisibility(View.VISIBLE);
                                    evBaseStatus.setErrorType(2);
                                }
                            }

                        } else {
                            // A non-success code stops load-more. On page 1 it also clears the
                            // list and shows error type 3, while later pages keep their rows.
                            adapter.loadMoreEnd();
                            if (index == 1) {
                                refreshLayout.finishRefresh();
                                robOrderInfoList.clear();
                                adapter.notifyDataSetChanged();
                                rlNoResult.setVisibility(View.VISIBLE);
                                evBaseStatus.setErrorType(3);
                            }
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }

                        }
                    } catch (JSONException e) {
                        // A missing code, data, robOrderList or info key lands here. The list and
                        // indicators are left as they were.
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure always ends both load-more and refresh. Rows are cleared only on
            // page 1, so pages already appended stay visible.
            showToast("网络错误");
            adapter.loadMoreEnd();
            refreshLayout.finishRefresh();
            if (what == 0) {
                if (index == 1) {
                    robOrderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(3);
                }
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // An HTTP error code is handled like a network failure, differing only in the toast
            // text.
            showToast("服务器异常");
            adapter.loadMoreEnd();
            refreshLayout.finishRefresh();
            if (what == 0) {
                if (index == 1) {
                    robOrderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(3);
                }
            }
        }
    };

    private void showToast(String msg) {
        // The toast uses the application context rather than the fragment's activity.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results do not reload.
        if (resultCode == Activity.RESULT_OK) {
            // Code 384 matches the request from an item tap. An OK result reloads from page 1 so
            // changes made in the detail screen show up.
            switch (requestCode) {
                case 384:
                    initData();
                    break;
                default:
            }
        }
    }


    /**
     * Both ids do the same thing: they show the status view with error type 1 and reload from page
     * 1.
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
            default:
                break;
        }
    }

    /**
     * This only defers to the superclass. The root stays in view, so a later onCreateView detaches
     * it first.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
