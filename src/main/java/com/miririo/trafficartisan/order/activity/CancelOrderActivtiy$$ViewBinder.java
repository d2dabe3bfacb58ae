/*
 * Wires the views of a CancelOrderActivtiy to its fields after its layout is set, using
 * ButterKnife's internal Finder. bind looks up each required view by id and assigns it, cast where
 * needed, to the matching target field. For the four clickable views it also installs a debouncing
 * listener that forwards to target.onViewClicked, and keeps each of those views in an
 * InnerUnbinder. Calling unbind on that object once removes those listeners and nulls every bound
 * field; a second call throws.
 */
package com.miririo.trafficartisan.order.activity;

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

public class CancelOrderActivtiy$$ViewBinder<T extends CancelOrderActivtiy> implements ViewBinder<T> {
  /**
   * Each description string names the field, and the method if any, so that a missing view can be
   * reported against the right member.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created through an overridable factory so that a subclass binder can return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // The raw view is kept in the unbinder because unbind must clear this listener, and the target
    // field is nulled by then.
    unbinder.rlBackButtonView = view;
    // The debouncing listener drops rapid repeat taps, so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    // The divider is a plain View field, so it needs no cast.
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.iv_bufen_choose, "field 'ivBufenChoose'");
    target.ivBufenChoose = finder.castView(view, R.id.iv_bufen_choose, "field 'ivBufenChoose'");
    view = finder.findRequiredView(source, R.id.rl_bufen, "field 'rlBufen' and method 'onViewClicked'");
    target.rlBufen = finder.castView(view, R.id.rl_bufen, "field 'rlBufen'");
    unbinder.rlBufenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_quanbu_choose, "field 'ivQuanbuChoose'");
    target.ivQuanbuChoose = finder.castView(view, R.id.iv_quanbu_choose, "field 'ivQuanbuChoose'");
    view = finder.findRequiredView(source, R.id.rl_quanbu, "field 'rlQuanbu' and method 'onViewClicked'");
    target.rlQuanbu = finder.castView(view, R.id.rl_quanbu, "field 'rlQuanbu'");
    unbinder.rlQuanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tuik_jine, "field 'tvTuikJine'");
    target.tvTuikJine = finder.castView(view, R.id.tv_tuik_jine, "field 'tvTuikJine'");
    view = finder.findRequiredView(source, R.id.et_tuik_jine, "field 'etTuikJine'");
    target.etTuikJine = finder.castView(view, R.id.et_tuik_jine, "field 'etTuikJine'");
    view = finder.findRequiredView(source, R.id.et_tuikuan_liuyan, "field 'etTuikuanLiuyan'");
    target.etTuikuanLiuyan = finder.castView(view, R.id.et_tuikuan_liuyan, "field 'etTuikuanLiuyan'");
    view = finder.findRequiredView(source, R.id.tv_tuikuan_btn, "field 'tvTuikuanBtn' and method 'onViewClicked'");
    target.tvTuikuanBtn = finder.castView(view, R.id.tv_tuikuan_btn, "field 'tvTuikuanBtn'");
    unbinder.tvTuikuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder to release the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four clickable views so their listeners can be detached.
   */
  protected static class InnerUnbinder<T extends CancelOrderActivtiy> implements Unbinder {
    private T target;

    View rlBackButtonView;

    View rlBufenView;

    View rlQuanbuView;

    View tvTuikuanBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already released, so a second unbind fails instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared through the overridable unbind(T) before the target reference is
      // dropped.
      unbind(target);
      target = null;
    }

    /**
     * Detaches the listeners from the same four views stored during bind and nulls every field
     * that bind set.
     */
    protected void unbind(T target) {
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.vButtomLine = null;
      target.ivBufenChoose = null;
      rlBufenView.setOnClickListener(null);
      target.rlBufen = null;
      target.ivQuanbuChoose = null;
      rlQuanbuView.setOnClickListener(null);
      target.rlQuanbu = null;
      target.tvTuikJine = null;
      target.etTuikJine = null;
      target.etTuikuanLiuyan = null;
      tvTuikuanBtnView.setOnClickListener(null);
      target.tvTuikuanBtn = null;
    }
  }
}
