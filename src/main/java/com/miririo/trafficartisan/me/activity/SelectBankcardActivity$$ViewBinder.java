/*
 * Wires the bank picker's views onto its fields. bind looks up each required view in source by id
 * and casts it into the matching field on the target. It gives the back row a debounced click
 * listener that calls target.onClick(). The returned InnerUnbinder keeps the back row view, so
 * unbind can remove that listener and then null every bound field. bind has to run after the
 * layout is set, because any missing id makes findRequiredView fail.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class SelectBankcardActivity$$ViewBinder<T extends SelectBankcardActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so the back row view can be recorded on it as
    // soon as that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    unbinder.relLeftFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectBankcardActivity> implements Unbinder {
    private T target;

    /**
     * Kept here so unbind can still detach the listener even though the target's own field for
     * this view is nulled in the same pass.
     */
    View relLeftFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the first unbind, so this check makes unbinding single-use instead
      // of touching fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.listView = null;
    }
  }
}
