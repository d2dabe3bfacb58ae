/*
 * Shows the user's orders in two groups, each a row of six tabs over a ViewPager of
 * OrderFragments, and places dots on tabs from reminder counts fetched from the server. onCreate
 * binds the views and registers a receiver for "action.refreshNotice". It then calls initView,
 * which builds both pagers and picks the starting group and tab from the "typeFrom" extra, and
 * initData, which sends the first reminder request. The left and right menus switch groups by
 * toggling llOne and llTwo, and checkType records which group is shown. Each refresh broadcast
 * repeats the request, and onNetWorkResponse turns the counts into dots. onDestroy unregisters the
 * receiver.
 */
package com.miririo.trafficartisan.order.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.order.adapter.AnalysisInnerPagerAdapter;
import com.miririo.trafficartisan.order.been.UserRemindInfo;
import com.miririo.trafficartisan.order.fragment.OrderFragment;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AllOrderActivity extends BasicActivity {

    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.left_menu)
    TextView leftMenu;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.v_left_point)
    View vLeftPoint;
    @BindView(R.id.v_right_point)
    View vRightPoint;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tablayout_one)
    SlidingTabLayout tablayoutOne;
    @BindView(R.id.v_one)
    View vOne;
    @BindView(R.id.viewpager_one)
    ViewPager viewpagerOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tablayout_two)
    SlidingTabLayout tablayoutTwo;
    @BindView(R.id.v_two)
    View vTwo;
    @BindView(R.id.viewpager_two)
    ViewPager viewpagerTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;

    /**
     * Each title's index becomes the orderType of the fragment on that tab. Reordering or resizing
     * these arrays shifts which fragment sits under a title and which tab gets the reminder dots
     * (1 and 5 here, 2 and 3 in the second group).
     */
    private final String[] mTitlesOne = {"全部", "待接单", "待付款", "进行中", "已完成", "退款"};
    private final String[] mTitlesTwo = {"全部", "待接单", "待付款", "进行中", "待评价", "退款"};
    ArrayList<Fragment> fragmentOnes = new ArrayList<>();
    ArrayList<Fragment> fragmentTwos = new ArrayList<>();
    AnalysisInnerPagerAdapter adapter;
    /**
     * "0" means the first group is visible and "1" means the second, matching the checkType each
     * group passes to its fragments.
     */
    private String checkType = "0", typeFrom = "0";
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        // Binding must follow setContentView because the views are found in the inflated layout.
        ButterKnife.bind(AllOrderActivity.this);
        application = (MyApplication) getApplication();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refreshNotice");
        // Registration is paired with the unregisterReceiver call in onDestroy.
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);

        // initView attaches the tab layouts before initData sends the request whose response adds
        // or removes dots on those tabs.
        initView();
        initData();
    }


    private void initView() {
        // If the extra is absent, this is null and the selection below falls through to the final
        // else branch.
        typeFrom = getIntent().getStringExtra("typeFrom");

        rlBackButton.setVisibility(View.VISIBLE);
        topMenuLy.setVisibility(View.VISIBLE);
        vButtomLine.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);


        initOneFragmet();
        // The limit equals the tab count, so all six fragments of a group stay alive and switching
        // tabs does not rebuild them.
        viewpagerOne.setOffscreenPageLimit(mTitlesOne.length);
        adapter = new AnalysisInnerPagerAdapter(getSupportFragmentManager(), fragmentOnes, mTitlesOne);
        viewpagerOne.setAdapter(adapter);
        // The tab layout takes its titles from the pager's adapter, so the adapter must be set
        // first.
        tablayoutOne.setViewPager(viewpagerOne);
        tablayoutOne.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpagerOne.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        initTwoFragmet();
        viewpagerTwo.setOffscreenPageLimit(mTitlesTwo.length);
        // adapter is reassigned here, so after initView it refers only to the second pager's
        // adapter.
        adapter = new AnalysisInnerPagerAdapter(getSupportFragmentManager(), fragmentTwos, mTitlesTwo);
        viewpagerTwo.setAdapter(adapter);
        tablayoutTwo.setViewPager(viewpagerTwo);
        tablayoutTwo.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpagerTwo.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // Picks the starting group and tab. "1" opens the second group on tab 3, "2" opens the
        // first group on tab 3, and "3" opens the first group on tab 1. Anything else, including
        // null, opens the first group on tab 0. For example, "2" sets checkType to "0", shows
        // llOne and selects the fragment whose arguments are orderType "3" and checkType "0".
        if ("1".equals(typeFrom)) {
            checkType = "1";
            rightMenu.setTextColor(getResources().getColor(R.color.white));
            rightMenu.setSelected(true);
            leftMenu.setTextColor(getResources().getColor(R.color.text_ff));
            leftMenu.setSelected(false);
            llTwo.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.GONE);

            // The hidden group's tab is reset to 0, so switching to it later starts from the first
            // tab.
            tablayoutTwo.setCurrentTab(3);
            tablayoutOne.setCurrentTab(0);
        } else if ("2".equals(typeFrom)) {
            checkType = "0";
            leftMenu.setTextColor(getResources().getColor(R.color.white));
            leftMenu.setSelected(true);
            rightMenu.setTextColor(getResources().getColor(R.color.text_ff));
            rightMenu.setSelected(false);
            llTwo.setVisibility(View.GONE);
            llOne.setVisibility(View.VISIBLE);

            tablayoutTwo.setCurrentTab(0);
            tablayoutOne.setCurrentTab(3);
        } else if ("3".equals(typeFrom)) {
            checkType = "0";
            leftMenu.setTextColor(getResources().getColor(R.color.white));
            leftMenu.setSelected(true);
            rightMenu.setTextColor(getResources().getColor(R.color.text_ff));
            rightMenu.setSelected(false);
            llTwo.setVisibility(View.GONE);
            llOne.setVisibility(View.VISIBLE);

            tablayoutTwo.setCurrentTab(0);
            tablayoutOne.setCurrentTab(1);
        } else {
            checkType = "0";
            leftMenu.setTextColor(getResources().getColor(R.color.white));
            leftMenu.setSelected(true);
            rightMenu.setTextColor(getResources().getColor(R.color.text_ff));
            rightMenu.setSelected(false);
            llTwo.setVisibility(View.GONE);
            llOne.setVisibility(View.VISIBLE);

            tablayoutTwo.setCurrentTab(0);
            tablayoutOne.setCurrentTab(0);
        }

        // Clears the four tabs that the reminder response can mark, so no dot shows before the
        // first response arrives.
        tablayoutOne.hideMsg(1);
        tablayoutOne.hideMsg(5);
        tablayoutTwo.hideMsg(2);
        tablayoutTwo.hideMsg(3);

    }


    /**
     * Clearing first keeps the list at exactly six fragments if this runs again. Each fragment
     * receives its tab index as orderType and "0" as checkType.
     */
    private void initOneFragmet() {
        fragmentOnes.clear();
        int size = mTitlesOne.length;
        for (int i = 0; i < size; i++) {
            OrderFragment orderOneFragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderType", String.valueOf(i));
            bundle.putString("checkType", "0");
            orderOneFragment.setArguments(bundle);
            fragmentOnes.add(orderOneFragment);
        }
    }

    /**
     * Same as the first group, but every fragment receives checkType "1".
     */
    private void initTwoFragmet() {
        fragmentTwos.clear();
        int size = mTitlesTwo.length;
        for (int i = 0; i < size; i++) {
            OrderFragment orderTwoFragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderType", String.valueOf(i));
            bundle.putString("checkType", "1");
            orderTwoFragment.setArguments(bundle);
            fragmentTwos.add(orderTwoFragment);
        }
    }

    private void initData() {
        getUserRemindInfo();
    }


    @OnClick({R.id.rl_back_button, R.id.left_menu, R.id.right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.left_menu:
                // Tapping the menu that is already active does nothing. Switching to the first
                // group also hides vLeftPoint.
                if (!"0".equals(checkType)) {
                    checkType = "0";
                    leftMenu.setTextColor(getResources().getColor(R.color.white));
                    leftMenu.setSelected(true);
                    rightMenu.setTextColor(getResources().getColor(R.color.text_ff));
                    rightMenu.setSelected(false);
                    llTwo.setVisibility(View.GONE);
                    llOne.setVisibility(View.VISIBLE);

                    vLeftPoint.setVisibility(View.GONE);
                }
                break;

            case R.id.right_menu:
                if (!"1".equals(checkType)) {
                    checkType = "1";
                    rightMenu.setTextColor(getResources().getColor(R.color.white));
                    rightMenu.setSelected(true);
                    leftMenu.setTextColor(getResources().getColor(R.color.text_ff));
                    leftMenu.setSelected(false);
                    llTwo.setVisibility(View.VISIBLE);
                    llOne.setVisibility(View.GONE);

                    // Hides the second group's marker on entry. Only a later reminder response can
                    // show it again.
                    vRightPoint.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 刷新广播接收者
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the registered action reaches this receiver, and each broadcast triggers a
            // fresh reminder request.
            if (intent.getAction().equals("action.refreshNotice")) {
                getUserRemindInfo();
            }

        }
    };


    /**
     * 获取用户消息提示
     */
    private void getUserRemindInfo() {
        Map<String, String> paramMap = new HashMap<>();
        // Assumes the application already holds user info, because getUserId is called on it
        // directly.
        paramMap.put("userId", application.getUserInfo().getUserId());
        // The request id 0 is what routes the reply to case 0 in onSuccess.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(AllOrderActivity.this, 0, "https://api.example:8081/easily_chewujiang_app/receive_send/getUserRemindInfo", paramMap, RequestMethod.GET, onNetWorkResponse);

    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonResult stays null. Execution then reaches the
            // else branch, which clears all four dots and shows the fallback toast.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // A code of "00000" counts as success. Any other code, or a missing field,
                        // takes the clearing path.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            UserRemindInfo userRemindInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userRemindInfo"), UserRemindInfo.class);
                            if (userRemindInfo != null && !"".equals(userRemindInfo)) {
                                // A null or empty count hides the dot. For example, "2" shows a
                                // dot on tab 1 and "0" hides it. A non-numeric count makes
                                // Integer.valueOf throw; the catch below handles it, and dots
                                // after that point keep their previous state.
                                if (userRemindInfo.getNoReceiveCount() != null && !"".equals(userRemindInfo.getNoReceiveCount()) && Integer.valueOf(userRemindInfo.getNoReceiveCount()) > 0) {
                                    tablayoutOne.showDot(1);
                                } else {
                                    tablayoutOne.hideMsg(1);
                                }
                                if (userRemindInfo.getNoReceiveConfirmCount() != null && !"".equals(userRemindInfo.getNoReceiveConfirmCount()) && Integer.valueOf(userRemindInfo.getNoReceiveConfirmCount()) > 0) {
                                    tablayoutOne.showDot(5);
                                } else {
                                    tablayoutOne.hideMsg(5);
                                }


                                if (userRemindInfo.getNoPayPriceCount() != null && !"".equals(userRemindInfo.getNoPayPriceCount()) && Integer.valueOf(userRemindInfo.getNoPayPriceCount()) > 0) {
                                    tablayoutTwo.showDot(2);
                                } else {
                                    tablayoutTwo.hideMsg(2);
                                }
                                if (userRemindInfo.getNoSendConfirmCount() != null && !"".equals(userRemindInfo.getNoSendConfirmCount()) && Integer.valueOf(userRemindInfo.getNoSendConfirmCount()) > 0) {
                                    tablayoutTwo.showDot(3);
                                } else {
                                    tablayoutTwo.hideMsg(3);
                                }

                                // vRightPoint is shown when either second-group count is positive.
                                // This lets the right menu show pending items while the first
                                // group is visible. This handler never changes vLeftPoint.
                                if ((!DataUtil.isEmpty(userRemindInfo.getNoSendConfirmCount()) && Integer.valueOf(userRemindInfo.getNoSendConfirmCount()) > 0) || (!DataUtil.isEmpty(userRemindInfo.getNoPayPriceCount()) && Integer.valueOf(userRemindInfo.getNoPayPriceCount()) > 0)) {
                                    vRightPoint.setVisibility(View.VISIBLE);
                                } else {
                                    vRightPoint.setVisibility(View.GONE);
                                }
                            } else {
                                tablayoutOne.hideMsg(1);
                                tablayoutOne.hideMsg(5);
                                tablayoutTwo.hideMsg(2);
                                tablayoutTwo.hideMsg(3);
                            }
                        } else {
                            // When the request is not successful, the dots are cleared. The toast
                            // shows the server's "info" text, or the fallback when the body could
                            // not be parsed. A missing "info" makes getString throw, which the
                            // catch below absorbs.
                            tablayoutOne.hideMsg(1);
                            tablayoutOne.hideMsg(5);
                            tablayoutTwo.hideMsg(2);
                            tablayoutTwo.hideMsg(3);

                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // On a network failure, only a toast is shown, and the dots keep whatever state the
            // last response left.
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no refresh broadcast reaches this activity
        // after it is destroyed.
        unregisterReceiver(mRefreshBroadcastReceiver);
    }
}
