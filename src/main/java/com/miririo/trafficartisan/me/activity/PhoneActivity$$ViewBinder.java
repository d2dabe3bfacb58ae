/*
 * Connects PhoneActivity's views to its fields and sends clicks on the change-phone button and the
 * back container to onViewClicked. bind finds each view by id, casts it, assigns it to the target
 * and records the two clickable Views on an InnerUnbinder. unbind may be called once; it removes
 * those two listeners and nulls all four fields.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class PhoneActivity$$ViewBinder<T extends PhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent from the source, findRequiredView fails, and the quoted text names the
    // field and method in that failure.
    view = finder.findRequiredView(source, R.id.btn_changephone, "field 'btnChangephone' and method 'onViewClicked'");
    target.btnChangephone = finder.castView(view, R.id.btn_changephone, "field 'btnChangephone'");
    unbinder.btnChangephoneView = view;
    // Both listeners call onViewClicked, which acts on the view id. The debouncing base filters
    // out repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPhoneContent and tevTitle are only displayed, so no View is kept for them.
    view = finder.findRequiredView(source, R.id.tv_phone_content, "field 'tvPhoneContent'");
    target.tvPhoneContent = finder.castView(view, R.id.tv_phone_content, "field 'tvPhoneContent'");
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onViewClicked'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    unbinder.relLeftFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    return unbinder;
  }

  /**
   * A subclass can override this to provide a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PhoneActivity> implements Unbinder {
    private T target;

    View btnChangephoneView;

    View relLeftFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so calling again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared through its stored View alongside nulling the field that refers to
     * the same view.
     */
    protected void unbind(T target) {
      btnChangephoneView.setOnClickListener(null);
      target.btnChangephone = null;
      target.tvPhoneContent = null;
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
    }
  }
}
