/*
 * Binds the remark input of AmendRemarkActivity by id into its etLoginPhone field and returns an
 * unbinder that clears it. No click listeners are attached, so unbinding only nulls that one
 * field. As with the other unbinders, unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.common.view.ClearEditText;

public class AmendRemarkActivity$$ViewBinder<T extends AmendRemarkActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so a layout without this id fails here instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
    target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AmendRemarkActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etLoginPhone = null;
    }
  }
}
