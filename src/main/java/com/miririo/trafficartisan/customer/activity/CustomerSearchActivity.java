/*
 * Lets the user search a project's customers while typing and delete one from the results. Each
 * text change sends a search POST unless one is already in flight. When the reply comes back,
 * searchIsStale first checks whether the field changed in the meantime; if so, it resends for the
 * current text and the old reply is dropped, otherwise the reply fills
 * customerManagementBeanOldList for the adapter. Deleting goes through a confirmation dialog and a
 * second POST with request code 1, and on success it removes the remembered item and broadcasts
 * through ListenerManager. A global layout listener resizes the root to the visible window area.
 */
package com.miririo.trafficartisan.customer.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.common.view.ClearEditText;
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
 * @Description 搜索客户
 */
public class CustomerSearchActivity extends BasicActivity implements IListener{
    @BindView(R.id.et_addfriends_phone)
    ClearEditText et_search;
    @BindView(R.id.tv_search_phone_cancel)
    TextView tvSearchPhoneCancel;
    @BindView(R.id.rv_search)
    RecyclerView rv_main;
    @BindView(R.id.activity_search_address_book)
    LinearLayout ll_root;
    private SVProgressHUD mSVProgressHUD;
    private UserInfo userInfo;
    private List<CustomerManagementBeanOld> customerManagementBeanOldList = new ArrayList<>();
    /**
     * This default is replaced in onCreate by the intent extra, which yields null when the caller
     * did not supply one.
     */
    private String projectId = "1";
    /**
     * Only page 1 with a page size of 20 is requested, because neither value is changed anywhere
     * in this class.
     */
    private int index = 1;
    private int count = 20;
    private CustomerManagementAdapter adapter;
    /**
     * Set when the delete icon is tapped, and removed from the list by equality once the delete
     * request succeeds; a later tap overwrites it.
     */
    private CustomerManagementBeanOld deleteCustomerManagementBeanOld;
    @BindView(R.id.tev_xinxi)
    TextView tevXinxi;
    // 上次记录的可视区域底部位置
    private int mLastHeight;
    // True while a search request is in flight; sentSearch is the text it was sent for.
    private boolean searching;
    private String sentSearch;

    /**
     * Every outcome of a search request (success, failure, error code) calls this to end the
     * in-flight state. If the field no longer matches sentSearch, it sends a new request for the
     * current text and returns true so the caller discards the old reply. Example: a request goes
     * out for "a", the user types "ab" while it runs (afterTextChanged skips sending), then the
     * reply for "a" arrives; "ab" differs, so "ab" is requested and the "a" results are never
     * shown.
     */
    private boolean searchIsStale() {
        searching = false;
        String current = et_search.getText().toString();
        // The comparison uses the text as typed, not the space-stripped value that was sent, so
        // adding or removing only a space still triggers a resend.
        if (!current.equals(sentSearch)) {
            askHttpCustomer(current);
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_search);
        ButterKnife.bind(this);
        // Undone in onDestroy; this class's own notifyAllActivity callback does nothing with
        // received messages.
        ListenerManager.getInstance().registerListtener(this);
        userInfo = MyApplication.getInstance().getUserInfo();
        projectId = getIntent().getStringExtra("projectId");
        mSVProgressHUD = new SVProgressHUD(this);
        // initView must run after ButterKnife.bind because it uses the bound views.
        initView();
    }

