/*
 * Connects DetailedInformationActivity's view fields to its layout, sends three clicks to its
 * onViewClicked, and undoes this on unbind. bind resolves each id with findRequiredView and casts
 * the view into the target's field. It gives the remark row, the confirm button and the back
 * button a DebouncingOnClickListener that forwards to onViewClicked. The back button gets a
 * listener but no field on the target, so the unbinder's stored reference is the only later handle
 * on it. rl_right_more is bound as a field with no listener. unbind works once per bind.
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

public class DetailedInformationActivity$$ViewBinder<T extends com.miririo.trafficartisan.chatroom.activity.DetailedInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be recorded on it right
    // after its listener target is known.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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
    // The description names both the field and the method because this view fills a field and also
    // triggers onViewClicked. It only appears in the error raised for a missing id.
    view = finder.findRequiredView(source, R.id.ll_detailed_set_remark, "field 'llDetailedSetRemark' and method 'onViewClicked'");
    target.llDetailedSetRemark = finder.castView(view, R.id.ll_detailed_set_remark, "field 'llDetailedSetRemark'");
    unbinder.llDetailedSetRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.rl_right_more, "field 'rlRightMore'");
    target.rlRightMore = finder.castView(view, R.id.rl_right_more, "field 'rlRightMore'");
    view = finder.findRequiredView(source, R.id.tv_detailed_remark, "field 'tvDetailedRemark'");
    target.tvDetailedRemark = finder.castView(view, R.id.tv_detailed_remark, "field 'tvDetailedRemark'");
    // Only the method is named, because the target has no field for this view. The view is still
    // required, so a layout without iv_back_finish makes bind throw.
    view = finder.findRequiredView(source, R.id.iv_back_finish, "method 'onViewClicked'");
    unbinder.ivBackFinishView = view;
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
   * Keeps the target plus the three views that received listeners, which is all unbind needs to
   * reverse bind.
   */
  protected static class InnerUnbinder<T extends com.miririo.trafficartisan.chatroom.activity.DetailedInformationActivity> implements Unbinder {
    private T target;

    View llDetailedSetRemarkView;

    View tvDiConfirmView;

    View ivBackFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first run, so calling unbind twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvDetailedTitle = null;
      target.ivDetailedHead = null;
      target.tvDetailedNickname = null;
      target.ratingBar = null;
      target.tvDanNumber = null;
      llDetailedSetRemarkView.setOnClickListener(null);
      target.llDetailedSetRemark = null;
      target.tvAddress = null;
      target.gvService = null;
      tvDiConfirmView.setOnClickListener(null);
      target.tvDiConfirm = null;
      target.rlRightMore = null;
      target.tvDetailedRemark = null;
      // The back view's listener is cleared, but no target field is nulled for it, mirroring how
      // it was bound.
      ivBackFinishView.setOnClickListener(null);
    }
  }
}
