/*
 * Binds the views of MainBusinessSelectionActivity's layout onto its fields and sends clicks on
 * the back area and the confirm button to its onClick. bind looks up each required id in source
 * and casts the view onto the target field. It keeps the two clickable views in the returned
 * InnerUnbinder so their listeners can be removed later. Calling unbind clears those listeners and
 * every bound field, and a second call fails.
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
import com.miririo.trafficartisan.commom.xlistview.MyGridView;

public class MainBusinessSelectionActivity$$ViewBinder<T extends MainBusinessSelectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // without any one of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    // Stored on the unbinder so that unbind can clear this view's click listener through it.
    unbinder.relLeftFinishView = view;
    // Butter Knife's debouncing wrapper filters out rapid repeat clicks before it passes the view
    // to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onClick'");
    target.tevSure = finder.castView(view, R.id.tev_sure, "field 'tevSure'");
    unbinder.tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind is called, along with the views whose listeners must be
   * detached.
   */
  protected static class InnerUnbinder<T extends MainBusinessSelectionActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View tevSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so any later call throws here instead of
      // touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.tevName = null;
      target.gridView = null;
      tevSureView.setOnClickListener(null);
      target.tevSure = null;
    }
  }
}
