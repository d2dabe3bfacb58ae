/*
 * Connects PhoneNumberSearchActivity's fields to views of its inflated layout and sends clicks to
 * its onViewClicked method. bind looks up four field views and one view that only gets a click
 * listener, casts each to its field type, and returns an InnerUnbinder. That unbinder holds the
 * two views that received listeners. Calling its unbind clears the fields and detaches both
 * listeners, and it may be called only once.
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
import com.miririo.trafficartisan.chatroom.common.view.ClearEditText;

public class PhoneNumberSearchActivity$$ViewBinder<T extends PhoneNumberSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field or method, and it appears in the error raised when
    // the id is absent from source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.et_addfriends_phone, "field 'etAddfriendsPhone'");
    target.etAddfriendsPhone = (ClearEditText) finder.castView(view, R.id.et_addfriends_phone, "field 'etAddfriendsPhone'");
    view = finder.findRequiredView(source, R.id.tv_search_phone, "field 'tvSearchPhone'");
    target.tvSearchPhone = (TextView) finder.castView(view, R.id.tv_search_phone, "field 'tvSearchPhone'");
    view = finder.findRequiredView(source, R.id.rl_search_phone, "field 'rlSearchPhone' and method 'onViewClicked'");
    target.rlSearchPhone = (RelativeLayout) finder.castView(view, R.id.rl_search_phone, "field 'rlSearchPhone'");
    // The view is stored so unbind can still detach its listener, because unbind nulls the
    // activity's field.
    unbinder.rlSearchPhoneView = view;
    // The debouncing listener collapses rapid repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_no_being, "field 'rlUserNoBeing'");
    target.rlUserNoBeing = (RelativeLayout) finder.castView(view, R.id.rl_user_no_being, "field 'rlUserNoBeing'");
    // The activity has no field for this view and only its click is wired, so the unbinder's
    // reference is the only handle for removing the listener.
    view = finder.findRequiredView(source, R.id.tv_search_phone_cancel, "method 'onViewClicked'");
    unbinder.tvSearchPhoneCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PhoneNumberSearchActivity> implements Unbinder {
    private T target;

    View rlSearchPhoneView;

    View tvSearchPhoneCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing the bindings twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etAddfriendsPhone = null;
      target.tvSearchPhone = null;
      // Listeners are removed through the stored view references, so clicks no longer reach the
      // activity after unbinding.
      rlSearchPhoneView.setOnClickListener(null);
      target.rlSearchPhone = null;
      target.rlUserNoBeing = null;
      tvSearchPhoneCancelView.setOnClickListener(null);
    }
  }
}
