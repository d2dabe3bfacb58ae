/*
 * Attaches ModifyPaswActivity's back area, title, three password fields and confirm button to the
 * target, and sends clicks on the back area and the confirm button to target.onClick. Each view is
 * found by id through the Finder and cast to its field type. The two clickable views are also kept
 * in the InnerUnbinder, so unbind can remove their listeners before it nulls the fields. unbind
 * may run only once.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class ModifyPaswActivity$$ViewBinder<T extends ModifyPaswActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, so a missing view reports both.
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    // The raw view is kept so unbind can still detach its listener after the field has been
    // cleared.
    unbinder.relLeftFinishView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.edt_srjmm, "field 'edtSrjmm'");
    target.edtSrjmm = finder.castView(view, R.id.edt_srjmm, "field 'edtSrjmm'");
    view = finder.findRequiredView(source, R.id.edt_srxmm, "field 'edtSrxmm'");
    target.edtSrxmm = finder.castView(view, R.id.edt_srxmm, "field 'edtSrxmm'");
    view = finder.findRequiredView(source, R.id.edt_qrxmm, "field 'edtQrxmm'");
    target.edtQrxmm = finder.castView(view, R.id.edt_qrxmm, "field 'edtQrxmm'");
    view = finder.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onClick'");
    target.tevSure = finder.castView(view, R.id.tev_sure, "field 'tevSure'");
    unbinder.tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyPaswActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View tevSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listeners are removed first because they reference target and would otherwise keep it
      // reachable from the views.
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.edtSrjmm = null;
      target.edtSrxmm = null;
      target.edtQrxmm = null;
      tevSureView.setOnClickListener(null);
      target.tevSure = null;
    }
  }
}
