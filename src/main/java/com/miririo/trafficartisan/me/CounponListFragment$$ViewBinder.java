/*
 * Looks up five required views in a source view by resource id, casts each to the type of its
 * field and stores it on the fragment, then returns an unbinder that later nulls those same
 * fields. bind must run before the fragment touches these fields, and the returned unbinder clears
 * them once.
 */
package com.miririo.trafficartisan.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.trafficartisan.R;

public class CounponListFragment$$ViewBinder<T extends CounponListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first because it needs only the target, and it is returned after all
    // five fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_coupon, "field 'recyclerviewCoupon'");
    target.recyclerviewCoupon = (RecyclerView) finder.castView(view, R.id.recyclerview_coupon, "field 'recyclerviewCoupon'");
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus'");
    target.evBaseStatus = (EmptyView) finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult'");
    target.rlNoResult = (RelativeLayout) finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CounponListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the five fields that bind assigned, so the fragment stops holding the old
     * view hierarchy.
     */
    protected void unbind(T target) {
      target.recyclerviewCoupon = null;
      target.evBaseStatus = null;
      target.rlNoResult = null;
      target.llContent = null;
      target.refreshLayout = null;
    }
  }
}
