/*
 * Shows the signed-in user's coupons in a pull-to-refresh list and lets the user pick one, handing
 * it back to the caller as the activity result. onCreate binds views, initView configures the
 * list, adapter, refresh and load-more listeners, and initData asks for page 1. Every request goes
 * through getUserCouponInfos, whose reply arrives in onNetWorkResponse. index is the shared paging
 * state: requests read it, the success handler advances it only after rows are added, and refresh
 * resets it to 1. Request id 0 is the only one issued.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.me.adapter.CounponAdapter;
import com.miririo.trafficartisan.me.bean.CouponInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCouponActivity extends BasicActivity {

    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.recyclerview_coupon)
    RecyclerView recyclerviewCoupon;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyApplication application;
    private RecyclerView.LayoutManager mLayoutManager;
    private CounponAdapter adapter;

    private int wHeight;
    /**
     * Coupon category as a digit string, passed unchanged to the adapter; the request sends it
     * plus one, so "0" goes out as type "1".
     */
    private String counponType = "0";

    /**
     * Next page to request, starting at 1; in the response handlers a value of 1 marks a
     * first-page load, which replaces the list instead of appending.
     */
    private int index = 1;
    /**
     * Page size; a first page shorter than this ends load-more.
     */
    private int count = 20;
    /**
     * Passed to the adapter at construction and only cleared or appended in place, never
     * reassigned, with notifyDataSetChanged after each change.
     */
    private List<CouponInfo> couponInfoList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_coupon);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        // getUserCouponInfos reads the user id from this, so it must be set before initData sends
        // the first request.
        application = MyApplication.getInstance();
        initView();
        initData();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("优惠券");
        vButtomLine.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadmore(false);

        // The empty view starts visible and is hidden only once a non-empty page arrives.
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setNoDataContent("暂无优惠券");
        evBaseStatus.setNoDataImag(R.drawable.ic_coupon_no_result);
        // Error type 2 is the one used for an empty result; the failure paths below use 3.
        evBaseStatus.setErrorType(2);

        adapter = new CounponAdapter(couponInfoList, counponType);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The tapped row's CouponInfo is returned under the key couponInfo with RESULT_OK;
                // the cast throws ClassCastException unless CouponInfo is Serializable.
                intent.putExtra("couponInfo", (Serializable) couponInfoList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerviewCoupon.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 列表滑动到顶部，设置SmartRefreshLayout可以拉动
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                // With no children the offset counts as 0, so refresh stays enabled on an empty
                // list; once the first laid-out child scrolls above the top its top goes negative
                // and pull-to-refresh stays off until the list is back at the top.
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        recyclerviewCoupon.setLayoutManager(mLayoutManager);
        recyclerviewCoupon.setAdapter(adapter);

        // 禁止上拉加载
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the reply replace the list rather than append to it.
                index = 1;
                initData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested after a 500 ms delay with the current index, which
                // the last successful reply already advanced; after a full first page of 20, index
                // is 2.
                recyclerviewCoupon.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserCouponInfos();
                    }
                }, 500);
            }
        }, recyclerviewCoupon);
    }

    private void initData() {
        // Resets paging so the reply is handled as a first page.
        index = 1;
        getUserCouponInfos();
    }

    @OnClick(R.id.rl_back_button)
    public void onViewClicked() {
        finish();
    }

    private void getUserCouponInfos() {
        // 参数
        Map<String, String> paramMap = new HashMap<>();
        // If getUserInfo returned null, this call would throw NullPointerException before any
        // request is sent.
        paramMap.put("userId", application.getUserInfo().getUserId());
        // Integer.valueOf throws NumberFormatException if counponType is not a number; with the
        // default "0" the server gets type=1.
        paramMap.put("type", String.valueOf(Integer.valueOf(counponType) + 1));
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        // Request id 0 is what the callbacks below check to choose their handling.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example:8081/app/account/getUserCouponList", paramMap,
                RequestMethod.GET, onNetWorkResponse);
    }

    @Override
    protected void showToast(String msg) {
        MyToast.show(getApplication(), msg);
    }

    /**
     * One callback serves every request this activity issues; it acts on index and the list as
     * they stand when the reply arrives.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        
        @Override
        public void onSuccess(int what, Response<String> o) {
            // A body that is not valid JSON leaves jsonResult null, which takes the failure branch
            // below.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(o.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Success requires code "00000"; any other code, or a null result, goes to
                        // the else branch.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            List<CouponInfo> couponInfos = new ArrayList<>();
                            // Throws JSONException if data or userCouponList is missing, which the
                            // catch below treats like a failed first page.
                            String couponInfoStr = jsonResult.getJSONObject("data").getString("userCouponList");
                            couponInfos = JsonUtil.parseJsonList(couponInfoStr, CouponInfo.class);
                            // An empty page ends load-more; on page 1 it also clears the old rows
                            // and shows the empty view with type 2.
                            if (couponInfos == null || "".equals(couponInfos) || couponInfos.size() <= 0) {
                                adapter.loadMoreEnd();
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    couponInfoList.clear();
                                    adapter.notifyDataSetChanged();

                                    rlNoResult.setVisibility(View.VISIBLE);
                                    evBaseStatus.setErrorType(2);
                                }
                            } else {
                                rlNoResult.setVisibility(View.GONE);
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    couponInfoList.clear();
                                    couponInfoList.addAll(couponInfos);
                                    adapter.notifyDataSetChanged();

                                    // index moves past the page just shown: a full first page of
                                    // 20 takes index from 1 to 2 and keeps load-more open, while a
                                    // page of 13 ends it.
                                    index += 1;
                                    if (couponInfos.size() < count) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    // Later pages are appended and keep load-more open even when
                                    // shorter than count; paging stops only when a page comes back
                                    // empty.
                                    if (couponInfos.size() != 0) {
                                        couponInfoList.addAll(couponInfos);
                                        adapter.notifyDataSetChanged();
                                        adapter.loadMoreComplete();
                                        index += 1;
                                    } else {
                                        showToast("没有更多内容了");
                                        adapter.loadMoreEnd();
                                    }
                                }
                            }
                        } else {
                            // Any non-success reply stops load-more; on page 1 the list is emptied
                            // and the empty view shows type 3, and the server's info text is then
                            // toasted.
                            adapter.loadMoreEnd();
                            if (index == 1) {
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
                        // A missing key anywhere in the reply, including info in the error branch,
                        // ends up here and is handled like a failed first page.
                        e.printStackTrace();
                        adapter.loadMoreEnd();
                        if (index == 1) {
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
            showToast("网络错误");
            adapter.loadMoreEnd();
            // Load-more stops whatever the request id; only a failed first page clears the list
            // and shows type 3, while a failed later page keeps the rows already shown.
            if (what == 0) {
                if (index == 1) {
                    couponInfoList.clear();
                    refreshLayout.finishRefresh();
                    adapter.notifyDataSetChanged();

                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(3);
                }
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> o) {
            showToast("服务器异常");
            adapter.loadMoreEnd();
            // Same handling as onFailed, with a different message.
            if (what == 0) {
                if (index == 1) {
                    couponInfoList.clear();
                    refreshLayout.finishRefresh();
                    adapter.notifyDataSetChanged();

                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(3);
                }
            }
        }
    };
}
