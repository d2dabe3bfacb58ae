/*
 * Butter Knife binder for ToastDialog. bind looks up six views by id in the source, casting the
 * four TextViews and assigning all six to the target's fields. The returned unbinder nulls those
 * fields again. It may be used once: a second unbind throws IllegalStateException.
 */
package com.miririo.trafficartisan.me.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class ToastDialog$$ViewBinder<T extends ToastDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.tv_biaoti, "field 'tvBiaoti'");
    target.tvBiaoti = finder.castView(view, R.id.tv_biaoti, "field 'tvBiaoti'");
    view = finder.findRequiredView(source, R.id.tev_toast, "field 'tevToast'");
    target.tevToast = finder.castView(view, R.id.tev_toast, "field 'tevToast'");
    view = finder.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
    target.viewXian = view;
    view = finder.findRequiredView(source, R.id.view_shu, "field 'viewShu'");
    target.viewShu = view;
    view = finder.findRequiredView(source, R.id.tev_cancel, "field 'tevCancel'");
    target.tevCancel = finder.castView(view, R.id.tev_cancel, "field 'tevCancel'");
    view = finder.findRequiredView(source, R.id.tev_sure, "field 'tevSure'");
    target.tevSure = finder.castView(view, R.id.tev_sure, "field 'tevSure'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ToastDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so this guard catches a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvBiaoti = null;
      target.tevToast = null;
      target.viewXian = null;
      target.viewShu = null;
      target.tevCancel = null;
      target.tevSure = null;
    }
  }
}
