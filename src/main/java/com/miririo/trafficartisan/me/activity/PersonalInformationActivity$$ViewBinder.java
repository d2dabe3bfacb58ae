/*
 * Connects the activity's annotated fields to layout views by id and routes clicks on seven rows
 * to the activity's single onClick handler. bind looks up each view in layout order, casts it into
 * the target's field, and gives each clickable row its own DebouncingOnClickListener. It hands
 * back an InnerUnbinder that remembers the clickable views. That unbinder's one permitted unbind
 * call detaches those listeners and nulls all thirteen fields. bind must run after the layout
 * holding these ids is set.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

/**
 * Clickable rows are both assigned to the target and recorded in the unbinder, because their
 * listeners must be removed later.
 */
public class PersonalInformationActivity$$ViewBinder<T extends PersonalInformationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error quoting this description when the id is absent from
    // source, so every id here has to exist in the bound layout.
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    // castView converts to the field's declared type; a view of another class fails with the same
    // kind of described error.
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    unbinder.relLeftFinishView = view;
    // Each row gets its own debouncing listener that forwards the clicked view to target.onClick,
    // which tells rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a field but no listener, so the unbinder does not track them.
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    target.imgUser = finder.castView(view, R.id.img_user, "field 'imgUser'");
    view = finder.findRequiredView(source, R.id.rel_touxiang, "field 'relTouxiang' and method 'onClick'");
    target.relTouxiang = finder.castView(view, R.id.rel_touxiang, "field 'relTouxiang'");
    unbinder.relTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.rel_nicheng, "field 'relNicheng' and method 'onClick'");
    target.relNicheng = finder.castView(view, R.id.rel_nicheng, "field 'relNicheng'");
    unbinder.relNichengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_phone, "field 'tevPhone'");
    target.tevPhone = finder.castView(view, R.id.tev_phone, "field 'tevPhone'");
    view = finder.findRequiredView(source, R.id.rel_phone, "field 'relPhone' and method 'onClick'");
    target.relPhone = finder.castView(view, R.id.rel_phone, "field 'relPhone'");
    unbinder.relPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_adress, "field 'tevAdress'");
    target.tevAdress = finder.castView(view, R.id.tev_adress, "field 'tevAdress'");
    view = finder.findRequiredView(source, R.id.rel_adress, "field 'relAdress' and method 'onClick'");
    target.relAdress = finder.castView(view, R.id.rel_adress, "field 'relAdress'");
    unbinder.relAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_renzheng, "field 'tevRenzheng'");
    target.tevRenzheng = finder.castView(view, R.id.tev_renzheng, "field 'tevRenzheng'");
    view = finder.findRequiredView(source, R.id.rel_renzheng, "field 'relRenzheng' and method 'onClick'");
    target.relRenzheng = finder.castView(view, R.id.rel_renzheng, "field 'relRenzheng'");
    unbinder.relRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.tev_setvice_renzheng, "field 'tevSetviceRenzheng'");
    target.tevSetviceRenzheng = finder.castView(view, R.id.tev_setvice_renzheng, "field 'tevSetviceRenzheng'");
    // This row is only a click source with no field on the activity, so the unbinder's reference
    // is the only handle for detaching its listener.
    view = finder.findRequiredView(source, R.id.rel_setvice_renzheng, "method 'onClick'");
    unbinder.relSetviceRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected and overridable, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonalInformationActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, which marks the bindings as cleared.
     */
    private T target;

    View relLeftFinishView;

    View relTouxiangView;

    View relNichengView;

    View relPhoneView;

    View relAdressView;

    View relRenzhengView;

    View relSetviceRenzhengView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws instead of touching released views.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears listeners in the same order bind set them, then leaves the activity holding no view
     * references.
     */
    protected void unbind(T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.imgUser = null;
      relTouxiangView.setOnClickListener(null);
      target.relTouxiang = null;
      target.tevName = null;
      relNichengView.setOnClickListener(null);
      target.relNicheng = null;
      target.tevPhone = null;
      relPhoneView.setOnClickListener(null);
      target.relPhone = null;
      target.tevAdress = null;
      relAdressView.setOnClickListener(null);
      target.relAdress = null;
      target.tevRenzheng = null;
      relRenzhengView.setOnClickListener(null);
      target.relRenzheng = null;
      target.tevTitle = null;
      target.tevSetviceRenzheng = null;
      relSetviceRenzhengView.setOnClickListener(null);
    }
  }
}
