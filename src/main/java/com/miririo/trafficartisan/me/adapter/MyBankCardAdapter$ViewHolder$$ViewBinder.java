/*
 * Looks up the five views of a bank-card list row by resource id and stores them in the fields of
 * a MyBankCardAdapter.ViewHolder. It returns an unbinder that later sets those same fields back to
 * null. bind must run before the holder is used, and the returned InnerUnbinder keeps the holder
 * until unbind is called once.
 */
package com.miririo.trafficartisan.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class MyBankCardAdapter$ViewHolder$$ViewBinder<T extends MyBankCardAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so the caller gets a handle
    // that undoes exactly this bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the row layout,
    // and the quoted field name is used in that error. castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.img_bank1, "field 'imgBank1'");
    target.imgBank1 = finder.castView(view, R.id.img_bank1, "field 'imgBank1'");
    view = finder.findRequiredView(source, R.id.tev_bank_name, "field 'tevBankName'");
    target.tevBankName = finder.castView(view, R.id.tev_bank_name, "field 'tevBankName'");
    view = finder.findRequiredView(source, R.id.tev_top, "field 'tevTop'");
    target.tevTop = finder.castView(view, R.id.tev_top, "field 'tevTop'");
    view = finder.findRequiredView(source, R.id.tev_down, "field 'tevDown'");
    target.tevDown = finder.castView(view, R.id.tev_down, "field 'tevDown'");
    view = finder.findRequiredView(source, R.id.rel_bank, "field 'relBank'");
    target.relBank = finder.castView(view, R.id.rel_bank, "field 'relBank'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the holder only until the first unbind, after which it drops the reference.
   */
  protected static class InnerUnbinder<T extends MyBankCardAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call cleared target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so a field added to bind must also be added here.
     */
    protected void unbind(T target) {
      target.imgBank1 = null;
      target.tevBankName = null;
      target.tevTop = null;
      target.tevDown = null;
      target.relBank = null;
    }
  }
}
