/*
 * Binds the send-order screen's views to the matching fields on a SendOrderActivity and routes
 * clicks on four views to its onViewClicked. bind looks up each view in source, casts it and
 * assigns the field. For the clickable views it also keeps the view in an InnerUnbinder and
 * attaches a DebouncingOnClickListener. The returned unbinder is the only object that can undo
 * this. Its unbind nulls the fields, detaches those listeners and may run once per bind.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.weight.MyKeyboardView;

public class SendOrderActivity$$ViewBinder<T extends SendOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not the field's type, so a layout mismatch fails here and not on first use.
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.et_car_plate, "field 'etCarPlate'");
    target.etCarPlate = (EditText) finder.castView(view, R.id.et_car_plate, "field 'etCarPlate'");
    view = (View) finder.findRequiredView(source, R.id.et_estimated_amount, "field 'etEstimatedAmount'");
    target.etEstimatedAmount = (EditText) finder.castView(view, R.id.et_estimated_amount, "field 'etEstimatedAmount'");
    view = (View) finder.findRequiredView(source, R.id.et_send_note, "field 'etSendNote'");
    target.etSendNote = (EditText) finder.castView(view, R.id.et_send_note, "field 'etSendNote'");
    view = (View) finder.findRequiredView(source, R.id.tv_send_order_amount, "field 'tvSendOrderAmount'");
    target.tvSendOrderAmount = (TextView) finder.castView(view, R.id.tv_send_order_amount, "field 'tvSendOrderAmount'");
    // The description names both the field and the method because one view backs both, and it
    // appears in the error message if the view is missing.
    view = (View) finder.findRequiredView(source, R.id.tv_send_order_confirm, "field 'tvSendOrderConfirm' and method 'onViewClicked'");
    target.tvSendOrderConfirm = (TextView) finder.castView(view, R.id.tv_send_order_confirm, "field 'tvSendOrderConfirm'");
    // The view is kept on the unbinder because the target holds only the cast field, and unbind
    // must still reach the view to detach the listener.
    unbinder.tvSendOrderConfirmView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // released, so a quick double tap on confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_call_phone_confirm, "field 'tvCallPhoneConfirm' and method 'onViewClicked'");
    target.tvCallPhoneConfirm = (TextView) finder.castView(view, R.id.tv_call_phone_confirm, "field 'tvCallPhoneConfirm'");
    unbinder.tvCallPhoneConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboardView'");
    target.keyboardView = (MyKeyboardView) finder.castView(view, R.id.keyboard_view, "field 'keyboardView'");
    view = (View) finder.findRequiredView(source, R.id.tv_estimated_amount, "field 'tvEstimatedAmount'");
    target.tvEstimatedAmount = (TextView) finder.castView(view, R.id.tv_estimated_amount, "field 'tvEstimatedAmount'");
    // The root layout is bound only for its click, with no field on the target, so its view exists
    // only on the unbinder.
    view = (View) finder.findRequiredView(source, R.id.activity_send_order, "method 'onViewClicked'");
    unbinder.activitySendOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_click, "method 'onViewClicked'");
    unbinder.llClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller owns this unbinder and must call unbind once when the target's views go away.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the four views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends SendOrderActivity> implements Unbinder {
    private T target;

    View tvSendOrderConfirmView;

    View tvCallPhoneConfirmView;

    View activitySendOrderView;

    View llClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the field reset makes the next unbind call hit the check above.
      target = null;
    }

    /**
     * Resets every bound field and removes the four click listeners. It is protected so a subclass
     * can extend the cleanup.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.etCarPlate = null;
      target.etEstimatedAmount = null;
      target.etSendNote = null;
      target.tvSendOrderAmount = null;
      // The anonymous listeners capture the target, so they are removed here to release it from
      // the views.
      tvSendOrderConfirmView.setOnClickListener(null);
      target.tvSendOrderConfirm = null;
      tvCallPhoneConfirmView.setOnClickListener(null);
      target.tvCallPhoneConfirm = null;
      target.keyboardView = null;
      target.tvEstimatedAmount = null;
      activitySendOrderView.setOnClickListener(null);
      llClickView.setOnClickListener(null);
    }
  }
}
