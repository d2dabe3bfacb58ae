/*
 * Shows a three-tab business hall screen in which each tab is a BusinessHallFragment told its
 * index, paged by a ViewPager tied to a SlidingTabLayout. Each tab has a notice dot that hides
 * when its tab is scrolled to or tapped; the second and third dots are shown when a user service
 * count request reports a positive count. That request runs at creation and again whenever an
 * "action.refreshNoticeHall" broadcast arrives. The right title button's label and target screen
 * follow the user's service provider certification status, and a RESULT_OK return from any screen
 * it opens re-runs initView.
 */
package com.miririo.trafficartisan.customer.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.customer.bean.UserSerViceNum;
import com.miririo.trafficartisan.customer.fragment.BusinessHallFragment;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.me.activity.ServiceShenHeFaileActivity;
import com.miririo.trafficartisan.order.adapter.AnalysisInnerPagerAdapter;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessHallActivity extends BasicActivity {

    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout_one)
    SlidingTabLayout tablayoutOne;
    @BindView(R.id.v_one)
    View vOne;
    @BindView(R.id.viewpager_one)
    ViewPager viewpagerOne;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.v_notice_one)
    View vNoticeOne;
    @BindView(R.id.v_notice_two)
    View vNoticeTwo;
    @BindView(R.id.v_notice_three)
    View vNoticeThree;
    /**
     * The array length fixes the number of fragments, adapter titles and the pager's offscreen
     * limit.
     */
    private final String[] mTitlesOne = new String[]{"罚款代缴", "    年检    ", "其它车务"};
    AnalysisInnerPagerAdapter adapter;
    /**
     * Filled by initOneFragmet and handed to the adapter; it is cleared before each fill so that
     * re-running initView does not append duplicates.
     */
    ArrayList<Fragment> fragmentOnes = new ArrayList<Fragment>();
    private MyApplication application;


    /**
     * Refetches the service counts only for the matching action; registered in onCreate and
     * unregistered in onDestroy, so it lives exactly as long as the activity.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {// 刷新
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.refreshNoticeHall")) {
                getUserRemindInfo();

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_business_hall);
        ButterKnife.bind(this);
        application = (MyApplication) this.getApplication();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refreshNoticeHall");
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);
        initView();
        initData();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("业务大厅");
        tvButtonRight.setTextColor(getResources().getColor(R.color.app_theme_bg));
        initOneFragmet();
        // A limit equal to the tab count (3) keeps every page alive, so the fragments are not
        // destroyed when switching between distant tabs.
        viewpagerOne.setOffscreenPageLimit(mTitlesOne.length);
        adapter = new AnalysisInnerPagerAdapter(getSupportFragmentManager(), fragmentOnes, mTitlesOne);
        viewpagerOne.setAdapter(adapter);
        // Must follow setAdapter because the tab layout builds its tabs from the pager's adapter
        // titles.
        tablayoutOne.setViewPager(viewpagerOne);
        vNoticeOne.setVisibility(View.GONE);
        viewpagerOne.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so a dot hides as soon as scrolling
                // reaches its page; e.g. dragging from tab 0 to tab 1 reports 0 until the page
                // settles, then 1; any position of 2 or more falls to the third dot.
                if (position == 0) {
                    vNoticeOne.setVisibility(View.GONE);
                } else if (position == 1) {
                    vNoticeTwo.setVisibility(View.GONE);
                } else {
                    vNoticeThree.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tablayoutOne.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab switches the page and hides that tab's dot with the same index
                // mapping as scrolling.
                viewpagerOne.setCurrentItem(position);
                if (position == 0) {
                    vNoticeOne.setVisibility(View.GONE);
                } else if (position == 1) {
                    vNoticeTwo.setVisibility(View.GONE);
                } else {
                    vNoticeThree.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The status string picks the button state: "0" and "4" show it with one label, "3" with
        // another, "1" and "2" hide it, and an unmatched value leaves it as it was; no provider
        // info hides it.
        if (application.getUserInfo().getServiceProvidersInfo() != null && !"".equals(application.getUserInfo().getServiceProvidersInfo())) {
            switch (application.getUserInfo().getServiceProvidersInfo().getIsCertification()) {

                case "0":
                    tvButtonRight.setVisibility(View.VISIBLE);
                    tvButtonRight.setText("去认证");
                    break;
                case "1":
                    tvButtonRight.setVisibility(View.GONE);
                    break;
                case "2":
                    tvButtonRight.setVisibility(View.GONE);
                    break;
                case "3"://已认证
                    tvButtonRight.setVisibility(View.VISIBLE);
                    tvButtonRight.setText("已认证");
                    break;

                case "4":
                    tvButtonRight.setVisibility(View.VISIBLE);
                    tvButtonRight.setText("去认证");
                    break;
            }
        } else {
            tvButtonRight.setVisibility(View.GONE);
        }
    }

    /**
     * 实例fragment1
     */
    private void initOneFragmet() {
        fragmentOnes.clear();
        for (int i = 0, size = mTitlesOne.length; i < size; i++) {
            BusinessHallFragment fragment1 = new BusinessHallFragment();
            Bundle bundle = new Bundle();
            // The tab index is passed as a string ("0", "1" or "2"), from which each fragment
            // learns which business type it lists.
            bundle.putString("businessHallType", String.valueOf(i));
            fragment1.setArguments(bundle);
            fragmentOnes.add(fragment1);
        }
    }

    private void initData() {
        getUserRemindInfo();
    }

    @OnClick({R.id.rl_back_button, R.id.tv_button_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tv_button_right:
                // Mirrors the status mapping in initView: each status that shows the button starts
                // a different screen with its own request code (320, 328 or 329), which
                // onActivityResult matches; "1" and "2" do nothing.
                if (application.getUserInfo().getServiceProvidersInfo() != null && !"".equals(application.getUserInfo().getServiceProvidersInfo())) {
                    switch (application.getUserInfo().getServiceProvidersInfo().getIsCertification()) {
                        case "0":
                            Intent intent = new Intent(BusinessHallActivity.this, ServiceProvidersApplyActivtiy.class);
                            startActivityForResult(intent, 320);
                            break;
                        case "1":
                            break;
                        case "2":
                            break;
                        case "3"://已认证
                            Intent ii = new Intent(BusinessHallActivity.this, ServiceCertificationActivity.class);
                            // The extra is read by the started screen; its meaning is not decided
                            // here.
                            ii.putExtra("newType", "0");
                            startActivityForResult(ii, 328);
                            break;
                        case "4":

                            Intent iii = new Intent(BusinessHallActivity.this, ServiceShenHeFaileActivity.class);
                            startActivityForResult(iii, 329);

                            break;
                    }
                } else {
                    Intent intent = new Intent(BusinessHallActivity.this, ServiceProvidersApplyActivtiy.class);
                    startActivityForResult(intent, 320);
                }
                break;
        }
    }

    private void getUserRemindInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", application.getUserInfo().getUserId());
        // The 0 passed here comes back as what in onSuccess and selects the only handled branch;
        // the userId is sent as a GET parameter.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example:8081/app_server/rob_order/getUserSerViceNum",
                map, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not JSON leaves jsonObject null, so the branch below skips any update
            // and the dots keep their current state.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {

                case 0:
                    try {
                        if (jsonObject != null) {
                            // Only code "00000" counts as success; any other code shows the
                            // server's "info" text as a toast.
                            if (jsonObject.getString("code").equals("00000")) {
                                JSONObject objectSub = jsonObject.getJSONObject("data");
                                // The counts sit as a JSON string under data.userSerViceNum and
                                // are parsed into a bean.
                                UserSerViceNum userSerViceNum = JsonUtil.parseJson(objectSub.getString("userSerViceNum"), UserSerViceNum.class);
                                if (userSerViceNum != null && !"".equals(userSerViceNum)) {
                                    // Each count is a string: null or empty hides the dot, and
                                    // otherwise it is parsed, e.g. "3" shows the dot and "0" hides
                                    // it; a non-numeric value throws NumberFormatException, which
                                    // is caught below.
                                    if (userSerViceNum.getCarYearNum() != null && !"".equals(userSerViceNum.getCarYearNum()) && Integer.valueOf(userSerViceNum.getCarYearNum()) > 0) {
                                        vNoticeTwo.setVisibility(View.VISIBLE);
                                    } else {
                                        vNoticeTwo.setVisibility(View.GONE);
                                    }
                                    if (userSerViceNum.getOtherBusinessNum() != null && !"".equals(userSerViceNum.getOtherBusinessNum()) && Integer.valueOf(userSerViceNum.getOtherBusinessNum()) > 0) {
                                        vNoticeThree.setVisibility(View.VISIBLE);
                                    } else {
                                        vNoticeThree.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A null parse result hides all three dots.
                                    vNoticeOne.setVisibility(View.GONE);
                                    vNoticeTwo.setVisibility(View.GONE);
                                    vNoticeThree.setVisibility(View.GONE);
                                }
                            } else {
                                showToast(jsonObject.getString("info"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failures before any response show a fixed network error toast and leave the dots
            // unchanged.
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // An HTTP error status shows a fixed server error toast instead of parsing the body.
            showToast("服务器异常");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the registration in onCreate; skipping it would leave the receiver registered
        // after the activity is gone.
        unregisterReceiver(mRefreshBroadcastReceiver);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK refreshes the screen; initView re-reads the certification status to
        // relabel or hide the button and rebuilds the fragments and adapter, but does not refetch
        // the notice counts.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 320:
                    initView();
                    break;
                case 328:
                    initView();
                    break;
                case 329:
                    initView();
                    break;
            }
        }
    }
}
