/*
 * Connects the layout of CustomerDetailActivity to its fields and its click handler. bind looks up
 * each view by id in the given source and assigns it to the matching field. For twelve of those
 * views it also installs a debouncing listener that forwards the click to the single onViewClicked
 * method, which tells views apart by id. Each view that gets a listener is also recorded on the
 * returned InnerUnbinder, so that unbind can detach the listeners and null the activity's fields.
 * Unbind may run only once per bind.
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

public class CustomerDetailActivity$$ViewBinder<T extends CustomerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view receiving a listener can be recorded on it
    // while binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that quotes the description text when the id is absent
    // from the layout, so binding stops here rather than leaving a null field. The text names both
    // the field and the handler because this view feeds both.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.rlBackButtonView = view;
    // The debouncing base class drops a click that arrives before the main thread has run the post
    // queued by an earlier debounced click, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title has no handler, so it gets no listener and is not stored on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    unbinder.tvButtonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_buttom_line is assigned as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    target.vButtomLine = view;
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
    // The form fields from here on are bound without listeners, so the unbinder keeps no reference
    // to them.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
    target.etIdcard = finder.castView(view, R.id.et_idcard, "field 'etIdcard'");
    view = finder.findRequiredView(source, R.id.tv_sex_choose, "field 'tvSexChoose'");
    target.tvSexChoose = finder.castView(view, R.id.tv_sex_choose, "field 'tvSexChoose'");
    view = finder.findRequiredView(source, R.id.tv_area_choose, "field 'tvAreaChoose'");
    target.tvAreaChoose = finder.castView(view, R.id.tv_area_choose, "field 'tvAreaChoose'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    unbinder.tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    // rl_sex, rl_area and rl_tongxunlv have no field on the activity. They are looked up only to
    // attach the click listener, and the unbinder is the one place that keeps them.
    view = finder.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    unbinder.rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    unbinder.rlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tongxunlv, "method 'onViewClicked'");
    unbinder.rlTongxunlvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate protected hook so that a subclass binder can return its own InnerUnbinder
   * subtype carrying extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target activity and each view that got a click listener, because a listener must be
   * cleared on the view itself while the fields are cleared on the target.
   */
  protected static class InnerUnbinder<T extends CustomerDetailActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    View tvButtonRightView;

    View ivOneDetailView;

    View ivOneView;

    View ivOneTakeView;

    View ivTwoDetailView;

    View ivTwoView;

    View ivTwoTakeView;

    View tvBtnView;

    View rlSexView;

    View rlAreaView;

    View rlTongxunlvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is null after the first unbind, so a second call
      // throws instead of clearing an already cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind in the same order: listeners on the recorded views are set to null, and each
     * bound field of the target becomes null, which drops the references the activity held to its
     * views.
     */
    protected void unbind(T target) {
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      tvButtonRightView.setOnClickListener(null);
      target.tvButtonRight = null;
      target.vButtomLine = null;
      ivOneDetailView.setOnClickListener(null);
      target.ivOneDetail = null;
      ivOneView.setOnClickListener(null);
      target.ivOne = null;
      ivOneTakeView.setOnClickListener(null);
      target.ivOneTake = null;
      ivTwoDetailView.setOnClickListener(null);
      target.ivTwoDetail = null;
      ivTwoView.setOnClickListener(null);
      target.ivTwo = null;
      ivTwoTakeView.setOnClickListener(null);
      target.ivTwoTake = null;
      target.etName = null;
      target.etPhone = null;
      target.etIdcard = null;
      target.tvSexChoose = null;
      target.tvAreaChoose = null;
      target.etAddress = null;
      tvBtnView.setOnClickListener(null);
      target.tvBtn = null;
      target.etNote = null;
      // These three views only have listeners to remove, since no field was bound for them.
      rlSexView.setOnClickListener(null);
      rlAreaView.setOnClickListener(null);
      rlTongxunlvView.setOnClickListener(null);
    }
  }
}
