/*
 * Binds the four views of a send-order row into SendOrderAdapter.ViewHolder: the item container,
 * the name and amount labels, and a Space. It returns an unbinder that nulls the same four fields.
 * Each lookup fails, naming the quoted field, when the id is missing or the view has an
 * incompatible type. The unbinder keeps the holder until unbind, which may run only once.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class SendOrderAdapter$ViewHolder$$ViewBinder<T extends SendOrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_so_item, "field 'llSoItem'");
    target.llSoItem = finder.castView(view, R.id.ll_so_item, "field 'llSoItem'");
    view = finder.findRequiredView(source, R.id.tv_so_name, "field 'tvSoName'");
    target.tvSoName = finder.castView(view, R.id.tv_so_name, "field 'tvSoName'");
    view = finder.findRequiredView(source, R.id.tv_so_amount, "field 'tvSoAmount'");
    target.tvSoAmount = finder.castView(view, R.id.tv_so_amount, "field 'tvSoAmount'");
    view = finder.findRequiredView(source, R.id.sp_space, "field 'spSpace'");
    // spSpace is declared as android.widget.Space, so sp_space must be a Space in the layout.
    target.spSpace = finder.castView(view, R.id.sp_space, "field 'spSpace'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SendOrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds the target already null and throws, so the holder's fields are cleared
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same four fields bind assigned. A subclass override clears them only if it calls
     * this version.
     */
    protected void unbind(T target) {
      target.llSoItem = null;
      target.tvSoName = null;
      target.tvSoAmount = null;
      target.spSpace = null;
    }
  }
}
