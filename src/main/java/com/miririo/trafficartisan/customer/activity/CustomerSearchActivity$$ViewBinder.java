/*
 * Wires the search screen's views into a CustomerSearchActivity. bind looks up each required view
 * in the source by resource id and casts it into the matching activity field. It gives the search
 * field and the cancel text debounced click listeners, both of which forward to onViewClicked. The
 * returned InnerUnbinder keeps those two clickable views so that unbind can detach their listeners
 * and then null every bound field, once.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.common.view.ClearEditText;

public class CustomerSearchActivity$$ViewBinder<T extends CustomerSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time with this quoted description when the layout lacks the
    // id, so a renamed or removed view shows up here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.et_addfriends_phone, "field 'et_search' and method 'onViewClicked'");
    target.et_search = (ClearEditText) finder.castView(view, R.id.et_addfriends_phone, "field 'et_search'");
    // The raw view is kept on the unbinder because unbind must still reach it to clear the
    // listener, even after the activity field has been nulled.
    unbinder.etSearchView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_phone_cancel, "field 'tvSearchPhoneCancel' and method 'onViewClicked'");
    target.tvSearchPhoneCancel = (TextView) finder.castView(view, R.id.tv_search_phone_cancel, "field 'tvSearchPhoneCancel'");
    unbinder.tvSearchPhoneCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, the root layout and the empty-result text get no listener, so they are only
    // assigned here and only nulled in unbind.
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rv_main'");
    target.rv_main = (RecyclerView) finder.castView(view, R.id.rv_search, "field 'rv_main'");
    view = finder.findRequiredView(source, R.id.activity_search_address_book, "field 'll_root'");
    target.ll_root = (LinearLayout) finder.castView(view, R.id.activity_search_address_book, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.tev_xinxi, "field 'tevXinxi'");
    target.tevXinxi = (TextView) finder.castView(view, R.id.tev_xinxi, "field 'tevXinxi'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSearchActivity> implements Unbinder {
    private T target;

    View etSearchView;

    View tvSearchPhoneCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind hits this guard, because target is set to null at the end of the first
      // pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Relies on bind having stored both clickable views; listeners are detached before the fields
     * are nulled.
     */
    protected void unbind(T target) {
      etSearchView.setOnClickListener(null);
      target.et_search = null;
      tvSearchPhoneCancelView.setOnClickListener(null);
      target.tvSearchPhoneCancel = null;
      target.rv_main = null;
      target.ll_root = null;
      target.tevXinxi = null;
    }
  }
}
