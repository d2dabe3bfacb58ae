/*
 * Binds the fragment's views and click handlers from a source view, and returns an unbinder that
 * later clears them. bind looks up each required view by id and casts it into the target's field.
 * For the two clickable views it also records the view on the unbinder and attaches a debouncing
 * listener that forwards to onViewClicked. unbind clears the target fields and detaches those two
 * listeners. Because the target is nulled after the first unbind, a second call throws
 * IllegalStateException.
 */
package com.miririo.trafficartisan.customer.fragment;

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

public class BusinessHallFragment$$ViewBinder<T extends BusinessHallFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // findRequiredView fails if the id is absent from the source. The description names both the
    // field and the click method so the failure message points at both bindings.
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    // This reference is kept so unbind can remove the click listener later, after the target field
    // has been nulled.
    unbinder.evBaseStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    unbinder.rlNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder carrying extra view references.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BusinessHallFragment> implements Unbinder {
    private T target;

    View evBaseStatusView;

    View rlNoResultView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled only at the end of unbind, so this guard rejects a second call rather
      // than touching cleared fields.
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
