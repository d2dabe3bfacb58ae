/*
 * Connects ChooseCouponActivity's view fields to the views in its content layout and routes
 * back-button clicks to onViewClicked. bind looks up every id as required, so the layout must
 * already be set and must contain each one. The returned InnerUnbinder keeps the target and the
 * back button view, so unbind can detach that listener and null every bound field, and it can be
 * called once only.
 */
package com.miririo.trafficartisan.me.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.trafficartisan.R;

public class ChooseCouponActivity$$ViewBinder<T extends ChooseCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so the back button view can be stored on it as soon
    // as it is found; subclasses may override createUnbinder to supply their own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the whole bind if this id is not in source, so a layout missing any
    // of these ids fails here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // Kept so unbind can remove this listener; no other view here gets a listener, so no other
    // view needs a reference.
    unbinder.rlBackButtonView = view;
    // The debouncing listener drops a click that follows too closely on the previous one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    // No cast is needed because the field is declared as a plain View.
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.recyclerview_coupon, "field 'recyclerviewCoupon'");
    target.recyclerviewCoupon = finder.castView(view, R.id.recyclerview_coupon, "field 'recyclerviewCoupon'");
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus'");
    target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult'");
    target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until the first unbind, after which target is null and a second call is
   * rejected.
   */
  protected static class InnerUnbinder<T extends ChooseCouponActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of running again on fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed first so the click callback, which captures the activity, no
      // longer reaches it once the fields are nulled.
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.vButtomLine = null;
      target.recyclerviewCoupon = null;
      target.evBaseStatus = null;
      target.rlNoResult = null;
      target.llContent = null;
      target.refreshLayout = null;
    }
  }
}
