/*
 * Binds RealNameAuthenticationActivity's back container and four text views to its fields; a click
 * on the back container calls the no-argument onClick. bind finds each view by id, casts it to the
 * field type and keeps only the clickable View on the InnerUnbinder. A single unbind call removes
 * that listener and nulls every bound field, and a second call throws.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class RealNameAuthenticationActivity$$ViewBinder<T extends RealNameAuthenticationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, and the quoted text names the field and method in
    // that failure.
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    unbinder.relLeftFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's onClick takes no arguments.
        target.onClick();
      }
    });
    // The text views get no listener, so only relLeftFinishView is stored for unbinding.
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.tev_fenshenzheng, "field 'tevFenshenzheng'");
    target.tevFenshenzheng = finder.castView(view, R.id.tev_fenshenzheng, "field 'tevFenshenzheng'");
    view = finder.findRequiredView(source, R.id.tev_zhengjianhao, "field 'tevZhengjianhao'");
    target.tevZhengjianhao = finder.castView(view, R.id.tev_zhengjianhao, "field 'tevZhengjianhao'");
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RealNameAuthenticationActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is cleared through the stored View before the field that refers to the same
      // view is nulled.
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevName = null;
      target.tevFenshenzheng = null;
      target.tevZhengjianhao = null;
      target.tevTitle = null;
    }
  }
}
