/*
 * Connects a SendAndReceiveActivity to its inflated layout. bind looks up each required view by id
 * and casts it into the matching field of the target. It attaches debouncing click listeners to
 * the five menu views, all forwarding to the target's onViewClicked. bind returns an InnerUnbinder
 * that remembers those menu views, so unbind can later null the view fields and detach the
 * listeners. bind only works once the layout is set, and unbind may run only once.
 */
package com.miririo.trafficartisan.customer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class SendAndReceiveActivity$$ViewBinder<T extends SendAndReceiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each menu view can be recorded on it as it is found, letting
    // unbind later detach exactly those listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error findRequiredView reports when the id is
    // absent from the layout; it names the field or method that needed the view.
    view = finder.findRequiredView(source, R.id.tv_today_receive, "field 'tvTodayReceive'");
    target.tvTodayReceive = finder.castView(view, R.id.tv_today_receive, "field 'tvTodayReceive'");
    view = finder.findRequiredView(source, R.id.tv_history_receive, "field 'tvHistoryReceive'");
    target.tvHistoryReceive = finder.castView(view, R.id.tv_history_receive, "field 'tvHistoryReceive'");
    view = finder.findRequiredView(source, R.id.workbench_tv_angle_1, "field 'workbenchTvAngle1'");
    target.workbenchTvAngle1 = finder.castView(view, R.id.workbench_tv_angle_1, "field 'workbenchTvAngle1'");
    view = finder.findRequiredView(source, R.id.workbench_tv_angle_2, "field 'workbenchTvAngle2'");
    target.workbenchTvAngle2 = finder.castView(view, R.id.workbench_tv_angle_2, "field 'workbenchTvAngle2'");
    view = finder.findRequiredView(source, R.id.workbench_tv_angle_3, "field 'workbenchTvAngle3'");
    target.workbenchTvAngle3 = finder.castView(view, R.id.workbench_tv_angle_3, "field 'workbenchTvAngle3'");
    view = finder.findRequiredView(source, R.id.workbench_tv_angle_4, "field 'workbenchTvAngle4'");
    target.workbenchTvAngle4 = finder.castView(view, R.id.workbench_tv_angle_4, "field 'workbenchTvAngle4'");
    view = finder.findRequiredView(source, R.id.workbench_tv_angle_5, "field 'workbenchTvAngle5'");
    target.workbenchTvAngle5 = finder.castView(view, R.id.workbench_tv_angle_5, "field 'workbenchTvAngle5'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree'");
    target.llThree = finder.castView(view, R.id.ll_three, "field 'llThree'");
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so rapid taps
    // reach onViewClicked once; all five menus share that method, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.parking_record_swipe_menu1, "method 'onViewClicked'");
    unbinder.menu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parking_record_swipe_menu2, "method 'onViewClicked'");
    unbinder.menu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parking_record_swipe_menu3, "method 'onViewClicked'");
    unbinder.menu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parking_record_swipe_menu4, "method 'onViewClicked'");
    unbinder.menu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parking_record_swipe_menu5, "method 'onViewClicked'");
    unbinder.menu5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target plus the listener-bearing views, since those five views have no fields on the
   * target to reach them through later.
   */
  protected static class InnerUnbinder<T extends SendAndReceiveActivity> implements Unbinder {
    private T target;

    View menu1View;

    View menu2View;

    View menu3View;

    View menu4View;

    View menu5View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag: it is nulled after the first unbind, so a second
      // call throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned and removes the click listeners, so the menu views no
     * longer hold callbacks into the target.
     */
    protected void unbind(T target) {
      target.tvTodayReceive = null;
      target.tvHistoryReceive = null;
      target.workbenchTvAngle1 = null;
      target.workbenchTvAngle2 = null;
      target.workbenchTvAngle3 = null;
      target.workbenchTvAngle4 = null;
      target.workbenchTvAngle5 = null;
      target.llThree = null;
      menu1View.setOnClickListener(null);
      menu2View.setOnClickListener(null);
      menu3View.setOnClickListener(null);
      menu4View.setOnClickListener(null);
      menu5View.setOnClickListener(null);
    }
  }
}
