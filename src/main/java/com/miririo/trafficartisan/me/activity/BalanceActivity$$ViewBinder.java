/*
 * Puts BalanceActivity's layout views into its fields, routes taps on four of them to its onClick,
 * and returns an unbinder that undoes both. bind looks up each id in the source, casts the view to
 * the field's type and assigns it. The four clickable views are also kept in the InnerUnbinder, so
 * their listeners can be cleared later without going through the target's fields. bind must run
 * before unbind, and unbind may run only once per binding.
 */
package com.miririo.trafficartisan.me.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.trafficartisan.R;

/**
 * T is bounded by BalanceActivity, so a subclass of the activity gets the same bindings through
 * this binder.
 */
public class BalanceActivity$$ViewBinder<T extends BalanceActivity> implements ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView fails with the given description when an id is absent from the
   * source, so binding stops at the first missing view. Fields assigned before that view stay set.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = (RelativeLayout) finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    // Kept in the unbinder because unbind clears the listener through this reference, not through
    // the target field it also nulls.
    unbinder.relLeftFinishView = view;
    // Every click goes to the shared target.onClick, which tells the views apart by id. The
    // debouncing base drops a click that follows too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up, cast and stored; the unbinder keeps
    // nothing of them.
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = (TextView) finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.tev_wancheng, "field 'tevWancheng'");
    target.tevWancheng = (TextView) finder.castView(view, R.id.tev_wancheng, "field 'tevWancheng'");
    view = finder.findRequiredView(source, R.id.img_jia, "field 'imgJia'");
    target.imgJia = (ImageView) finder.castView(view, R.id.img_jia, "field 'imgJia'");
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onClick'");
    target.relRight = (RelativeLayout) finder.castView(view, R.id.rel_right, "field 'relRight'");
    unbinder.relRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_time, "field 'tevTime'");
    target.tevTime = (TextView) finder.castView(view, R.id.tev_time, "field 'tevTime'");
    view = finder.findRequiredView(source, R.id.tev_zhichu_price, "field 'tevZhichuPrice'");
    target.tevZhichuPrice = (TextView) finder.castView(view, R.id.tev_zhichu_price, "field 'tevZhichuPrice'");
    view = finder.findRequiredView(source, R.id.tev_shouru_price, "field 'tevShouruPrice'");
    target.tevShouruPrice = (TextView) finder.castView(view, R.id.tev_shouru_price, "field 'tevShouruPrice'");
    view = finder.findRequiredView(source, R.id.rel_select_time, "field 'relSelectTime' and method 'onClick'");
    target.relSelectTime = (RelativeLayout) finder.castView(view, R.id.rel_select_time, "field 'relSelectTime'");
    unbinder.relSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview_order_refuse, "field 'recyclerviewOrderRefuse'");
    target.recyclerviewOrderRefuse = (RecyclerView) finder.castView(view, R.id.recyclerview_order_refuse, "field 'recyclerviewOrderRefuse'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rel_meiyou, "field 'relMeiyou' and method 'onClick'");
    target.relMeiyou = (RelativeLayout) finder.castView(view, R.id.rel_meiyou, "field 'relMeiyou'");
    unbinder.relMeiyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_food_erro, "field 'relFoodErro'");
    target.relFoodErro = (RelativeLayout) finder.castView(view, R.id.rel_food_erro, "field 'relFoodErro'");
    view = finder.findRequiredView(source, R.id.rel_jiazai, "field 'relJiazai'");
    target.relJiazai = (RelativeLayout) finder.castView(view, R.id.rel_jiazai, "field 'relJiazai'");
    view = finder.findRequiredView(source, R.id.proBar_update_tiaojian, "field 'proBarUpdateTiaojian'");
    target.proBarUpdateTiaojian = (ProgressBar) finder.castView(view, R.id.proBar_update_tiaojian, "field 'proBarUpdateTiaojian'");
    // viewXian is typed as plain View, so the found view is assigned without a castView step.
    view = finder.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
    target.viewXian = view;
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four click-wired views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends BalanceActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View relRightView;

    View relSelectTimeView;

    View relMeiyouView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException, because target is null after the first. Nulling
     * target also drops the unbinder's reference to the activity.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches the four click listeners through the stored views and nulls every bound field, in
     * the same order bind set them.
     */
    protected void unbind(final T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.tevWancheng = null;
      target.imgJia = null;
      relRightView.setOnClickListener(null);
      target.relRight = null;
      target.tevTime = null;
      target.tevZhichuPrice = null;
      target.tevShouruPrice = null;
      relSelectTimeView.setOnClickListener(null);
      target.relSelectTime = null;
      target.recyclerviewOrderRefuse = null;
      target.refreshLayout = null;
      relMeiyouView.setOnClickListener(null);
      target.relMeiyou = null;
      target.relFoodErro = null;
      target.relJiazai = null;
      target.proBarUpdateTiaojian = null;
      target.viewXian = null;
    }
  }
}
