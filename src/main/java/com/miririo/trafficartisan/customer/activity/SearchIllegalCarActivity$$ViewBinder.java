/*
 * Binds the search page's views to the activity's fields by looking up each id in the source, and
 * attaches a debouncing click listener to rlBlack, rlDelete and tvQuxiao that forwards to the
 * activity's onViewClicked. bind returns an InnerUnbinder that keeps those three clickable views
 * so their listeners can be detached later. Calling unbind removes the listeners and nulls every
 * bound field, and a second call throws because the target has already been dropped.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.trafficartisan.R;

public class SearchIllegalCarActivity$$ViewBinder<T extends com.miririo.trafficartisan.customer.activity.SearchIllegalCarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found. Subclasses can override createUnbinder to supply their own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting the given description, when the id is absent from the
    // source, so a layout lacking any of these ids makes bind fail instead of leaving a field
    // null.
    view = finder.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onViewClicked'");
    target.rlBlack = finder.castView(view, R.id.rl_black, "field 'rlBlack'");
    unbinder.rlBlackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_et_search, "field 'acEtSearch'");
    target.acEtSearch = finder.castView(view, R.id.ac_et_search, "field 'acEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
    unbinder.rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onViewClicked'");
    target.tvQuxiao = finder.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'");
    unbinder.tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview_violation, "field 'recyclerviewViolation'");
    target.recyclerviewViolation = finder.castView(view, R.id.recyclerview_violation, "field 'recyclerviewViolation'");
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus'");
    target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult'");
    target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs, plus the three views that got click listeners, because
   * those listeners must be removed through the views themselves.
   */
  protected static class InnerUnbinder<T extends com.miririo.trafficartisan.customer.activity.SearchIllegalCarActivity> implements Unbinder {
    private T target;

    View rlBlackView;

    View rlDeleteView;

    View tvQuxiaoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check turns any repeated call into an
      // error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the views stored at bind time rather than through the
      // target's fields.
      rlBlackView.setOnClickListener(null);
      target.rlBlack = null;
      target.acEtSearch = null;
      target.ivDelete = null;
      rlDeleteView.setOnClickListener(null);
      target.rlDelete = null;
      tvQuxiaoView.setOnClickListener(null);
      target.tvQuxiao = null;
      target.recyclerviewViolation = null;
      target.evBaseStatus = null;
      target.rlNoResult = null;
      target.refreshLayout = null;
    }
  }
}
