/*
 * Binds six views of ForgetPaswActivity's layout to its fields and routes clicks on three of them
 * to the activity's onClick. bind looks up each view by id through the Finder and casts it into
 * the target field. It also keeps the clickable views in an InnerUnbinder. The returned unbinder
 * later detaches those listeners and nulls every bound field, and it may run only once per
 * binding.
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

public class ForgetPaswActivity$$ViewBinder<T extends ForgetPaswActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, so binding stops at the first
    // missing view; the description string only names the field in that error.
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    // Kept so unbind can remove this listener; the title and edit texts get no listener, so they
    // have no such entry.
    unbinder.relLeftFinishView = view;
    // Each listener forwards to the same target.onClick, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.tev_fsyzm, "field 'tevFsyzm' and method 'onClick'");
    target.tevFsyzm = finder.castView(view, R.id.tev_fsyzm, "field 'tevFsyzm'");
    unbinder.tevFsyzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_yanzhengma, "field 'edtYanzhengma'");
    target.edtYanzhengma = finder.castView(view, R.id.edt_yanzhengma, "field 'edtYanzhengma'");
    view = finder.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onClick'");
    target.tevSure = finder.castView(view, R.id.tev_sure, "field 'tevSure'");
    unbinder.tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ForgetPaswActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View tevFsyzmView;

    View tevSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because target is cleared after the first successful unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the stored views so they no longer reference the activity,
      // then each bound field is nulled.
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      tevFsyzmView.setOnClickListener(null);
      target.tevFsyzm = null;
      target.edtPhone = null;
      target.edtYanzhengma = null;
      tevSureView.setOnClickListener(null);
      target.tevSure = null;
    }
  }
}
