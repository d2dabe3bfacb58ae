/*
 * Shows a fixed-title screen with one DistributionOrderFragment page per entry in mTitlesOne.
 * onCreate binds the views, then initView builds the fragments and hands them, with the titles, to
 * an AnalysisInnerPagerAdapter. It then links the SlidingTabLayout to the ViewPager so that tabs
 * and swipes select the same page. The back button closes the screen.
 */
package com.miririo.trafficartisan.customer.activity;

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
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.customer.fragment.DistributionOrderFragment;
import com.miririo.trafficartisan.order.adapter.AnalysisInnerPagerAdapter;

import java.util.ArrayList;

public class DistributionOrderActivity extends BasicActivity {
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.v_one)
    View vOne;
    @BindView(R.id.tablayout_one)
    SlidingTabLayout tablayoutOne;
    @BindView(R.id.viewpager_one)
    ViewPager viewpagerOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    /**
     * Two titles give two pages; this length drives both the fragment loop and the offscreen page
     * limit.
     */
    private final String[] mTitlesOne = {"未分配", "已分配"};
    AnalysisInnerPagerAdapter adapter;
    ArrayList<Fragment> fragmentOnes = new ArrayList<Fragment>();
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_order);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.refreshNotice");
        initView();
        initData();

    }


    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        topMenuLy.setVisibility(View.GONE);
        vButtomLine.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("分配订单");
        initOneFragmet();
        // The offscreen limit equals the page count, so with two titles both fragments stay
        // created when switching tabs.
        viewpagerOne.setOffscreenPageLimit(mTitlesOne.length);
        // initOneFragmet must have filled fragmentOnes before this line, because the adapter
        // receives that list.
        adapter = new AnalysisInnerPagerAdapter(getSupportFragmentManager(), fragmentOnes, mTitlesOne);
        viewpagerOne.setAdapter(adapter);
        tablayoutOne.setViewPager(viewpagerOne);
        tablayoutOne.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager; reselecting the current tab does nothing.
                viewpagerOne.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initOneFragmet() {
        // Cleared first so that a repeated call rebuilds the pages instead of appending a second
        // set.
        fragmentOnes.clear();
        int size = mTitlesOne.length;
        for (int i = 0; i < size; i++) {
            DistributionOrderFragment orderOneFragment = new DistributionOrderFragment();
            Bundle bundle = new Bundle();
            // Each page's position becomes its orderType string argument, so the first tab gets
            // "0" and the second gets "1".
            bundle.putString("orderType", String.valueOf(i));
            orderOneFragment.setArguments(bundle);
            fragmentOnes.add(orderOneFragment);
        }
    }

    private void initData() {
    }


    @OnClick(R.id.rl_back_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
        }
    }
}
