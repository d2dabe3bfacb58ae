/*
 * Wires the popup's layout to a PopupWindowEtPrice. bind looks up each view by id in the source,
 * casts it into the target's matching field, and attaches debouncing click listeners that all
 * forward to target.onViewClicked. Views that get a listener are also kept in an InnerUnbinder,
 * which bind returns; calling its unbind later clears every field it set and detaches those
 * listeners. bind must run before the target touches any of these fields, and unbind may be called
 * only once.
 */
package com.miririo.trafficartisan.order.common;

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

public class PopupWindowEtPrice$$ViewBinder<T extends PopupWindowEtPrice> implements ViewBinder<T> {
  /**
   * The source is the inflated popup view that Finder searches. Every lookup is required, so a
   * layout missing any of these ids makes bind fail at that id, and the quoted description names
   * the field or method that needed it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_value, "field 'etValue'");
    target.etValue = finder.castView(view, R.id.et_value, "field 'etValue'");
    view = finder.findRequiredView(source, R.id.rl_et_value, "field 'rlEtValue'");
    target.rlEtValue = finder.castView(view, R.id.rl_et_value, "field 'rlEtValue'");
    // The field is declared as a plain View, so the found view is assigned with no cast.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    // The description names both the field and the handler because this one view serves both.
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    // Kept here so unbind can clear the listener even after the target field has been nulled.
    unbinder.tvOneView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has run,
    // so a burst of taps in the same instant reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every key and button shares this one handler, which tells them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    unbinder.tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    unbinder.tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'onViewClicked'");
    target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
    unbinder.tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_five, "field 'tvFive' and method 'onViewClicked'");
    target.tvFive = finder.castView(view, R.id.tv_five, "field 'tvFive'");
    unbinder.tvFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_six, "field 'tvSix' and method 'onViewClicked'");
    target.tvSix = finder.castView(view, R.id.tv_six, "field 'tvSix'");
    unbinder.tvSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seven, "field 'tvSeven' and method 'onViewClicked'");
    target.tvSeven = finder.castView(view, R.id.tv_seven, "field 'tvSeven'");
    unbinder.tvSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_eight, "field 'tvEight' and method 'onViewClicked'");
    target.tvEight = finder.castView(view, R.id.tv_eight, "field 'tvEight'");
    unbinder.tvEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nine, "field 'tvNine' and method 'onViewClicked'");
    target.tvNine = finder.castView(view, R.id.tv_nine, "field 'tvNine'");
    unbinder.tvNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dian, "field 'tvDian' and method 'onViewClicked'");
    target.tvDian = finder.castView(view, R.id.tv_dian, "field 'tvDian'");
    unbinder.tvDianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zero, "field 'tvZero' and method 'onViewClicked'");
    target.tvZero = finder.castView(view, R.id.tv_zero, "field 'tvZero'");
    unbinder.tvZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_space, "field 'tvSpace' and method 'onViewClicked'");
    target.tvSpace = finder.castView(view, R.id.tv_space, "field 'tvSpace'");
    unbinder.tvSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llNumber and ivBtnDelete get fields only; the delete tap is taken on rl_btn_delete instead.
    view = finder.findRequiredView(source, R.id.ll_number, "field 'llNumber'");
    target.llNumber = finder.castView(view, R.id.ll_number, "field 'llNumber'");
    view = finder.findRequiredView(source, R.id.iv_btn_delete, "field 'ivBtnDelete'");
    target.ivBtnDelete = finder.castView(view, R.id.iv_btn_delete, "field 'ivBtnDelete'");
    view = finder.findRequiredView(source, R.id.tv_btn_sure, "field 'tvBtnSure' and method 'onViewClicked'");
    target.tvBtnSure = finder.castView(view, R.id.tv_btn_sure, "field 'tvBtnSure'");
    unbinder.tvBtnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.ll_et_all, "field 'llEtAll'");
    target.llEtAll = finder.castView(view, R.id.ll_et_all, "field 'llEtAll'");
    view = finder.findRequiredView(source, R.id.pop_window, "field 'popWindow'");
    target.popWindow = finder.castView(view, R.id.pop_window, "field 'popWindow'");
    // Bound only for its click handler, so no target field is set and the view is held solely in
    // the unbinder.
    view = finder.findRequiredView(source, R.id.rl_btn_delete, "method 'onViewClicked'");
    unbinder.rlBtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and every view that got a click listener, so the bindings can be undone
   * without looking the views up again.
   */
  protected static class InnerUnbinder<T extends PopupWindowEtPrice> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    View tvOneView;

    View tvTwoView;

    View tvThreeView;

    View tvFourView;

    View tvFiveView;

    View tvSixView;

    View tvSevenView;

    View tvEightView;

    View tvNineView;

    View tvDianView;

    View tvZeroView;

    View tvSpaceView;

    View tvBtnSureView;

    View rlBtnDeleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the bindings once; a second call throws IllegalStateException because target has
     * already been set to null.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs before target is nulled, because the per-field clearing needs the target reference.
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field on the target and sets each recorded view's click listener to null,
     * so the views no longer call back into the popup after unbinding.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.etValue = null;
      target.rlEtValue = null;
      target.vLine = null;
      tvOneView.setOnClickListener(null);
      target.tvOne = null;
      tvTwoView.setOnClickListener(null);
      target.tvTwo = null;
      tvThreeView.setOnClickListener(null);
      target.tvThree = null;
      tvFourView.setOnClickListener(null);
      target.tvFour = null;
      tvFiveView.setOnClickListener(null);
      target.tvFive = null;
      tvSixView.setOnClickListener(null);
      target.tvSix = null;
      tvSevenView.setOnClickListener(null);
      target.tvSeven = null;
      tvEightView.setOnClickListener(null);
      target.tvEight = null;
      tvNineView.setOnClickListener(null);
      target.tvNine = null;
      tvDianView.setOnClickListener(null);
      target.tvDian = null;
      tvZeroView.setOnClickListener(null);
      target.tvZero = null;
      tvSpaceView.setOnClickListener(null);
      target.tvSpace = null;
      target.llNumber = null;
      target.ivBtnDelete = null;
      tvBtnSureView.setOnClickListener(null);
      target.tvBtnSure = null;
      target.llBtn = null;
      target.llEtAll = null;
      target.popWindow = null;
      // The last listener to detach; rl_btn_delete has no field to null.
      rlBtnDeleteView.setOnClickListener(null);
    }
  }
}
