/*
 * Connects MyProjectActivity's annotated fields and its click handler to the views of its layout.
 * bind looks up each required view by id from source, casts it into the matching field of the
 * target, and gives each clickable view a debouncing listener that forwards to onViewClicked,
 * keeping that view in an InnerUnbinder. The returned unbinder later clears the fields and
 * listeners. It holds the target until unbind is called, and unbind may run only once.
 */
package com.miririo.trafficartisan.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

/**
 * The type parameter is bounded by MyProjectActivity, so a subclass of the activity can reuse the
 * same bindings.
 */
public class MyProjectActivity$$ViewBinder<T extends MyProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each click view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error. castView then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.tev_wancheng, "field 'tevWancheng'");
    target.tevWancheng = finder.castView(view, R.id.tev_wancheng, "field 'tevWancheng'");
    view = finder.findRequiredView(source, R.id.img_jia, "field 'imgJia'");
    target.imgJia = finder.castView(view, R.id.img_jia, "field 'imgJia'");
    // rel_right is both a field and a click target, so it is stored on the target and also kept by
    // the unbinder for removing its listener.
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onViewClicked'");
    target.relRight = finder.castView(view, R.id.rel_right, "field 'relRight'");
    unbinder.relRightView = view;
    // The debouncing listener ignores further clicks until a re-enable posted after the first
    // click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The five icon views and rel_left_finish only carry clicks. They get no field on the target
    // and are held only by the unbinder.
    view = finder.findRequiredView(source, R.id.workbench_rl_icon_1, "method 'onViewClicked'");
    unbinder.workbenchRlIcon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workbench_rl_icon_2, "method 'onViewClicked'");
    unbinder.workbenchRlIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workbench_rl_icon_3, "method 'onViewClicked'");
    unbinder.workbenchRlIcon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workbench_rl_icon_4, "method 'onViewClicked'");
    unbinder.workbenchRlIcon4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workbench_rl_icon_5, "method 'onViewClicked'");
    unbinder.workbenchRlIcon5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_left_finish, "method 'onViewClicked'");
    unbinder.relLeftFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a listener, so unbinding does not need to look
   * any view up again.
   */
  protected static class InnerUnbinder<T extends MyProjectActivity> implements Unbinder {
    private T target;

    View workbenchRlIcon1View;

    View workbenchRlIcon2View;

    View workbenchRlIcon3View;

    View workbenchRlIcon4View;

    View workbenchRlIcon5View;

    View relRightView;

    View relLeftFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a second call throw instead of touching fields
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets each bound field back to null and removes all seven click listeners, releasing the
     * references that bind created. It expects bind to have filled every one of the seven view
     * fields first.
     */
    protected void unbind(T target) {
      target.tevTitle = null;
      target.tevWancheng = null;
      target.imgJia = null;
      relRightView.setOnClickListener(null);
      target.relRight = null;
      target.workbenchTvAngle1 = null;
      target.workbenchTvAngle2 = null;
      target.workbenchTvAngle3 = null;
      target.workbenchTvAngle4 = null;
      target.workbenchTvAngle5 = null;
      workbenchRlIcon1View.setOnClickListener(null);
      workbenchRlIcon2View.setOnClickListener(null);
      workbenchRlIcon3View.setOnClickListener(null);
      workbenchRlIcon4View.setOnClickListener(null);
      workbenchRlIcon5View.setOnClickListener(null);
      relLeftFinishView.setOnClickListener(null);
    }
  }
}
