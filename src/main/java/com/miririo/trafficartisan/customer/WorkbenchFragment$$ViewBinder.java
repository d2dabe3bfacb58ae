/*
 * Connects a WorkbenchFragment to its inflated layout. bind looks up each of the six bound views
 * in source, casts them where needed and assigns them to the fragment's fields. It also attaches a
 * debounced click on rel_right that calls onViewClicked. The returned InnerUnbinder keeps that
 * clicked view so unbind can detach its listener and null all six fields. unbind works once; a
 * second call throws.
 */
package com.miririo.trafficartisan.customer;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class WorkbenchFragment$$ViewBinder<T extends WorkbenchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error that includes the description string when the id is absent
    // from source, so every lookup here is mandatory.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'");
    target.ivRightButtonTwo = finder.castView(view, R.id.iv_right_button_two, "field 'ivRightButtonTwo'");
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onViewClicked'");
    target.relRight = finder.castView(view, R.id.rel_right, "field 'relRight'");
    // The view is kept on the unbinder because target.relRight is nulled during unbind, and the
    // listener still has to be removed from it.
    unbinder.relRightView = view;
    // The debouncing listener collapses rapid repeated taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    // vButtomLine is declared as a plain View, so no cast is needed.
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipe_container_home, "field 'swipeContainerHome'");
    target.swipeContainerHome = finder.castView(view, R.id.swipe_container_home, "field 'swipeContainerHome'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkbenchFragment> implements Unbinder {
    private T target;

    View relRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" marker; nulling it afterwards makes a second call fail
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.ivRightButtonTwo = null;
      // The listener is detached before the fields are cleared.
      relRightView.setOnClickListener(null);
      target.relRight = null;
      target.vButtomLine = null;
      target.recyclerview = null;
      target.swipeContainerHome = null;
    }
  }
}
