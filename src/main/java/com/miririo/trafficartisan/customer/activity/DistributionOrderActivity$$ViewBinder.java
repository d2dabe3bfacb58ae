/*
 * Binds the order-distribution screen's views into a DistributionOrderActivity by resource id:
 * each required view is looked up in the source and cast into its field. Only the back button gets
 * a debounced click listener, which forwards to onViewClicked. InnerUnbinder keeps that one view
 * so unbind can detach its listener before nulling every bound field, and it allows a single
 * unbind.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.trafficartisan.R;

public class DistributionOrderActivity$$ViewBinder<T extends DistributionOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time with the quoted description if the layout lacks this id,
    // naming both the field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = (RelativeLayout) finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // Stored because unbind must still reach this view to remove its listener after the field
    // itself has been nulled.
    unbinder.rlBackButtonView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.top_menu_ly, "field 'topMenuLy'");
    target.topMenuLy = (RelativeLayout) finder.castView(view, R.id.top_menu_ly, "field 'topMenuLy'");
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    // The bottom line, like v_one below, is a plain View field, so it is assigned without
    // castView.
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.tablayout_one, "field 'tablayoutOne'");
    target.tablayoutOne = (SlidingTabLayout) finder.castView(view, R.id.tablayout_one, "field 'tablayoutOne'");
    view = finder.findRequiredView(source, R.id.v_one, "field 'vOne'");
    target.vOne = view;
    view = finder.findRequiredView(source, R.id.viewpager_one, "field 'viewpagerOne'");
    target.viewpagerOne = (ViewPager) finder.castView(view, R.id.viewpager_one, "field 'viewpagerOne'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = (LinearLayout) finder.castView(view, R.id.ll_one, "field 'llOne'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DistributionOrderActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call, since target is nulled after the first unbind completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Needs rlBackButtonView stored by bind; the listener is detached first, then the fields are
     * nulled in binding order.
     */
    protected void unbind(T target) {
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.topMenuLy = null;
      target.vButtomLine = null;
      target.tablayoutOne = null;
      target.vOne = null;
      target.viewpagerOne = null;
      target.llOne = null;
    }
  }
}
