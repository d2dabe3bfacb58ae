/*
 * Stand-in for com.flyco.tablayout.SlidingTabLayout (FlycoTabLayout): a scrollable strip of title tabs
 * bound to a support ViewPager (titles from the pager's adapter, or from the titles and fragments given);
 * the current tab is marked and underlined, follows the pager, and a tap selects that page; each tab has a
 * red message dot (showDot / hideMsg). Only the members this project calls.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int UNSELECTED_COLOR = 0xFF999999;
    private static final int INDICATOR_COLOR = 0xFFFF7F00;
    private static final int DOT_COLOR = 0xFFF95A5A;

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private int currentTab;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Binds to a pager whose adapter is already set; the tab titles are the adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        PagerAdapter adapter = vp.getAdapter();
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        bind(vp, titles);
    }

    /** Gives the pager an adapter over the fragments, titled by titles, and binds to it. */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        if (vp == null || titles == null || fragments == null || titles.length != fragments.size()) {
            throw new IllegalStateException("Titles length must be the same as the page count !");
        }
        vp.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        bind(vp, titles);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabSelection();
    }

    /** Shows the red dot on the tab at position. */
    public void showDot(int position) {
        View dot = dotAt(position);
        if (dot != null) {
            dot.setVisibility(VISIBLE);
        }
    }

    /** Hides the dot on the tab at position. */
    public void hideMsg(int position) {
        View dot = dotAt(position);
        if (dot != null) {
            dot.setVisibility(GONE);
        }
    }

    private void bind(ViewPager vp, String[] titles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            tabsContainer.addView(createTab(i, titles[i]),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = viewPager.getCurrentItem();
        updateTabSelection();
    }

    private View createTab(final int position, String title) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        int pad = dp(10);
        tab.setPadding(pad, 0, pad, 0);
        tab.setMinimumHeight(dp(44));

        TextView text = new TextView(context);
        text.setText(title);
        text.setSingleLine();
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        tab.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        View indicator = new View(context);
        indicator.setBackgroundColor(INDICATOR_COLOR);
        tab.addView(indicator, new FrameLayout.LayoutParams(dp(20), dp(2), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        View dot = new View(context);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(DOT_COLOR);
        dot.setBackground(round);
        dot.setVisibility(GONE);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(6), dp(6), Gravity.TOP | Gravity.RIGHT);
        dotParams.topMargin = dp(10);
        tab.addView(dot, dotParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private View dotAt(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(2);
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            TextView text = (TextView) tab.getChildAt(0);
            text.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            text.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.getChildAt(1).setVisibility(selected ? VISIBLE : INVISIBLE);
            if (selected) {
                smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
