/*
 * Binds the payment screen's WebView and root layout into ShengPayActivity's fields and returns an
 * unbinder that clears them. There is no click wiring here, so unbind only nulls the two fields,
 * and it throws if called a second time.
 */
package com.miririo.trafficartisan.order.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class ShengPayActivity$$ViewBinder<T extends ShengPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both ids must exist in the inflated layout, or findRequiredView fails with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.wv_course_content, "field 'wvCourseContent'");
    target.wvCourseContent = finder.castView(view, R.id.wv_course_content, "field 'wvCourseContent'");
    view = finder.findRequiredView(source, R.id.activity_sheng_pay, "field 'activityShengPay'");
    target.activityShengPay = finder.castView(view, R.id.activity_sheng_pay, "field 'activityShengPay'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShengPayActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.wvCourseContent = null;
      target.activityShengPay = null;
    }
  }
}
