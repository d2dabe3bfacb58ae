/*
 * Connects MyTeamActivity's nine view fields and its click handler to the views found through the
 * given finder and source, and returns an unbinder that later undoes this. bind looks up each id
 * as a required view and casts it to the field's type. For the two invite rows it stores the row
 * in the unbinder and attaches a listener that forwards to onViewClicked. The unbinder keeps the
 * target until unbind, which nulls the fields, detaches both listeners and makes a second unbind
 * throw.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class MyTeamActivity$$ViewBinder<T extends MyTeamActivity> implements ViewBinder<T> {
  /**
   * Every id goes through findRequiredView, so a layout without one of these views fails here, and
   * the quoted text names the field or method in that error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so each clickable row can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_team_ranking, "field 'tvTeamRanking'");
    target.tvTeamRanking = finder.castView(view, R.id.tv_team_ranking, "field 'tvTeamRanking'");
    view = finder.findRequiredView(source, R.id.tv_team_month_order, "field 'tvTeamMonthOrder'");
    target.tvTeamMonthOrder = finder.castView(view, R.id.tv_team_month_order, "field 'tvTeamMonthOrder'");
    view = finder.findRequiredView(source, R.id.tv_team_history_order, "field 'tvTeamHistoryOrder'");
    target.tvTeamHistoryOrder = finder.castView(view, R.id.tv_team_history_order, "field 'tvTeamHistoryOrder'");
    view = finder.findRequiredView(source, R.id.tv_team_month_invite, "field 'tvTeamMonthInvite'");
    target.tvTeamMonthInvite = finder.castView(view, R.id.tv_team_month_invite, "field 'tvTeamMonthInvite'");
    view = finder.findRequiredView(source, R.id.tv_team_history_invite, "field 'tvTeamHistoryInvite'");
    target.tvTeamHistoryInvite = finder.castView(view, R.id.tv_team_history_invite, "field 'tvTeamHistoryInvite'");
    view = finder.findRequiredView(source, R.id.tv_team_jinri, "field 'tvTeamJinri'");
    target.tvTeamJinri = finder.castView(view, R.id.tv_team_jinri, "field 'tvTeamJinri'");
    view = finder.findRequiredView(source, R.id.ll_team_jinri, "field 'llTeamJinri'");
    target.llTeamJinri = finder.castView(view, R.id.ll_team_jinri, "field 'llTeamJinri'");
    view = finder.findRequiredView(source, R.id.tv_team_lishi, "field 'tvTeamLishi'");
    target.tvTeamLishi = finder.castView(view, R.id.tv_team_lishi, "field 'tvTeamLishi'");
    view = finder.findRequiredView(source, R.id.ll_team_lishi, "field 'llTeamLishi'");
    target.llTeamLishi = finder.castView(view, R.id.ll_team_lishi, "field 'llTeamLishi'");
    // Both invite rows call the same target method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_team_month_invite, "method 'onViewClicked'");
    // No activity field holds this row, so it is kept here for unbind to clear its listener.
    unbinder.llMonthInviteView = view;
    // The debouncing listener filters rapid repeat clicks before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_team_history_invite, "method 'onViewClicked'");
    unbinder.llHistoryInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass of the binder supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the two click rows between bind and unbind.
   */
  protected static class InnerUnbinder<T extends MyTeamActivity> implements Unbinder {
    private T target;

    View llMonthInviteView;

    View llHistoryInviteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so the cleanup runs at most once per
      // bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field. The click rows are not fields, so their listeners are removed
     * through the views saved during bind.
     */
    protected void unbind(T target) {
      target.tvTeamRanking = null;
      target.tvTeamMonthOrder = null;
      target.tvTeamHistoryOrder = null;
      target.tvTeamMonthInvite = null;
      target.tvTeamHistoryInvite = null;
      target.tvTeamJinri = null;
      target.llTeamJinri = null;
      target.tvTeamLishi = null;
      target.llTeamLishi = null;

      llMonthInviteView.setOnClickListener(null);
      llHistoryInviteView.setOnClickListener(null);
    }
  }
}
