/*
 * Butter Knife binder for AgreeRefundsActivity. bind finds seven views by id and assigns them to
 * the target's fields. It attaches a debouncing click listener to the back button and to the
 * refund button, and both forward to the target's onViewClicked. The unbinder keeps its own
 * references to those two views so that it can remove their listeners and then null every bound
 * field. A second unbind throws IllegalStateException.
 */
package com.miririo.trafficartisan.order.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class AgreeRefundsActivity$$ViewBinder<T extends AgreeRefundsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so a missing id reports both in the
    // error.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // The view is also kept in the unbinder because the target field is nulled during unbind,
    // while the listener still has to be removed from this view.
    unbinder.rlBackButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // A plain View needs no cast, so it is assigned directly.
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_tuik_jine, "field 'tvTuikJine'");
    target.tvTuikJine = finder.castView(view, R.id.tv_tuik_jine, "field 'tvTuikJine'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.tv_tuikuan_btn, "field 'tvTuikuanBtn' and method 'onViewClicked'");
    target.tvTuikuanBtn = finder.castView(view, R.id.tv_tuikuan_btn, "field 'tvTuikuanBtn'");
    unbinder.tvTuikuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can supply an unbinder that clears more state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AgreeRefundsActivity> implements Unbinder {
    private T target;

    /**
     * Holds the clickable views independently of the target's fields, which unbind sets to null.
     */
    View rlBackButtonView;

    View tvTuikuanBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target becomes null after the first unbind, so calling unbind again is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the matching fields are nulled, so neither view keeps a
     * reference to the activity through its click handler.
     */
    protected void unbind(T target) {
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.vButtomLine = null;
      target.tvPayType = null;
      target.tvTuikJine = null;
      target.tvNote = null;
      tvTuikuanBtnView.setOnClickListener(null);
      target.tvTuikuanBtn = null;
    }
  }
}
