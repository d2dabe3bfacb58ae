/*
 * Binds the rating popup's views to its fields and sends clicks on the cancel row, the five star
 * rows and the submit button to the popup's onViewClicked through debouncing listeners. bind finds
 * each view by id in the source, casts it to the field's type and stores it on the target. It also
 * records every clickable view on an InnerUnbinder, so a later unbind can detach those listeners
 * and null every bound field. unbind works once per bind; a second call throws.
 */
package com.miririo.trafficartisan.order.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class AppraisePopWindow$$ViewBinder<T extends AppraisePopWindow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so a
    // missing view stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = finder.castView(view, R.id.rl_cancel, "field 'rlCancel'");
    unbinder.rlCancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once; every clickable view is routed to the same method, which tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Star image views get no listener and are only assigned to fields, so they are not recorded
    // on the unbinder; the click belongs to the surrounding row.
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
    unbinder.rlOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view = finder.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = finder.castView(view, R.id.rl_two, "field 'rlTwo'");
    unbinder.rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    target.ivThree = finder.castView(view, R.id.iv_three, "field 'ivThree'");
    view = finder.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onViewClicked'");
    target.rlThree = finder.castView(view, R.id.rl_three, "field 'rlThree'");
    unbinder.rlThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_four, "field 'ivFour'");
    target.ivFour = finder.castView(view, R.id.iv_four, "field 'ivFour'");
    view = finder.findRequiredView(source, R.id.rl_four, "field 'rlFour' and method 'onViewClicked'");
    target.rlFour = finder.castView(view, R.id.rl_four, "field 'rlFour'");
    unbinder.rlFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_five, "field 'ivFive'");
    target.ivFive = finder.castView(view, R.id.iv_five, "field 'ivFive'");
    view = finder.findRequiredView(source, R.id.rl_five, "field 'rlFive' and method 'onViewClicked'");
    target.rlFive = finder.castView(view, R.id.rl_five, "field 'rlFive'");
    unbinder.rlFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment text field and the panel container are plain field bindings with no click
    // handling.
    view = finder.findRequiredView(source, R.id.et_pingjia_content, "field 'etPingjiaContent'");
    target.etPingjiaContent = finder.castView(view, R.id.et_pingjia_content, "field 'etPingjiaContent'");
    // The submit button gets the same debounced routing, which keeps a quick double tap from
    // sending the rating twice.
    view = finder.findRequiredView(source, R.id.tv_btn_pay, "field 'tvBtnPay' and method 'onViewClicked'");
    target.tvBtnPay = finder.castView(view, R.id.tv_btn_pay, "field 'tvBtnPay'");
    unbinder.tvBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_popoup_all, "field 'llPopoupAll'");
    target.llPopoupAll = finder.castView(view, R.id.ll_popoup_all, "field 'llPopoupAll'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound target plus its own references to the clickable views, because the target's
   * fields are nulled during unbind while the listeners still have to be detached from those
   * views.
   */
  protected static class InnerUnbinder<T extends AppraisePopWindow> implements Unbinder {
    private T target;

    View rlCancelView;

    View rlOneView;

    View rlTwoView;

    View rlThreeView;

    View rlFourView;

    View rlFiveView;

    View tvBtnPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind throws here
      // instead of failing later inside unbind(target).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is cleared only after the per-field unbind has run, because that step still
      // needs it.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before its field is nulled, so a detached view no longer calls
      // back into the popup.
      rlCancelView.setOnClickListener(null);
      target.rlCancel = null;
      target.ivOne = null;
      rlOneView.setOnClickListener(null);
      target.rlOne = null;
      target.ivTwo = null;
      rlTwoView.setOnClickListener(null);
      target.rlTwo = null;
      target.ivThree = null;
      rlThreeView.setOnClickListener(null);
      target.rlThree = null;
      target.ivFour = null;
      rlFourView.setOnClickListener(null);
      target.rlFour = null;
      target.ivFive = null;
      rlFiveView.setOnClickListener(null);
      target.rlFive = null;
      target.etPingjiaContent = null;
      tvBtnPayView.setOnClickListener(null);
      target.tvBtnPay = null;
      target.llPopoupAll = null;
    }
  }
}
