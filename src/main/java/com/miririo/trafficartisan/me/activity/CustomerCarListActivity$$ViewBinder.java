/*
 * Wires CustomerCarListActivity to its inflated layout. bind looks up each view by id, casts it
 * into the activity's matching field, and attaches debouncing click listeners that all call the
 * activity's single onViewClicked, which then switches on the view id. The InnerUnbinder it
 * returns holds the six clicked views, so unbind can detach their listeners and null the
 * activity's fields. bind must run after the layout is in place, since every lookup is required,
 * and unbinding is allowed once.
 */
package com.miririo.trafficartisan.me.activity;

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

public class CustomerCarListActivity$$ViewBinder<T extends CustomerCarListActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails at once if the id is not under source, so a layout missing
   * any of these ids stops binding rather than leaving a null field; the quoted text names the
   * field or method that needed the view, for the error message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.<RelativeLayout>castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // Views that get a listener are also stored on the unbinder, because unbind must still reach
    // them after the activity's fields are nulled.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener ignores further taps, on this or any other debounced view, until
    // the current one has passed through the main thread, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.<LinearLayout>castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.<SmartRefreshLayout>castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'ivChoose'");
    target.ivChoose = finder.<ImageView>castView(view, R.id.iv_choose, "field 'ivChoose'");
    view = finder.findRequiredView(source, R.id.tv_choose, "field 'tvChoose'");
    target.tvChoose = finder.<TextView>castView(view, R.id.tv_choose, "field 'tvChoose'");
    view = finder.findRequiredView(source, R.id.tv_release_btn, "field 'tvReleaseBtn' and method 'onViewClicked'");
    target.tvReleaseBtn = finder.<TextView>castView(view, R.id.tv_release_btn, "field 'tvReleaseBtn'");
    unbinder.releaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_buttom, "field 'rlButtom'");
    target.rlButtom = finder.<RelativeLayout>castView(view, R.id.rl_buttom, "field 'rlButtom'");
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = finder.<EmptyView>castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    unbinder.evBaseStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = finder.<RelativeLayout>castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    unbinder.noResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview_car, "field 'recyclerviewCar'");
    target.recyclerviewCar = finder.<RecyclerView>castView(view, R.id.recyclerview_car, "field 'recyclerviewCar'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.<RelativeLayout>castView(view, R.id.rl_all, "field 'rlAll'");
    // rel_right and rl_choose bind only the click method and have no activity field, so the
    // unbinder's rightView and chooseView are the only references used to clear their listeners.
    view = finder.findRequiredView(source, R.id.rel_right, "method 'onViewClicked'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choose, "method 'onViewClicked'");
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass binder can supply an InnerUnbinder subtype
   * that overrides unbind(T) to release more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the views whose click listeners must be removed; the view
   * fields are package-visible and are all set by bind before it returns.
   */
  protected static class InnerUnbinder<T extends CustomerCarListActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View releaseBtnView;

    View evBaseStatusView;

    View noResultView;

    View rightView;

    View chooseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching the
      // released activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Assumes bind finished, since all six view fields are dereferenced without checks; listeners
     * are removed so the views no longer call back into the activity, and fields are nulled so the
     * activity stops referring to its views.
     */
    protected void unbind(T target) {
      backButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.llContent = null;
      target.refreshLayout = null;
      target.ivChoose = null;
      target.tvChoose = null;
      releaseBtnView.setOnClickListener(null);
      target.tvReleaseBtn = null;
      target.rlButtom = null;
      evBaseStatusView.setOnClickListener(null);
      target.evBaseStatus = null;
      noResultView.setOnClickListener(null);
      target.rlNoResult = null;
      target.recyclerviewCar = null;
      target.rlAll = null;
      rightView.setOnClickListener(null);
      chooseView.setOnClickListener(null);
    }
  }
}
