/*
 * Search page for a user's vehicle violations. Typing in acEtSearch schedules a query 500 ms after
 * the last edit, and that query sends the trimmed text, a page index and a page size of 20 to a
 * server endpoint through NetWorkStringRequest. Replies reach onNetWorkResponse, which replaces
 * the list for page 1 or appends to it for later pages, advances index and tells the adapter
 * whether more pages may follow. Pull-to-refresh and the adapter's load-more both rerun the last
 * searched term, and index is the shared state that decides which page is fetched and how its
 * reply is merged. Tapping a row opens a detail page, and an OK result from that page closes this
 * one too.
 */
package com.miririo.trafficartisan.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.customer.adapter.ViolationQueryAdapter;
import com.miririo.trafficartisan.customer.bean.ViolationQueryInfo;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**违章查询搜索页*/
public class SearchIllegalCarActivity extends BasicActivity {

    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.ac_et_search)
    EditText acEtSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.recyclerview_violation)
    RecyclerView recyclerviewViolation;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ViolationQueryAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private MyApplication application;
    /**
     * One-based number of the next page to request. It is reset to 1 for a new search or a
     * refresh, and it is incremented only after a successful, non-empty page.
     */
    private int index = 1;
    /**
     * Page size sent with every request; a first page shorter than this marks the list as
     * complete.
     */
    private int count = 20;
    /**
     * Term of the last search that ran. Refresh and load-more reuse it instead of rereading the
     * field, so text still waiting on the 500 ms timer is not sent early.
     */
    private String mSearchCar = "";
    /**
     * Message code of the debounce message; at most one is left pending at a time.
     */
    private static final int MSG_MYSEARCH = 1;
    /** The latest page request; a new one, or clearing the term, cancels it so its reply is dropped. */
    private Request<String> queryRequest;

    /**
     * This single list instance is passed to the adapter and afterwards is only changed in place
     * with clear and addAll, never reassigned.
     */
    private List<ViolationQueryInfo> violationQueryInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiy_search_illegal_car);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending search message so handleMessage cannot run against views after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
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
                // Top edge of the first attached row, or 0 when the list is empty. Refresh stays
                // enabled only while that edge is at or below the top; after a 30 px scroll the
                // top is -30, so pull-to-refresh is disabled.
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
        recyclerviewViolation.setLayoutManager(mLayoutManager);
        recyclerviewViolation.setAdapter(adapter);

        // Paging is driven by the adapter's load-more, so the refresh layout's own load-more is
        // switched off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, so the reply replaces the list instead of being
                // appended.
                index = 1;
                getViolationQuery(mSearchCar);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more fetches the page that index was advanced to by the last successful
                // reply.
                getViolationQuery(mSearchCar);
            }
        }, recyclerviewViolation);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped row's detail. Request code 392 is the one matched in
                // onActivityResult.
                Intent ii = new Intent(SearchIllegalCarActivity.this, CarIllegalDetailActivity.class);
                ii.putExtra("violationQueryInfo", (Serializable) violationQueryInfoList.get(position));
                ii.putExtra("fromIllegalType", "0");
                startActivityForResult(ii,392);
            }
        });
        acEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit removes the pending message and, when the text is non-empty, posts a
                // new one, so a search runs only after 500 ms with no typing. Three characters
                // typed 200 ms apart give one search, 500 ms after the third.
                if (mHandler.hasMessages(MSG_MYSEARCH)) {
                    mHandler.removeMessages(MSG_MYSEARCH);
                }
                // Empty text cancels any request in flight, forgets the term, hides the clear
                // button and empties the list without contacting the server.
                if (DataUtil.isEmpty(s.toString())) {
                    if (queryRequest != null) queryRequest.cancel();
                    mSearchCar = "";
                    rlDelete.setVisibility(View.GONE);
                    violationQueryInfoList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    mHandler.sendEmptyMessageDelayed(MSG_MYSEARCH, 500);
                }
            }
        });
    }

    /**
     * Fires once the 500 ms pause has passed. It reads the field text at that moment, trimmed, and
     * restarts paging at page 1. The list is cleared here and the adapter is notified at once.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mSearchCar = acEtSearch.getText().toString().trim();
            index = 1;
            violationQueryInfoList.clear();
            adapter.notifyDataSetChanged();
            rlDelete.setVisibility(View.VISIBLE);
            getViolationQuery(mSearchCar);
        }
    };

    /**
     * Builds the GET parameters from the user id held by the application, the given term and the
     * current index and count.
     */
    private void getViolationQuery(String mSearchCar) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("search", mSearchCar);
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));

        if (queryRequest != null) queryRequest.cancel();
        // The what value 0 is the one that onSuccess handles in its case 0.
        queryRequest = NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example:8081/app/rob_order/getViolationInfoList", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    @OnClick({R.id.rl_black, R.id.tv_quxiao, R.id.rl_delete})
    public void onViewClicked(View view) {
        // rl_black and tv_quxiao both close the page, while rl_delete clears the search.
        switch (view.getId()) {
            case R.id.rl_black:
            case R.id.tv_quxiao:
                finish();
                break;
            case R.id.rl_delete:
                rlDelete.setVisibility(View.GONE);
                // Setting empty text also triggers afterTextChanged with an empty value, which
                // cancels the pending search and any request and clears mSearchCar.
                acEtSearch.setText("");
                acEtSearch.clearFocus();
                violationQueryInfoList.clear();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If parsing fails, jsonResult stays null and the reply takes the error branch below:
            // load-more ends, and page 1 shows the empty state with no toast.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only a code of "00000" counts as success; any other code goes to the
                        // error branch, which shows the server's info text.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            List<ViolationQueryInfo> violationQueryInfos = new ArrayList<>();
                            violationQueryInfos = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("violationCarInfoList"), ViolationQueryInfo.class);
                            // No rows: load-more stops, and on page 1 the refresh is finished and
                            // the list is emptied.
                            if (violationQueryInfos == null || "".equals(violationQueryInfos) || violationQueryInfos.size() <= 0) {
                                adapter.loadMoreEnd();
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    violationQueryInfoList.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                rlNoResult.setVisibility(View.GONE);
                                // The first page replaces the list and moves index from 1 to 2.
                                // With 20 rows, load-more stays open for page 2; with 7 rows, it
                                // is ended.
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    violationQueryInfoList.clear();
                                    violationQueryInfoList.addAll(violationQueryInfos);
                                    adapter.notifyDataSetChanged();
                                    index++;
                                    if (violationQueryInfos.size() < count) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    if (violationQueryInfos.size() == 0) {
                                        showToast("没有更多内容了");
                                        adapter.loadMoreEnd();
                                    } else {
                                        // Later pages append and advance index, so page 2 with 20
                                        // rows leaves index at 3. A short later page does not end
                                        // load-more here; the next request comes back empty and
                                        // ends it instead.
                                        violationQueryInfoList.addAll(violationQueryInfos);
                                        adapter.notifyDataSetChanged();
                                        adapter.loadMoreComplete();
                                        index++;
                                    }
                                }
                            }
                        } else {
                            // Error reply: load-more ends, and on page 1 the list is emptied and
                            // the no-result view is shown.
                            adapter.loadMoreEnd();
                            if (index == 1) {
                                refreshLayout.finishRefresh();
                                violationQueryInfoList.clear();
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
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Transport failure finishes both refresh and load-more whatever the page; only page 1
            // also clears the list and shows the no-result view.
            showToast("网络错误");
            adapter.loadMoreEnd();
            refreshLayout.finishRefresh();
            if (index == 1) {
                violationQueryInfoList.clear();
                adapter.notifyDataSetChanged();
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(3);
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // A non-success HTTP status is handled the same way as a transport failure, apart from
            // the toast text.
            showToast("服务器异常");
            adapter.loadMoreEnd();
            refreshLayout.finishRefresh();
            if (index == 1) {
                violationQueryInfoList.clear();
                adapter.notifyDataSetChanged();
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(3);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release that reaches the activity while some view has focus hides the keyboard, and
        // the result of that hide call is returned as whether the event was consumed.
        if (getCurrentFocus() != null && event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(acEtSearch.getWindowToken(), 0);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The page closes, and tells the list to reload, when the detail it opened with request
        // code 392 returns RESULT_OK. All other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 392:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
