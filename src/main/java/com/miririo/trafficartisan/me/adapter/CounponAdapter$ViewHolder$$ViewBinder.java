/*
 * Wires the eight view fields of a coupon row holder to views looked up by id in a given source,
 * and returns an Unbinder that later clears those same fields. bind finds each required view and
 * casts it to the field's declared type, createUnbinder supplies the object handed back, and
 * InnerUnbinder keeps the holder until unbind is called once. The fields assigned in bind and the
 * fields nulled in unbind have to stay in step when a view is added or removed.
 */
package com.miririo.trafficartisan.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class CounponAdapter$ViewHolder$$ViewBinder<T extends CounponAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup raises an error instead of returning null when the id is absent from
    // source; the quoted field name identifies the failing field in that error.
    view = finder.findRequiredView(source, R.id.tv_img, "field 'tvImg'");
    target.tvImg = finder.castView(view, R.id.tv_img, "field 'tvImg'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.rl_all_content, "field 'rlAllContent'");
    target.rlAllContent = finder.castView(view, R.id.rl_all_content, "field 'rlAllContent'");
    view = finder.findRequiredView(source, R.id.ll_all_coupon, "field 'llAllCoupon'");
    target.llAllCoupon = finder.castView(view, R.id.ll_all_coupon, "field 'llAllCoupon'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder subclass that also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CounponAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The holder reference is dropped after the first unbind, so a second call fails here
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the holder's references to its views; the views themselves are left untouched.
     */
    protected void unbind(T target) {
      target.tvImg = null;
      target.tvMoney = null;
      target.rlLeft = null;
      target.tvType = null;
      target.tvData = null;
      target.rlRight = null;
      target.rlAllContent = null;
      target.llAllCoupon = null;
    }
  }
}
