/*
 * Fills the six view fields of a BlackListAdapter.ViewHolder from a row view by resource ID, and
 * returns an Unbinder that nulls all six. The fields include the SwipeMenuLayout and its two
 * clickable areas. bind looks up each view as required through the Finder and casts it to the
 * field's type. The Unbinder keeps the target so that unbind can clear the same holder once.
 */
package com.miririo.trafficartisan.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.trafficartisan.R;

public class BlackListAdapter$ViewHolder$$ViewBinder<T extends BlackListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    target.imgUser = finder.castView(view, R.id.img_user, "field 'imgUser'");
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
    // viewXian is a plain View field, so no cast is needed.
    target.viewXian = view;
    view = finder.findRequiredView(source, R.id.swipe_activity_item, "field 'swipeActivityItem'");
    // If the view with this ID is not a SwipeMenuLayout, castView fails with this field's
    // description.
    target.swipeActivityItem = finder.castView(view, R.id.swipe_activity_item, "field 'swipeActivityItem'");
    view = finder.findRequiredView(source, R.id.rel_shanchu, "field 'relShanchu'");
    target.relShanchu = finder.castView(view, R.id.rel_shanchu, "field 'relShanchu'");
    view = finder.findRequiredView(source, R.id.rel_item, "field 'relItem'");
    target.relItem = finder.castView(view, R.id.rel_item, "field 'relItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BlackListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgUser = null;
      target.tevName = null;
      target.viewXian = null;
      target.swipeActivityItem = null;
      target.relShanchu = null;
      target.relItem = null;
    }
  }
}
