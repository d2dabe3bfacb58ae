/*
 * Looks up every required view of a distribution-order row by its id and stores it in the matching
 * ViewHolder field, then returns an unbinder that clears those same fields. bind walks the ids in
 * a fixed order: findRequiredView fetches each view from the source, and castView converts it to
 * the field's declared type. The quoted field name travels with each lookup so a failure can say
 * which field it was for. The returned InnerUnbinder keeps the holder until unbind is called once;
 * a second call throws.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class DistributionOrderAdapter$ViewHolder$$ViewBinder<T extends DistributionOrderAdapter.ViewHolder> implements ViewBinder<T> {

  /**
   * A layout that lacks any of these ids makes findRequiredView fail with the matching field
   * description, so every id bound here must exist in item_distribution_order.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through the overridable createUnbinder before any lookup, so a
    // subclass can supply its own InnerUnbinder that also clears extra fields.
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    // vTopSpace, vOne and vTwo are plain View fields, so the found view is stored directly without
    // a castView step.
    view = finder.findRequiredView(source, R.id.v_top_space, "field 'vTopSpace'");
    target.vTopSpace = view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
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
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.tv_order_btn, "field 'tvOrderBtn'");
    target.tvOrderBtn = finder.castView(view, R.id.tv_order_btn, "field 'tvOrderBtn'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass return an InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound ViewHolder until unbind, so the holder's view references can be dropped when
   * the host no longer needs them.
   */
  protected static class InnerUnbinder<T extends DistributionOrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a second unbind call throws
      // instead of silently succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns; a field added to bind but not here would
     * keep its view after unbinding.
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
      target.tvPerson = null;
      target.tvOrderBtn = null;
      target.llAll = null;
    }
  }
}
