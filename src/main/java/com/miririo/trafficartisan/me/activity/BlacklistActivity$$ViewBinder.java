/*
 * Binds BlacklistActivity's view fields to the views found in the source by id and returns an
 * unbinder that undoes this. The back button and relMeiyou views also get click listeners, and
 * both forward to the same target.onClick method. The unbinder keeps those two views so that
 * unbind can detach their listeners, and unbind can run only once per bind.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class BlacklistActivity$$ViewBinder<T extends BlacklistActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // says which binding needed it.
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    // The view is kept on the unbinder because target.relLeftFinish is set to null during unbind,
    // which would leave no way to reach the view and remove its listener.
    unbinder.relLeftFinishView = view;
    // ButterKnife's debouncing listener ignores extra clicks until the main thread re-enables it,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rel_jiazai, "field 'relJiazai'");
    target.relJiazai = finder.castView(view, R.id.rel_jiazai, "field 'relJiazai'");
    view = finder.findRequiredView(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'");
    target.ivEmptyIcon = finder.castView(view, R.id.iv_empty_icon, "field 'ivEmptyIcon'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.rel_meiyou, "field 'relMeiyou' and method 'onClick'");
    target.relMeiyou = finder.castView(view, R.id.rel_meiyou, "field 'relMeiyou'");
    // This is the second view whose listener unbind must clear. Only relLeftFinish and relMeiyou
    // are stored this way.
    unbinder.relMeiyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_shibai, "field 'relShibai'");
    target.relShibai = finder.castView(view, R.id.rel_shibai, "field 'relShibai'");
    return unbinder;
  }

  /**
   * This is an override point where a subclass binder can return its own InnerUnbinder subclass.
   * bind uses whatever it returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BlacklistActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View relMeiyouView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Both stored views must have been set by bind before this runs. Their listeners are cleared
     * and then every bound field on the target is set to null.
     */
    protected void unbind(T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.listView = null;
      target.relJiazai = null;
      target.ivEmptyIcon = null;
      target.tvEmpty = null;
      relMeiyouView.setOnClickListener(null);
      target.relMeiyou = null;
      target.relShibai = null;
    }
  }
}
