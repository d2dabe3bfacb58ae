/*
 * Wires the views of the order offer layout into the fields of an OrderOfferActivity and hooks its
 * two clickable containers to the activity's onViewClicked. bind looks up each view by resource id
 * in source, casts it to the field's type and stores it on the target. It then returns an
 * InnerUnbinder that remembers the two clickable views. Calling unbind on that object removes both
 * click listeners and nulls every field bind set. It works once only; a second call throws, so
 * bind must come first and unbind at most once afterwards for the same target.
 */
package com.miririo.trafficartisan.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.xlistview.ListViewForScrollView;

/**
 * Typed to OrderOfferActivity or a subclass, so each assignment below can write the target's
 * package-visible view fields directly.
 */
public class OrderOfferActivity$$ViewBinder<T extends OrderOfferActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the two clickable views can be recorded on it as they are
    // bound; unbind later needs them to clear the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines follows one pattern: findRequiredView looks the id up in source and fails
    // with the quoted description if the view is absent, then castView converts it to the field's
    // declared type, failing with the same field name if the type does not match.
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    // The description names both the field and onViewClicked because this view is used twice:
    // stored in rlBackButton and given the click handler.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.rlBackButtonView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession and forwards the
    // rest to doClick, which passes the clicked view on; the activity tells its two buttons apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_type_bg, "field 'ivTypeBg'");
    target.ivTypeBg = finder.castView(view, R.id.iv_type_bg, "field 'ivTypeBg'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_city_value, "field 'tvCityValue'");
    target.tvCityValue = finder.castView(view, R.id.tv_city_value, "field 'tvCityValue'");
    view = finder.findRequiredView(source, R.id.tv_service_value, "field 'tvServiceValue'");
    target.tvServiceValue = finder.castView(view, R.id.tv_service_value, "field 'tvServiceValue'");
    view = finder.findRequiredView(source, R.id.list_offer, "field 'listOffer'");
    target.listOffer = finder.castView(view, R.id.list_offer, "field 'listOffer'");
    view = finder.findRequiredView(source, R.id.tv_two_service_value, "field 'tvTwoServiceValue'");
    target.tvTwoServiceValue = finder.castView(view, R.id.tv_two_service_value, "field 'tvTwoServiceValue'");
    view = finder.findRequiredView(source, R.id.tv_two_city_value, "field 'tvTwoCityValue'");
    target.tvTwoCityValue = finder.castView(view, R.id.tv_two_city_value, "field 'tvTwoCityValue'");
    view = finder.findRequiredView(source, R.id.tv_service_conte_value, "field 'tvServiceConteValue'");
    target.tvServiceConteValue = finder.castView(view, R.id.tv_service_conte_value, "field 'tvServiceConteValue'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.tv_no_violation, "field 'tvNoViolation'");
    target.tvNoViolation = finder.castView(view, R.id.tv_no_violation, "field 'tvNoViolation'");
    view = finder.findRequiredView(source, R.id.tv_no_violation_number, "field 'tvNoViolationNumber'");
    target.tvNoViolationNumber = finder.castView(view, R.id.tv_no_violation_number, "field 'tvNoViolationNumber'");
    view = finder.findRequiredView(source, R.id.sv_all, "field 'svAll'");
    target.svAll = finder.castView(view, R.id.sv_all, "field 'svAll'");
    view = finder.findRequiredView(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'");
    target.ivRightButtonTwo = finder.castView(view, R.id.iv_right_button_two, "field 'ivRightButtonTwo'");
    // Same wiring as the back button: the view is stored, recorded on the unbinder and routed to
    // the shared onViewClicked.
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onViewClicked'");
    target.relRight = finder.castView(view, R.id.rel_right, "field 'relRight'");
    unbinder.relRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_no_value_one, "field 'tvCarNoValueOne'");
    target.tvCarNoValueOne = finder.castView(view, R.id.tv_car_no_value_one, "field 'tvCarNoValueOne'");
    view = finder.findRequiredView(source, R.id.tv_car_no_value_two, "field 'tvCarNoValueTwo'");
    target.tvCarNoValueTwo = finder.castView(view, R.id.tv_car_no_value_two, "field 'tvCarNoValueTwo'");
    view = finder.findRequiredView(source, R.id.iv_car_no_arrow, "field 'ivCarNoArrow'");
    target.ivCarNoArrow = finder.castView(view, R.id.iv_car_no_arrow, "field 'ivCarNoArrow'");
    view = finder.findRequiredView(source, R.id.ll_content_yes, "field 'llContentYes'");
    target.llContentYes = finder.castView(view, R.id.ll_content_yes, "field 'llContentYes'");
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus'");
    target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult'");
    target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.rl_illegal_no, "field 'rlIllegalNo'");
    target.rlIllegalNo = finder.castView(view, R.id.rl_illegal_no, "field 'rlIllegalNo'");
    view = finder.findRequiredView(source, R.id.rl_car_no, "field 'rlCarNo'");
    target.rlCarNo = finder.castView(view, R.id.rl_car_no, "field 'rlCarNo'");
    view = finder.findRequiredView(source, R.id.rl_service, "field 'rlService'");
    target.rlService = finder.castView(view, R.id.rl_service, "field 'rlService'");
    view = finder.findRequiredView(source, R.id.tv_title_service, "field 'tvTitleService'");
    target.tvTitleService = finder.castView(view, R.id.tv_title_service, "field 'tvTitleService'");
    // The caller receives the unbinder and must call unbind on it to release the views and
    // listeners.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass of this binder can return its own InnerUnbinder subclass
   * with extra clean-up in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbinding, plus the two views that received click listeners.
   */
  protected static class InnerUnbinder<T extends com.miririo.trafficartisan.customer.activity.OrderOfferActivity> implements Unbinder {
    private T target;

    /**
     * Kept separately because unbind nulls target.rlBackButton, and the listener must still be
     * removed from the view itself.
     */
    View rlBackButtonView;

    View relRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of touching the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields, so the unbinder no longer references the activity.
      target = null;
    }

    /**
     * Protected so subclasses can extend the clean-up; it nulls every field bind assigned and
     * removes the two click listeners before nulling their fields.
     */
    protected void unbind(T target) {
      target.ivBackButton = null;
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.ivTypeBg = null;
      target.tvStatus = null;
      target.tvCityValue = null;
      target.tvServiceValue = null;
      target.listOffer = null;
      target.tvTwoServiceValue = null;
      target.tvTwoCityValue = null;
      target.tvServiceConteValue = null;
      target.llTwo = null;
      target.llOne = null;
      target.tvNoViolation = null;
      target.tvNoViolationNumber = null;
      target.svAll = null;
      target.ivRightButtonTwo = null;
      relRightView.setOnClickListener(null);
      target.relRight = null;
      target.tvCarNoValueOne = null;
      target.tvCarNoValueTwo = null;
      target.ivCarNoArrow = null;
      target.llContentYes = null;
      target.evBaseStatus = null;
      target.rlNoResult = null;
      target.rlAll = null;
      target.rlIllegalNo = null;
      target.rlCarNo = null;
      target.rlService = null;
      target.tvTitleService = null;
    }
  }
}
