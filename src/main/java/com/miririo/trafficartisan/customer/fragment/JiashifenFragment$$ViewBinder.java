/*
 * Binds the views of the JiashifenFragment layout for ButterKnife. bind looks up each required
 * view by id in the source and casts it into the matching fragment field. Three of those views
 * also get a debounced click listener that forwards to onViewClicked. bind returns an
 * InnerUnbinder that keeps the three clickable views, so a single later unbind can detach their
 * listeners and null every field that bind set.
 */
package com.miririo.trafficartisan.customer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class JiashifenFragment$$ViewBinder<T extends JiashifenFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found. createUnbinder is protected so that a subclass can supply its own unbinder
    // type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted description when the id is absent from the source,
    // so every field bound here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus'");
    target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult'");
    target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'ivChoose'");
    target.ivChoose = finder.castView(view, R.id.iv_choose, "field 'ivChoose'");
    view = finder.findRequiredView(source, R.id.tv_choose, "field 'tvChoose'");
    target.tvChoose = finder.castView(view, R.id.tv_choose, "field 'tvChoose'");
    // The description names both the field and onViewClicked because this one view backs both. The
    // two release buttons below follow the same pattern.
    view = finder.findRequiredView(source, R.id.rl_choose, "field 'rlChoose' and method 'onViewClicked'");
    target.rlChoose = finder.castView(view, R.id.rl_choose, "field 'rlChoose'");
    // Stored on the unbinder so that unbind removes the listener from the exact view it was set
    // on.
    unbinder.rlChooseView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending.
    // It then passes the clicked view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release_btn, "field 'tvReleaseBtn' and method 'onViewClicked'");
    target.tvReleaseBtn = finder.castView(view, R.id.tv_release_btn, "field 'tvReleaseBtn'");
    unbinder.tvReleaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release_btn_two, "field 'tvReleaseBtnTwo' and method 'onViewClicked'");
    target.tvReleaseBtnTwo = finder.castView(view, R.id.tv_release_btn_two, "field 'tvReleaseBtnTwo'");
    unbinder.tvReleaseBtnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_buttom, "field 'rlButtom'");
    target.rlButtom = finder.castView(view, R.id.rl_buttom, "field 'rlButtom'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and keeps the three views that received click listeners.
   */
  protected static class InnerUnbinder<T extends JiashifenFragment> implements Unbinder {
    private T target;

    View rlChooseView;

    View tvReleaseBtnView;

    View tvReleaseBtnTwoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes any second call throw instead of touching
      // stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, and every bound field is set to null. The
     * stored views themselves are never cleared here.
     */
    protected void unbind(T target) {
      target.recyclerview = null;
      target.evBaseStatus = null;
      target.rlNoResult = null;
      target.refreshLayout = null;
      target.ivChoose = null;
      target.tvChoose = null;
      rlChooseView.setOnClickListener(null);
      target.rlChoose = null;
      tvReleaseBtnView.setOnClickListener(null);
      target.tvReleaseBtn = null;
      tvReleaseBtnTwoView.setOnClickListener(null);
      target.tvReleaseBtnTwo = null;
      target.rlButtom = null;
    }
  }
}
