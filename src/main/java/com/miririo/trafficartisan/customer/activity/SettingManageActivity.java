/*
 * Shows the managers of one project in a pull-to-refresh list, pages that list from the server,
 * and lets the user delete a manager or open a picker to add one. onCreate binds the views, builds
 * the adapter over mData and the refresh listeners, then requests the first page. askHttpData and
 * askHttpDeleteAddress both post through NetWorkStringRequest with request codes 1 and 2, and the
 * shared onNetWorkResponse switches on that code. index and mData carry the paging state between
 * requests: a refresh or a return from the picker resets index to 1, and each successful non-empty
 * page advances it.
 */
package com.miririo.trafficartisan.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.push.mylistener.ListenerManager;
import com.miririo.trafficartisan.customer.adapter.SettingManageAdapter;
import com.miririo.trafficartisan.customer.bean.ProjectManagerList;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置管理员
 */
public class SettingManageActivity extends BasicActivity {

    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.ll_food_erro)
    LinearLayout llFoodErro;
    @BindView(R.id.recyclerview_order_refuse)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Rows shown by the list; it is given to the adapter in initPtr, and every change to it is
     * followed by notifyDataSetChanged.
     */
    List<ProjectManagerList> mData = new ArrayList<>();
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    private SettingManageAdapter adapter;
    /**
     * One-based number of the next page to request; set to 1 for a refresh and raised by one after
     * a page is applied, so load more asks for the page after the last one shown.
     */
    private int index = 1;
    /**
     * Page size sent to the server; a first page shorter than this turns load more off.
     */
    private int count = 20;
    /**
     * Read from the "projectId" intent extra; sent with both requests and passed on to the picker.
     */
    private String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_manage);
        // Must run before initView and initPtr, which use the bound fields tevTitle, recyclerView
        // and refreshLayout.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        projectId = getIntent().getStringExtra("projectId");
        initView();
        initData();
        initPtr();
        // Loads the first page because index starts at 1; the adapter built in initPtr must exist
        // before this response is handled.
        askHttpData();
    }

    private void initView() {
        tevTitle.setText("团队管理");
    }

    private void initData() {
    }

    private void initPtr() {
        adapter = new SettingManageAdapter(this, mData,"0");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down reloads from the first page, so the response handler replaces mData
                // instead of appending to it.
                index = 1;
                askHttpData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Leaves index unchanged, so it requests the page after the last one applied;
                // after a failed load the same page is asked for again.
                askHttpData();
            }
        });
        /**Adapter的点击事件**/
        adapter.setOnAddressClickListener(new SettingManageAdapter.OnAddressClickListener() {
            @Override
            public void onAddressEdit(int position) {
            }

            @Override
            public void onAddressDelete(int position) {
                MyAlertDialog dialog = new MyAlertDialog(SettingManageActivity.this).builder("0.85").setMsg("是否删除讲该管理员删除？").setNegativeButton("否",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                dialog.setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSVProgressHUD.showWithStatus("正在删除...");
                        // position is read when the user confirms, and that row's userId is sent
                        // as the managerId; whichever delete response arrives dismisses this HUD.
                        askHttpDeleteAddress(mData.get(position).getUserId());

                    }
                });
                dialog.setCancelable(true);
                dialog.show();
            }

            @Override
            public void onClickItem(int position) {

            }
        });
    }

    /**
     * Requests page index of count managers for the project on behalf of the logged-in user; the
     * reply goes to onNetWorkResponse under request code 1.
     */
    private void askHttpData() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("projectId", projectId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://app.example:8081/demo_app/project/getProjectManagerList", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Asks the server to remove managerId from the project; the reply is handled under request
     * code 2.
     */
    private void askHttpDeleteAddress(String managerId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("projectId", projectId);
        paramMap.put("managerId", managerId);//人员id
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SettingManageActivity.this, 2, "https://app.example:8081/demo_app/project/deleteProjectManager", paramMap, RequestMethod.POST, onNetWorkResponse);
    }


    /**
     * onNetWorkResponse获取到网络请求的各种情态，成功，失败等等
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // If the body is not valid JSON, jsonResult stays null and both cases fall to
                // their else branch, which then shows no server message.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1://获得管理员列表
                    try {
                        // Only the code "00000" counts as success; any other code ends the refresh
                        // or load and shows the server's info text.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Both spinners are stopped whatever gesture started the request,
                            // since one handler serves refresh and load more.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            llFoodErro.setVisibility(View.GONE);
                            List<ProjectManagerList> beans = new ArrayList<>();
                            List<ProjectManagerList> dishDataResultBean = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("projectManagerList"), ProjectManagerList.class);

                            if (dishDataResultBean != null) {
                                // First page, so the list is replaced rather than appended.
                                // Example with count 20: 20 rows leave load more on and set index
                                // to 2; 5 rows also set index to 2 but turn load more off; 0 rows
                                // clear the list and show the empty view llFoodErro.
                                if (index == 1) {
                                    refreshLayout.setEnableLoadmore(true);
                                    mData.clear();
                                    mData.addAll(dishDataResultBean);
                                    adapter.notifyDataSetChanged();
                                    index++;
                                    //这里还要判断一下，如果总数小于count了,隐藏上拉加载
                                    if (dishDataResultBean.size() == 0) {
                                        mData.clear();
                                        adapter.notifyDataSetChanged();
                                        llFoodErro.setVisibility(View.VISIBLE);
                                    } else if (dishDataResultBean.size() < count) {
                                        refreshLayout.setEnableLoadmore(false);
                                    }
                                } else {
                                    // For a later page, an empty result ends paging with a toast,
                                    // and a non-empty one is appended and moves index on. Example:
                                    // pages of 20 then 7 rows give 27 rows and index 3, and load
                                    // more stays on until a later request returns 0 rows.
                                    if (dishDataResultBean.size() == 0) {
                                        showToast("没有更多内容了");
                                        refreshLayout.setEnableLoadmore(false);
                                    } else {
                                        mData.addAll(dishDataResultBean);
                                        adapter.notifyDataSetChanged();
                                        index++;
                                    }
                                }
                            } else {
                                // With no list parsed, only a first-page load empties the list,
                                // turns load more off and shows the empty view; a later page
                                // leaves the rows as they are.
                                if (index == 1) {
                                    mData.clear();
                                    adapter.notifyDataSetChanged();
                                    refreshLayout.setEnableLoadmore(false);
                                    mData.clear();
                                    adapter.notifyDataSetChanged();
                                    llFoodErro.setVisibility(View.VISIBLE);
                                }
                            }


                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            if (index == 1) {

                            }
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://删除管理员
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The progress HUD gives way to a success HUD; after 1000 ms that HUD
                            // is dismissed and autoRefresh runs the refresh listener, which resets
                            // index to 1 and reloads the list.
                            mSVProgressHUD.dismissImmediately();
                            // Notifies listeners registered with ListenerManager, passing the
                            // string "addren".
                            ListenerManager.getInstance().sendBroadCast("addren");
                            mSVProgressHUD.showSuccessWithStatus("删除成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    refreshLayout.autoRefresh();
                                }
                            }, 1 * 1000);

                        } else {
                            mSVProgressHUD.dismissImmediately();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Also dismissed when the reply lacks the code or info field, so the HUD
                        // from the confirm click does not stay up.
                        mSVProgressHUD.dismissImmediately();
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络暂时开小差了,请稍后再试");
            if (what == 2) {
                mSVProgressHUD.dismissImmediately();
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            if (what == 1) {
                // A failed first-page load clears the list and shows the empty view; a failed
                // later page keeps the rows and leaves index alone, so the next load more retries
                // that page.
                if (index == 1) {
                    mData.clear();
                    adapter.notifyDataSetChanged();
                    llFoodErro.setVisibility(View.VISIBLE);
                }

            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器暂时开小差了,请稍后再试");
            if (what == 2) {
                mSVProgressHUD.dismissImmediately();
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            if (what == 1) {
                if (index == 1) {
                    mData.clear();
                    adapter.notifyDataSetChanged();
                    llFoodErro.setVisibility(View.VISIBLE);
                }

            }
        }
    };

    @OnClick({R.id.rel_left_finish, R.id.tv_addAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addAddress:
                Intent intent = new Intent(getApplication(), SelectPersonnelActivity.class);
                intent.putExtra("projectId", projectId);
                // 0x1100 must match the check in onActivityResult, which reloads the list when the
                // picker returns.
                startActivityForResult(intent, 0x1100);
                break;
            case R.id.rel_left_finish:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the picker started with 0x1100 reloads the list; resetting
        // index to 1 makes the response replace mData with the first page.
        if (requestCode == 0x1100 && resultCode == RESULT_OK) {
            index=1;
            askHttpData();
        }
    }
}
