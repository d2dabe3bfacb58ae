/*
 * Binds the add/set-project screen's views and click handlers onto the activity's fields and
 * returns an unbinder that undoes this. bind() looks up each required view by id in source, casts
 * it into the matching target field, and gives five clickable views a debouncing listener that
 * forwards to onViewClicked. Those five views are also stored on the InnerUnbinder, because
 * unbind() needs them to remove the listeners. unbind() may run only once after bind(); a second
 * call throws.
 */
package com.miririo.trafficartisan.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class AddOrSetProjectActivity$$ViewBinder<T extends AddOrSetProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no view with this id; the description string only
    // feeds that error message.
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = (TextView) finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    target.imgUser = (ImageView) finder.castView(view, R.id.img_user, "field 'imgUser'");
    view = finder.findRequiredView(source, R.id.edt_project_name, "field 'edtProjectName'");
    target.edtProjectName = (EditText) finder.castView(view, R.id.edt_project_name, "field 'edtProjectName'");
    view = finder.findRequiredView(source, R.id.tev_set_management, "field 'tevSetManagement'");
    target.tevSetManagement = (TextView) finder.castView(view, R.id.tev_set_management, "field 'tevSetManagement'");
    view = finder.findRequiredView(source, R.id.rel_set_management, "field 'relSetManagement' and method 'onViewClicked'");
    target.relSetManagement = (RelativeLayout) finder.castView(view, R.id.rel_set_management, "field 'relSetManagement'");
    // Recorded here so unbind can later detach the listener from this exact view.
    unbinder.relSetManagementView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears the listener; debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_feedback, "field 'edtFeedback'");
    target.edtFeedback = (EditText) finder.castView(view, R.id.edt_feedback, "field 'edtFeedback'");
    view = finder.findRequiredView(source, R.id.tv_di_confirm, "field 'tvDiConfirm' and method 'onViewClicked'");
    target.tvDiConfirm = (TextView) finder.castView(view, R.id.tv_di_confirm, "field 'tvDiConfirm'");
    unbinder.tvDiConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_wancheng, "field 'tevWancheng'");
    target.tevWancheng = (TextView) finder.castView(view, R.id.tev_wancheng, "field 'tevWancheng'");
    view = finder.findRequiredView(source, R.id.img_jia, "field 'imgJia'");
    target.imgJia = (ImageView) finder.castView(view, R.id.img_jia, "field 'imgJia'");
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onViewClicked'");
    target.relRight = (RelativeLayout) finder.castView(view, R.id.rel_right, "field 'relRight'");
    unbinder.relRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // rel_touxiang and rel_left_finish have no field in the activity, so the unbinder is the only
    // place that holds these views.
    view = finder.findRequiredView(source, R.id.rel_touxiang, "method 'onViewClicked'");
    unbinder.relTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_left_finish, "method 'onViewClicked'");
    unbinder.relLeftFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the five clickable views from bind() until unbind() runs.
   */
  protected static class InnerUnbinder<T extends AddOrSetProjectActivity> implements Unbinder {
    private T target;

    View relSetManagementView;

    View tvDiConfirmView;

    View relRightView;

    View relTouxiangView;

    View relLeftFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call ends up here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes every listener, so neither the views nor the listeners
     * keep a reference to the activity.
     */
    protected void unbind(T target) {
      target.tevTitle = null;
      target.imgUser = null;
      target.edtProjectName = null;
      target.tevSetManagement = null;
      relSetManagementView.setOnClickListener(null);
      target.relSetManagement = null;
      target.edtFeedback = null;
      tvDiConfirmView.setOnClickListener(null);
      target.tvDiConfirm = null;
      target.tevWancheng = null;
      target.imgJia = null;
      relRightView.setOnClickListener(null);
      target.relRight = null;
      relTouxiangView.setOnClickListener(null);
      relLeftFinishView.setOnClickListener(null);
    }
  }
}
