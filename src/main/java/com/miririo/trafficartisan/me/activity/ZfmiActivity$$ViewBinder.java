/*
 * Looks up each required view of a ZfmiActivity in the given source, stores it into the matching
 * activity field, and sends clicks on the four clickable rows to the activity's single onClick
 * handler. The returned InnerUnbinder keeps its own references to those clickable views so it can
 * detach their listeners later, and then it sets every bound activity field to null. bind must run
 * before unbind, and unbind may run only once for each bind.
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

public class ZfmiActivity$$ViewBinder<T extends ZfmiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found; unbind later dereferences all four of these views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field and method in its description when the
    // id is absent, so a layout missing any of these ids stops binding here and does not leave a
    // null field.
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    unbinder.leftFinishView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
    // clicking after a handled one, so a quick double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.rel_shezhi, "field 'relShezhi' and method 'onClick'");
    target.relShezhi = finder.castView(view, R.id.rel_shezhi, "field 'relShezhi'");
    unbinder.shezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_xiugai, "field 'relXiugai' and method 'onClick'");
    target.relXiugai = finder.castView(view, R.id.rel_xiugai, "field 'relXiugai'");
    unbinder.xiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_zhaohui, "field 'relZhaohui' and method 'onClick'");
    target.relZhaohui = finder.castView(view, R.id.rel_zhaohui, "field 'relZhaohui'");
    unbinder.zhaohuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewShezhi is stored as a plain View with no cast and no listener, so the unbinder does not
    // need to track it.
    view = finder.findRequiredView(source, R.id.view_shezhi, "field 'viewShezhi'");
    target.viewShezhi = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ZfmiActivity> implements Unbinder {
    private T target;

    View leftFinishView;

    View shezhiView;

    View xiugaiView;

    View zhaohuiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the views held by the unbinder and not through the activity
     * fields, because this same pass sets those fields to null.
     */
    protected void unbind(T target) {
      leftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      shezhiView.setOnClickListener(null);
      target.relShezhi = null;
      xiugaiView.setOnClickListener(null);
      target.relXiugai = null;
      zhaohuiView.setOnClickListener(null);
      target.relZhaohui = null;
      target.viewShezhi = null;
    }
  }
}
