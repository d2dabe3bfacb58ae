/*
 * Shows a paged list of one project's customers, loaded by POST requests and shown through
 * CustomerManagementAdapter, with pull-to-refresh, load-more, navigation to a detail screen and
 * delete after confirmation. Page requests go through initData, which sends the current index and
 * count. All responses arrive in onNetWorkResponse, which uses the what id to tell list results
 * from delete results, switches the loading and empty/error overlays, and advances index after
 * each page that returned rows. The request starters and that callback share index,
 * loadingFirstPage, customerList and deleteCustomerManagementBeanOld. The activity registers with
 * ListenerManager in onCreate, unregisters in onDestroy, and reloads page 1 when notified of
 * "shanchu" or "tianjia".
 */
package com.miririo.trafficartisan.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.miririo.base.TitleFactory.T_Style_2_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_2_Callback;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.commom.push.mylistener.IListener;
import com.miririo.trafficartisan.commom.push.mylistener.ListenerManager;
import com.miririo.trafficartisan.customer.adapter.CustomerManagementAdapter;
import com.miririo.trafficartisan.customer.bean.CustomerManagementBeanOld;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.common.CSDDialogwithBtn;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IListener so that other screens can trigger a reload through notifyAllActivity.
 */
public class CustomerManagementActivity extends BaseActivity implements IListener {

    // request ids passed as "what" to the network callbacks
    private static final int CUSTOMER_LIST = 0;
    /**
     * Passed as the what id of the delete request so that onSuccess and both failure callbacks can
     * route its response.
     */
    private static final int DELETE = 1;

