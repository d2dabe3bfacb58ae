/*
 * Binds the sixteen view fields of a ViolationQueryAdapter row holder and returns an unbinder that
 * clears them again. For each field, bind finds the view by resource id in source and casts it to
 * that field's declared type. The cast target is taken from the field, not from the id name. For
 * example, rl_conten is cast to LinearLayout because that is how rlConten is declared. The
 * unbinder works once, and a second unbind throws instead of clearing again.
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

public class ViolationQueryAdapter$ViewHolder$$ViewBinder<T extends ViolationQueryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built first through createUnbinder, so a subclass can substitute its own
    // unbinder before any field is touched.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the field description if the id is absent; castView then checks
    // the view against the field's type.
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'");
    target.ivTag = finder.castView(view, R.id.iv_tag, "field 'ivTag'");
    view = finder.findRequiredView(source, R.id.tv_car_no, "field 'tvCarNo'");
    target.tvCarNo = finder.castView(view, R.id.tv_car_no, "field 'tvCarNo'");
    view = finder.findRequiredView(source, R.id.rl_tag_no, "field 'rlTagNo'");
    target.rlTagNo = finder.castView(view, R.id.rl_tag_no, "field 'rlTagNo'");
    view = finder.findRequiredView(source, R.id.tv_nodo_number_one, "field 'tvNodoNumberOne'");
    target.tvNodoNumberOne = finder.castView(view, R.id.tv_nodo_number_one, "field 'tvNodoNumberOne'");
    view = finder.findRequiredView(source, R.id.tv_nodo_number_two, "field 'tvNodoNumberTwo'");
    target.tvNodoNumberTwo = finder.castView(view, R.id.tv_nodo_number_two, "field 'tvNodoNumberTwo'");
    view = finder.findRequiredView(source, R.id.tv_nodo_number_three, "field 'tvNodoNumberThree'");
    target.tvNodoNumberThree = finder.castView(view, R.id.tv_nodo_number_three, "field 'tvNodoNumberThree'");
    view = finder.findRequiredView(source, R.id.tv_points_one, "field 'tvPointsOne'");
    target.tvPointsOne = finder.castView(view, R.id.tv_points_one, "field 'tvPointsOne'");
    view = finder.findRequiredView(source, R.id.tv_points_two, "field 'tvPointsTwo'");
    target.tvPointsTwo = finder.castView(view, R.id.tv_points_two, "field 'tvPointsTwo'");
    view = finder.findRequiredView(source, R.id.tv_fine_one, "field 'tvFineOne'");
    target.tvFineOne = finder.castView(view, R.id.tv_fine_one, "field 'tvFineOne'");
    view = finder.findRequiredView(source, R.id.tv_fine_two, "field 'tvFineTwo'");
    target.tvFineTwo = finder.castView(view, R.id.tv_fine_two, "field 'tvFineTwo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_time_one, "field 'tvTimeOne'");
    target.tvTimeOne = finder.castView(view, R.id.tv_time_one, "field 'tvTimeOne'");
    view = finder.findRequiredView(source, R.id.tv_time_two, "field 'tvTimeTwo'");
    target.tvTimeTwo = finder.castView(view, R.id.tv_time_two, "field 'tvTimeTwo'");
    // The field is a LinearLayout, so the view with this id must be a LinearLayout or the cast
    // fails, despite the rl prefix.
    view = finder.findRequiredView(source, R.id.rl_conten, "field 'rlConten'");
    target.rlConten = finder.castView(view, R.id.rl_conten, "field 'rlConten'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    return unbinder;
  }

  /**
   * This is a protected hook; the default unbinder clears exactly the sixteen fields assigned in
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound holder until unbind; once target is null, the holder no longer references this
   * unbinder.
   */
  protected static class InnerUnbinder<T extends ViolationQueryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same sixteen fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.ivTag = null;
      target.tvCarNo = null;
      target.rlTagNo = null;
      target.tvNodoNumberOne = null;
      target.tvNodoNumberTwo = null;
      target.tvNodoNumberThree = null;
      target.tvPointsOne = null;
      target.tvPointsTwo = null;
      target.tvFineOne = null;
      target.tvFineTwo = null;
      target.tvName = null;
      target.tvPhone = null;
      target.tvTimeOne = null;
      target.tvTimeTwo = null;
      target.rlConten = null;
      target.ivArrow = null;
    }
  }
}
