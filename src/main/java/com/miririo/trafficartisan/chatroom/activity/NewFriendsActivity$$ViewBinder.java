/*
 * Binds the two views of NewFriendsActivity's layout into its fields and clears them again. bind
 * looks up each view by id in the source, casts it to the field's type, stores it on the target,
 * and returns an InnerUnbinder that holds the target. Calling unbind on that object nulls both
 * fields, and a second call throws.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.trafficartisan.R;

public class NewFriendsActivity$$ViewBinder<T extends NewFriendsActivity> implements ViewBinder<T> {

  /**
   * Each view is found by its layout id and cast to the declared field type. The quoted field name
   * is passed along with each lookup and cast.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_order_refuse, "field 'recyclerviewMessage'");
    target.recyclerviewMessage = finder.castView(view, R.id.recyclerview_order_refuse, "field 'recyclerviewMessage'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override it to return an InnerUnbinder subclass whose
   * unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewFriendsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call is what makes a second unbind throw instead of clearing
     * the fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerviewMessage = null;
      target.refreshLayout = null;
    }
  }
}
