/*
 * Binds the fourteen views of an OrderAdapter.ViewHolder. For each id it looks up a required view
 * in the source, casts it to the field's type where the field is not a plain View, and stores it.
 * The returned unbinder clears all fourteen fields so the holder no longer holds the views, and
 * unbinding twice throws.
 */
package com.miririo.trafficartisan.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the source has no view with this
    // id. The row layout must therefore contain every id bound here.
    view = finder.findRequiredView(source, R.id.v_top_space, "field 'vTopSpace'");
    // vTopSpace, vOne and vTwo are typed View, so they are stored without castView.
    target.vTopSpace = view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    // castView converts the found view to the field's declared type. The id and description
    // identify the view if that conversion fails.
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.v_one, "field 'vOne'");
    target.vOne = view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.v_two, "field 'vTwo'");
    target.vTwo = view;
    view = finder.findRequiredView(source, R.id.tv_carnumber, "field 'tvCarnumber'");
    target.tvCarnumber = finder.castView(view, R.id.tv_carnumber, "field 'tvCarnumber'");
    view = finder.findRequiredView(source, R.id.tv_money_yugu, "field 'tvMoneyYugu'");
    target.tvMoneyYugu = finder.castView(view, R.id.tv_money_yugu, "field 'tvMoneyYugu'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.rl_carnumber_money, "field 'rlCarnumberMoney'");
    target.rlCarnumberMoney = finder.castView(view, R.id.rl_carnumber_money, "field 'rlCarnumberMoney'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this guard makes any later call throw
      // rather than clear again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field assigned in bind is reset here, so a field added to bind must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.vTopSpace = null;
      target.ivHeader = null;
      target.tvName = null;
      target.tvPhone = null;
      target.tvStatus = null;
      target.vOne = null;
      target.tvTime = null;
      target.rlTime = null;
      target.vTwo = null;
      target.tvCarnumber = null;
      target.tvMoneyYugu = null;
      target.tvMoney = null;
      target.rlCarnumberMoney = null;
      target.llAll = null;
    }
  }
}
