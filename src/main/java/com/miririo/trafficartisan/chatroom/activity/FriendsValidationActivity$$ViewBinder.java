/*
 * Binds the activity's etLoginPhone field to its required view and returns an unbinder that clears
 * that field once; calling unbind a second time throws.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.common.view.ClearEditText;

public class FriendsValidationActivity$$ViewBinder<T extends FriendsValidationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the layout has no such id, so
    // binding stops before the field is assigned.
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
    target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FriendsValidationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so each bind allows only one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etLoginPhone = null;
    }
  }
}
