/*
 * Connects DetailedFriendsActivity's view fields to its layout, sends three clicks to its
 * onViewClicked, and undoes that wiring on request. bind looks up each view by id, casts it into
 * the matching field on the target, and gives the back, more and confirm views a
 * DebouncingOnClickListener that forwards to onViewClicked. The InnerUnbinder that bind returns
 * keeps those three views, so unbind can detach their listeners before it nulls every bound field.
 * bind must run after the layout is set, because a missing id makes findRequiredView throw. unbind
 * works once per bind.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.RatingBar;
import com.miririo.trafficartisan.commom.xlistview.MyGridView;

public class DetailedFriendsActivity$$ViewBinder<T extends com.miririo.trafficartisan.chatroom.activity.DetailedFriendsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only appears in the error raised when source lacks this id, naming
    // the field and method that needed it.
    view = finder.findRequiredView(source, R.id.iv_back_finish, "field 'ivBackFinish' and method 'onViewClicked'");
    target.ivBackFinish = finder.castView(view, R.id.iv_back_finish, "field 'ivBackFinish'");
    unbinder.ivBackFinishView = view;
    // All three listeners pass the clicked view through, so onViewClicked tells them apart by id.
    // The debouncing base ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data get a field but no listener, and they are not kept on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.tv_detailed_title, "field 'tvDetailedTitle'");
    target.tvDetailedTitle = finder.castView(view, R.id.tv_detailed_title, "field 'tvDetailedTitle'");
    view = finder.findRequiredView(source, R.id.rl_right_more, "field 'rlRightMore' and method 'onViewClicked'");
    target.rlRightMore = finder.castView(view, R.id.rl_right_more, "field 'rlRightMore'");
    unbinder.rlRightMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_detailed_head, "field 'ivDetailedHead'");
    target.ivDetailedHead = finder.castView(view, R.id.iv_detailed_head, "field 'ivDetailedHead'");
    view = finder.findRequiredView(source, R.id.tv_detailed_nickname, "field 'tvDetailedNickname'");
    target.tvDetailedNickname = finder.castView(view, R.id.tv_detailed_nickname, "field 'tvDetailedNickname'");
    view = finder.findRequiredView(source, R.id.tv_detailed_remark, "field 'tvDetailedRemark'");
    target.tvDetailedRemark = finder.castView(view, R.id.tv_detailed_remark, "field 'tvDetailedRemark'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_dan_number, "field 'tvDanNumber'");
    target.tvDanNumber = finder.castView(view, R.id.tv_dan_number, "field 'tvDanNumber'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.gv_service, "field 'gvService'");
    target.gvService = finder.castView(view, R.id.gv_service, "field 'gvService'");
    view = finder.findRequiredView(source, R.id.tv_di_confirm, "field 'tvDiConfirm' and method 'onViewClicked'");
    target.tvDiConfirm = finder.castView(view, R.id.tv_di_confirm, "field 'tvDiConfirm'");
    unbinder.tvDiConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the three clickable views between bind and unbind, so unbind can clear
   * listeners without looking the views up again.
   */
  protected static class InnerUnbinder<T extends com.miririo.trafficartisan.chatroom.activity.DetailedFriendsActivity> implements Unbinder {
    private T target;

    View ivBackFinishView;

    View rlRightMoreView;

    View tvDiConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first run, so a second unbind fails here rather than touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The anonymous listeners capture the target, so they are removed from the views alongside
      // nulling the fields.
      ivBackFinishView.setOnClickListener(null);
      target.ivBackFinish = null;
      target.tvDetailedTitle = null;
      rlRightMoreView.setOnClickListener(null);
      target.rlRightMore = null;
      target.ivDetailedHead = null;
      target.tvDetailedNickname = null;
      target.tvDetailedRemark = null;
      target.ratingBar = null;
      target.tvDanNumber = null;
      target.tvAddress = null;
      target.gvService = null;
      tvDiConfirmView.setOnClickListener(null);
      target.tvDiConfirm = null;
    }
  }
}
