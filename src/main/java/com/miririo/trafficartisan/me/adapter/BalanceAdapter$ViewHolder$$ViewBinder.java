/*
 * Fills the five view fields of a BalanceAdapter.ViewHolder by id from the given source and
 * returns an InnerUnbinder that sets those fields back to null; no listeners are attached.
 */
package com.miririo.trafficartisan.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class BalanceAdapter$ViewHolder$$ViewBinder<T extends BalanceAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Binding throws, naming the field in its description, when an id is missing or when a view's
    // type does not match its TextView field.
    view = finder.findRequiredView(source, R.id.tev_balance_title, "field 'tevBalanceTitle'");
    target.tevBalanceTitle = finder.castView(view, R.id.tev_balance_title, "field 'tevBalanceTitle'");
    view = finder.findRequiredView(source, R.id.tev_balance_time, "field 'tevBalanceTime'");
    target.tevBalanceTime = finder.castView(view, R.id.tev_balance_time, "field 'tevBalanceTime'");
    view = finder.findRequiredView(source, R.id.tev_balance_price, "field 'tevBalancePrice'");
    target.tevBalancePrice = finder.castView(view, R.id.tev_balance_price, "field 'tevBalancePrice'");
    view = finder.findRequiredView(source, R.id.tev_balance_tishi, "field 'tevBalanceTishi'");
    target.tevBalanceTishi = finder.castView(view, R.id.tev_balance_tishi, "field 'tevBalanceTishi'");
    // viewXian is kept as a plain View, so no cast is needed; the adapter only changes its
    // visibility.
    view = finder.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
    target.viewXian = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BalanceAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tevBalanceTitle = null;
      target.tevBalanceTime = null;
      target.tevBalancePrice = null;
      target.tevBalanceTishi = null;
      target.viewXian = null;
    }
  }
}
