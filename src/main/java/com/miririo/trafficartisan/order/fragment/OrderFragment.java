/*
 * Shows a paged list of orders: received ones when checkType is "0", sent ones otherwise. It
 * supports pull-to-refresh, adapter load-more and an empty or error panel. onCreateView binds the
 * views and reads orderType and checkType from the arguments; initView then wires the adapter and
 * listeners, and initData resets to page 1 and sends the first request. Both request methods send
 * replies to one shared callback, which uses the what code and the shared index field to decide
 * whether to replace or append rows in orderInfoList. Tapping an order opens another screen for
 * result, and an OK return reloads page 1.
 */
package com.miririo.trafficartisan.order.fragment;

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
import com.miririo.trafficartisan.customer.activity.OrderOfferActivity;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.order.activity.OrderDetailActivity;
import com.miririo.trafficartisan.order.activity.OrderDetailOneActivity;
import com.miririo.trafficartisan.order.adapter.OrderAdapter;
import com.miririo.trafficartisan.order.common.OrderLinearLayoutManager;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    private View view;
    private Context mContext;
    private MyApplication application;
    /**
     * Read from the arguments, passed to the adapter and mapped to the request's type parameter; a
     * value outside "0" to "5" sends no type at all.
     */
    private String orderType;
    private String checkType;//0:我接收的订单   1:我发送的订单

    private OrderAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * 布局管理器
     */
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Next page number to request, starting at 1; it advances by one only after a non-empty page
     * is accepted, and a value of 1 also tells the response handler to replace rows rather than
     * append them.
     */
    private int index = 1;
    /**
     * Page size sent with each request; a first page shorter than this ends load-more at once.
     */
    private int count = 20;
    private int wHeight;
    /**
     * The adapter receives this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<OrderInfo> orderInfoList = new ArrayList<>();//订单列表

    public static OrderFragment getInstance() {
        OrderFragment orderFragment = new OrderFragment();
        return orderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // If the fragment's view is created again while the old root is still attached somewhere,
        // it is detached from that parent before a fresh layout replaces it.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        view = inflater.inflate(R.layout.fragement_order, null);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        application = MyApplication.getInstance();
        // Requires the fragment to carry a Bundle with orderType and checkType; with no arguments
        // getArguments returns null and this line throws.
        orderType = getArguments().getString("orderType");
        checkType = getArguments().getString("checkType");
        // initView must run before initData, because initData notifies the adapter that initView
        // creates.
        initView();
        initData();
        return view;
    }

    private void initView() {
        refreshLayout.setEnableLoadmore(false);
        // The no-result panel starts visible, with the status view in type 1, until the first
        // reply either hides it or switches the type.
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setNoDataContent("暂无订单");
        evBaseStatus.setNoDataImag(R.drawable.ic_order_no_result);
        evBaseStatus.setErrorType(1);
        ImageView img = evBaseStatus.getImg();

        // Tapping the status view's image retries the same way as onViewClicked: the panel is
        // reset to type 1 and the list reloads from page 1.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(1);

                initData();
            }
        });
        adapter = new OrderAdapter(orderInfoList, orderType,checkType);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //根据用户身份类型和订单状态进入不同的界面
                if ("1".equals(orderInfoList.get(position).getUserServiceType())) {
                    // The offer screen opens only for sent orders (checkType "1") whose status is
                    // "9" or "0". For example, userServiceType "2" with status "0" opens it with
                    // offerType "1", while the same order with status "5" opens
                    // OrderDetailOneActivity.
                    if ("1".equals(checkType) && ("9".equals(orderInfoList.get(position).getOrderStatus()) || "0".equals(orderInfoList.get(position).getOrderStatus()))) {
                        //进入订单报价界面
                        Intent intent = new Intent(mContext, OrderOfferActivity.class);
                        intent.putExtra("offerType", "0");
                        intent.putExtra("orderId", orderInfoList.get(position).getOrderId());
                        // Every navigation from the list uses request code 88, which
                        // onActivityResult matches in order to reload.
                        startActivityForResult(intent, 88);
                    } else {
                        //其他状态的订单进入订单详情界面
                        Intent intent = new Intent(mContext, OrderDetailOneActivity.class);
                        intent.putExtra("orderId", orderInfoList.get(position).getOrderId());
                        intent.putExtra("fromType", "0");
                        startActivityForResult(intent, 88);
                    }
                } else if ("2".equals(orderInfoList.get(position).getUserServiceType())) {
                    if ("1".equals(checkType) && ("9".equals(orderInfoList.get(position).getOrderStatus()) || "0".equals(orderInfoList.get(position).getOrderStatus()))) {
                        //进入订单报价界面
                        Intent intent = new Intent(mContext, OrderOfferActivity.class);
                        intent.putExtra("offerType", "1");
                        intent.putExtra("orderId", orderInfoList.get(position).getOrderId());
                        startActivityForResult(intent, 88);
                    } else {
                        //其他状态的订单进入订单详情界面
                        Intent intent = new Intent(mContext, OrderDetailOneActivity.class);
                        intent.putExtra("orderId", orderInfoList.get(position).getOrderId());
                        intent.putExtra("fromType", "0");
                        startActivityForResult(intent, 88);
                    }
                } else if ("3".equals(orderInfoList.get(position).getUserServiceType())) {
                    if ("1".equals(checkType) && ("9".equals(orderInfoList.get(position).getOrderStatus()) || "0".equals(orderInfoList.get(position).getOrderStatus()))) {
                        //进入订单报价界面
                        Intent intent = new Intent(mContext, OrderOfferActivity.class);
                        intent.putExtra("offerType", "2");
                        intent.putExtra("orderId", orderInfoList.get(position).getOrderId());
                        startActivityForResult(intent, 88);
                    } else {
                        //其他状态的订单进入订单详情界面
                        Intent intent = new Intent(mContext, OrderDetailOneActivity.class);
                        intent.putExtra("orderId", orderInfoList.get(position).getOrderId());
                        intent.putExtra("fromType", "0");
                        startActivityForResult(intent, 88);
                    }
                } else {//其他情况均进入详情界面
                    // Any userServiceType other than "1", "2" or "3", including null, lands here
                    // whatever checkType or the status is.
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderId", orderInfoList.get(position).getOrderId());
                    intent.putExtra("fromType", "0");
                    startActivityForResult(intent, 88);
                }
            }
        });
        // Pull-to-refresh is gated on list position: each scroll-state change reads the top edge
        // of the first attached child.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int topOffset = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    // A negative top means that child is partly scrolled off above the list, which
                    // disables the refresh layout; an empty list keeps offset 0 and leaves refresh
                    // enabled.
                    topOffset = recyclerView.getChildAt(0).getTop();
                }
                refreshLayout.setEnabled(topOffset >= 0);//列表在顶部时才允许下拉刷新
            }

            @Override
            public void onScrolled(RecyclerView recyclerview, int deltaX, int deltaY) {
                super.onScrolled(recyclerview, deltaX, deltaY);
            }
        });
        // 创建一个线性布局管理器
        mLayoutManager = new OrderLinearLayoutManager(mContext);
        // 设置布局管理器
        recyclerview.setLayoutManager(mLayoutManager);

        recyclerview.setAdapter(adapter);
        refreshLayout.setEnableLoadmore(false);//禁止加载更多
        refreshLayout.setEnableAutoLoadmore(false);//禁止自动加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // initData resets index again and clears the rows before requesting, so a pull
                // always restarts from page 1.
                index = 1;
                initData();
            }
        });
        // Load-more comes from the adapter's footer, since the refresh layout's own load-more is
        // switched off above. After a 500 ms delay, it requests the current index, which the
        // previous accepted page already advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //checkType  0:我接收的订单   1:我发送的订单
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This uses the same checkType test as initData, so later pages come from
                        // the same endpoint as page 1.
                        if ("0".equals(checkType)) {
                            getAcceptOrderInfo();
                        } else {
                            getSendOrderInfo();
                        }
                    }
                }, 500);
            }
        }, recyclerview);

    }

    /**
     * The list is cleared and the adapter notified before the request, so old rows disappear at
     * once; the reply then decides between new rows and the empty panel.
     */
    private void initData() {
        //请求网络获取数据
        index = 1;
        orderInfoList.clear();
        adapter.notifyDataSetChanged();
        //checkType  0:我接收的订单   1:我发送的订单
        if ("0".equals(checkType)) {
            getAcceptOrderInfo();
        } else {
            getSendOrderInfo();
        }
    }

    /**
     * Both bound views run the same retry: show the no-result panel in status type 1 and reload
     * page 1.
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
     * 获取接收的订单信息
     */
    public void getAcceptOrderInfo() {
        Map<String, String> paramMap = new HashMap<>();
        // Requires application.getUserInfo() to be non-null, since the user id is read from it on
        // every request.
        paramMap.put("userId", application.getUserInfo().getUserId());
        // The orderType-to-type mapping works like this: "0" sends "0", "1" sends "5", and "2"
        // through "5" each send one less than orderType, e.g. "4" sends "3".
        if ("0".equals(orderType)) {
            paramMap.put("type", "0");
        } else if ("1".equals(orderType)) {
            paramMap.put("type", "5");
        } else if ("2".equals(orderType)) {
            paramMap.put("type", "1");
        } else if ("3".equals(orderType)) {
            paramMap.put("type", "2");
        } else if ("4".equals(orderType)) {
            paramMap.put("type", "3");
        } else if ("5".equals(orderType)) {
            paramMap.put("type", "4");
        }
        // index and count select the page. Page 1 uses what 0 and later pages use what 1, the
        // codes the shared callback handles.
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        //请求网络数据
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, index == 1 ? 0 : 1,
                "https://api.example:8081/easily_chewujiang_app/order/getAcceptOrderInfo",
                paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 获取发送的订单信息
     */
    public void getSendOrderInfo() {
        // Builds the same parameters as getAcceptOrderInfo; only the endpoint path differs.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        if ("0".equals(orderType)) {
            paramMap.put("type", "0");
        } else if ("1".equals(orderType)) {
            paramMap.put("type", "5");
        } else if ("2".equals(orderType)) {
            paramMap.put("type", "1");
        } else if ("3".equals(orderType)) {
            paramMap.put("type", "2");
        } else if ("4".equals(orderType)) {
            paramMap.put("type", "3");
        } else if ("5".equals(orderType)) {
            paramMap.put("type", "4");
        }
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        //请求网络数据
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, index == 1 ? 0 : 1,
                "https://api.example:8081/easily_chewujiang_app/order/getSendOrderInfo",
                paramMap, RequestMethod.GET, onNetWorkResponse);
    }


    /**
     * One callback object serves both endpoints and both page kinds, so it relies on the what code
     * and the current index field rather than on any per-request state.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // A body that is not JSON leaves jsonResult null, which the code check below
                // handles like a rejected result code.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:  //加载更多的网络响应
                    // A later-page response that arrives after a reload reset index is dropped.
                    if (index == 1) {
                        break;
                    }
                // A what-1 reply with index above 1 falls through into this case, so first and
                // later pages share one parser and are told apart by index.
                case 0:  //订单列表请求的网络响应
                    try {
                        // Only a code field equal to "00000" leads to parsing; the rows come from
                        // data.orderInfoList, parsed into OrderInfo objects.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            List<OrderInfo> list = new ArrayList<>();
                            String data2 = jsonResult.getJSONObject("data").getString("orderInfoList");//订单列表
                            list = JsonUtil.parseJsonList(data2, OrderInfo.class);
                            // An empty or missing list ends load-more. On page 1 it also stops the
                            // refresh spinner, clears the rows and shows the no-result panel with
                            // status type 2; on a later page the current rows stay.
                            if (list == null || "".equals(list) || list.size() <= 0) {
                                adapter.loadMoreEnd();
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    orderInfoList.clear();
                                    adapter.notifyDataSetChanged();
                                    rlNoResult.setVisibility(View.VISIBLE);
                                    evBaseStatus.setErrorType(2);
                                }
                            } else {
                                rlNoResult.setVisibility(View.GONE);
                                // Page 1 replaces the rows. For example, with count 20, a first
                                // page of 20 rows moves index to 2 and leaves load-more open; a
                                // first page of 15 rows also moves index to 2 but ends load-more,
                                // so the adapter stops asking for more.
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    orderInfoList.clear();
                                    orderInfoList.addAll(list);
                                    adapter.notifyDataSetChanged();
                                    index++;
                                    if (list.size() < count) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    //加载更多的 处理
                                    if (list.size() != 0) {
                                        // Later pages are appended and index advances; for
                                        // example, after page 2 arrives, index becomes 3 for the
                                        // next load-more.
                                        orderInfoList.addAll(list);
                                        adapter.notifyDataSetChanged();
                                        adapter.loadMoreComplete();
                                        index++;
                                    } else {
                                        showToast("没有更多内容了");
                                        adapter.loadMoreEnd();
                                    }
                                }
                            }
                        } else {
                            // A non-matching code or unparsable body is treated like an empty
                            // page, but page 1 shows status type 3, and the server's info message
                            // is toasted when the body did parse.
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
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // On a transport failure the spinner and load-more stop for either page kind. The list
            // is cleared into the error panel only for a what-0 request while index is still 1, so
            // a failed later page keeps the rows already shown.
            showToast("网络错误");
            adapter.loadMoreEnd();
            refreshLayout.finishRefresh();
            if (what == 0) {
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
            // An HTTP error code is handled exactly like a transport failure apart from the toast
            // text.
            showToast("服务器异常");
            adapter.loadMoreEnd();
            refreshLayout.finishRefresh();
            if (what == 0) {
                if (index == 1) {
                    orderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(3);
                }
            }
        }
    };

    private void showToast(final String msg) {
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 88 reloads from page 1; any other return leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 88:
                    //刷新数据
                    initData();
                    break;
                default:
                    break;
            }
        }
    }
}
