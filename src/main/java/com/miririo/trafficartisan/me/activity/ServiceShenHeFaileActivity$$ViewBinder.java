/*
 * Binds the review-failed screen's four views by id onto its fields. Clicks from both the back row
 * and the confirm text go to the single target.onClick(View). Each listener passes in the clicked
 * view, so the activity tells the two sources apart by its id. InnerUnbinder holds both clickable
 * views, so unbind can clear their listeners and then null all four fields on the target. A second
 * call to unbind throws.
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

public class ServiceShenHeFaileActivity$$ViewBinder<T extends ServiceShenHeFaileActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    unbinder.relLeftFinishView = view;
    // The clicked view p0 is forwarded so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.tev_case, "field 'tevCase'");
    target.tevCase = finder.castView(view, R.id.tev_case, "field 'tevCase'");
    // The confirm text is the second view routed to the same onClick, which is why both lookups
    // mention that method.
    view = finder.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onClick'");
    target.tevSure = finder.castView(view, R.id.tev_sure, "field 'tevSure'");
    unbinder.tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceShenHeFaileActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View tevSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, so this makes a repeated call fail instead
      // of acting on cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the views stored on the unbinder, because the matching
      // target fields are nulled in the same pass.
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.tevCase = null;
      tevSureView.setOnClickListener(null);
      target.tevSure = null;
    }
  }
}
