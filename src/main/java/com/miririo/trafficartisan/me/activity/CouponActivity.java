/*
 * Shows the coupon screen as three tabs, each a CounponListFragment told its category through a
 * counponType argument. onCreate binds views, initView sets up the title bar, and initData builds
 * the fragments and links them to the tab strip and pager.
 */
package com.miririo.trafficartisan.me.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.me.CounponListFragment;
import com.miririo.trafficartisan.me.common.NoScrollViewPager;

import java.util.ArrayList;

public class CouponActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.counpon_tab_layout)
    SlidingTabLayout counponTabLayout;
    @BindView(R.id.counpon_viewpager)
    NoScrollViewPager counponViewPager;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    /**
     * Tab order sets each fragment's counponType: the first title gets "0", the second "1" and the
     * third "2".
     */
    String[] mTilte = {"未使用", "已使用", "已过期"};
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counpon);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("优惠券");
        vButtomLine.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // Cleared first so calling initData again does not add a second set of fragments.
        fragmentList.clear();
        int size = mTilte.length;
        for (int i = 0; i < size; i++) {
            CounponListFragment counponListFragment = new CounponListFragment();
            Bundle bundle = new Bundle();
            // The loop index becomes the category string, so i = 2 gives "2" for the third tab.
            bundle.putString("counponType", String.valueOf(i));
            counponListFragment.setArguments(bundle);
            fragmentList.add(counponListFragment);
        }
        // Titles and fragments line up one to one because the loop runs mTilte.length times.
        counponTabLayout.setViewPager(counponViewPager, mTilte, this, fragmentList);
        counponViewPager.setNoScroll(false);
        counponTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager to the matching page; reselecting a tab does
                // nothing.
                counponViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick(R.id.rl_back_button)
    public void onViewClicked() {
        finish();
    }
}
