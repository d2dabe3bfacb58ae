/*
 * Shows a workbench screen: a pull-to-refresh list of orders under a header with a marquee, four
 * shortcut icons and count badges, all filled from one home-page GET request. initView sets up the
 * list, the adapter, the header and the click handlers. getRobOrders sends the request, and
 * onNetWorkResponse writes projectId, the badge counts, the marquee entries and the order list
 * back into the shared lists and views. Reloads come from pull-to-refresh, onResume, becoming
 * unhidden, an OK result for request 385, the "shuaxinRob" broadcast and two public refresh
 * methods. The inflated view is cached, so this setup runs only once per fragment instance.
 */
package com.miririo.trafficartisan.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.push.mylistener.IListener;
import com.miririo.trafficartisan.commom.push.mylistener.ListenerManager;
import com.miririo.trafficartisan.customer.activity.BusinessHallActivity;
import com.miririo.trafficartisan.customer.activity.CustomerManagementActivity;
import com.miririo.trafficartisan.customer.activity.RemindActivity;
import com.miririo.trafficartisan.customer.activity.SendOrderTwoActivity;
import com.miririo.trafficartisan.customer.activity.ServiceProvidersApplyActivtiy;
import com.miririo.trafficartisan.customer.activity.ViolationQueryActivity;
import com.miririo.trafficartisan.customer.adapter.MarqueeAdapter;
import com.miririo.trafficartisan.customer.bean.MarqueeEntity;
import com.miririo.trafficartisan.customer.commom.BorOrderToastDialog;
import com.miririo.trafficartisan.customer.commom.MarqueeView;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.me.activity.ServiceShenHeFaileActivity;
import com.miririo.trafficartisan.me.activity.ServiceShenHeZhongActivity;
import com.miririo.trafficartisan.me.adapter.RobOrderAdapter;
import com.miririo.trafficartisan.me.bean.RobOrderInfo;
import com.miririo.trafficartisan.order.activity.AllOrderActivity;
import com.miririo.trafficartisan.order.activity.OrderDetailOneActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewWorkbenchFragment extends Fragment implements IListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.rel_meiyou)
    RelativeLayout relMeiyou;
    @BindView(R.id.rel_food_erro)
    RelativeLayout relFoodErro;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_rob_order)
    RecyclerView recyclerviewRobOrder;
    /**
     * Root view cached for the fragment's lifetime; onCreateView inflates and binds it only while
     * it is null, and reuses it after that.
     */
    private View view;
    private Context mContext;
    private BorOrderToastDialog borOrderToastDialog;
    MarqueeView marqueeView1;
    RelativeLayout rlOrderTitle;
    private SVProgressHUD mSVProgressHUD;
    TextView workbenchTvAngle0,workbenchTvAngle1,workbenchTvAngle2,workbenchTvAngle3;
    RelativeLayout workbenchRlIcon0,workbenchRlIcon1,workbenchRlIcon2,workbenchRlIcon3;

    /**
     * Handed to RobOrderAdapter when the adapter is built; responses update it in place with clear
     * and addAll, then call notifyDataSetChanged.
     */
    List<RobOrderInfo> robOrderInfoList = new ArrayList<>();
    MarqueeAdapter mAdapter1;
    /**
     * Passed to the marquee adapter in initView and refilled in place by each successful response.
     */
    List<MarqueeEntity> marqueeEntityList = new ArrayList<>();

    private RobOrderAdapter adapter;
    /**
     * Stays empty until the first successful response sets it from data.projectId. It is passed to
     * the remind and customer management screens, so a tap before then sends an empty string.
     */
    private String projectId = "";
    private MyApplication myApplication;
    private String userId = "";
    /**
     * Badge counts kept as strings from the response; each is null when its field is absent or
     * JSON null.
     */
    private String violationWarnCnt;
    private String orderWarnCnt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On a recreated view the cached root may still be attached to its old container. A view
        // can have only one parent, so it is detached before it is returned to be attached again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_new_workbench, null);
            // Binding must come before initView, which uses bound fields such as
            // recyclerviewRobOrder and refreshLayout.
            ButterKnife.bind(this, view);
            mContext = getActivity();
            // Registered once per instance, which pairs with the unregister in onDestroy; this is
            // what lets notifyAllActivity receive broadcasts.
            ListenerManager.getInstance().registerListtener(this);
            mSVProgressHUD = new SVProgressHUD(getContext());
            myApplication = MyApplication.getInstance();
            userId = myApplication.getUserInfo().getUserId();

            initView();
            // First request; onResume also calls initData soon after.
            initData();

        }
        return view;
    }

    private void initView() {
        tvTitle.setText("车务匠");
        adapter = new RobOrderAdapter(mContext, robOrderInfoList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerviewRobOrder.setLayoutManager(mLayoutManager);
        recyclerviewRobOrder.setAdapter(adapter);
        recyclerviewRobOrder.setHasFixedSize(true);

        recyclerviewRobOrder.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-to-refresh is enabled only while the first visible child's top is at or
                // below the list's top edge. For example, a top of -40 disables it and a top of 0
                // enables it. An empty list counts as 0, so refresh stays enabled.
                int i = recyclerView != null && recyclerView.getChildCount() != 0 ? recyclerView.getChildAt(0).getTop() : 0;
                refreshLayout.setEnabled(i >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Only pull-down refresh is used; load-more is turned off on both the layout and the
        // adapter.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        adapter.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied while the refresh spinner shows. The Handler is created on
                // the main thread, so getRobOrders runs there 1000 ms later.
                robOrderInfoList.clear();
                adapter.notifyDataSetChanged();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRobOrders();
                    }
                }, 1000);
            }
        });

        adapter.setOnRobOrderClickListener(new RobOrderAdapter.OnRobOrderClickListener() {
            @Override
            public void onClickItem(int position) {
                // Item taps depend on the certification status. "0", "1" and "4" each open a
                // status screen, and any other value, including null, opens the tapped order's
                // detail.
                if ("0".equals(myApplication.getUserInfo().getServiceProvidersInfo().getIsCertification())) {
                    startActivity(new Intent(getActivity(), ServiceProvidersApplyActivtiy.class));
                } else if ("1".equals(myApplication.getUserInfo().getServiceProvidersInfo().getIsCertification())) {
                    startActivity(new Intent(getActivity(), ServiceShenHeZhongActivity.class));
                } else if ("4".equals(myApplication.getUserInfo().getServiceProvidersInfo().getIsCertification())) {
                    startActivity(new Intent(getActivity(), ServiceShenHeFaileActivity.class));
                } else {
                    // position counts the header view
                    Intent ii = new Intent(mContext, OrderDetailOneActivity.class);
                    ii.putExtra("orderId", robOrderInfoList.get(position-1).getOrderId());
                    ii.putExtra("fromType", "2");
                    // 385 is the only request code that onActivityResult reloads on.
                    startActivityForResult(ii,385);
                }
            }
        });

        View headView = View.inflate(getActivity(), R.layout.header_new_workbench, null); // 列表头部布局
        // The header views are not bound by ButterKnife, so they are looked up on the inflated
        // header before it is added to the adapter.
        marqueeView1 =  headView.findViewById(R.id.marqueeView1);
        rlOrderTitle =  headView.findViewById(R.id.rl_order_title);
        rlOrderTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ii = new Intent(getActivity(), BusinessHallActivity.class);
                startActivity(ii);
            }
        });
        workbenchTvAngle0 =  headView.findViewById(R.id.workbench_tv_angle_0);
        workbenchRlIcon0 =  headView.findViewById(R.id.workbench_rl_icon_0);
        workbenchRlIcon0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ii = new Intent(mContext,ViolationQueryActivity.class);
                startActivity(ii);
            }
        });

        workbenchTvAngle1 =  headView.findViewById(R.id.workbench_tv_angle_1);
        workbenchRlIcon1 =  headView.findViewById(R.id.workbench_rl_icon_1);
        workbenchRlIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(getActivity(), RemindActivity.class);
                intent4.putExtra("tabType", 0);
                intent4.putExtra("projectId", projectId);
                // Results for 273 here and 272 below reach onActivityResult but do not trigger a
                // reload there.
                startActivityForResult(intent4, 273);

            }
        });

        workbenchTvAngle2 =  headView.findViewById(R.id.workbench_tv_angle_2);
        workbenchRlIcon2 =  headView.findViewById(R.id.workbench_rl_icon_2);
        workbenchRlIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent5 = new Intent(getActivity(), CustomerManagementActivity.class);
                intent5.putExtra("projectId", projectId);
                startActivityForResult(intent5, 272);

            }
        });

        workbenchTvAngle3 =  headView.findViewById(R.id.workbench_tv_angle_3);
        workbenchRlIcon3 =  headView.findViewById(R.id.workbench_rl_icon_3);

        workbenchRlIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iiOrder = new Intent(getActivity(), AllOrderActivity.class);
                iiOrder.putExtra("typeFrom", "0");
                startActivity(iiOrder);
            }
        });


        mAdapter1 = new MarqueeAdapter();
        mAdapter1.setData(mContext,marqueeEntityList,3);
        marqueeView1.setAdapter(mAdapter1);

        adapter.addHeaderView(headView);

        marqueeView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the marquee's normal touch
                // handling still runs.
                return false;
            }
        });

    }

    /**
     * Shared callback for the home-page request; what identifies the request, and this fragment
     * sends only 0.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // If the body is not valid JSON, the exception is printed and jsonResult stays
                // null. Control then falls into the error branch below without a toast.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // "00000" marks success. finishRefresh is called first so the spinner
                        // stops even if a later lookup throws JSONException and skips the rest.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            refreshLayout.finishRefresh();
                            projectId = jsonResult.getJSONObject("data").getString("projectId");
                            List<MarqueeEntity> marqueeEntityList1 = new ArrayList<>();
                            List<RobOrderInfo> robOrderInfoList1 = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("robOrderList"), RobOrderInfo.class);
                            marqueeEntityList1 = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("userRealRobList"), MarqueeEntity.class);
                            // isNull is true for both a missing key and an explicit JSON null, so
                            // either one leaves the count null and its badge hidden.
                            violationWarnCnt = jsonResult.getJSONObject("data").isNull("violationWarnCnt") ? null : jsonResult.getJSONObject("data").getString("violationWarnCnt");

                            orderWarnCnt =  jsonResult.getJSONObject("data").isNull("orderWarnCnt") ? null : jsonResult.getJSONObject("data").getString("orderWarnCnt");
                            // Badge rule, by example: "5" shows 5 and "120" shows "99+". "0", an
                            // empty string or null hide the badge. "-3" is non-zero but not above
                            // 0, so it also shows "99+".
                            if (violationWarnCnt != null && !"".equals(violationWarnCnt) && Integer.valueOf(violationWarnCnt)!=0) {

                                workbenchTvAngle1.setVisibility(View.VISIBLE);
                                if ((Integer.valueOf(violationWarnCnt) > 0) && (Integer.valueOf(violationWarnCnt) <= 99)) {

                                    workbenchTvAngle1.setText(violationWarnCnt);
                                } else {

                                    workbenchTvAngle1.setText("99+");
                                }
                            } else {

                                workbenchTvAngle1.setVisibility(View.GONE);
                            }

                            // Same rule for the badge on shortcut icon 3.
                            if (orderWarnCnt != null && !"".equals(orderWarnCnt)&& Integer.valueOf(orderWarnCnt)!=0) {

                                workbenchTvAngle3.setVisibility(View.VISIBLE);
                                if ((Integer.valueOf(orderWarnCnt) > 0) && (Integer.valueOf(orderWarnCnt) <= 99)) {

                                    workbenchTvAngle3.setText(orderWarnCnt);
                                } else {

                                    workbenchTvAngle3.setText("99+");
                                }
                            } else {

                                workbenchTvAngle3.setVisibility(View.GONE);
                            }

                            // An empty or missing marquee list clears the shared list and hides
                            // the marquee, so old entries do not stay on screen.
                            if (marqueeEntityList1 != null && marqueeEntityList1.size() >0) {
                                marqueeEntityList.clear();
                                marqueeEntityList.addAll(marqueeEntityList1);
                                mAdapter1.notifyDataSetChanged();
                                marqueeView1.setVisibility(View.VISIBLE);
                            } else {
                                marqueeEntityList.clear();
                                mAdapter1.notifyDataSetChanged();
                                marqueeView1.setVisibility(View.GONE);
                            }

                            // With orders, the list is replaced and relFoodErro is hidden. With
                            // none, the list is emptied and relFoodErro is shown.
                            if (robOrderInfoList1 != null && robOrderInfoList1.size()
                                    > 0) {

                                robOrderInfoList.clear();
                                robOrderInfoList.addAll(robOrderInfoList1);
                                adapter.notifyDataSetChanged();

                                relFoodErro.setVisibility(View.GONE);

                            } else {
                                robOrderInfoList.clear();
                                adapter.notifyDataSetChanged();
                                relFoodErro.setVisibility(View.VISIBLE);

                            }


                        } else {
                            // Non-success code or unparsable body: stop the spinner, toast the
                            // server's info message when a body was parsed, and show relFoodErro.
                            // The lists are not touched here.
                            refreshLayout.finishRefresh();

                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                            relFoodErro.setVisibility(View.VISIBLE);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络暂时开小差了,请稍后再试");
            refreshLayout.finishRefresh();
            if (what == 0) {
                relFoodErro.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器暂时开小差了,请稍后再试");
            refreshLayout.finishRefresh();
            if (what == 0) {
                relFoodErro.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 获取订单
     */
    private void getRobOrders() {
        // userId is read fresh from the application's user info each time.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        // Request id 0 sends the response to case 0 in onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 0,
                "https://api.example:8081/app/rob_order/getHomePageInfo", paramMap, RequestMethod.GET, onNetWorkResponse
        );

    }

    /**
     * Every reload trigger in this fragment goes through here, and each call sends a new request.
     */
    private void initData() {
        getRobOrders();
    }

    @OnClick({R.id.rel_right})
    public void onViewClicked(View view) {
        // rel_right is the only id handled; the binder sends its clicks here through a debouncing
        // listener.
        switch (view.getId()) {
            case R.id.rel_right:
                Intent intent = new Intent(getActivity(), SendOrderTwoActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // getActivity().RESULT_OK reads the static Activity.RESULT_OK. Non-OK results, and OK
        // results for any code other than 385, are ignored.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 385:
                    initData();
                    break;

            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Unregistered here rather than in onDestroyView because registration happens once per
        // instance, together with the cached view.
        ListenerManager.getInstance().unregisterListener(this);
        super.onDestroy();
    }

    private void showToast(String msg) {
        // The toast uses the application context. It is skipped once the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        MyToast.show(getActivity().getApplication(), msg);
    }

    /**
     * Public reload entry point; it behaves exactly like initData.
     */
    public void getRefreshData() {
        initData();
    }

    @Override
    public void onResume() {
        // Reloads on every resume, including the first one right after onCreateView has already
        // requested.
        initData();
        super.onResume();

    }

    @Override
    public void notifyAllActivity(String str) {
        // Only the "shuaxinRob" message triggers a reload; other broadcasts are ignored.
        if ("shuaxinRob".equals(str)) {
            initData();
        }
    }

    /**
     * Second public reload entry point, also identical to initData.
     */
    public void shuaxinData() {
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not resume the fragment, so it reloads here when it
        // becomes visible again.
        if(!hidden){
            initData();
        }
    }
}
