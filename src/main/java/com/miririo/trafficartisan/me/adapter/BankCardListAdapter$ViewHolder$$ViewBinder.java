/*
 * Fills the five view fields of a BankCardListAdapter.ViewHolder from a row view by resource ID,
 * and returns an Unbinder that clears them again. bind looks up each required view in source
 * through the Finder, casts it to the field's type and stores it on the target. The Unbinder holds
 * the same target until unbind nulls every field.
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

public class BankCardListAdapter$ViewHolder$$ViewBinder<T extends BankCardListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error the Finder raises when the ID is missing
    // from the layout or the cast fails.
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
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BankCardListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here rather than clearing
      // the holder twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgBank1 = null;
      target.tevBankName = null;
      target.tevTop = null;
      target.tevDown = null;
      target.relBank = null;
    }
  }
}
