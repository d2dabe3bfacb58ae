/*
 * Wires the twelve view fields of a CarIllegalDetailAdapter.ViewHolder to views looked up by id in
 * a source object, and returns an unbinder that later sets the same fields back to null. bind goes
 * through the Finder for each id: it does a required lookup, then casts the view to the field's
 * type. The InnerUnbinder that bind returns keeps the target until unbind is called once, and a
 * second call is rejected.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class CarIllegalDetailAdapter$ViewHolder$$ViewBinder<T extends CarIllegalDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the same target that the assignments below fill.
    // Subclasses can override createUnbinder to supply their own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines does a required lookup of the id, then casts the view to the field's
    // declared type. The quoted text names the field in any error, so a layout that lacks the id
    // fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.checkbox_a, "field 'checkboxA'");
    target.checkboxA = finder.castView(view, R.id.checkbox_a, "field 'checkboxA'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_notice, "field 'ivNotice'");
    target.ivNotice = finder.castView(view, R.id.iv_notice, "field 'ivNotice'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.iv_postioning, "field 'ivPostioning'");
    target.ivPostioning = finder.castView(view, R.id.iv_postioning, "field 'ivPostioning'");
    view = finder.findRequiredView(source, R.id.tv_postioning, "field 'tvPostioning'");
    target.tvPostioning = finder.castView(view, R.id.tv_postioning, "field 'tvPostioning'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_one_value, "field 'tvOneValue'");
    target.tvOneValue = finder.castView(view, R.id.tv_one_value, "field 'tvOneValue'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_two_value, "field 'tvTwoValue'");
    target.tvTwoValue = finder.castView(view, R.id.tv_two_value, "field 'tvTwoValue'");
    view = finder.findRequiredView(source, R.id.ll_item_all, "field 'llItemAll'");
    target.llItemAll = finder.castView(view, R.id.ll_item_all, "field 'llItemAll'");
    view = finder.findRequiredView(source, R.id.tv_send_order_btn, "field 'tvSendOrderBtn'");
    target.tvSendOrderBtn = finder.castView(view, R.id.tv_send_order_btn, "field 'tvSendOrderBtn'");
    return unbinder;
  }

  /**
   * Hook for subclasses: bind always gets its unbinder from here, so an override can clear extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds one bound target and clears its fields exactly once.
   */
  protected static class InnerUnbinder<T extends CarIllegalDetailAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws here, rather than passing null into
      // unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing is what arms the guard above, and it stops the
      // unbinder from keeping the holder alive.
      target = null;
    }

    /**
     * Nulls every field that bind assigned. This list must stay in step with the assignments in
     * bind, or a field will keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.checkboxA = null;
      target.tvTime = null;
      target.ivNotice = null;
      target.tvNotice = null;
      target.ivPostioning = null;
      target.tvPostioning = null;
      target.tvOne = null;
      target.tvOneValue = null;
      target.tvTwo = null;
      target.tvTwoValue = null;
      target.llItemAll = null;
      target.tvSendOrderBtn = null;
    }
  }
}
