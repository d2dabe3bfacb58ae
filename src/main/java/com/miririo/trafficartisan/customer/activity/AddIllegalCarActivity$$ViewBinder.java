/*
 * Wires AddIllegalCarActivity's view fields and its onViewClicked handler to the views of the
 * inflated layout, and later undoes that wiring. bind looks up each id in the source through the
 * Finder and casts it into the matching field of the target. For clickable ids it also attaches a
 * debouncing listener that forwards every click to the single onViewClicked method. Each view that
 * gets a listener is also stored in an InnerUnbinder. The caller keeps that object and calls
 * unbind on it when the views go away, which nulls the fields and detaches the listeners.
 */
package com.miririo.trafficartisan.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.RoundImageView;
import com.miririo.trafficartisan.homechat.weight.MyKeyboardView;

/**
 * Implements Butter Knife's ViewBinder contract for the activity type or any subclass of it, so a
 * subclass gets the same lookups.
 */
public class AddIllegalCarActivity$$ViewBinder<T extends AddIllegalCarActivity> implements ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence, reusing the local view for each id. A clickable view
   * must therefore be saved into the unbinder before the next lookup replaces it. All fourteen
   * clickable ids route to the same target.onViewClicked, which tells them apart by view id.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted description
    // names the field or method in that error. castView reports a view of the wrong type the same
    // way.
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // Kept so that unbind can detach this listener even after the target's field has been set to
    // null.
    unbinder.rlBackButtonView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a message
    // posted to the main thread enables them again, so a fast double tap runs onViewClicked once.
    // The activity still guards its submits separately with its own flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_one_detail, "field 'ivOneDetail' and method 'onViewClicked'");
    target.ivOneDetail = finder.castView(view, R.id.iv_one_detail, "field 'ivOneDetail'");
    unbinder.ivOneDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onViewClicked'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    unbinder.ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_one_take, "field 'ivOneTake' and method 'onViewClicked'");
    target.ivOneTake = finder.castView(view, R.id.iv_one_take, "field 'ivOneTake'");
    unbinder.ivOneTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_photo_one, "field 'rlPhotoOne'");
    target.rlPhotoOne = finder.castView(view, R.id.rl_photo_one, "field 'rlPhotoOne'");
    view = finder.findRequiredView(source, R.id.iv_two_detail, "field 'ivTwoDetail' and method 'onViewClicked'");
    target.ivTwoDetail = finder.castView(view, R.id.iv_two_detail, "field 'ivTwoDetail'");
    unbinder.ivTwoDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onViewClicked'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    unbinder.ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_two_take, "field 'ivTwoTake' and method 'onViewClicked'");
    target.ivTwoTake = finder.castView(view, R.id.iv_two_take, "field 'ivTwoTake'");
    unbinder.ivTwoTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_photo_two, "field 'rlPhotoTwo'");
    target.rlPhotoTwo = finder.castView(view, R.id.rl_photo_two, "field 'rlPhotoTwo'");
    // iv_three_detail is bound as a field only. It gets no listener, so it has no entry in the
    // unbinder's view list.
    view = finder.findRequiredView(source, R.id.iv_three_detail, "field 'ivThreeDetail'");
    target.ivThreeDetail = finder.castView(view, R.id.iv_three_detail, "field 'ivThreeDetail'");
    view = finder.findRequiredView(source, R.id.car_card_et, "field 'carCardEt'");
    target.carCardEt = finder.castView(view, R.id.car_card_et, "field 'carCardEt'");
    view = finder.findRequiredView(source, R.id.et_chejia_number, "field 'etChejiaNumber'");
    target.etChejiaNumber = finder.castView(view, R.id.et_chejia_number, "field 'etChejiaNumber'");
    view = finder.findRequiredView(source, R.id.iv_chejia_number, "field 'ivChejiaNumber' and method 'onViewClicked'");
    target.ivChejiaNumber = finder.castView(view, R.id.iv_chejia_number, "field 'ivChejiaNumber'");
    unbinder.ivChejiaNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_fadongji_number, "field 'etFadongjiNumber'");
    target.etFadongjiNumber = finder.castView(view, R.id.et_fadongji_number, "field 'etFadongjiNumber'");
    view = finder.findRequiredView(source, R.id.iv_fadongji_number, "field 'ivFadongjiNumber' and method 'onViewClicked'");
    target.ivFadongjiNumber = finder.castView(view, R.id.iv_fadongji_number, "field 'ivFadongjiNumber'");
    unbinder.ivFadongjiNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    unbinder.tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The keyboard view is bound like any other field, and nothing here attaches behaviour to it.
    view = finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboardView'");
    target.keyboardView = finder.castView(view, R.id.keyboard_view, "field 'keyboardView'");
    view = finder.findRequiredView(source, R.id.rl_btn, "field 'rlBtn'");
    target.rlBtn = finder.castView(view, R.id.rl_btn, "field 'rlBtn'");
    view = finder.findRequiredView(source, R.id.tv_type_choose, "field 'tvTypeChoose'");
    target.tvTypeChoose = finder.castView(view, R.id.tv_type_choose, "field 'tvTypeChoose'");
    view = finder.findRequiredView(source, R.id.tv_btn_two, "field 'tvBtnTwo' and method 'onViewClicked'");
    target.tvBtnTwo = finder.castView(view, R.id.tv_btn_two, "field 'tvBtnTwo'");
    unbinder.tvBtnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_three, "field 'tvBtnThree' and method 'onViewClicked'");
    target.tvBtnThree = finder.castView(view, R.id.tv_btn_three, "field 'tvBtnThree'");
    unbinder.tvBtnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_btn_all, "field 'llBtnAll'");
    target.llBtnAll = finder.castView(view, R.id.ll_btn_all, "field 'llBtnAll'");
    // ll_all and rl_type are bound for their click handler only. With no target field, the view
    // stored in the unbinder is the only reference left for clearing their listeners.
    view = finder.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    unbinder.llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    unbinder.rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this object to release the bindings. Dropping it leaves the listeners
    // attached to the views, and the listeners capture the target.
    return unbinder;
  }

  /**
   * Overridable hook, so a binder for a subclass can return its own InnerUnbinder subtype that
   * overrides unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that received a click listener, for the lifetime of one bind
   * result.
   */
  protected static class InnerUnbinder<T extends AddIllegalCarActivity> implements Unbinder {
    /**
     * Also serves as the cleared flag: it is non-null from construction until the first unbind.
     */
    private T target;

    /**
     * Each of these views is assigned in bind before its listener is set, so all are non-null once
     * bind returns.
     */
    View rlBackButtonView;

    View ivOneDetailView;

    View ivOneView;

    View ivOneTakeView;

    View ivTwoDetailView;

    View ivTwoView;

    View ivTwoTakeView;

    View ivChejiaNumberView;

    View ivFadongjiNumberView;

    View tvBtnView;

    View tvBtnTwoView;

    View tvBtnThreeView;

    View llAllView;

    View rlTypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the guard and the nulling always wrap any subclass cleanup. A second call throws
     * instead of touching views that may already be gone.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) has run, so a subclass override still sees the target.
      target = null;
    }

    /**
     * Sets every bound field to null and removes each stored view's listener, which breaks the
     * references from the views back to the activity. A subclass that overrides this should call
     * super to keep that.
     */
    protected void unbind(T target) {
      target.ivBackButton = null;
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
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
      target.ivThreeDetail = null;
      target.carCardEt = null;
      target.etChejiaNumber = null;
      ivChejiaNumberView.setOnClickListener(null);
      target.ivChejiaNumber = null;
      target.etFadongjiNumber = null;
      ivFadongjiNumberView.setOnClickListener(null);
      target.ivFadongjiNumber = null;
      target.etName = null;
      target.etPhone = null;
      target.etNote = null;
      tvBtnView.setOnClickListener(null);
      target.tvBtn = null;
      target.keyboardView = null;
      target.rlBtn = null;
      target.tvTypeChoose = null;
      tvBtnTwoView.setOnClickListener(null);
      target.tvBtnTwo = null;
      tvBtnThreeView.setOnClickListener(null);
      target.tvBtnThree = null;
      target.llBtnAll = null;
      // These two views have no field to clear, only listeners.
      llAllView.setOnClickListener(null);
      rlTypeView.setOnClickListener(null);
    }
  }
}
