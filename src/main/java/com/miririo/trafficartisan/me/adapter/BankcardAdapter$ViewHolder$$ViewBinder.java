/*
 * Fills the four view fields of a BankcardAdapter.ViewHolder from a row view by resource ID, and
 * returns an Unbinder that nulls them. Each view is looked up as required through the Finder and
 * cast to its field type before assignment. The Unbinder keeps the target until unbind clears it.
 */
package com.miririo.trafficartisan.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class BankcardAdapter$ViewHolder$$ViewBinder<T extends BankcardAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_bank, "field 'imgBank'");
    target.imgBank = finder.castView(view, R.id.img_bank, "field 'imgBank'");
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    view = finder.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
    // viewXian is declared as a plain View, so it is stored without a cast.
    target.viewXian = view;
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BankcardAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a repeated call throw instead of silently
      // succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgBank = null;
      target.tevName = null;
      target.imgSelect = null;
      target.viewXian = null;
    }
  }
}
