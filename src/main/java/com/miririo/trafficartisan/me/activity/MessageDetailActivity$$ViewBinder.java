/*
 * Binds the four TextViews of the message detail screen onto a MessageDetailActivity and returns
 * an unbinder that clears them again. bind looks up each view by id in source through the Finder,
 * casts it and stores it in the matching target field. The InnerUnbinder from createUnbinder holds
 * the target until unbind is called, which may happen only once.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_task_data, "field 'tvTaskData'");
    target.tvTaskData = finder.castView(view, R.id.tv_task_data, "field 'tvTaskData'");
    view = finder.findRequiredView(source, R.id.tv_task_title, "field 'tvTaskTitle'");
    target.tvTaskTitle = finder.castView(view, R.id.tv_task_title, "field 'tvTaskTitle'");
    view = finder.findRequiredView(source, R.id.tv_task_content, "field 'tvTaskContent'");
    target.tvTaskContent = finder.castView(view, R.id.tv_task_content, "field 'tvTaskContent'");
    view = finder.findRequiredView(source, R.id.with_draw_bt, "field 'withDrawBt'");
    target.withDrawBt = finder.castView(view, R.id.with_draw_bt, "field 'withDrawBt'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind set, so the activity stops holding the views.
     */
    protected void unbind(T target) {
      target.tvTaskData = null;
      target.tvTaskTitle = null;
      target.tvTaskContent = null;
      target.withDrawBt = null;
    }
  }
}
