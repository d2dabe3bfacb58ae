/*
 * Binds the business hall activity's views by resource id into the target's fields and sends
 * clicks on the back container and the right-hand text button to the target's onViewClicked. The
 * InnerUnbinder returned from bind keeps those two clickable views, so that unbind can detach
 * their listeners and null every bound field on the target. An unbinder can be used once, and a
 * second unbind call throws IllegalStateException.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.trafficartisan.R;

public class BusinessHallActivity$$ViewBinder<T extends BusinessHallActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call takes a description naming the field, and the method where one is
   * bound, for ButterKnife's error when a required view is absent; castView then casts the view to
   * the field's declared type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // The view is kept on the unbinder because unbind must clear this listener later, after the
    // target's field has already been set to null.
    unbinder.rlBackButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on back does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tablayout_one, "field 'tablayoutOne'");
    target.tablayoutOne = finder.castView(view, R.id.tablayout_one, "field 'tablayoutOne'");
    view = finder.findRequiredView(source, R.id.v_one, "field 'vOne'");
    // Plain View fields are assigned directly because no cast is needed.
    target.vOne = view;
    view = finder.findRequiredView(source, R.id.viewpager_one, "field 'viewpagerOne'");
    target.viewpagerOne = finder.castView(view, R.id.viewpager_one, "field 'viewpagerOne'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    unbinder.tvButtonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_notice_one, "field 'vNoticeOne'");
    target.vNoticeOne = view;
    view = finder.findRequiredView(source, R.id.v_notice_two, "field 'vNoticeTwo'");
    target.vNoticeTwo = view;
    view = finder.findRequiredView(source, R.id.v_notice_three, "field 'vNoticeThree'");
    target.vNoticeThree = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks bindings that are already cleared.
   */
  protected static class InnerUnbinder<T extends BusinessHallActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    View tvButtonRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target is what makes a second unbind call fail the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.ivBackButton = null;

      // The anonymous listener captures the target, so clearing it here drops that reference to
      // the activity along with the field.
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.tablayoutOne = null;
      target.vOne = null;
      target.viewpagerOne = null;

      tvButtonRightView.setOnClickListener(null);
      target.tvButtonRight = null;
      target.vNoticeOne = null;
      target.vNoticeTwo = null;
      target.vNoticeThree = null;
    }
  }
}
