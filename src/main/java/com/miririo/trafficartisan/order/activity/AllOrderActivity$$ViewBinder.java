/*
 * Binds the order activity's layout views into its fields and routes clicks on the back button and
 * both menus to its onViewClicked. bind looks up each view by id in source through the Finder and
 * casts it when the field is narrower than View. For the three clickable views, it also keeps the
 * view in an InnerUnbinder, so unbind can detach their listeners after the activity's fields are
 * nulled. Each unbinder clears its bindings once: a second unbind call throws
 * IllegalStateException.
 */
package com.miririo.trafficartisan.order.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.trafficartisan.R;

public class AllOrderActivity$$ViewBinder<T extends AllOrderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method, so a failed lookup for
    // this id reports every binding that depends on it.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.rlBackButtonView = view;
    // All three listeners call the same onViewClicked, which branches on the clicked view's id.
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_menu, "field 'leftMenu' and method 'onViewClicked'");
    target.leftMenu = finder.castView(view, R.id.left_menu, "field 'leftMenu'");
    unbinder.leftMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu' and method 'onViewClicked'");
    target.rightMenu = finder.castView(view, R.id.right_menu, "field 'rightMenu'");
    unbinder.rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu_ly, "field 'topMenuLy'");
    target.topMenuLy = finder.castView(view, R.id.top_menu_ly, "field 'topMenuLy'");
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    // Plain View fields take the found view directly because no cast is needed.
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.v_left_point, "field 'vLeftPoint'");
    target.vLeftPoint = view;
    view = finder.findRequiredView(source, R.id.v_right_point, "field 'vRightPoint'");
    target.vRightPoint = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_top_bar, "field 'rlTopBar'");
    target.rlTopBar = finder.castView(view, R.id.rl_top_bar, "field 'rlTopBar'");
    view = finder.findRequiredView(source, R.id.tablayout_one, "field 'tablayoutOne'");
    target.tablayoutOne = finder.castView(view, R.id.tablayout_one, "field 'tablayoutOne'");
    view = finder.findRequiredView(source, R.id.v_one, "field 'vOne'");
    target.vOne = view;
    view = finder.findRequiredView(source, R.id.viewpager_one, "field 'viewpagerOne'");
    target.viewpagerOne = finder.castView(view, R.id.viewpager_one, "field 'viewpagerOne'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.tablayout_two, "field 'tablayoutTwo'");
    target.tablayoutTwo = finder.castView(view, R.id.tablayout_two, "field 'tablayoutTwo'");
    view = finder.findRequiredView(source, R.id.v_two, "field 'vTwo'");
    target.vTwo = view;
    view = finder.findRequiredView(source, R.id.viewpager_two, "field 'viewpagerTwo'");
    target.viewpagerTwo = finder.castView(view, R.id.viewpager_two, "field 'viewpagerTwo'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder subclass, which can then
   * clear extra bindings in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs. The three View fields keep the clickable views because the
   * target's own fields are nulled during unbinding.
   */
  protected static class InnerUnbinder<T extends AllOrderActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    View leftMenuView;

    View rightMenuView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means this unbinder has already run, so a repeated call fails here instead
      // of dereferencing null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after unbind(target) completes makes any later call fail at the guard
      // above.
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before its field is nulled. The anonymous listener holds the
      // activity, so leaving it attached would keep the activity reachable through the view.
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;

      leftMenuView.setOnClickListener(null);
      target.leftMenu = null;

      rightMenuView.setOnClickListener(null);
      target.rightMenu = null;
      target.topMenuLy = null;
      target.vButtomLine = null;
      target.vLeftPoint = null;
      target.vRightPoint = null;
      target.tvTitle = null;
      target.rlTopBar = null;
      target.tablayoutOne = null;
      target.vOne = null;
      target.viewpagerOne = null;
      target.llOne = null;
      target.tablayoutTwo = null;
      target.vTwo = null;
      target.viewpagerTwo = null;
      target.llTwo = null;
    }
  }
}
