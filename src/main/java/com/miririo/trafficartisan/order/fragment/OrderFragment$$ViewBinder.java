/*
 * Wires the views of an OrderFragment's layout into its annotated fields and hooks up its click
 * handler. bind looks up each required view and casts it into the matching field. For the two
 * clickable views it also stores the view in an InnerUnbinder and attaches a debouncing listener
 * that forwards to onViewClicked. The returned unbinder later removes those listeners and nulls
 * every field bind set, and it can be used only once.
 */
package com.miririo.trafficartisan.order.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.trafficartisan.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of the five ids fails here instead
   * of leaving a null field; the description strings name the field in that failure.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    // The view is kept on the unbinder because unbind receives only the target and needs these
    // exact views to remove their listeners.
    unbinder.evBaseStatusView = view;
    // Both clickable views forward to the same target method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    unbinder.rlNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrderFragment> implements Unbinder {
    private T target;

    View evBaseStatusView;

    View rlNoResultView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the first call makes any second call hit the check above and throw
     * instead of touching the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerview = null;

      evBaseStatusView.setOnClickListener(null);
      target.evBaseStatus = null;

      rlNoResultView.setOnClickListener(null);
      target.rlNoResult = null;

      target.refreshLayout = null;
      target.llAll = null;
    }
  }
}
