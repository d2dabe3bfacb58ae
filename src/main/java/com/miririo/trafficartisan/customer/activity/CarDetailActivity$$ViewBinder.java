/*
 * Connects CarDetailActivity's view fields and click handling to the inflated layout. bind looks
 * up each required view by id, casts it into the matching target field, and gives clickable views
 * a debouncing listener that forwards to target.onViewClicked. Every view that gets a listener is
 * also kept in an InnerUnbinder. Its unbind removes all of those listeners and nulls every field
 * that bind assigned. bind must run before the activity reads any bound field, and unbind can
 * succeed only once per binding.
 */
package com.miririo.trafficartisan.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.RoundImageView;
import com.miririo.trafficartisan.homechat.weight.MyKeyboardView;

public class CarDetailActivity$$ViewBinder<T extends CarDetailActivity> implements ViewBinder<T> {
  /**
   * Works through the ids one after another, reusing the single view local. A view that is both a
   * field and a click source is stored on the target, recorded in the unbinder, and given a
   * listener. The unbinder returned here is the only object that can later detach these listeners.
   * Every listener calls the same target.onViewClicked, so the activity tells the clicks apart by
   * view id.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the whole bind with an exception when the id is not in the inflated
    // hierarchy. The description string names the field and method, so that failure message points
    // at the binding that broke.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, and a mismatch is reported
    // with the same field description. The click-bound image views below work the same way.
    target.rlBackButton = (RelativeLayout) finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.rlBackButtonView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    // Each clickable view gets its own anonymous instance that holds the final target, so the
    // listener keeps the activity reachable until unbind sets it back to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are only assigned to the target. The unbinder does not track
    // them, and unbind just nulls the field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight'");
    target.tvButtonRight = (TextView) finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    // The field is declared as a plain View, so the found view is assigned without a castView type
    // check.
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.iv_one_detail, "field 'ivOneDetail' and method 'onViewClicked'");
    target.ivOneDetail = (ImageView) finder.castView(view, R.id.iv_one_detail, "field 'ivOneDetail'");
    unbinder.ivOneDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onViewClicked'");
    target.ivOne = (RoundImageView) finder.castView(view, R.id.iv_one, "field 'ivOne'");
    unbinder.ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_one_take, "field 'ivOneTake' and method 'onViewClicked'");
    target.ivOneTake = (ImageView) finder.castView(view, R.id.iv_one_take, "field 'ivOneTake'");
    unbinder.ivOneTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_photo_one, "field 'rlPhotoOne'");
    target.rlPhotoOne = (RelativeLayout) finder.castView(view, R.id.rl_photo_one, "field 'rlPhotoOne'");
    view = finder.findRequiredView(source, R.id.iv_two_detail, "field 'ivTwoDetail' and method 'onViewClicked'");
    target.ivTwoDetail = (ImageView) finder.castView(view, R.id.iv_two_detail, "field 'ivTwoDetail'");
    unbinder.ivTwoDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onViewClicked'");
    target.ivTwo = (RoundImageView) finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    unbinder.ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_two_take, "field 'ivTwoTake' and method 'onViewClicked'");
    target.ivTwoTake = (ImageView) finder.castView(view, R.id.iv_two_take, "field 'ivTwoTake'");
    unbinder.ivTwoTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_photo_two, "field 'rlPhotoTwo'");
    target.rlPhotoTwo = (RelativeLayout) finder.castView(view, R.id.rl_photo_two, "field 'rlPhotoTwo'");
    view = finder.findRequiredView(source, R.id.car_card_et, "field 'carCardEt'");
    target.carCardEt = (EditText) finder.castView(view, R.id.car_card_et, "field 'carCardEt'");
    view = finder.findRequiredView(source, R.id.et_chejia_number, "field 'etChejiaNumber'");
    target.etChejiaNumber = (EditText) finder.castView(view, R.id.et_chejia_number, "field 'etChejiaNumber'");
    view = finder.findRequiredView(source, R.id.et_fadongji_number, "field 'etFadongjiNumber'");
    target.etFadongjiNumber = (EditText) finder.castView(view, R.id.et_fadongji_number, "field 'etFadongjiNumber'");
    view = finder.findRequiredView(source, R.id.tv_start_date_choose, "field 'tvStartDateChoose'");
    target.tvStartDateChoose = (TextView) finder.castView(view, R.id.tv_start_date_choose, "field 'tvStartDateChoose'");
    view = finder.findRequiredView(source, R.id.tv_end_date_choose, "field 'tvEndDateChoose'");
    target.tvEndDateChoose = (TextView) finder.castView(view, R.id.tv_end_date_choose, "field 'tvEndDateChoose'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = (TextView) finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    unbinder.tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboardView'");
    target.keyboardView = (MyKeyboardView) finder.castView(view, R.id.keyboard_view, "field 'keyboardView'");
    view = finder.findRequiredView(source, R.id.iv_three_detail, "field 'ivThreeDetail' and method 'onViewClicked'");
    target.ivThreeDetail = (ImageView) finder.castView(view, R.id.iv_three_detail, "field 'ivThreeDetail'");
    unbinder.ivThreeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onViewClicked'");
    target.ivThree = (RoundImageView) finder.castView(view, R.id.iv_three, "field 'ivThree'");
    unbinder.ivThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_three_take, "field 'ivThreeTake' and method 'onViewClicked'");
    target.ivThreeTake = (ImageView) finder.castView(view, R.id.iv_three_take, "field 'ivThreeTake'");
    unbinder.ivThreeTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_photo_three, "field 'rlPhotoThree'");
    target.rlPhotoThree = (RelativeLayout) finder.castView(view, R.id.rl_photo_three, "field 'rlPhotoThree'");
    view = finder.findRequiredView(source, R.id.tv_car_type_choose, "field 'tvCarTypeChoose'");
    target.tvCarTypeChoose = (TextView) finder.castView(view, R.id.tv_car_type_choose, "field 'tvCarTypeChoose'");
    view = finder.findRequiredView(source, R.id.tv_use_type_choose, "field 'tvUseTypeChoose'");
    target.tvUseTypeChoose = (TextView) finder.castView(view, R.id.tv_use_type_choose, "field 'tvUseTypeChoose'");
    view = finder.findRequiredView(source, R.id.et_pingpai_type, "field 'etPingpaiType'");
    target.etPingpaiType = (EditText) finder.castView(view, R.id.et_pingpai_type, "field 'etPingpaiType'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = (EditText) finder.castView(view, R.id.et_note, "field 'etNote'");
    view = finder.findRequiredView(source, R.id.tv_zhuce_date_choose, "field 'tvZhuceDateChoose'");
    target.tvZhuceDateChoose = (TextView) finder.castView(view, R.id.tv_zhuce_date_choose, "field 'tvZhuceDateChoose'");
    view = finder.findRequiredView(source, R.id.rl_zhuce_date, "field 'rlZhuceDate' and method 'onViewClicked'");
    target.rlZhuceDate = (RelativeLayout) finder.castView(view, R.id.rl_zhuce_date, "field 'rlZhuceDate'");
    unbinder.rlZhuceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the ids are bound only for clicks. The target has no field for them, so the
    // unbinder's field is the only place their references are kept, which unbind needs in order to
    // clear their listeners.
    view = finder.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    unbinder.llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_chejia_number, "method 'onViewClicked'");
    unbinder.ivChejiaNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fadongji_number, "method 'onViewClicked'");
    unbinder.ivFadongjiNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_start_date, "method 'onViewClicked'");
    unbinder.rlStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_end_date, "method 'onViewClicked'");
    unbinder.rlEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_car_type, "method 'onViewClicked'");
    unbinder.rlCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_use_type, "method 'onViewClicked'");
    unbinder.rlUseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this object if it later wants to release the bindings; bind itself keeps no
    // reference to it.
    return unbinder;
  }

  /**
   * A protected factory, so a binder for a subclass of CarDetailActivity can return its own
   * InnerUnbinder subclass with extra fields to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that got a click listener. It tracks the views separately
   * because some of them, such as ll_all, are not stored on the target at all.
   */
  protected static class InnerUnbinder<T extends CarDetailActivity> implements Unbinder {
    /**
     * Set to null by the first unbind; the null value marks the bindings as already cleared.
     */
    private T target;

