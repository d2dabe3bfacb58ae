/*
 * Connects AdressManagementNewActivity's view fields to the views of its content and wires four of
 * them to its onClick method, then returns an object that undoes this. bind looks up each view by
 * id, casts it into the matching field, and also records each clickable view in InnerUnbinder.
 * unbind later uses those recorded views to remove the listeners and nulls every field that bind
 * set. bind must run after the layout exists, and unbind may run only once.
 */
package com.miririo.trafficartisan.me.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.trafficartisan.R;

public class AdressManagementNewActivity$$ViewBinder<T extends AdressManagementNewActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from source, naming the field in its
   * message, so a layout that lacks any of these ids fails here rather than later with a null
   * field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded in it as soon as it is found.
    AdressManagementNewActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    // The view is kept here so unbind can remove the listener from this exact view; the other
    // three clickable views are recorded the same way.
    unbinder.relLeftFinishView = view;
    // Forwards to the activity's shared onClick, which switches on the view id; the debouncing
    // listener drops a click that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.tev_wancheng, "field 'tevWancheng'");
    target.tevWancheng = finder.castView(view, R.id.tev_wancheng, "field 'tevWancheng'");
    view = finder.findRequiredView(source, R.id.img_jia, "field 'imgJia'");
    target.imgJia = finder.castView(view, R.id.img_jia, "field 'imgJia'");
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onClick'");
    target.relRight = finder.castView(view, R.id.rel_right, "field 'relRight'");
    unbinder.relRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview_order_refuse, "field 'recyclerviewOrderRefuse'");
    target.recyclerviewOrderRefuse = finder.castView(view, R.id.recyclerview_order_refuse, "field 'recyclerviewOrderRefuse'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.img_error_layout, "field 'imgErrorLayout'");
    target.imgErrorLayout = finder.castView(view, R.id.img_error_layout, "field 'imgErrorLayout'");
    view = finder.findRequiredView(source, R.id.tv_error_layout, "field 'tvErrorLayout'");
    target.tvErrorLayout = finder.castView(view, R.id.tv_error_layout, "field 'tvErrorLayout'");
    view = finder.findRequiredView(source, R.id.rel_meiyou, "field 'relMeiyou' and method 'onClick'");
    target.relMeiyou = finder.castView(view, R.id.rel_meiyou, "field 'relMeiyou'");
    unbinder.relMeiyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_food_erro, "field 'relFoodErro'");
    target.relFoodErro = finder.castView(view, R.id.rel_food_erro, "field 'relFoodErro'");
    view = finder.findRequiredView(source, R.id.rel_jiazai, "field 'relJiazai'");
    target.relJiazai = finder.castView(view, R.id.rel_jiazai, "field 'relJiazai'");
    view = finder.findRequiredView(source, R.id.tev_fasong, "field 'tevFasong' and method 'onClick'");
    target.tevFasong = finder.castView(view, R.id.tev_fasong, "field 'tevFasong'");
    unbinder.tevFasongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four views that got click listeners; a null target is the only sign
   * that unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends AdressManagementNewActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View relRightView;

    View relMeiyouView;

    View tevFasongView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be skipped: the first call clears everything and nulls
     * target, and a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes listeners from the stored views before nulling the matching fields, and clears every
     * field bind set, so the activity keeps no view references from this binding.
     */
    protected void unbind(T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.tevWancheng = null;
      target.imgJia = null;
      relRightView.setOnClickListener(null);
      target.relRight = null;
      target.recyclerviewOrderRefuse = null;
      target.refreshLayout = null;
      target.imgErrorLayout = null;
      target.tvErrorLayout = null;
      relMeiyouView.setOnClickListener(null);
      target.relMeiyou = null;
      target.relFoodErro = null;
      target.relJiazai = null;
      tevFasongView.setOnClickListener(null);
      target.tevFasong = null;
    }
  }
}
