/*
 * Binds the certification screen's views to the activity's fields by resource id and sends clicks
 * on the back area, the two image views and the submit button to the one onViewClicked handler.
 * bind looks up each required view and casts it into the target's field. For each of the four
 * clickable views it also keeps the view in the unbinder, so the listener can be removed later.
 * The returned unbinder clears all eleven fields and those four listeners, and it can be used only
 * once.
 */
package com.miririo.trafficartisan.me.activity;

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

public class RealNameCertificationActivity$$ViewBinder<T extends RealNameCertificationActivity> implements ViewBinder<T> {
  /**
   * Each description string names the field, and the method where there is one, so a missing view
   * or a view of the wrong type reports which binding failed.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onViewClicked'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    unbinder.relLeftFinishView = view;
    // A debouncing listener merges rapid repeated taps, so one burst of taps does not run
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view is only assigned. It gets no listener and no slot in the unbinder, so unbind
    // just nulls the field.
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.img_zhengmian, "field 'imgZhengmian' and method 'onViewClicked'");
    target.imgZhengmian = finder.castView(view, R.id.img_zhengmian, "field 'imgZhengmian'");
    unbinder.imgZhengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_xm, "field 'edtXm'");
    target.edtXm = finder.castView(view, R.id.edt_xm, "field 'edtXm'");
    view = finder.findRequiredView(source, R.id.edt_idcard, "field 'edtIdcard'");
    target.edtIdcard = finder.castView(view, R.id.edt_idcard, "field 'edtIdcard'");
    view = finder.findRequiredView(source, R.id.img_bank_card, "field 'imgBankCard' and method 'onViewClicked'");
    target.imgBankCard = finder.castView(view, R.id.img_bank_card, "field 'imgBankCard'");
    unbinder.imgBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_bank_zh, "field 'edtBankZh'");
    target.edtBankZh = finder.castView(view, R.id.edt_bank_zh, "field 'edtBankZh'");
    view = finder.findRequiredView(source, R.id.edt_bank_khm, "field 'edtBankKhm'");
    target.edtBankKhm = finder.castView(view, R.id.edt_bank_khm, "field 'edtBankKhm'");
    view = finder.findRequiredView(source, R.id.edt_bank_ssyh, "field 'edtBankSsyh'");
    target.edtBankSsyh = finder.castView(view, R.id.edt_bank_ssyh, "field 'edtBankSsyh'");
    view = finder.findRequiredView(source, R.id.edt_bank_sszh, "field 'edtBankSszh'");
    target.edtBankSszh = finder.castView(view, R.id.edt_bank_sszh, "field 'edtBankSszh'");
    view = finder.findRequiredView(source, R.id.tv_btn_rz, "field 'tvBtnRz' and method 'onViewClicked'");
    target.tvBtnRz = finder.castView(view, R.id.tv_btn_rz, "field 'tvBtnRz'");
    unbinder.tvBtnRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This hook is protected, so a subclass binder can return its own InnerUnbinder with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target together with the four views that got click listeners, because unbind must
   * reach those views after the target's fields are gone.
   */
  protected static class InnerUnbinder<T extends RealNameCertificationActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View imgZhengmianView;

    View imgBankCardView;

    View tvBtnRzView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks bindings as already cleared, so a second call throws instead of touching
     * views that were released.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listener drops the anonymous listener, which holds a reference to the target
      // activity.
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;

      target.tevTitle = null;

      imgZhengmianView.setOnClickListener(null);
      target.imgZhengmian = null;

      target.edtXm = null;

      target.edtIdcard = null;

      imgBankCardView.setOnClickListener(null);
      target.imgBankCard = null;

      target.edtBankZh = null;

      target.edtBankKhm = null;

      target.edtBankSsyh = null;

      target.edtBankSszh = null;

      tvBtnRzView.setOnClickListener(null);
      target.tvBtnRz = null;
    }
  }
}
