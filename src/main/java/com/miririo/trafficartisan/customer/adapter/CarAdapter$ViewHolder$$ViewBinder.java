/*
 * Fills every view field of a CarAdapter.ViewHolder from a row view and gives back an Unbinder
 * that clears them again. bind looks up each id in the source through the Finder, casts the result
 * to the field's declared type, and stores it on the target. Fields declared as plain View are
 * stored without a cast. The unbinder from createUnbinder keeps the target until unbind is called
 * once, which nulls the same fields. A second unbind call fails.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

/**
 * Binds one holder type and is parameterised so that subclasses of CarAdapter.ViewHolder can reuse
 * it.
 */
public class CarAdapter$ViewHolder$$ViewBinder<T extends CarAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, but it is returned only after every required view
    // has been found and assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for every lookup; each value is read right after it is
    // assigned, so reuse is harmless.
    View view;
    // Each pair first finds the required view, using the quoted field name in the error if the id
    // is absent, and then casts it to the field's type.
    view = finder.findRequiredView(source, R.id.iv_car_img, "field 'ivCarImg'");
    target.ivCarImg = finder.castView(view, R.id.iv_car_img, "field 'ivCarImg'");
    view = finder.findRequiredView(source, R.id.tv_iv_number, "field 'tvIvNumber'");
    target.tvIvNumber = finder.castView(view, R.id.tv_iv_number, "field 'tvIvNumber'");
    view = finder.findRequiredView(source, R.id.rl_car_img, "field 'rlCarImg'");
    target.rlCarImg = finder.castView(view, R.id.rl_car_img, "field 'rlCarImg'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'");
    target.tvCarNumber = finder.castView(view, R.id.tv_car_number, "field 'tvCarNumber'");
    view = finder.findRequiredView(source, R.id.tv_baoxian_date, "field 'tvBaoxianDate'");
    target.tvBaoxianDate = finder.castView(view, R.id.tv_baoxian_date, "field 'tvBaoxianDate'");
    view = finder.findRequiredView(source, R.id.tv_status_baoxian, "field 'tvStatusBaoxian'");
    target.tvStatusBaoxian = finder.castView(view, R.id.tv_status_baoxian, "field 'tvStatusBaoxian'");
    view = finder.findRequiredView(source, R.id.tv_nianjian_date, "field 'tvNianjianDate'");
    target.tvNianjianDate = finder.castView(view, R.id.tv_nianjian_date, "field 'tvNianjianDate'");
    view = finder.findRequiredView(source, R.id.tv_status_nianjian, "field 'tvStatusNianjian'");
    target.tvStatusNianjian = finder.castView(view, R.id.tv_status_nianjian, "field 'tvStatusNianjian'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne'");
    target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
    // vLineAdd is declared as a plain View, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.v_line_add, "field 'vLineAdd'");
    target.vLineAdd = view;
    view = finder.findRequiredView(source, R.id.tv_one_title, "field 'tvOneTitle'");
    target.tvOneTitle = finder.castView(view, R.id.tv_one_title, "field 'tvOneTitle'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_two_title, "field 'tvTwoTitle'");
    target.tvTwoTitle = finder.castView(view, R.id.tv_two_title, "field 'tvTwoTitle'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_three_title, "field 'tvThreeTitle'");
    target.tvThreeTitle = finder.castView(view, R.id.tv_three_title, "field 'tvThreeTitle'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.ll_three_space, "field 'llThreeSpace'");
    target.llThreeSpace = finder.castView(view, R.id.ll_three_space, "field 'llThreeSpace'");
    // Like vLineAdd, vLineAddTwo is a plain View and needs no cast.
    view = finder.findRequiredView(source, R.id.v_line_add_two, "field 'vLineAddTwo'");
    target.vLineAddTwo = view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.img_shanchu, "field 'imgShanchu'");
    target.imgShanchu = finder.castView(view, R.id.img_shanchu, "field 'imgShanchu'");
    view = finder.findRequiredView(source, R.id.rel_shanchu, "field 'relShanchu'");
    target.relShanchu = finder.castView(view, R.id.rel_shanchu, "field 'relShanchu'");
    view = finder.findRequiredView(source, R.id.swipe_menu, "field 'swipeMenu'");
    target.swipeMenu = finder.castView(view, R.id.swipe_menu, "field 'swipeMenu'");
    // vLine is the last plain View field; after it every field has been assigned and the bind is
    // complete.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    // The caller must keep this unbinder to release the views later; bind keeps no reference to
    // it.
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return an unbinder that clears extra fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder only until unbind runs. A null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends CarAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the holder be collected and arms the guard
      // above.
      target = null;
    }

    /**
     * Nulls every field that bind sets. A subclass overriding this should clear its own fields as
     * well.
     */
    protected void unbind(T target) {
      target.ivCarImg = null;
      target.tvIvNumber = null;
      target.rlCarImg = null;
      target.tvCarNumber = null;
      target.tvBaoxianDate = null;
      target.tvStatusBaoxian = null;
      target.tvNianjianDate = null;
      target.tvStatusNianjian = null;
      target.llContent = null;
      target.ivArrow = null;
      target.rlOne = null;
      target.vLineAdd = null;
      target.tvOneTitle = null;
      target.tvOne = null;
      target.tvTwoTitle = null;
      target.tvTwo = null;
      target.tvThreeTitle = null;
      target.tvThree = null;
      target.llThreeSpace = null;
      target.vLineAddTwo = null;
      target.tvNotice = null;
      target.rlAll = null;
      target.imgShanchu = null;
      target.relShanchu = null;
      target.swipeMenu = null;
      target.vLine = null;
    }
  }
}
