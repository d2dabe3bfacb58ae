/*
 * Binds the search screen's views into fields of a HomeSearchAllActivity and routes their clicks,
 * then returns an object that undoes all of it. bind looks up each view by id through the Finder,
 * casts it into the matching target field, and gives six clickable views a debouncing listener
 * that forwards to target.onViewClicked. Those six views are also stored on the InnerUnbinder,
 * which is created before any lookup. Calling unbind later clears the fields and listeners.
 * Unbinding works once only: the second call throws.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class HomeSearchAllActivity$$ViewBinder<T extends com.miririo.trafficartisan.homechat.activity.HomeSearchAllActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder must exist before the lookups so each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted description is
    // the name its error reports. Each castView then checks the view against the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.ac_et_search, "field 'acEtSearch'");
    target.acEtSearch = finder.castView(view, R.id.ac_et_search, "field 'acEtSearch'");
    view = finder.findRequiredView(source, R.id.rl_friends_list, "field 'rlFriendsList'");
    target.rlFriendsList = finder.castView(view, R.id.rl_friends_list, "field 'rlFriendsList'");
    view = finder.findRequiredView(source, R.id.rl_more_friends, "field 'rlMoreFriends' and method 'onViewClicked'");
    target.rlMoreFriends = finder.castView(view, R.id.rl_more_friends, "field 'rlMoreFriends'");
    unbinder.rlMoreFriendsView = view;
    // The debouncing wrapper drops rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_friends_all, "field 'llFriendsAll'");
    target.llFriendsAll = finder.castView(view, R.id.ll_friends_all, "field 'llFriendsAll'");
    view = finder.findRequiredView(source, R.id.rl_groups_list, "field 'rlGroupsList'");
    target.rlGroupsList = finder.castView(view, R.id.rl_groups_list, "field 'rlGroupsList'");
    view = finder.findRequiredView(source, R.id.rl_more_groups, "field 'rlMoreGroups' and method 'onViewClicked'");
    target.rlMoreGroups = finder.castView(view, R.id.rl_more_groups, "field 'rlMoreGroups'");
    unbinder.rlMoreGroupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_groups_all, "field 'llGroupsAll'");
    target.llGroupsAll = finder.castView(view, R.id.ll_groups_all, "field 'llGroupsAll'");
    view = finder.findRequiredView(source, R.id.rl_records_list, "field 'rlRecordsList'");
    target.rlRecordsList = finder.castView(view, R.id.rl_records_list, "field 'rlRecordsList'");
    view = finder.findRequiredView(source, R.id.rl_more_records, "field 'rlMoreRecords' and method 'onViewClicked'");
    target.rlMoreRecords = finder.castView(view, R.id.rl_more_records, "field 'rlMoreRecords'");
    unbinder.rlMoreRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_records_all, "field 'llRecordsAll'");
    target.llRecordsAll = finder.castView(view, R.id.ll_records_all, "field 'llRecordsAll'");
    view = finder.findRequiredView(source, R.id.ac_tv_search_no_results, "field 'acTvSearchNoResults'");
    target.acTvSearchNoResults = finder.castView(view, R.id.ac_tv_search_no_results, "field 'acTvSearchNoResults'");
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
    unbinder.rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_black and tv_quxiao have no field on the target. They are bound only for clicks, so
    // unbind just clears their listeners.
    view = finder.findRequiredView(source, R.id.rl_black, "method 'onViewClicked'");
    unbinder.rlBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quxiao, "method 'onViewClicked'");
    unbinder.tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own InnerUnbinder subtype that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind runs, along with the six views whose listeners must be
   * detached.
   */
  protected static class InnerUnbinder<T extends com.miririo.trafficartisan.homechat.activity.HomeSearchAllActivity> implements Unbinder {
    private T target;

    View rlMoreFriendsView;

    View rlMoreGroupsView;

    View rlMoreRecordsView;

    View rlDeleteView;

    View rlBlackView;

    View tvQuxiaoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A target of null means unbind has already run once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target releases the activity and makes any later call fail at the guard
      // above.
      target = null;
    }

    /**
     * The listeners are removed from the stored views, not through target fields. Two of those
     * views have no field, and the anonymous listeners hold the target.
     */
    protected void unbind(T target) {
      target.acEtSearch = null;
      target.rlFriendsList = null;
      rlMoreFriendsView.setOnClickListener(null);
      target.rlMoreFriends = null;
      target.llFriendsAll = null;
      target.rlGroupsList = null;
      rlMoreGroupsView.setOnClickListener(null);
      target.rlMoreGroups = null;
      target.llGroupsAll = null;
      target.rlRecordsList = null;
      rlMoreRecordsView.setOnClickListener(null);
      target.rlMoreRecords = null;
      target.llRecordsAll = null;
      target.acTvSearchNoResults = null;
      rlDeleteView.setOnClickListener(null);
      target.rlDelete = null;
      rlBlackView.setOnClickListener(null);
      tvQuxiaoView.setOnClickListener(null);
    }
  }
}
