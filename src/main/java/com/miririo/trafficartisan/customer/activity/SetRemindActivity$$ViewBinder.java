/*
 * Connects SetRemindActivity's view fields to views in its layout, sends clicks on three of those
 * views to its onViewClicked, and later undoes that wiring. bind finds each required view by id
 * through the Finder, casts it into the matching field on the target, and keeps the three
 * clickable views in the InnerUnbinder. The returned InnerUnbinder holds the target until unbind
 * is called. unbind removes the three click listeners and nulls every bound field; a second call
 * throws.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.miririo.trafficartisan.R;

public class SetRemindActivity$$ViewBinder<T extends SetRemindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder subclass with
    // extra cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    // The description names both the field and the method because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // Kept on the unbinder because the target's field is nulled during unbind, and the listener
    // still has to be removed from this view.
    unbinder.rlBackButtonView = view;
    // The debounced listener passes the clicked view to onViewClicked, and the activity tells the
    // three buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This is the header's right-hand button. It is bound the same way as the back button: field,
    // unbinder reference and click forwarding.
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    unbinder.tvButtonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_number, "field 'tvOneNumber'");
    target.tvOneNumber = finder.castView(view, R.id.tv_one_number, "field 'tvOneNumber'");
    view = finder.findRequiredView(source, R.id.edt_one_number, "field 'edtOneNumber'");
    target.edtOneNumber = finder.castView(view, R.id.edt_one_number, "field 'edtOneNumber'");
    // Cast to the library's SwitchButton; the activity reads its checked state through listeners
    // it sets itself.
    view = finder.findRequiredView(source, R.id.sb_ios_one, "field 'sbIosOne'");
    target.sbIosOne = finder.castView(view, R.id.sb_ios_one, "field 'sbIosOne'");
    view = finder.findRequiredView(source, R.id.tv_two_number, "field 'tvTwoNumber'");
    target.tvTwoNumber = finder.castView(view, R.id.tv_two_number, "field 'tvTwoNumber'");
    view = finder.findRequiredView(source, R.id.edt_two_number, "field 'edtTwoNumber'");
    target.edtTwoNumber = finder.castView(view, R.id.edt_two_number, "field 'edtTwoNumber'");
    view = finder.findRequiredView(source, R.id.sb_ios_two, "field 'sbIosTwo'");
    target.sbIosTwo = finder.castView(view, R.id.sb_ios_two, "field 'sbIosTwo'");
    view = finder.findRequiredView(source, R.id.tv_three_number, "field 'tvThreeNumber'");
    target.tvThreeNumber = finder.castView(view, R.id.tv_three_number, "field 'tvThreeNumber'");
    view = finder.findRequiredView(source, R.id.edt_three_number, "field 'edtThreeNumber'");
    target.edtThreeNumber = finder.castView(view, R.id.edt_three_number, "field 'edtThreeNumber'");
    view = finder.findRequiredView(source, R.id.sb_ios_three, "field 'sbIosThree'");
    target.sbIosThree = finder.castView(view, R.id.sb_ios_three, "field 'sbIosThree'");
    view = finder.findRequiredView(source, R.id.tv_four_number, "field 'tvFourNumber'");
    target.tvFourNumber = finder.castView(view, R.id.tv_four_number, "field 'tvFourNumber'");
    view = finder.findRequiredView(source, R.id.edt_four_number, "field 'edtFourNumber'");
    target.edtFourNumber = finder.castView(view, R.id.edt_four_number, "field 'edtFourNumber'");
    view = finder.findRequiredView(source, R.id.sb_ios_four, "field 'sbIosFour'");
    target.sbIosFour = finder.castView(view, R.id.sb_ios_four, "field 'sbIosFour'");
    view = finder.findRequiredView(source, R.id.tv_five_number, "field 'tvFiveNumber'");
    target.tvFiveNumber = finder.castView(view, R.id.tv_five_number, "field 'tvFiveNumber'");
    view = finder.findRequiredView(source, R.id.edt_five_number, "field 'edtFiveNumber'");
    target.edtFiveNumber = finder.castView(view, R.id.edt_five_number, "field 'edtFiveNumber'");
    view = finder.findRequiredView(source, R.id.sb_ios_five, "field 'sbIosFive'");
    target.sbIosFive = finder.castView(view, R.id.sb_ios_five, "field 'sbIosFive'");
    view = finder.findRequiredView(source, R.id.tv_six_number, "field 'tvSixNumber'");
    target.tvSixNumber = finder.castView(view, R.id.tv_six_number, "field 'tvSixNumber'");
    view = finder.findRequiredView(source, R.id.edt_six_number, "field 'edtSixNumber'");
    target.edtSixNumber = finder.castView(view, R.id.edt_six_number, "field 'edtSixNumber'");
    view = finder.findRequiredView(source, R.id.sb_ios_six, "field 'sbIosSix'");
    target.sbIosSix = finder.castView(view, R.id.sb_ios_six, "field 'sbIosSix'");
    // The save button at the bottom, the third and last view whose clicks are forwarded.
    view = finder.findRequiredView(source, R.id.tv_release_btn, "field 'tvReleaseBtn' and method 'onViewClicked'");
    target.tvReleaseBtn = finder.castView(view, R.id.tv_release_btn, "field 'tvReleaseBtn'");
    unbinder.tvReleaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_buttom, "field 'rlButtom'");
    target.rlButtom = finder.castView(view, R.id.rl_buttom, "field 'rlButtom'");
    // The caller must keep this unbinder to release the views and listeners later.
    return unbinder;
  }

  /**
   * Hook that bind calls first, so the unbinder exists before any clickable view is stored on it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three clickable views until unbind releases them.
   */
  protected static class InnerUnbinder<T extends SetRemindActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which also marks the bindings as cleared.
     */
    private T target;

    /**
     * These three views are the ones with click listeners; the other bound views need no reference
     * here.
     */
    View rlBackButtonView;

    View tvButtonRightView;

    View tvReleaseBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding, which would otherwise work on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the unbinder's own view reference before the matching field
     * on the target is nulled.
     */
    protected void unbind(T target) {
      target.ivBackButton = null;
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      tvButtonRightView.setOnClickListener(null);
      target.tvButtonRight = null;
      target.tvOneNumber = null;
      target.edtOneNumber = null;
      target.sbIosOne = null;
      target.tvTwoNumber = null;
      target.edtTwoNumber = null;
      target.sbIosTwo = null;
      target.tvThreeNumber = null;
      target.edtThreeNumber = null;
      target.sbIosThree = null;
      target.tvFourNumber = null;
      target.edtFourNumber = null;
      target.sbIosFour = null;
      target.tvFiveNumber = null;
      target.edtFiveNumber = null;
      target.sbIosFive = null;
      target.tvSixNumber = null;
      target.edtSixNumber = null;
      target.sbIosSix = null;
      tvReleaseBtnView.setOnClickListener(null);
      target.tvReleaseBtn = null;
      target.rlButtom = null;
    }
  }
}
