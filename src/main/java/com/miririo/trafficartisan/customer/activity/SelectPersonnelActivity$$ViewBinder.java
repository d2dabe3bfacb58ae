/*
 * Looks up each view of a SelectPersonnelActivity layout by id, casts it into the matching field
 * of the target, and hooks two views to the target's onViewClicked through debounced click
 * listeners. The returned InnerUnbinder keeps its own references to those two clickable views, so
 * unbinding can detach their listeners and null every bound field. It may be used once, and a
 * second unbind throws.
 */
package com.miririo.trafficartisan.customer.activity;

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
import com.miririo.trafficartisan.chatroom.common.indexlib.IndexBar.widget.IndexBar;

public class SelectPersonnelActivity$$ViewBinder<T extends SelectPersonnelActivity> implements ViewBinder<T> {
  /**
   * Each required lookup throws if the id is absent from source, with the quoted description in
   * the message, so a layout missing any of these ids fails here rather than leaving a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.tev_wancheng, "field 'tevWancheng'");
    target.tevWancheng = finder.castView(view, R.id.tev_wancheng, "field 'tevWancheng'");
    view = finder.findRequiredView(source, R.id.img_jia, "field 'imgJia'");
    target.imgJia = finder.castView(view, R.id.img_jia, "field 'imgJia'");
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onViewClicked'");
    target.relRight = finder.castView(view, R.id.rel_right, "field 'relRight'");
    // The unbinder stores this view itself because target.relRight is nulled on unbind, yet its
    // listener must still be removed.
    unbinder.relRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
    target.mIndexBar = finder.castView(view, R.id.indexBar, "field 'mIndexBar'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    target.mTvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    // No field receives this view, so the unbinder's reference is the only handle for clearing its
    // listener later.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectPersonnelActivity> implements Unbinder {
    private T target;

    View relRightView;

    View relLeftFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes any repeat call hit this exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tevTitle = null;
      target.tevWancheng = null;
      target.imgJia = null;
      relRightView.setOnClickListener(null);
      target.relRight = null;
      target.mRv = null;
      target.mIndexBar = null;
      target.mTvSideBarHint = null;
      relLeftFinishView.setOnClickListener(null);
    }
  }
}
