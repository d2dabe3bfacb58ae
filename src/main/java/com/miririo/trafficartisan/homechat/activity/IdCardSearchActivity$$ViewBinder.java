/*
 * Binds IdCardSearchActivity's views with ButterKnife. bind looks up five views by id in the
 * source, casts each into the matching activity field, and gives the search field and the cancel
 * text a debouncing click listener that forwards to onViewClicked. The returned unbinder keeps
 * those two views so that unbind can detach their listeners and null every bound field. It can be
 * used once; a second unbind throws.
 */
package com.miririo.trafficartisan.homechat.activity;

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

public class IdCardSearchActivity$$ViewBinder<T extends IdCardSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_addfriends_phone, "field 'et_search' and method 'onViewClicked'");
    target.et_search = finder.castView(view, R.id.et_addfriends_phone, "field 'et_search'");
    unbinder.etSearchView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_phone_cancel, "field 'tvSearchPhoneCancel' and method 'onViewClicked'");
    target.tvSearchPhoneCancel = finder.castView(view, R.id.tv_search_phone_cancel, "field 'tvSearchPhoneCancel'");
    unbinder.tvSearchPhoneCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rv_main'");
    target.rv_main = finder.castView(view, R.id.rv_search, "field 'rv_main'");
    view = finder.findRequiredView(source, R.id.activity_search_address_book, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.activity_search_address_book, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.tev_xinxi, "field 'tevXinxi'");
    target.tevXinxi = finder.castView(view, R.id.tev_xinxi, "field 'tevXinxi'");
    return unbinder;
  }

  /**
   * Subclasses of this binder can override this to return an extended InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IdCardSearchActivity> implements Unbinder {
    View etSearchView;
    View tvSearchPhoneCancelView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also marks whether bindings are already cleared: it is nulled after the first
      // unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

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
