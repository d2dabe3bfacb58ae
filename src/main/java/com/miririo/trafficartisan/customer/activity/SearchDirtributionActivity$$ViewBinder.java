/*
 * Binds the search activity's views and click handlers from a source view hierarchy and returns an
 * object that undoes the binding. bind looks up six required views by id, casts each into the
 * matching field of the activity, and gives the search field and the cancel text a debouncing
 * click listener that calls onViewClicked. Those two clickable views are kept on the unbinder, so
 * unbind can detach their listeners before nulling every field, and it may run only once.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.common.view.ClearEditText;

public class SearchDirtributionActivity$$ViewBinder<T extends SearchDirtributionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: the quoted description names the field and method in the error raised
    // when the id is not found in the source.
    view = finder.findRequiredView(source, R.id.et_addfriends_phone, "field 'et_search' and method 'onViewClicked'");
    target.et_search = finder.castView(view, R.id.et_addfriends_phone, "field 'et_search'");
    // Kept because unbind needs the view itself to clear its listener after the activity field has
    // been nulled.
    unbinder.etSearchView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession; both
    // clickable views forward to the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_phone_cancel, "field 'tvSearchPhoneCancel' and method 'onViewClicked'");
    target.tvSearchPhoneCancel = finder.castView(view, R.id.tv_search_phone_cancel, "field 'tvSearchPhoneCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views only fill fields and get no listeners, so the unbinder does not
    // need to keep them.
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rv_main'");
    target.rv_main = finder.castView(view, R.id.rv_search, "field 'rv_main'");
    view = finder.findRequiredView(source, R.id.activity_search_address_book, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.activity_search_address_book, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus'");
    target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult'");
    target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchDirtributionActivity> implements Unbinder {
    private T target;

    View etSearchView;

    View tvCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the views saved at bind time, then the fields are nulled.
      etSearchView.setOnClickListener(null);
      target.et_search = null;

      tvCancelView.setOnClickListener(null);
      target.tvSearchPhoneCancel = null;

      target.rv_main = null;
      target.ll_root = null;
      target.evBaseStatus = null;
      target.rlNoResult = null;
    }
  }
}
