/*
 * Connects an AddBankcardActivity's view fields to views looked up by resource id, and sends
 * clicks on four of those views to the activity's onClick. bind casts and assigns all twelve
 * fields and saves each clickable view in an InnerUnbinder, which it returns. The InnerUnbinder
 * later removes those listeners and nulls every field. Call unbind only once per bind, because a
 * second call throws.
 */
package com.miririo.trafficartisan.me.activity;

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

public class AddBankcardActivity$$ViewBinder<T extends AddBankcardActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if source has no view with that id, so a layout missing any
   * of the twelve ids stops binding at that point. The description string names the field in that
   * failure message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    // The raw view is kept in the unbinder because unbind needs it to remove the listener set
    // next, separately from the activity field it nulls.
    unbinder.relLeftFinishView = view;
    // DebouncingOnClickListener merges rapid repeated taps into a single doClick, so one burst of
    // taps reaches the activity's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only cast and assigned; the unbinder keeps nothing of them
    // beyond nulling the field.
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.tev_bankname, "field 'tevBankname'");
    target.tevBankname = finder.castView(view, R.id.tev_bankname, "field 'tevBankname'");
    view = finder.findRequiredView(source, R.id.rel_khh, "field 'relKhh' and method 'onClick'");
    target.relKhh = finder.castView(view, R.id.rel_khh, "field 'relKhh'");
    unbinder.relKhhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_zhihang, "field 'edtZhihang'");
    target.edtZhihang = finder.castView(view, R.id.edt_zhihang, "field 'edtZhihang'");
    view = finder.findRequiredView(source, R.id.edt_kh, "field 'edtKh'");
    target.edtKh = finder.castView(view, R.id.edt_kh, "field 'edtKh'");
    view = finder.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onClick'");
    target.tevSure = finder.castView(view, R.id.tev_sure, "field 'tevSure'");
    unbinder.tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_wancheng, "field 'tevWancheng'");
    target.tevWancheng = finder.castView(view, R.id.tev_wancheng, "field 'tevWancheng'");
    view = finder.findRequiredView(source, R.id.img_jia, "field 'imgJia'");
    target.imgJia = finder.castView(view, R.id.img_jia, "field 'imgJia'");
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onClick'");
    target.relRight = finder.castView(view, R.id.rel_right, "field 'relRight'");
    unbinder.relRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_add_bankcard, "field 'activityAddBankcard'");
    target.activityAddBankcard = finder.castView(view, R.id.activity_add_bankcard, "field 'activityAddBankcard'");
    view = finder.findRequiredView(source, R.id.tv_kaihu_name, "field 'tvKaihuName'");
    target.tvKaihuName = finder.castView(view, R.id.tv_kaihu_name, "field 'tvKaihuName'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder; bind fills in its saved views
   * after this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable views. The target field doubles as the flag that says
   * bindings are still in place.
   */
  protected static class InnerUnbinder<T extends AddBankcardActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View relKhhView;

    View tevSureView;

    View relRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call throws here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the listeners on the four saved views and nulls all twelve target fields, so the
     * activity no longer refers to its views.
     */
    protected void unbind(T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.tevBankname = null;
      relKhhView.setOnClickListener(null);
      target.relKhh = null;
      target.edtZhihang = null;
      target.edtKh = null;
      tevSureView.setOnClickListener(null);
      target.tevSure = null;
      target.tevWancheng = null;
      target.imgJia = null;
      relRightView.setOnClickListener(null);
      target.relRight = null;
      target.activityAddBankcard = null;
      target.tvKaihuName = null;
    }
  }
}
