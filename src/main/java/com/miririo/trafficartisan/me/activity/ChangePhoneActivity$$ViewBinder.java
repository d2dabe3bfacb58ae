/*
 * Wires ChangePhoneActivity's views and callbacks. bind looks up each required view through the
 * Finder and stores it in the activity's field. It attaches text watchers or debounced click
 * listeners that call back into the activity. Every view that gets a listener is also recorded in
 * an InnerUnbinder, which bind returns so the caller can later detach listeners and null the
 * fields. That unbinder works exactly once.
 */
package com.miririo.trafficartisan.me.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener-bearing view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this view, for the error raised
    // when the view is absent from the layout.
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone' and method 'textChanged'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    unbinder.view2131755320 = view;
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only this callback forwards, so the activity's textChanged runs after each edit has been
        // applied to the field.
        target.textChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    unbinder.view2131755400 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not fire the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode' and method 'afterTextChanged'");
    target.edtCode = finder.castView(view, R.id.edt_code, "field 'edtCode'");
    unbinder.view2131755401 = view;
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The Editable is passed through, but the activity reads edtCode directly rather than
        // using it.
        target.afterTextChanged(s);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_confirm, "field 'tvChangeConfirm' and method 'onViewClicked'");
    target.tvChangeConfirm = finder.castView(view, R.id.tv_change_confirm, "field 'tvChangeConfirm'");
    unbinder.view2131755402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish', method 'onViewClicked', and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    unbinder.view2131756266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both activity handlers run for this view, onViewClicked first and then onClick, because
        // two bindings target the same id.
        target.onViewClicked(p0);
        target.onClick();
      }
    });
    // The title and right container have no listeners, so they are not recorded in the unbinder
    // and unbind only nulls their fields.
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight'");
    target.relRight = finder.castView(view, R.id.rel_right, "field 'relRight'");
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target plus every view that received a listener, so unbind can reach those views
   * after the activity's fields are cleared.
   */
  protected static class InnerUnbinder<T extends ChangePhoneActivity> implements Unbinder {
    private T target;

    View view2131755320;

    View view2131755400;

    View view2131755401;

    View view2131755402;

    View view2131756266;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes any second call fail here instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Walks the bound views in the same order as bind, passing null to each recorded view's
     * listener setter and nulling every field bind assigned.
     */
    protected void unbind(T target) {
      ((TextView) view2131755320).addTextChangedListener(null);
      target.edtPhone = null;
      view2131755400.setOnClickListener(null);
      target.tvCode = null;
      ((TextView) view2131755401).addTextChangedListener(null);
      target.edtCode = null;
      view2131755402.setOnClickListener(null);
      target.tvChangeConfirm = null;
      view2131756266.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.relRight = null;
    }
  }
}
