/*
 * Binds each required view of the invited-number screen to its field on an InvitedNumberActivity
 * and hooks up click handling, then returns an unbinder that undoes all of it. bind looks each
 * view up by resource ID, casts it to the field's type and stores it on the target. It also wraps
 * two of the views, the month selector and rel_meiyou, in debounced listeners that call the
 * target's onViewClicked. The InnerUnbinder keeps those two views so unbind can drop their
 * listeners and then null every field; it can run only once.
 */
package com.miririo.trafficartisan.chatroom.activity;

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

public class InvitedNumberActivity$$ViewBinder<T extends InvitedNumberActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these IDs fails here, and the
   * quoted field and method names go into that error message; castView then checks the view
   * against the field's declared type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_invited_date, "field 'tevTime'");
    target.tevTime = finder.castView(view, R.id.tv_invited_date, "field 'tevTime'");
    view = finder.findRequiredView(source, R.id.tv_invited_number, "field 'tvInvitedNumber'");
    target.tvInvitedNumber = finder.castView(view, R.id.tv_invited_number, "field 'tvInvitedNumber'");
    view = finder.findRequiredView(source, R.id.iv_select_month, "field 'ivSelectMonth' and method 'onViewClicked'");
    target.ivSelectMonth = finder.castView(view, R.id.iv_select_month, "field 'ivSelectMonth'");
    // The view is also kept on the unbinder, because unbind nulls target.ivSelectMonth and would
    // otherwise have no way to reach the view to clear its listener.
    unbinder.ivSelectMonthView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to onViewClicked,
    // which branches on the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_time, "field 'relTime'");
    target.relTime = finder.castView(view, R.id.rel_time, "field 'relTime'");
    view = finder.findRequiredView(source, R.id.recyclerview_order_refuse, "field 'recyclerviewOrderRefuse'");
    target.recyclerviewOrderRefuse = finder.castView(view, R.id.recyclerview_order_refuse, "field 'recyclerviewOrderRefuse'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.img_error_layout, "field 'imgErrorLayout'");
    target.imgErrorLayout = finder.castView(view, R.id.img_error_layout, "field 'imgErrorLayout'");
    view = finder.findRequiredView(source, R.id.tv_error_layout, "field 'tvErrorLayout'");
    target.tvErrorLayout = finder.castView(view, R.id.tv_error_layout, "field 'tvErrorLayout'");
    // rel_meiyou shares the same onViewClicked entry point as the month selector, so both
    // listeners pass the clicked view and the target tells them apart by getId.
    view = finder.findRequiredView(source, R.id.rel_meiyou, "field 'relMeiyou' and method 'onViewClicked'");
    target.relMeiyou = finder.castView(view, R.id.rel_meiyou, "field 'relMeiyou'");
    unbinder.relMeiyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.proBar_update_tiaojian, "field 'proBarUpdateTiaojian'");
    target.proBarUpdateTiaojian = finder.castView(view, R.id.proBar_update_tiaojian, "field 'proBarUpdateTiaojian'");
    view = finder.findRequiredView(source, R.id.rel_food_erro, "field 'relFoodErro'");
    target.relFoodErro = finder.castView(view, R.id.rel_food_erro, "field 'relFoodErro'");
    view = finder.findRequiredView(source, R.id.proBar_update, "field 'proBarUpdate'");
    target.proBarUpdate = finder.castView(view, R.id.proBar_update, "field 'proBarUpdate'");
    view = finder.findRequiredView(source, R.id.rel_jiazai, "field 'relJiazai'");
    target.relJiazai = finder.castView(view, R.id.rel_jiazai, "field 'relJiazai'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and keeps the two clickable views that had listeners attached in
   * bind.
   */
  protected static class InnerUnbinder<T extends InvitedNumberActivity> implements Unbinder {
    private T target;

    View ivSelectMonthView;

    View relMeiyouView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching an
      // activity whose fields are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the two click listeners on the kept views and sets every bound field back to null,
     * releasing the views held by the activity.
     */
    protected void unbind(T target) {
      target.tevTime = null;
      target.tvInvitedNumber = null;
      ivSelectMonthView.setOnClickListener(null);
      target.ivSelectMonth = null;
      target.relTime = null;
      target.recyclerviewOrderRefuse = null;
      target.refreshLayout = null;
      target.imgErrorLayout = null;
      target.tvErrorLayout = null;
      relMeiyouView.setOnClickListener(null);
      target.relMeiyou = null;
      target.proBarUpdateTiaojian = null;
      target.relFoodErro = null;
      target.proBarUpdate = null;
      target.relJiazai = null;
    }
  }
}
