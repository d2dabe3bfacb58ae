/*
 * Binds the settings screen's views and click handlers from a Finder source, and returns an
 * Unbinder that undoes the binding. bind looks up each view by id, casts it and stores it in a
 * field of the target. Six clickable views also get a DebouncingOnClickListener that forwards the
 * tap to target.onViewClicked. Those six views are kept on the InnerUnbinder so that unbind can
 * detach their listeners before it nulls the target's fields. Unbinding works once; a second call
 * throws.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.weight.switchbutton.SwitchButton;

public class SetDataActivity$$ViewBinder<T extends SetDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the description string is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.rlBackButtonView = view;
    // DebouncingOnClickListener shares its enabled flag across all instances, so after one tap a
    // second tap on any of these views in the same frame is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    // The bottom line is kept as a plain View, so no cast is needed.
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tvBeizhu'");
    target.tvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'tvBeizhu'");
    view = finder.findRequiredView(source, R.id.sw_freind_black, "field 'swFreindBlack' and method 'onViewClicked'");
    target.swFreindBlack = finder.castView(view, R.id.sw_freind_black, "field 'swFreindBlack'");
    unbinder.swFreindBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_friend_delete_btn, "field 'tvFriendDeleteBtn' and method 'onViewClicked'");
    target.tvFriendDeleteBtn = finder.castView(view, R.id.tv_friend_delete_btn, "field 'tvFriendDeleteBtn'");
    unbinder.tvFriendDeleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tuijianta, "field 'tvTuijianta'");
    target.tvTuijianta = finder.castView(view, R.id.tv_tuijianta, "field 'tvTuijianta'");
    // This view and the next two are bound only for clicks and have no field on the target. The
    // unbinder is the only holder of these references.
    view = finder.findRequiredView(source, R.id.rl_beizhu, "method 'onViewClicked'");
    unbinder.rlBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tuijian_friend, "method 'onViewClicked'");
    unbinder.rlTuijianFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tousu, "method 'onViewClicked'");
    unbinder.rlTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus every view that had a listener attached, so those
   * listeners can be removed later.
   */
  protected static class InnerUnbinder<T extends SetDataActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    View swFreindBlackView;

    View tvFriendDeleteBtnView;

    View rlBeizhuView;

    View rlTuijianFriendView;

    View rlTousuView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check makes a repeated unbind fail loudly
      // instead of hitting null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared before the matching fields are nulled. The three click-only views have
     * no target field, so only their listeners are reset.
     */
    protected void unbind(T target) {
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.vButtomLine = null;
      target.tvBeizhu = null;
      swFreindBlackView.setOnClickListener(null);
      target.swFreindBlack = null;
      tvFriendDeleteBtnView.setOnClickListener(null);
      target.tvFriendDeleteBtn = null;
      target.tvTuijianta = null;
      rlBeizhuView.setOnClickListener(null);
      rlTuijianFriendView.setOnClickListener(null);
      rlTousuView.setOnClickListener(null);
    }
  }
}
