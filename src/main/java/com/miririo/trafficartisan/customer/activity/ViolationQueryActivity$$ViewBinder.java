/*
 * Wires the activity's view fields and click handlers to the views found in the given source, and
 * returns an unbinder that later clears them. bind looks up each required view by id and casts it
 * into the matching target field. For the three clickable views, it also stores the view on the
 * unbinder and attaches a debouncing listener that forwards to the activity's onViewClicked
 * overloads. The unbinder keeps those views so unbind can detach their listeners before nulling
 * the fields, and it may run only once per bind.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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

public class ViolationQueryActivity$$ViewBinder<T extends com.miririo.trafficartisan.customer.activity.ViolationQueryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound;
    // createUnbinder is protected, so a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    // The back container feeds the field and both click methods, so one click on it calls the
    // no-argument onViewClicked and then onViewClicked(View), in that order.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton', method 'onViewClicked', and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // The unbinder keeps its own reference to each clickable view because it needs the view to
    // detach the listener.
    unbinder.rlBackButtonView  = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview_violation, "field 'recyclerviewViolation'");
    target.recyclerviewViolation = finder.castView(view, R.id.recyclerview_violation, "field 'recyclerviewViolation'");
    // The status view and the no-result container both send clicks to onViewClicked(View), which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    unbinder.evBaseStatusView  = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    unbinder.rlNoResultView  = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the three views that received click listeners.
   */
  protected static class InnerUnbinder<T extends com.miririo.trafficartisan.customer.activity.ViolationQueryActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    View evBaseStatusView;

    View rlNoResultView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind throws
      // IllegalStateException instead of touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views and every bound field on the target is set to
     * null; the unbinder's own view references stay set.
     */
    protected void unbind(T target) {
      target.ivBackButton = null;
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.recyclerviewViolation = null;
      evBaseStatusView.setOnClickListener(null);
      target.evBaseStatus = null;
      rlNoResultView.setOnClickListener(null);
      target.rlNoResult = null;
      target.llContent = null;
      target.refreshLayout = null;
    }
  }
}
