/*
 * Binds the six view fields of a TravelRecordAdapter row holder from its row view and returns an
 * unbinder that clears them. Each field is looked up by resource id; widget-typed fields are then
 * cast to their declared type. The unbinder may be used once, and a second unbind throws.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class TravelRecordAdapter$ViewHolder$$ViewBinder<T extends TravelRecordAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder before any lookup, so subclasses can
    // widen what gets cleared.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.workbench_iv_icon, "field 'workbenchIvIcon'");
    target.workbenchIvIcon = finder.castView(view, R.id.workbench_iv_icon, "field 'workbenchIvIcon'");
    view = finder.findRequiredView(source, R.id.workbench_tv_name, "field 'workbenchTvName'");
    target.workbenchTvName = finder.castView(view, R.id.workbench_tv_name, "field 'workbenchTvName'");
    view = finder.findRequiredView(source, R.id.workbench_tv_content, "field 'workbenchTvContent'");
    target.workbenchTvContent = finder.castView(view, R.id.workbench_tv_content, "field 'workbenchTvContent'");
    view = finder.findRequiredView(source, R.id.parking_record_swipe_menu, "field 'parkingRecordSwipeMenu'");
    target.parkingRecordSwipeMenu = finder.castView(view, R.id.parking_record_swipe_menu, "field 'parkingRecordSwipeMenu'");
    // vTop and vBottom are declared as plain View, so no cast is needed. parkingRecordSwipeMenu
    // above is cast to CardView, so the view with that id must be one.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.vBottom = view;
    return unbinder;
  }

  /**
   * This is a protected hook; the default returns an unbinder covering exactly the fields bound
   * above.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TravelRecordAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call ends here with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same six fields that bind assigned.
     */
    protected void unbind(T target) {
      target.workbenchIvIcon = null;
      target.workbenchTvName = null;
      target.workbenchTvContent = null;
      target.parkingRecordSwipeMenu = null;
      target.vTop = null;
      target.vBottom = null;
    }
  }
}
