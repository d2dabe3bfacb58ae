/*
 * Wires the vehicle detail screen's views into the activity's fields and later releases them. bind
 * looks up each required view by resource id through the Finder, casts it to the field's type and
 * stores it on the target. It also attaches a click listener to the back button that forwards to
 * onViewClicked. The returned InnerUnbinder keeps the back button view so its listener can be
 * removed, then nulls every bound field. Unbinding works once per bind, and a second unbind call
 * throws IllegalStateException.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class NianJianCarIllegalDetailActivity$$ViewBinder<T extends NianJianCarIllegalDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description names both
    // the field and the click method so the failure points at this binding.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // The unbinder keeps its own reference so unbind can detach the listener without reading the
    // target's field.
    unbinder.rlBackButtonView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'");
    target.ivRightButtonTwo = finder.castView(view, R.id.iv_right_button_two, "field 'ivRightButtonTwo'");
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight'");
    target.relRight = finder.castView(view, R.id.rel_right, "field 'relRight'");
    view = finder.findRequiredView(source, R.id.tv_car_no, "field 'tvCarNo'");
    target.tvCarNo = finder.castView(view, R.id.tv_car_no, "field 'tvCarNo'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tv_seat_no, "field 'tvSeatNo'");
    target.tvSeatNo = finder.castView(view, R.id.tv_seat_no, "field 'tvSeatNo'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_img_all, "field 'llImgAll'");
    target.llImgAll = finder.castView(view, R.id.ll_img_all, "field 'llImgAll'");
    view = finder.findRequiredView(source, R.id.recyclerView_grid, "field 'recyclerViewGrid'");
    target.recyclerViewGrid = finder.castView(view, R.id.recyclerView_grid, "field 'recyclerViewGrid'");
    return unbinder;
  }

  /**
   * Kept as an overridable factory so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind; a null target means the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends NianJianCarIllegalDetailActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing is what makes the guard above reject a repeated call.
      target = null;
    }

    /**
     * Removes the back button listener first, then nulls every field set in bind so the activity
     * keeps no references to its views.
     */
    protected void unbind(T target) {
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.ivRightButtonTwo = null;
      target.relRight = null;
      target.tvCarNo = null;
      target.tvCity = null;
      target.tvType = null;
      target.tvData = null;
      target.tvSeatNo = null;
      target.tvAddress = null;
      target.llImgAll = null;
      target.recyclerViewGrid = null;
    }
  }
}
