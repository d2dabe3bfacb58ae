/*
 * Shows a paged list of vehicle violations for the current user, fetched over HTTP and reloaded by
 * pull-down, load-more, retry taps and returns from launched screens. Each load goes through
 * initData or the load-more listener into getViolationQuery, which sends the shared index and
 * count as paging parameters under request id 0. onNetWorkResponse then replaces the list when
 * index is 1 or appends to it otherwise, and advances index after each non-empty page. The
 * loadingMore flag and finishLoadMoreRequest keep pull-to-refresh off while a load-more request is
 * pending. Header entries and row child clicks launch other screens with request code 392, and a
 * successful result reloads from page 1.
 */
package com.miririo.trafficartisan.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.customer.adapter.ViolationQueryAdapter;
import com.miririo.trafficartisan.customer.bean.ViolationQueryInfo;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/****
 * 违章查询页面
 */
public class ViolationQueryActivity extends BasicActivity {
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview_violation)
    RecyclerView recyclerviewViolation;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page number to request: 1 means the reply replaces the list, and each non-empty
     * successful reply moves it up by one.
     */
    private int index = 1;
    /**
     * Page size sent with every request; a first page shorter than this ends load-more at once.
     */
    private int count = 20;
    /**
     * True while a load-more request is in flight; pull-to-refresh stays off until its reply.
     */
    private boolean loadingMore = false;

    /**
     * Supplies the logged-in user's id for each request.
     */
    private MyApplication application;
    RelativeLayout rlSearch;
    RelativeLayout rlAddCar;
    private ViolationQueryAdapter adapter;
    /**
     * List handed to the adapter and changed in place by the response handlers, each change
     * followed by notifyDataSetChanged.
     */
    private List<ViolationQueryInfo> violationQueryInfoList = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_query);
        // Binding must come before initView, which reads the bound fields, and application must be
        // set before initData, because each request reads the user id from it.
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        initView();
        ////查询页面显示数据

        initData();
    }

    //初始化布局
    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("违章查询");
        // Load-more is driven by the adapter's own listener, so the refresh layout's load-more
        // stays off.
        refreshLayout.setEnableLoadmore(false);
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setNoDataContent("暂无违章信息");
        evBaseStatus.setNoDataImag(R.drawable.ic_order_no_result);
        evBaseStatus.setErrorType(1);
        ImageView img = evBaseStatus.getImg();
        // Tapping the empty-view image resets the status view to type 1 and refetches page 1.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(1);
                //////获取数据，进行赋值
                initData();
            }
        });

        adapter = new ViolationQueryAdapter(violationQueryInfoList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        recyclerviewViolation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This is the top edge of the first visible child; it is 0 or more only when the
                // list sits at its top, and an empty list counts as 0, so refresh is enabled only
                // then.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mLayoutManager = new LinearLayoutManager(this);
        recyclerviewViolation.setLayoutManager(mLayoutManager);
        recyclerviewViolation.setAdapter(adapter);

        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        // A pull-down refetches page 1, so its reply clears and replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                //////获取数据，进行赋值
                initData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag is set before refresh is disabled, so finishLoadMoreRequest can
                // re-enable refresh when any reply to request id 0 arrives.
                loadingMore = true;
                refreshLayout.setEnableRefresh(false);
                // The request uses the current index, which the previous non-empty page has
                // already advanced.
                getViolationQuery();
            }
        }, recyclerviewViolation);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row's item; its result is handled in
                // onActivityResult.
                Intent ii = new Intent(ViolationQueryActivity.this, CarIllegalDetailActivity.class);
                ii.putExtra("violationQueryInfo", (Serializable) violationQueryInfoList.get(position));
                ii.putExtra("fromIllegalType","0");
                startActivityForResult(ii, 392);
            }
        });

        // The header is inflated without a parent and added to the adapter, so its search and
        // add-car entries scroll with the list.
        View headView = View.inflate(this, R.layout.header_violation_query, null);
        rlSearch = headView.findViewById(R.id.rl_search);
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent ii = new Intent(ViolationQueryActivity.this, SearchIllegalCarActivity.class);
                startActivityForResult(ii,392);
            }
        });

        rlAddCar = headView.findViewById(R.id.rl_add_car);
        rlAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ii = new Intent(ViolationQueryActivity.this, AddIllegalCarActivity.class);
                ii.putExtra("type","0");
                startActivityForResult(ii, 392);
            }
        });
        adapter.addHeaderView(headView);
    }

    //接口请求回调
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            if (what == 0) {
                // This runs before parsing, so refresh is re-enabled even when the body cannot be
                // parsed.
                finishLoadMoreRequest();
            }
            JSONObject jsonResult = null;
            // A body that is not JSON is only logged and leaves jsonResult null, which the
            // request-0 branch treats like an error code.
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0://加载车辆列表数据
                    try {
                        // A null result, or any code other than "00000", ends load-more; when
                        // index is 1 it also empties the list and shows the no-result view with
                        // error type 3.
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            adapter.loadMoreEnd();
                            if (index==1){
                                refreshLayout.finishRefresh();
                                violationQueryInfoList.clear();
                                adapter.notifyDataSetChanged();
                                rlNoResult.setVisibility(View.VISIBLE);
                                evBaseStatus.setErrorType(3);
                            }
                            // The server's info message is shown only when a JSON body arrived.
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        } else {
                            List<ViolationQueryInfo> violationQueryInfos = new ArrayList<>();
                            // The page sits in data.violationCarInfoList; a missing key throws a
                            // JSONException that is caught below, so none of the list updates
                            // after it run.
                            violationQueryInfos = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("violationCarInfoList"), ViolationQueryInfo.class);
                            if (violationQueryInfos != null && !"".equals(violationQueryInfos)&&violationQueryInfos.size()>0) {
                                rlNoResult.setVisibility(View.GONE);
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    violationQueryInfoList.clear();
                                    violationQueryInfoList.addAll(violationQueryInfos);
                                    adapter.notifyDataSetChanged();
                                    index++;
                                    // For example, with index 1 and 20 items the list is replaced,
                                    // index becomes 2 and load-more stays open; with 7 items
                                    // load-more ends, since 7 < 20.
                                    if (violationQueryInfos.size()< count) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    if (violationQueryInfos.size() != 0) {
                                        violationQueryInfoList.addAll(violationQueryInfos);
                                        adapter.notifyDataSetChanged();
                                        adapter.loadMoreComplete();
                                        index++;
                                    } else {
                                        showToast("没有更多内容了");
                                        adapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // An empty page ends load-more; only when index is 1 does it also
                                // clear the list and show error type 2.
                                adapter.loadMoreEnd();
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    violationQueryInfoList.clear();
                                    adapter.notifyDataSetChanged();
                                    rlNoResult.setVisibility(View.VISIBLE);
                                    evBaseStatus.setErrorType(2);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
            // Load-more and refresh are stopped for any request id; only request 0 restores
            // refresh and, when index is 1, clears the list and shows error type 3.
            adapter.loadMoreEnd();
            refreshLayout.finishRefresh();

            if (what == 0) {
                finishLoadMoreRequest();
                if (index==1){
                    violationQueryInfoList.clear();
                    adapter.notifyDataSetChanged();
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(3);
                }
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // An HTTP error code is handled the same way as a failed request, with a different
            // toast.
            showToast("服务器异常");
            adapter.loadMoreEnd();
            refreshLayout.finishRefresh();

            if (what == 0) {
                finishLoadMoreRequest();
                if (index==1){
                    violationQueryInfoList.clear();
                    adapter.notifyDataSetChanged();
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(3);
                }
            }
        }
    };

    //获取违章车辆列表
    private void getViolationQuery() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        // Request id 0 is the value the response handlers match on, and the results arrive through
        // onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example:8081/service_app/rob_order/getViolationInfoList",
                paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    private void finishLoadMoreRequest() {
        // This acts only when a load-more was pending, so replies to first-page loads leave the
        // refresh state alone.
        if (loadingMore) {
            loadingMore = false;
            refreshLayout.setEnableRefresh(true);
        }
    }

    //初始化数据
    private void initData() {
        // Every full reload restarts at page 1, which makes the reply replace the list rather than
        // append to it.
        index = 1;
        getViolationQuery();
    }

    @OnClick(R.id.rl_back_button)
    public void onViewClicked() {
        finish();
    }

    /**
     * rl_back_button is also bound to the no-argument overload, so one click on it runs both
     * methods.
     */
    @OnClick({R.id.rl_back_button, R.id.ev_base_status,R.id.rl_no_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                // finish does not end this method, so initData still sends a request after it.
                finish();
                //////获取数据，进行赋值
                initData();
                break;
            case R.id.ev_base_status:
                // Both retry targets reset the status view to type 1 before refetching page 1.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when request code 392, used by all three launched screens, comes
        // back with RESULT_OK; any other result leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 392) {
                //////获取数据，进行赋值
                initData();
            }
        }
    }
}
