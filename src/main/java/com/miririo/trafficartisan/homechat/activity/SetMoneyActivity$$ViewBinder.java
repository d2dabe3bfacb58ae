/*
 * Looks up the activity's list view and confirm view in the source and stores them in the target's
 * fields. Clicks on the confirm view go through a debouncing listener to onViewClicked. The
 * returned unbinder undoes this by clearing both fields and removing the click listener. It works
 * only once, and a second unbind throws.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.MyListView;

public class SetMoneyActivity$$ViewBinder<T extends SetMoneyActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onViewClicked'");
    target.tevSure = finder.castView(view, R.id.tev_sure, "field 'tevSure'");
    // Kept on the unbinder so unbind can detach the listener from the view itself, not through the
    // target's field.
    unbinder.tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SetMoneyActivity> implements Unbinder {
    private T target;

    View tevSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Reached only through unbind(), which has already checked that the target is still set.
     */
    protected void unbind(T target) {
      target.listView = null;

      tevSureView.setOnClickListener(null);
      target.tevSure = null;
    }
  }
}