    /**
     * Set by ButterKnife.bind in onCreate; they stay null until then, so nothing that touches them
     * may run before that call.
     */
    @BindView(R.id.img_sousuo)
    ImageView imgSousuo;
    @BindView(R.id.rel_sousuo)
    RelativeLayout relSousuo;
    @BindView(R.id.recyclerview_order_refuse)
    RecyclerView recyclerviewOrderRefuse;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_error_layout)
    ImageView imgErrorLayout;
    @BindView(R.id.tv_error_layout)
    TextView tvErrorLayout;
    @BindView(R.id.tv_error_layout_cheng)
    TextView tvErrorLayoutCheng;
    @BindView(R.id.rel_meiyou)
    RelativeLayout relMeiyou;
    @BindView(R.id.proBar_update_tiaojian)
    ProgressBar proBarUpdateTiaojian;
    @BindView(R.id.rel_food_erro)
    RelativeLayout relFoodErro;
    @BindView(R.id.proBar_update)
    ProgressBar proBarUpdate;
    @BindView(R.id.rel_jiazai)
    RelativeLayout relJiazai;


    /**
     * Handed to the adapter in initView; page 1 results replace its contents and later pages are
     * appended, and the adapter sees each change after notifyDataSetChanged.
     */
    private List<CustomerManagementBeanOld> customerList = new ArrayList<>();
    private CustomerManagementAdapter adapter;
    private UserInfo userInfo;
    /**
     * Overwritten in onCreate by the "projectId" intent extra, which is null if the extra is
     * missing, so this default only holds until then.
     */
    private String projectId="1";
    /**
     * 1-based page number sent as "index". It is reset to 1 before a reload and incremented after
     * each non-empty page is applied, so after page 1 loads it is 2 and the next load-more asks
     * for page 2.
     */
    private int index = 1;
    /**
     * Page size sent as "count"; a first page shorter than this ends load-more.
     */
    private int count = 20;
    /**
     * True while a page-1 list request is in flight, so a second page-1 request is not sent.
     */
    private boolean loadingFirstPage = false;
    private SVProgressHUD mSVProgressHUD;
    private CSDDialogwithBtn csdDialog;
    /**
     * Set when a row's delete button is tapped, so that the DELETE success branch knows which item
     * to drop from customerList.
     */
    private CustomerManagementBeanOld deleteCustomerManagementBeanOld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_management);
        ButterKnife.bind(this);
        setViewType(4);
        // Must stay paired with the unregister in onDestroy so that ListenerManager stops calling
        // into a destroyed activity.
        ListenerManager.getInstance().registerListtener(this);
        userInfo = MyApplication.getInstance().getUserInfo();
        mSVProgressHUD = new SVProgressHUD(this);
        // Read before initView and initPtr because both the requests and the navigation intents
        // pass projectId along.
        projectId = getIntent().getStringExtra("projectId");
        initView();
        // initView must run first because initPtr attaches the adapter it creates and sets
        // listeners on it.
        initPtr();
        // Requests page 1 after one second, resetting index inside the runnable. onResume has
        // already sent a page-1 request, so if that request is still pending when this fires, the
        // loadingFirstPage guard in initData drops this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                index = 1;
                initData();
            }
        }, 1000);
    }

    /**
     * Sends a list request for the current index. Only page-1 requests are deduplicated, through
     * loadingFirstPage, which every CUSTOMER_LIST response path clears again in onSuccess,
     * onFailed and onResponseCodeError; load-more requests with index above 1 are not guarded.
     */
    private void initData() {
        if (index == 1) {
            if (loadingFirstPage) {
                return;
            }
            loadingFirstPage = true;
        }

        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("projectId", projectId);
        paramMap.put("index",String.valueOf(index));
        paramMap.put("count",String.valueOf(count));
        paramMap.put("isSearch","0");

        // The shared onNetWorkResponse receives the result tagged with CUSTOMER_LIST.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, CUSTOMER_LIST, "https://api.example:8081/service/project/getProjectClientList", paramMap, RequestMethod.POST, onNetWorkResponse);
    }


    private void initView() {
        adapter = new CustomerManagementAdapter(this, customerList);
    }

    private void initPtr() {

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerviewOrderRefuse.setLayoutManager(mLayoutManager);

        recyclerviewOrderRefuse.setAdapter(adapter);
        recyclerviewOrderRefuse.setHasFixedSize(true);

        // Pull-to-refresh is enabled only when the first attached child's top is at or below the
        // list's top edge. For example, a child scrolled up by 30px has top -30 and disables
        // refresh, while an empty list gives 0 and keeps it enabled.
        recyclerviewOrderRefuse.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int topOffset = 0;
                if (recyclerView != null) {
                    topOffset = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                }
                refreshLayout.setEnabled(topOffset >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // A pull resets index to 1 at once and sends the request half a second later; the refresh
        // indicator stays until a CUSTOMER_LIST response calls finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                index = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });

        // Paging at the bottom is handled by the adapter's load-more, not by the refresh layout.
        refreshLayout.setEnableLoadmore(false);

        // Sends the current index after one second; index already points at the next page because
        // each applied page increments it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1000);
            }
        });

        // Tapping a row opens CustomerAllDetailActivity with that row's clientId and the project
        // id. The delete action only records the row and asks for confirmation.
        adapter.setItemOnclick(new CustomerManagementAdapter.ItemOnclick() {
            @Override
            public void everyItemClick(int pop, CustomerManagementBeanOld customerBean) {

                Intent detailIntent = new Intent(CustomerManagementActivity.this, CustomerAllDetailActivity.class);
                detailIntent.putExtra("clientId", customerBean.getClientId());
                detailIntent.putExtra("projectId", projectId);
                startActivity(detailIntent);

            }

            @Override
            public void deleteItemCiick(int pop, CustomerManagementBeanOld customerBean) {

                deleteCustomerManagementBeanOld = customerBean;
                showTdDialog(customerBean);
            }
        });

    }

    /**
     * Builds a new confirm dialog on each call. Only the OK button starts the delete, and it shows
     * the progress HUD that the DELETE response paths dismiss later.
     */
    private void showTdDialog(final CustomerManagementBeanOld customerBean) {
        String titleString = "确认删除";
        String contentString = "确定删除此客户吗?";
        csdDialog = new CSDDialogwithBtn(this, titleString, contentString,
                "取消", "确定", true, true, true, true);

        csdDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                csdDialog.dismiss();
                mSVProgressHUD.showWithStatus("正在删除...");
                // Only the client id is sent; the item to remove locally is taken from
                // deleteCustomerManagementBeanOld when the response arrives.
                askHttpDetele(customerBean.getClientId());

            }
        });
        csdDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                csdDialog.dismiss();
            }
        });
        csdDialog.show();
    }

    /**
     * 删除项目客户接口
     */
    private void askHttpDetele(String clientId) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("projectId", projectId);
        paramMap.put("clientId", clientId);


        // The response arrives in onNetWorkResponse tagged DELETE, which uses the same callback as
        // list requests.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, DELETE, "https://api.example:8081/service/project/deleteProjectClient", paramMap, RequestMethod.POST, onNetWorkResponse);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requests a page each time the activity resumes, including just after onCreate while
        // index is still 1; that page-1 call sets loadingFirstPage.
        initData();
    }

    @Override
    protected View getTopBar() {
        // In the title bar, the left button closes the activity and the right button opens
        // CustomerAllDetailActivity with only projectId and no clientId.
        return new T_Style_2_Factory.Builder(this).setBgColor(R.color.white).setCenterTextColor(R.color.black)
                .setCenterString("客户管理").setLeftImgRes(R.drawable.ic_back_black)
                .setRightString("添加").setRightTextColor(R.color.app_theme_bg)
                .setLineString(R.color.credits_space_gray)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {

                        Intent iiIdCard = new Intent(CustomerManagementActivity.this, CustomerAllDetailActivity.class);
                        iiIdCard.putExtra("projectId", projectId);
                        startActivity(iiIdCard);
                    }
                }).build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    /**
     * The view binder sends both ids here, and the branch is chosen by view id. The search row
     * opens CustomerSearchActivity with the project id, and tv_error_layout_cheng opens the same
     * screen as the title bar's right button.
     */
    @OnClick({R.id.rel_sousuo,R.id.tv_error_layout_cheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_sousuo:
                Intent intent = new Intent(this, CustomerSearchActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;

            case R.id.tv_error_layout_cheng:
                Intent iiIdCard = new Intent(CustomerManagementActivity.this, CustomerAllDetailActivity.class);
                iiIdCard.putExtra("projectId", projectId);
                startActivity(iiIdCard);
                break;
        }
    }

    /**
     * Both actions reset index to 1 and reload, so changes made on other screens show up in this
     * list.
     */
    @Override
    public void notifyAllActivity(String action) {
        if ("shanchu".equals(action)) {

            index = 1;
            initData();
        }
        if ("tianjia".equals(action)){

            index = 1;
            initData();
        }
    }

    /**
     * One callback serves both request types; what (CUSTOMER_LIST or DELETE) picks the branch.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // If the body is not valid JSON, jsonResult stays null and each branch takes its
                // non-success path without a toast.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case CUSTOMER_LIST://用户客户列表
                    // Cleared before parsing so that a page-1 request can be sent again whatever
                    // the outcome.
                    loadingFirstPage = false;
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            relJiazai.setVisibility(View.GONE);
                            List<CustomerManagementBeanOld> list = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("projectClientList"), CustomerManagementBeanOld.class);
                            // For a non-empty page, page 1 replaces the list and ends load-more if
                            // fewer than count rows arrived: 12 rows with count 20 calls
                            // loadMoreEnd(true), while 20 rows calls loadMoreComplete. Later pages
                            // are appended. index is incremented in both cases.
                            if (list != null && list.size() > 0) {
                                relFoodErro.setVisibility(View.GONE);
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    customerList.clear();
                                    customerList.addAll(list);
                                    adapter.notifyDataSetChanged();
                                    index++;

                                    if (list.size() < count) {
                                        adapter.loadMoreEnd(true);
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    if (list.size() != 0) {
                                        customerList.addAll(list);
                                        adapter.loadMoreComplete();
                                        adapter.notifyDataSetChanged();
                                        index++;

                                    } else {
                                        showToast("没有更多内容了");
                                        adapter.loadMoreEnd();
                                    }
                                }
                            }else {

                                // For an empty or missing list, load-more is ended. On page 1 the
                                // rows are cleared and relFoodErro is shown; on later pages the
                                // rows already loaded are kept.
                                adapter.loadMoreEnd();
                                if (index == 1) {
                                    relFoodErro.setVisibility(View.VISIBLE);
                                    refreshLayout.finishRefresh();
                                    if (list!=null) {
                                        list.clear();
                                    }
                                    customerList.clear();
                                    adapter.notifyDataSetChanged();

                                }
                            }
                        } else {
                            // Reached when the code does not match or the body did not parse. It
                            // hides the loading overlay, shows the error overlay, ends load-more,
                            // clears rows on page 1, and shows the server's info message when
                            // there is one.
                            relJiazai.setVisibility(View.GONE);
                            relFoodErro.setVisibility(View.VISIBLE);

                            adapter.loadMoreEnd();
                            if (index == 1) {
                                customerList.clear();
                                refreshLayout.finishRefresh();
                                adapter.notifyDataSetChanged();
                            }
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        // A missing key such as code, data, projectClientList or info ends up
                        // here; the loading overlay is hidden, the error overlay shown and the
                        // refresh finished.
                        e.printStackTrace();
                        relJiazai.setVisibility(View.GONE);
                        relFoodErro.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    }
                    break;


                case DELETE://删除客户接口
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The success HUD appears after half a second, while the list update
                            // below runs at once.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("删除成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);

                            // List.remove matches the remembered bean by equals. Removing the last
                            // row shows the empty overlay.
                            customerList.remove(deleteCustomerManagementBeanOld);
                            adapter.setList(customerList);
                            adapter.notifyDataSetChanged();
                            if (customerList==null||customerList.size()==0){
                                relFoodErro.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A non-matching code or unparsed body only dismisses the HUD, so the
                            // row stays in the list.
                            mSVProgressHUD.dismissImmediately();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mSVProgressHUD.dismissImmediately();
                    }

                    break;
            }
        }

        // Transport failure: the toast and HUD dismissal happen for both request types. For list
        // requests, page 1 finishes the refresh and shows the error overlay, and later pages mark
        // load-more as failed. index is not incremented, so the next attempt asks for the same
        // page.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
            if (what == CUSTOMER_LIST) {
                loadingFirstPage = false;
                if (index == 1) {
                    refreshLayout.finishRefresh();
                    relJiazai.setVisibility(View.GONE);
                    relFoodErro.setVisibility(View.VISIBLE);
                } else {
                    adapter.loadMoreFail();
                }
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // Handles a non-success HTTP status exactly like onFailed, with a different toast
            // message.
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
            if (what == CUSTOMER_LIST) {
                loadingFirstPage = false;
                if (index == 1) {
                    refreshLayout.finishRefresh();
                    relJiazai.setVisibility(View.GONE);
                    relFoodErro.setVisibility(View.VISIBLE);
                } else {
                    adapter.loadMoreFail();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate.
        ListenerManager.getInstance().unregisterListener(this);
        super.onDestroy();
    }
}
