/*
 * ButterKnife binding for PopupWindowCoupon. bind looks up each required view in the source by id
 * and casts it into the popup's package-private fields. It routes rl_close and tv_coupon_detail
 * taps to onViewClicked through debounced click listeners. It returns an InnerUnbinder that keeps
 * those two clickable views. Its unbind clears their listeners and nulls every field that bind
 * set, and a second unbind throws.
 */
package com.miririo.trafficartisan.me.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class PopupWindowCoupon$$ViewBinder<T extends PopupWindowCoupon> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent, so the inflated
    // layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    // Kept so unbind can remove this listener later without going through the target's fields.
    unbinder.rlCloseView = view;
    // The debouncing listener ignores further clicks until the previous one has been handled, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.rl_coupon_content, "field 'rlCouponContent'");
    target.rlCouponContent = finder.castView(view, R.id.rl_coupon_content, "field 'rlCouponContent'");
    view = finder.findRequiredView(source, R.id.tv_coupon_detail, "field 'tvCouponDetail' and method 'onViewClicked'");
    target.tvCouponDetail = finder.castView(view, R.id.tv_coupon_detail, "field 'tvCouponDetail'");
    // Second and last saved clickable view; unbind clears its listener too.
    unbinder.tvCouponDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_close_and_img, "field 'rlCloseAndImg'");
    target.rlCloseAndImg = finder.castView(view, R.id.rl_close_and_img, "field 'rlCloseAndImg'");
    view = finder.findRequiredView(source, R.id.rl_window, "field 'rlWindow'");
    target.rlWindow = finder.castView(view, R.id.rl_window, "field 'rlWindow'");
    view = finder.findRequiredView(source, R.id.pop_window, "field 'popWindow'");
    target.popWindow = finder.castView(view, R.id.pop_window, "field 'popWindow'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PopupWindowCoupon> implements Unbinder {
    /**
     * Nulled after the first unbind; that null marks the bindings as cleared.
     */
    private T target;

    View rlCloseView;

    View tvCouponDetailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException instead of touching views that are already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views, and the target's fields are nulled in the
     * same pass.
     */
    protected void unbind(T target) {
      rlCloseView.setOnClickListener(null);
      target.rlClose = null;
      target.tvTitle = null;
      target.tvPrice = null;
      target.tvUnit = null;
      target.rlPrice = null;
      target.tvType = null;
      target.rlCouponContent = null;
      tvCouponDetailView.setOnClickListener(null);
      target.tvCouponDetail = null;
      target.rlCloseAndImg = null;
      target.rlWindow = null;
      target.popWindow = null;
    }
  }
}
