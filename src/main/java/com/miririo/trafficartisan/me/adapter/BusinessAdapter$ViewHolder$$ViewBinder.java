/*
 * Fills the three view fields of a BusinessAdapter.ViewHolder from a row view by resource ID, and
 * returns an Unbinder that clears them. Each view is looked up as required through the Finder and
 * cast to its field type. The Unbinder keeps the target only until unbind runs.
 */
package com.miririo.trafficartisan.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class BusinessAdapter$ViewHolder$$ViewBinder<T extends BusinessAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_gou, "field 'imgGou'");
    // The description names imgGou in the error raised when the ID is absent or the view is not an
    // ImageView.
    target.imgGou = finder.castView(view, R.id.img_gou, "field 'imgGou'");
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.rel_item, "field 'relItem'");
    target.relItem = finder.castView(view, R.id.rel_item, "field 'relItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BusinessAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgGou = null;
      target.tevName = null;
      target.relItem = null;
    }
  }
}