    /**
     * Each View field here mirrors one setOnClickListener call in bind and is read only by
     * unbind(T).
     */
    View rlBackButtonView;

    View ivOneDetailView;

    View ivOneView;

    View ivOneTakeView;

    View ivTwoDetailView;

    View ivTwoView;

    View ivTwoTakeView;

    View ivThreeDetailView;

    View ivThreeView;

    View ivThreeTakeView;

    View ivChejiaNumberView;

    View ivFadongjiNumberView;

    View tvBtnView;

    View llAllView;

    View rlCarTypeView;

    View rlUseTypeView;

    View rlZhuceDateView;

    View rlStartDateView;

    View rlEndDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the single-use check cannot be bypassed. It first clears the bindings through the
     * overridable unbind(T), then drops the target reference so the activity is no longer held.
     */
    @Override public final void unbind() {
      // A second call finds target null and throws instead of clearing views that are already
      // gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target comes after unbind(T) because that method still needs the target to
      // null its fields.
      target = null;
    }

    /**
     * Clears listeners and fields in the same order bind set them. Removing each listener breaks
     * the link from the view back to the target, and nulling the fields stops the activity from
     * holding its views after unbinding.
     */
    protected void unbind(T target) {
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.tvButtonRight = null;
      target.vButtomLine = null;
      ivOneDetailView.setOnClickListener(null);
      target.ivOneDetail = null;
      ivOneView.setOnClickListener(null);
      target.ivOne = null;
      ivOneTakeView.setOnClickListener(null);
      target.ivOneTake = null;
      target.rlPhotoOne = null;
      ivTwoDetailView.setOnClickListener(null);
      target.ivTwoDetail = null;
      ivTwoView.setOnClickListener(null);
      target.ivTwo = null;
      ivTwoTakeView.setOnClickListener(null);
      target.ivTwoTake = null;
      target.rlPhotoTwo = null;
      target.carCardEt = null;
      target.etChejiaNumber = null;
      target.etFadongjiNumber = null;
      target.tvStartDateChoose = null;
      target.tvEndDateChoose = null;
      tvBtnView.setOnClickListener(null);
      target.tvBtn = null;
      target.keyboardView = null;
      ivThreeDetailView.setOnClickListener(null);
      target.ivThreeDetail = null;
      ivThreeView.setOnClickListener(null);
      target.ivThree = null;
      ivThreeTakeView.setOnClickListener(null);
      target.ivThreeTake = null;
      target.rlPhotoThree = null;
      target.tvCarTypeChoose = null;
      target.tvUseTypeChoose = null;
      target.etPingpaiType = null;
      target.etNote = null;
      target.tvZhuceDateChoose = null;
      rlZhuceDateView.setOnClickListener(null);
      target.rlZhuceDate = null;
      // These last views have only a listener to remove, because bind never assigned them to
      // target fields.
      llAllView.setOnClickListener(null);
      ivChejiaNumberView.setOnClickListener(null);
      ivFadongjiNumberView.setOnClickListener(null);
      rlStartDateView.setOnClickListener(null);
      rlEndDateView.setOnClickListener(null);
      rlCarTypeView.setOnClickListener(null);
      rlUseTypeView.setOnClickListener(null);
    }
  }
}
