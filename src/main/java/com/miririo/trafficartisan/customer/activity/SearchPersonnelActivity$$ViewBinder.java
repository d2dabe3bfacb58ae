/*
 * Binds the search screen's views into an activity's fields by looking up each required view by id
 * and casting it to the field's type. It also hooks the search box and the cancel button to the
 * activity's onViewClicked. bind returns an InnerUnbinder that keeps the two clickable views, so
 * that unbind can detach their listeners and null every bound field. Unbinding works only once: a
 * second call throws.
 */
package com.miririo.trafficartisan.customer.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class SearchPersonnelActivity$$ViewBinder<T extends SearchPersonnelActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted description names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.et_addfriends_phone, "field 'et_search' and method 'onViewClicked'");
    target.et_search = finder.castView(view, R.id.et_addfriends_phone, "field 'et_search'");
    unbinder.etSearchView = view;
    // Both clickable views route to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_phone_cancel, "field 'tvSearchPhoneCancel' and method 'onViewClicked'");
    target.tvSearchPhoneCancel = finder.castView(view, R.id.tv_search_phone_cancel, "field 'tvSearchPhoneCancel'");
    unbinder.tvSearchPhoneCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
   * Protected factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchPersonnelActivity> implements Unbinder {
    private T target;

    /**
     * Only views that got a click listener are kept here, because unbind must clear their
     * listeners; the other views need no reference.
     */
    View etSearchView;

    View tvSearchPhoneCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call throws instead of clearing
      // fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      etSearchView.setOnClickListener(null);
      target.et_search = null;
      tvSearchPhoneCancelView.setOnClickListener(null);
      target.tvSearchPhoneCancel = null;
      target.rv_main = null;
      target.ll_root = null;
      target.evBaseStatus = null;
      target.rlNoResult = null;
    }
  }
}
