/*
 * Connects CouponActivity's title bar, tab strip and pager fields to their views and routes
 * back-button clicks to onViewClicked. bind looks up every id as required, so a layout lacking any
 * of them fails at bind time. The returned InnerUnbinder keeps the back button view to detach its
 * listener, nulls every bound field on unbind, and can be called only once.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.me.common.NoScrollViewPager;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // Stored so unbind can clear this click listener; it is the only view here given one.
    unbinder.rlBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.counpon_tab_layout, "field 'counponTabLayout'");
    // castView checks the found view against the field's declared type, SlidingTabLayout here, and
    // fails with a message naming the field if it does not match.
    target.counponTabLayout = finder.castView(view, R.id.counpon_tab_layout, "field 'counponTabLayout'");
    view = finder.findRequiredView(source, R.id.counpon_viewpager, "field 'counponViewPager'");
    target.counponViewPager = finder.castView(view, R.id.counpon_viewpager, "field 'counponViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CouponActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listener first stops the click callback, which captures the activity, from
      // reaching it once the fields are cleared.
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.vButtomLine = null;
      target.counponTabLayout = null;
      target.counponViewPager = null;
    }
  }
}
