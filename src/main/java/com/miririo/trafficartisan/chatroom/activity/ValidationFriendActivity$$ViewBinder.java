/*
 * Wires the activity's layout views into its fields and routes clicks on six of those views to its
 * single onViewClicked handler. bind looks up each view by id through the Finder and casts it into
 * the matching target field. For each clickable view it also attaches a DebouncingOnClickListener
 * and records the view in the InnerUnbinder it returns. Calling that unbinder's unbind clears the
 * fields and detaches the listeners, then drops its target, so it may be called only once.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.RatingBar;
import com.miririo.trafficartisan.commom.xlistview.MyGridView;

/**
 * Fields are assigned directly on the target, so every bound field in ValidationFriendActivity
 * must be visible to this class, which means it cannot be private.
 */
public class ValidationFriendActivity$$ViewBinder<T extends ValidationFriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only used to name the field in the error Butter Knife raises when
    // the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tv_detailed_title, "field 'tvDetailedTitle'");
    target.tvDetailedTitle = finder.castView(view, R.id.tv_detailed_title, "field 'tvDetailedTitle'");
    view = finder.findRequiredView(source, R.id.iv_detailed_head, "field 'ivDetailedHead'");
    target.ivDetailedHead = finder.castView(view, R.id.iv_detailed_head, "field 'ivDetailedHead'");
    view = finder.findRequiredView(source, R.id.tv_detailed_nickname, "field 'tvDetailedNickname'");
    target.tvDetailedNickname = finder.castView(view, R.id.tv_detailed_nickname, "field 'tvDetailedNickname'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_dan_number, "field 'tvDanNumber'");
    target.tvDanNumber = finder.castView(view, R.id.tv_dan_number, "field 'tvDanNumber'");
    // This view backs both a field and the click handler, so the same view object is cast into the
    // field and then receives the listener below.
    view = finder.findRequiredView(source, R.id.ll_detailed_set_remark, "field 'llDetailedSetRemark' and method 'onViewClicked'");
    target.llDetailedSetRemark = finder.castView(view, R.id.ll_detailed_set_remark, "field 'llDetailedSetRemark'");
    // The view is kept here so that unbind can still reach it to detach the listener after the
    // target field has been set to null.
    unbinder.view2131755445 = view;
    // The debouncing listener drops a click that follows another one too closely. All six
    // listeners forward to the same onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detailed_remark, "field 'tvDetailedRemark'");
    target.tvDetailedRemark = finder.castView(view, R.id.tv_detailed_remark, "field 'tvDetailedRemark'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.gv_service, "field 'gvService'");
    target.gvService = finder.castView(view, R.id.gv_service, "field 'gvService'");
    view = finder.findRequiredView(source, R.id.tv_di_confirm, "field 'tvDiConfirm' and method 'onViewClicked'");
    target.tvDiConfirm = finder.castView(view, R.id.tv_di_confirm, "field 'tvDiConfirm'");
    unbinder.view2131755316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_di_add_friend, "field 'tvDiAddFriend' and method 'onViewClicked'");
    target.tvDiAddFriend = finder.castView(view, R.id.tv_di_add_friend, "field 'tvDiAddFriend'");
    unbinder.view2131755921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right_more, "field 'rlRightMore' and method 'onViewClicked'");
    target.rlRightMore = finder.castView(view, R.id.rl_right_more, "field 'rlRightMore'");
    unbinder.view2131755436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remark1, "field 'tvRemark1'");
    target.tvRemark1 = finder.castView(view, R.id.tv_remark1, "field 'tvRemark1'");
    view = finder.findRequiredView(source, R.id.tv_remark2, "field 'tvRemark2'");
    target.tvRemark2 = finder.castView(view, R.id.tv_remark2, "field 'tvRemark2'");
    view = finder.findRequiredView(source, R.id.tv_remark3, "field 'tvRemark3'");
    target.tvRemark3 = finder.castView(view, R.id.tv_remark3, "field 'tvRemark3'");
    view = finder.findRequiredView(source, R.id.tv_remark_revert, "field 'tvRemarkRevert' and method 'onViewClicked'");
    target.tvRemarkRevert = finder.castView(view, R.id.tv_remark_revert, "field 'tvRemarkRevert'");
    unbinder.view2131755920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_remark, "field 'rlRemark'");
    target.rlRemark = finder.castView(view, R.id.rl_remark, "field 'rlRemark'");
    // The back view has a click binding but no field, so this unbinder reference is the only
    // handle that can later detach its listener.
    view = finder.findRequiredView(source, R.id.iv_back_finish, "method 'onViewClicked'");
    unbinder.view2131755434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder, because it is the only object holding the clickable
    // views needed to undo the bindings.
    return unbinder;
  }

  /**
   * This is an overridable factory, so a binder for a subclass can supply an unbinder that also
   * clears its own extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the six views that received click listeners, and undoes both when
   * unbind is called.
   */
  protected static class InnerUnbinder<T extends ValidationFriendActivity> implements Unbinder {
    private T target;

    View view2131755445;

    View view2131755316;

    View view2131755921;

    View view2131755436;

    View view2131755920;

    View view2131755434;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a second call fails here instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field is reset and each stored view has its listener removed, so neither the activity
     * nor the listener closures stay reachable through the views. Subclasses can extend this step.
     */
    protected void unbind(T target) {
      target.tvDetailedTitle = null;
      target.ivDetailedHead = null;
      target.tvDetailedNickname = null;
      target.ratingBar = null;
      target.tvDanNumber = null;
      view2131755445.setOnClickListener(null);
      target.llDetailedSetRemark = null;
      target.tvDetailedRemark = null;
      target.tvAddress = null;
      target.gvService = null;
      view2131755316.setOnClickListener(null);
      target.tvDiConfirm = null;
      view2131755921.setOnClickListener(null);
      target.tvDiAddFriend = null;
      view2131755436.setOnClickListener(null);
      target.rlRightMore = null;
      target.tvRemark1 = null;
      target.tvRemark2 = null;
      target.tvRemark3 = null;
      view2131755920.setOnClickListener(null);
      target.tvRemarkRevert = null;
      target.rlRemark = null;
      view2131755434.setOnClickListener(null);
    }
  }
}
