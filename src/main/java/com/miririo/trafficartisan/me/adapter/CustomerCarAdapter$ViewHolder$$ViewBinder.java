/*
 * Wires the eight view fields of a customer-car row holder to views looked up by id in a given
 * source: the checkbox, three label views, the three value views for plate, VIN and engine number,
 * and the row layout. bind assigns each field after a required lookup and a cast, and returns an
 * InnerUnbinder that holds the holder until unbind nulls the same fields. Adding a view means
 * changing both bind and unbind.
 */
package com.miririo.trafficartisan.me.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class CustomerCarAdapter$ViewHolder$$ViewBinder<T extends CustomerCarAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup raises an error when the id is absent; the quoted field name identifies
    // the field in that error, and the cast fails the same way if the view is not a CheckBox.
    view = finder.findRequiredView(source, R.id.checkbox_a, "field 'checkboxA'");
    target.checkboxA = finder.castView(view, R.id.checkbox_a, "field 'checkboxA'");
    view = finder.findRequiredView(source, R.id.tev_chepai, "field 'tevChepai'");
    target.tevChepai = finder.castView(view, R.id.tev_chepai, "field 'tevChepai'");
    view = finder.findRequiredView(source, R.id.tev_chepai_num, "field 'tevChepaiNum'");
    target.tevChepaiNum = finder.castView(view, R.id.tev_chepai_num, "field 'tevChepaiNum'");
    view = finder.findRequiredView(source, R.id.tev_chejiahao, "field 'tevChejiahao'");
    target.tevChejiahao = finder.castView(view, R.id.tev_chejiahao, "field 'tevChejiahao'");
    view = finder.findRequiredView(source, R.id.tev_chejiahao_num, "field 'tevChejiahaoNum'");
    target.tevChejiahaoNum = finder.castView(view, R.id.tev_chejiahao_num, "field 'tevChejiahaoNum'");
    view = finder.findRequiredView(source, R.id.tev_fadongjihao, "field 'tevFadongjihao'");
    target.tevFadongjihao = finder.castView(view, R.id.tev_fadongjihao, "field 'tevFadongjihao'");
    view = finder.findRequiredView(source, R.id.tev_fadongjihao_num, "field 'tevFadongjihaoNum'");
    target.tevFadongjihaoNum = finder.castView(view, R.id.tev_fadongjihao_num, "field 'tevFadongjihaoNum'");
    // The row layout is the second tap target besides the checkbox, so it must be found for the
    // row click to work.
    view = finder.findRequiredView(source, R.id.rel_item, "field 'relItem'");
    target.relItem = finder.castView(view, R.id.rel_item, "field 'relItem'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return an unbinder that also clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerCarAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the holder reference is null, so calling unbind again fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases the holder's references to its views; nothing is done to the views themselves.
     */
    protected void unbind(T target) {
      target.checkboxA = null;
      target.tevChepai = null;
      target.tevChepaiNum = null;
      target.tevChejiahao = null;
      target.tevChejiahaoNum = null;
      target.tevFadongjihao = null;
      target.tevFadongjihaoNum = null;
      target.relItem = null;
    }
  }
}
