/*
 * Shows one user's coupons for a coupon type passed in the fragment arguments, fetched from the
 * server in pages of 20. onCreateView inflates and binds the layout, reads the type, then initView
 * wires the RecyclerView, pull-to-refresh and the adapter's load-more, and initData requests page
 * 1. Refresh and load-more both call getUserCouponInfos, and the shared onNetWorkResponse callback
 * checks index to decide whether a result replaces the list (page 1) or is appended to it.
 * couponInfoList is the list object handed to the adapter, so it is changed in place and each
 * change is followed by notifyDataSetChanged.
 */
package com.miririo.trafficartisan.me;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.me.adapter.CounponAdapter;
import com.miririo.trafficartisan.me.bean.CouponInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CounponListFragment  extends Fragment {
    @BindView(R.id.recyclerview_coupon)
    RecyclerView recyclerviewCoupon;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    //刷新
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int wHeight;

    private RecyclerView.LayoutManager mLayoutManager;

    private View view;
    private Context mContext;
    private MyApplication application;

    private CounponAdapter adapter;

    /**
     * Holds an integer as text; it is passed to the adapter and sent to the server as that integer
     * plus one.
     */
    private String counponType;

    /**
     * Page number for the next request; 1 means the response replaces the list. It grows by one
     * after each non-empty page.
     */
    private int index=1;

    /**
     * Page size sent with each request; a first page shorter than this marks the end of the list.
     */
    private int count=20;

    /**
     * Shared by reference with the adapter and never reassigned, only cleared and refilled.
     */
    private List<CouponInfo> couponInfoList = new ArrayList<>();

    /**
     * Sets no arguments; the caller must attach a Bundle with "counponType" before the view is
     * created, since onCreateView reads it from getArguments().
     */
    public static CounponListFragment getInstance() {
        CounponListFragment fragment = new CounponListFragment();
        return fragment;
    }
    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A view kept from an earlier onCreateView is detached from its old parent before a new
        // one is inflated and bound.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        view = inflater.inflate(R.layout.fragement_counpon, null);

        ButterKnife.bind(this, view);
        mContext = getActivity();
        application = MyApplication.getInstance();

        // Must be read before initView, because the adapter and every request use the type.
        counponType=getArguments().getString("counponType");
        initView();
        initData();
        return view;
    }

    private void initView(){
        refreshLayout.setEnableLoadmore(false);

        // The no-result panel starts visible and is hidden only after a non-empty page arrives.
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setNoDataContent("暂无优惠券");
        evBaseStatus.setNoDataImag(R.drawable.ic_coupon_no_result);
        // Type 2 is the state used for an empty result; the failure paths below use 3.
        evBaseStatus.setErrorType(2);

        adapter = new CounponAdapter(couponInfoList,counponType);
        //监听当列表可以滑动，取消刷新控件的可用状态
        recyclerviewCoupon.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Refresh is enabled only when the top of the first attached row is at or below
                // the list's top edge. An empty list counts as top 0, so refresh stays enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mLayoutManager = new LinearLayoutManager(mContext);
        recyclerviewCoupon.setLayoutManager(mLayoutManager);
        recyclerviewCoupon.setAdapter(adapter);

        refreshLayout.setEnableLoadmore(false);//禁止加载更多
        refreshLayout.setEnableAutoLoadmore(false);//关闭自动加载
        // A pull restarts paging at 1, so the response clears and replaces the list.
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
                // Waits 500 ms, then requests the page that index currently points to.
                recyclerviewCoupon.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserCouponInfos();
                    }
                }, 500);
            }
        },recyclerviewCoupon);
    }

    private void initData() {
        index=1;
        getUserCouponInfos();
    }

    private void getUserCouponInfos(){
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId() );
        // The type is sent shifted by one: "0" becomes "1". Text that is not an integer throws
        // NumberFormatException.
        paramMap.put("type", String.valueOf(Integer.valueOf(counponType)+1) );
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        // Request id 0 matches case 0 in onSuccess and the what == 0 checks in the failure
        // callbacks.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(),0, "https://api.example:8081/demo_app/account/getUserCouponList", paramMap,RequestMethod.GET,onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse=new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // If the body is not JSON, jsonResult stays null and is handled by the failure
                // branch below.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0:
                    try {
                        // Only code "00000" counts as success; any other code, or a null
                        // jsonResult, goes to the else branch.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            List<CouponInfo>  couponInfos = new ArrayList<CouponInfo>();
                            couponInfos = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("userCouponList"), CouponInfo.class);
                            if (couponInfos != null && !"".equals(couponInfos)&&couponInfos.size()>0) {
                                rlNoResult.setVisibility(View.GONE);
                                // Page 1 replaces the list. For example, 20 items give
                                // loadMoreComplete and index 2, while 7 items give loadMoreEnd, so
                                // no second page is asked for.
                                if(index == 1){
                                    refreshLayout.finishRefresh();
                                    couponInfoList.clear();
                                    couponInfoList.addAll(couponInfos);
                                    adapter.notifyDataSetChanged();
                                    index ++ ;
                                    if (couponInfos.size() < count) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                }else{
                                    if(couponInfos.size()==0) {
                                        showToast("没有更多内容了");
                                        adapter.loadMoreEnd();
                                    }else {
                                            // A later page is appended and index advances, even
                                            // when it is short; the next request that comes back
                                            // empty then ends load-more.
                                            couponInfoList.addAll(couponInfos);
                                            adapter.notifyDataSetChanged();
                                            adapter.loadMoreComplete();
                                            index++;

                                    }
                                }
                            }else{
                                // Empty or missing list: load-more stops, and on page 1 the list
                                // is cleared and the empty state (type 2) is shown.
                                adapter.loadMoreEnd();
                                if(index ==1){
                                    refreshLayout.finishRefresh();
                                    couponInfoList.clear();
                                    adapter.notifyDataSetChanged();
                                    rlNoResult.setVisibility(View.VISIBLE);
                                    evBaseStatus.setErrorType(2);
                                }
                            }

                        } else {// 接口返回失败
                            // Server-reported failure: load-more stops, page 1 is cleared and
                            // shown with type 3, and the server's "info" text is toasted when a
                            // body was parsed.
                            adapter.loadMoreEnd();
                            if(index ==1) {
                                couponInfoList.clear();
                                refreshLayout.finishRefresh();
                                adapter.notifyDataSetChanged();
                                rlNoResult.setVisibility(View.VISIBLE);
                                evBaseStatus.setErrorType(3);
                            }
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        // A missing "code", "data" or "userCouponList" key ends up here and is
                        // treated like a failure.
                        e.printStackTrace();
                        adapter.loadMoreEnd();
                        if(index ==1) {
                            couponInfoList.clear();
                            refreshLayout.finishRefresh();
                            adapter.notifyDataSetChanged();
                            rlNoResult.setVisibility(View.VISIBLE);
                            evBaseStatus.setErrorType(3);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Transport failures and the HTTP-error callback below are handled alike: toast, stop
            // load-more, and on page 1 clear the list and show type 3.
            showToast("网络错误");
            adapter.loadMoreEnd();
            if (what == 0) {
                if(index ==1) {
                    couponInfoList.clear();
                    refreshLayout.finishRefresh();
                    adapter.notifyDataSetChanged();
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(3);
                }
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            adapter.loadMoreEnd();
            if (what == 0) {
                if(index ==1) {
                    couponInfoList.clear();
                    refreshLayout.finishRefresh();
                    adapter.notifyDataSetChanged();
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(3);
                }
            }
        }
    };

    protected void showToast(String msg) {
        // Shows the toast through the application context, not the fragment's activity.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }
}