    private void initView() {
        initToolbar();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_main.setLayoutManager(manager);
        // The adapter is given customerManagementBeanOldList, the list the response handler clears
        // and refills before calling notifyDataSetChanged.
        adapter = new CustomerManagementAdapter(this,customerManagementBeanOldList);
        rv_main.setAdapter(adapter);

        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //获取当前界面可视部分
                        decorView.getWindowVisibleDisplayFrame(r);
                        // The listener runs on every global layout but acts only when the visible
                        // bottom edge has moved. mLastHeight starts at 0, so the first layout
                        // always applies.
                        if (mLastHeight != r.bottom) {
                            mLastHeight = r.bottom;
                            ViewGroup.LayoutParams linearParams = ll_root.getLayoutParams();
                            int[] location = new int[2];
                            ll_root.getLocationOnScreen(location);
                            // Height becomes the distance from the root's top on screen to the
                            // visible bottom. For example, a bottom of 1800 and a top of 200 give
                            // 1600, which keeps the whole root inside the visible area.
                            linearParams.height =  r.bottom-location[1];
                            ll_root.setLayoutParams(linearParams);
                        }
                    }
                });
        adapter.setItemOnclick(new CustomerManagementAdapter.ItemOnclick() {
            @Override
            public void everyItemClick(int pop, CustomerManagementBeanOld c) {
                Intent ii = new Intent(CustomerSearchActivity.this, CustomerAllDetailActivity.class);
                ii.putExtra("clientId",c.getClientId());
                ii.putExtra("projectId",projectId);
                startActivity(ii);
            }

            @Override
            public void deleteItemCiick(int pop, CustomerManagementBeanOld c) {
                // Remembered so the success branch of the delete response knows which entry to
                // drop; the dialog itself uses c for the clientId.
                deleteCustomerManagementBeanOld = c;
                showTdDialog(c);
            }
        });
    }

    private CSDDialogwithBtn csdDialog;
    private void showTdDialog(CustomerManagementBeanOld c) {
        String titleString = "确认删除";
        String contentString = "确定删除此客户吗?";
        // Each call builds a new dialog and replaces csdDialog, and the listeners below use that
        // field to dismiss it.
        csdDialog = new CSDDialogwithBtn(CustomerSearchActivity.this, titleString, contentString, "取消", "确定", true, true, true, true);
        csdDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                csdDialog.dismiss();
                // The progress HUD stays up until the delete reply arrives: it is dismissed at
                // once on failure, or replaced by a success message after the delay.
                mSVProgressHUD.showWithStatus("正在删除...");
                askHttpDetele(c.getClientId());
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

    private void initToolbar() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips sending while a request is running; the text skipped here is picked up by
                // searchIsStale when that reply arrives.
                if (!searching) {
                    askHttpCustomer(et_search.getText().toString());
                }
                // Runs on every change, before any reply, so the rows shown are still those of the
                // last completed search.
                adapter.setList(customerManagementBeanOldList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void askHttpCustomer(String searchValue) {
        // The in-flight state is set before the request is queued, so a change that arrives during
        // the request is held back.
        searching = true;
        sentSearch = searchValue;
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("projectId", projectId);
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        // Spaces are stripped only from the value sent; sentSearch keeps the text as typed.
        paramMap.put("searchValue",searchValue.replaceAll(" ", ""));
        paramMap.put("isSearch","1");
        // Request code 0 marks this as a search in onNetWorkResponse; the delete request below
        // uses 1.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(CustomerSearchActivity.this, 0, "https://app.example:8081/app/project/getProjectClientList", paramMap, RequestMethod.POST, onNetWorkResponse);

    }

    private void askHttpDetele(String clientId){
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("projectId", projectId);
        paramMap.put("clientId",clientId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(CustomerSearchActivity.this, 1, "https://app.example:8081/app/project/deleteProjectClient", paramMap, RequestMethod.POST, onNetWorkResponse);
    }


    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not valid JSON leaves jsonResult null. A search then shows the
            // empty-result text, and a delete just dismisses the HUD, with no toast in either
            // case.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    // Stale replies end here, since searchIsStale has already sent the newer
                    // query.
                    if (searchIsStale()) {
                        break;
                    }
                    try {
                        // Only the code "00000" counts as success. A missing code or data key
                        // throws a JSONException, which is caught below with only a stack trace,
                        // leaving the list as it was.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            String data = jsonResult.getJSONObject("data").getString("projectClientList");
                            List<CustomerManagementBeanOld> list = JsonUtil.parseJsonList(data, CustomerManagementBeanOld.class);
                            // A null or empty parse clears the list and shows the no-result text
                            // instead of keeping the old rows.
                            if (list != null && list.size() > 0) {
                                tevXinxi.setVisibility(View.GONE);
                                customerManagementBeanOldList.clear();
                                customerManagementBeanOldList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }else {
                                tevXinxi.setVisibility(View.VISIBLE);
                                customerManagementBeanOldList.clear();
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // A non-success code keeps the previous rows but shows the no-result
                            // text and the server's info message.
                            tevXinxi.setVisibility(View.VISIBLE);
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
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The success HUD appears 500 ms later, while the broadcast and the
                            // list update below run immediately.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("删除成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);

                            // Sent through ListenerManager with the message "shanchu"; this
                            // activity's own notifyAllActivity ignores whatever it receives.
                            ListenerManager.getInstance().sendBroadCast("shanchu");
                            // Removal relies on the entry remembered in deleteItemCiick; the list
                            // is then handed to the adapter again and refreshed.
                            customerManagementBeanOldList.remove(deleteCustomerManagementBeanOld);
                            adapter.setList(customerManagementBeanOldList);
                            adapter.notifyDataSetChanged();
                        } else {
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

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed search that is already stale stays silent because a new request has been
            // sent. Otherwise the toast shows for both request codes.
            if (what == 0 && searchIsStale()) {
                return;
            }
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
            // Only a failed search shows the no-result text; for a failed delete, the dismissed
            // HUD and the toast are the only visible changes.
            if (what == 0) {
                tevXinxi.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // Handled like onFailed, with a different toast text.
            if (what == 0 && searchIsStale()) {
                return;
            }
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
            if (what == 0) {
                tevXinxi.setVisibility(View.VISIBLE);
            }

        }
    };

    @OnClick({R.id.et_addfriends_phone, R.id.tv_search_phone_cancel})
    public void onViewClicked(View view) {
        // Clicks on the search field also arrive here but match no case, so only the cancel text
        // has an effect, which is to close the screen.
        switch (view.getId()) {
            case R.id.tv_search_phone_cancel:
                finish();
                break;
        }
    }

    @Override
    public void notifyAllActivity(String message) {

    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate before the activity is torn down.
        ListenerManager.getInstance().unregisterListener(this);
        super.onDestroy();
    }
}
