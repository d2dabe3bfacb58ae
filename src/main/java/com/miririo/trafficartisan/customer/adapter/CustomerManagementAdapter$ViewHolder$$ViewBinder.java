/*
 * Binds the seven view fields of a CustomerManagementAdapter.ViewHolder, from avatar image through
 * swipe menu, to views found by id in a source. It returns an unbinder that nulls them again. Each
 * lookup is required and cast to the field's type, and the unbinder accepts only one unbind call.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.trafficartisan.R;

public class CustomerManagementAdapter$ViewHolder$$ViewBinder<T extends CustomerManagementAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first from createUnbinder and keeps the same target that is filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup followed by a typed cast, with the field named in the description. If any
    // id is missing, binding stops at that field.
    view = finder.findRequiredView(source, R.id.img_touxiang, "field 'imgTouxiang'");
    target.imgTouxiang = finder.castView(view, R.id.img_touxiang, "field 'imgTouxiang'");
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.tev_phone, "field 'tevPhone'");
    target.tevPhone = finder.castView(view, R.id.tev_phone, "field 'tevPhone'");
    view = finder.findRequiredView(source, R.id.tev_adress, "field 'tevAdress'");
    target.tevAdress = finder.castView(view, R.id.tev_adress, "field 'tevAdress'");
    view = finder.findRequiredView(source, R.id.rel_item, "field 'relItem'");
    target.relItem = finder.castView(view, R.id.rel_item, "field 'relItem'");
    view = finder.findRequiredView(source, R.id.rel_delete, "field 'relDelete'");
    target.relDelete = finder.castView(view, R.id.rel_delete, "field 'relDelete'");
    view = finder.findRequiredView(source, R.id.swipe_menu, "field 'swipeMenu'");
    target.swipeMenu = finder.castView(view, R.id.swipe_menu, "field 'swipeMenu'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerManagementAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws here, because the target was already cleared by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets each field that bind set. Keep this list matched to bind when views are added or
     * removed.
     */
    protected void unbind(T target) {
      target.imgTouxiang = null;
      target.tevName = null;
      target.tevPhone = null;
      target.tevAdress = null;
      target.relItem = null;
      target.relDelete = null;
      target.swipeMenu = null;
    }
  }
}
