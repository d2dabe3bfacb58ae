/*
 * Binds the four views of a SetMoneyAdapter row into its ViewHolder and returns an unbinder that
 * clears them. bind finds each view by id and casts it to the field type, except viewXian, which
 * is kept as a plain View. unbind nulls the same four fields and may be called only once.
 */
package com.miririo.trafficartisan.homechat.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class SetMoneyAdapter$ViewHolder$$ViewBinder<T extends SetMoneyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.tev_dw, "field 'tevDw'");
    target.tevDw = finder.castView(view, R.id.tev_dw, "field 'tevDw'");
    view = finder.findRequiredView(source, R.id.edt_text, "field 'edtText'");
    target.edtText = finder.castView(view, R.id.edt_text, "field 'edtText'");
    view = finder.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
    target.viewXian = view;
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SetMoneyAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a repeat call throws instead of touching a released
      // holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tevName = null;
      target.tevDw = null;
      target.edtText = null;
      target.viewXian = null;
    }
  }
}
