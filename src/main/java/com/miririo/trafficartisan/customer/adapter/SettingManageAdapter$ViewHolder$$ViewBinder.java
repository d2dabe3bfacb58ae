/*
 * Binds each view in a SettingManageAdapter row holder to its field, then returns an unbinder that
 * clears those fields again. bind looks up every view by resource id in source and casts it to the
 * field's declared type. bind has to run before the holder's fields are read. The returned
 * unbinder works exactly once, and a second unbind call throws. Each lookup passes a description
 * naming its field, so a missing or wrongly typed view fails with a message pointing at that
 * field.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.trafficartisan.R;

public class SettingManageAdapter$ViewHolder$$ViewBinder<T extends SettingManageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, through the overridable createUnbinder, so a
    // subclass can return its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // vSmTop and vSmBottom are declared as plain View, so they are assigned without castView,
    // while every other field is cast to its widget type.
    view = finder.findRequiredView(source, R.id.v_sm_top, "field 'vSmTop'");
    target.vSmTop = view;
    view = finder.findRequiredView(source, R.id.iv_sm_head, "field 'ivSmHead'");
    target.ivSmHead = finder.castView(view, R.id.iv_sm_head, "field 'ivSmHead'");
    view = finder.findRequiredView(source, R.id.iv_sm_name, "field 'ivSmName'");
    target.ivSmName = finder.castView(view, R.id.iv_sm_name, "field 'ivSmName'");
    view = finder.findRequiredView(source, R.id.iv_sm_phone, "field 'ivSmPhone'");
    target.ivSmPhone = finder.castView(view, R.id.iv_sm_phone, "field 'ivSmPhone'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.img_shanchu, "field 'imgShanchu'");
    target.imgShanchu = finder.castView(view, R.id.img_shanchu, "field 'imgShanchu'");
    view = finder.findRequiredView(source, R.id.rel_shanchu, "field 'relShanchu'");
    target.relShanchu = finder.castView(view, R.id.rel_shanchu, "field 'relShanchu'");
    view = finder.findRequiredView(source, R.id.swipe_activity_item, "field 'swipeActivityItem'");
    target.swipeActivityItem = finder.castView(view, R.id.swipe_activity_item, "field 'swipeActivityItem'");
    view = finder.findRequiredView(source, R.id.v_sm_bottom, "field 'vSmBottom'");
    target.vSmBottom = view;
    return unbinder;
  }

  /**
   * This is a protected hook; the default gives an unbinder that nulls exactly the fields bind
   * assigns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SettingManageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call fails here instead of
      // silently clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind assigned, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.vSmTop = null;
      target.ivSmHead = null;
      target.ivSmName = null;
      target.ivSmPhone = null;
      target.llAddress = null;
      target.imgShanchu = null;
      target.relShanchu = null;
      target.swipeActivityItem = null;
      target.vSmBottom = null;
    }
  }
}
