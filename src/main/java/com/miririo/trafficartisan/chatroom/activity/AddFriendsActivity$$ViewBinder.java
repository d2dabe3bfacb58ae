/*
 * Wires the two option rows of AddFriendsActivity into the activity's fields and sends their
 * clicks to its onViewClicked method. It then returns an unbinder that undoes both. bind looks up
 * each required view by id, casts it into the target's field, records the raw view on the unbinder
 * and attaches a debouncing click listener. The unbinder may be called only once; it detaches the
 * listeners and nulls the fields.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class AddFriendsActivity$$ViewBinder<T extends AddFriendsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view can be recorded on it as soon as it is found,
    // because unbind later needs these references to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_search_phone, "field 'llSearchPhone' and method 'onViewClicked'");
    target.llSearchPhone = finder.castView(view, R.id.ll_search_phone, "field 'llSearchPhone'");
    unbinder.searchPhoneView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone_address_books, "field 'llPhoneAddressBooks' and method 'onViewClicked'");
    target.llPhoneAddressBooks = finder.castView(view, R.id.ll_phone_address_books, "field 'llPhoneAddressBooks'");
    unbinder.addressBooksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an InnerUnbinder subclass that clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddFriendsActivity> implements Unbinder {
    private T target;

    View searchPhoneView;

    View addressBooksView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of passing silently, because target is set to null after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are cleared, so the views stop holding the anonymous
     * listeners that reference the activity.
     */
    protected void unbind(T target) {
      searchPhoneView.setOnClickListener(null);
      target.llSearchPhone = null;
      addressBooksView.setOnClickListener(null);
      target.llPhoneAddressBooks = null;
    }
  }
}
