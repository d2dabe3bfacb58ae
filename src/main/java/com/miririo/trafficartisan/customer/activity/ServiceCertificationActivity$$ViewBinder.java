/*
 * Connects ServiceCertificationActivity's view fields to its inflated layout and later disconnects
 * them. bind looks up each layout id through the Finder, casts it into the matching target field,
 * and gives five of the views a debouncing click listener that forwards to the activity's
 * onViewClicked. Those five views are also stored on the InnerUnbinder that bind returns. Calling
 * its unbind once clears every field and listener, and a second call throws.
 */
package com.miririo.trafficartisan.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

/**
 * Bound to T so the same binder also serves subclasses of the activity. It writes the target's
 * fields directly, so those fields cannot be private.
 */
public class ServiceCertificationActivity$$ViewBinder<T extends ServiceCertificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as that
    // view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, if the id is absent from the inflated layout, so
    // every id bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // The view is kept here only so unbind can detach its listener later.
    unbinder.rlBackButtonView = view;
    // All five listeners call the same onViewClicked, which tells the buttons apart by the clicked
    // view's id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.tv_changshi_btn, "field 'tvChangshiBtn' and method 'onViewClicked'");
    target.tvChangshiBtn = finder.castView(view, R.id.tv_changshi_btn, "field 'tvChangshiBtn'");
    unbinder.tvChangshiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_btn_now, "field 'tvPayBtnNow' and method 'onViewClicked'");
    target.tvPayBtnNow = finder.castView(view, R.id.tv_pay_btn_now, "field 'tvPayBtnNow'");
    unbinder.tvPayBtnNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bor_order_btn, "field 'tvBorOrderBtn' and method 'onViewClicked'");
    target.tvBorOrderBtn = finder.castView(view, R.id.tv_bor_order_btn, "field 'tvBorOrderBtn'");
    unbinder.tvBorOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_all, "field 'rlBtnAll'");
    target.rlBtnAll = finder.castView(view, R.id.rl_btn_all, "field 'rlBtnAll'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view = finder.findRequiredView(source, R.id.tv_pay_btn_now_two, "field 'tvPayBtnNowTwo' and method 'onViewClicked'");
    target.tvPayBtnNowTwo = finder.castView(view, R.id.tv_pay_btn_now_two, "field 'tvPayBtnNowTwo'");
    unbinder.tvPayBtnNowTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle'");
    target.tvMiddle = finder.castView(view, R.id.tv_middle, "field 'tvMiddle'");
    return unbinder;
  }

  /**
   * Protected factory hook: a subclass binder can override it to return an InnerUnbinder subclass
   * that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clickable views so that unbind can undo exactly what bind set
   * up.
   */
  protected static class InnerUnbinder<T extends ServiceCertificationActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    View tvChangshiBtnView;

    View tvPayBtnNowView;

    View tvBorOrderBtnView;

    View tvPayBtnNowTwoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which turns any repeated call into this exception
      // instead of a second clearing pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears fields in the same order bind set them. Each clickable view also loses its listener,
     * because those listeners capture the target activity.
     */
    protected void unbind(T target) {
      target.ivBackButton = null;
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.rlAll = null;
      tvChangshiBtnView.setOnClickListener(null);
      target.tvChangshiBtn = null;
      tvPayBtnNowView.setOnClickListener(null);
      target.tvPayBtnNow = null;
      tvBorOrderBtnView.setOnClickListener(null);
      target.tvBorOrderBtn = null;
      target.rlBtnAll = null;
      target.tvTwo = null;
      target.llAll = null;
      tvPayBtnNowTwoView.setOnClickListener(null);
      target.tvPayBtnNowTwo = null;
      target.tvMiddle = null;
    }
  }
}
