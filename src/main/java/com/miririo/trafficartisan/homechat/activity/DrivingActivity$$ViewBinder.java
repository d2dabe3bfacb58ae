/*
 * Connects a DrivingActivity to its layout. bind looks up each required view by resource id and
 * casts it into the matching target field. It also attaches a debounced click listener to the
 * search row that calls target.onViewClicked(). bind returns an InnerUnbinder that keeps the
 * target and the clicked view, so unbind can later detach that listener and null every bound
 * field. bind must run after the activity's content view is set, because findRequiredView expects
 * each view to exist in the source, and unbind may run only once.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.trafficartisan.R;

public class DrivingActivity$$ViewBinder<T extends DrivingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_sousuo, "field 'imgSousuo'");
    target.imgSousuo = finder.castView(view, R.id.img_sousuo, "field 'imgSousuo'");
    // The description names both the field and the click method, so a failure to find this view
    // reports both uses of it.
    view = finder.findRequiredView(source, R.id.rel_sousuo, "field 'relSousuo' and method 'onViewClicked'");
    target.relSousuo = finder.castView(view, R.id.rel_sousuo, "field 'relSousuo'");
    // Kept on the unbinder so unbind can still reach this exact view to clear its listener after
    // target.relSousuo has been nulled.
    unbinder.relSousuoView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap opens the
    // search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus'");
    target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult'");
    target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_customer_management, "field 'activityCustomerManagement'");
    target.activityCustomerManagement = finder.castView(view, R.id.activity_customer_management, "field 'activityCustomerManagement'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DrivingActivity> implements Unbinder {
    private T target;

    View relSousuoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check always wraps the overridable unbind(T); target becomes null
     * afterwards, so a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed through the saved view reference rather than through
     * target.relSousuo, which is nulled on the next line.
     */
    protected void unbind(T target) {
      target.imgSousuo = null;
      relSousuoView.setOnClickListener(null);
      target.relSousuo = null;
      target.recyclerview = null;
      target.evBaseStatus = null;
      target.rlNoResult = null;
      target.refreshLayout = null;
      target.activityCustomerManagement = null;
    }
  }
}
