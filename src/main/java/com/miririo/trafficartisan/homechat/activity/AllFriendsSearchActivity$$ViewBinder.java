/*
 * Connects the activity's layout to its fields and its click handler. bind looks up each required
 * view in the source by id and casts it into the matching field on the target. It also attaches
 * debounced click listeners, all of which call target.onViewClicked. The views that got listeners
 * are kept on the InnerUnbinder that bind returns. Calling its unbind later nulls the fields and
 * detaches those listeners, and it may be called only once.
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

public class AllFriendsSearchActivity$$ViewBinder<T extends com.miririo.trafficartisan
        .homechat.activity.AllFriendsSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AllFriendsSearchActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, and puts the quoted
    // description in its message. A layout lacking any of these ids therefore fails at bind time,
    // not later with a null field.
    view = finder.findRequiredView(source, R.id.ac_et_search, "field 'acEtSearch'");
    target.acEtSearch = finder.castView(view, R.id.ac_et_search, "field 'acEtSearch'");
    view = finder.findRequiredView(source, R.id.rl_friends_list, "field 'rlFriendsList'");
    target.rlFriendsList = finder.castView(view, R.id.rl_friends_list, "field 'rlFriendsList'");
    view = finder.findRequiredView(source, R.id.ll_friends_all, "field 'llFriendsAll'");
    target.llFriendsAll = finder.castView(view, R.id.ll_friends_all, "field 'llFriendsAll'");
    view = finder.findRequiredView(source, R.id.ac_tv_search_no_results, "field 'acTvSearchNoResults'");
    target.acTvSearchNoResults = finder.castView(view, R.id.ac_tv_search_no_results, "field 'acTvSearchNoResults'");
    // rl_delete is both a field and a click target, so its view is stored on the unbinder as well
    // as cast into target.rlDelete.
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
    unbinder.rlDeleteView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_black and tv_quxiao get only a listener and no field. Their views are still kept so that
    // unbind can remove the listener.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.miririo.trafficartisan.homechat.activity.AllFriendsSearchActivity> implements Unbinder {
    private T target;

    View rlDeleteView;

    View rlBlackView;

    View tvQuxiaoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is cleared after the first unbind, so a second call
      // fails here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.acEtSearch = null;
      target.rlFriendsList = null;
      target.llFriendsAll = null;
      target.acTvSearchNoResults = null;
      rlDeleteView.setOnClickListener(null);
      target.rlDelete = null;
      rlBlackView.setOnClickListener(null);
      tvQuxiaoView.setOnClickListener(null);
    }
  }
}
