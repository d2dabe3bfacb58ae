/*
 * Fills the twelve view fields of an AddressListAdapter.ViewHolder from the given source by id,
 * casting each one to the field's declared type. It returns an InnerUnbinder that later sets all
 * twelve fields back to null. No click listeners are attached here, because the adapter sets them
 * on every convert call. Unbinding can happen once for each bind.
 */
package com.miririo.trafficartisan.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.trafficartisan.R;

public class AddressListAdapter$ViewHolder$$ViewBinder<T extends AddressListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // This unbinder tracks no views, since there are no listeners for it to detach.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is missing from the item layout. castView throws if the view it
    // finds is not of the field's type, for example if rel_bianji were not a RelativeLayout.
    view = finder.findRequiredView(source, R.id.img_xuanze, "field 'imgXuanze'");
    target.imgXuanze = finder.castView(view, R.id.img_xuanze, "field 'imgXuanze'");
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tev_moren, "field 'tevMoren'");
    target.tevMoren = finder.castView(view, R.id.tev_moren, "field 'tevMoren'");
    view = finder.findRequiredView(source, R.id.tev_dizhi, "field 'tevDizhi'");
    target.tevDizhi = finder.castView(view, R.id.tev_dizhi, "field 'tevDizhi'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.img_bianji, "field 'imgBianji'");
    target.imgBianji = finder.castView(view, R.id.img_bianji, "field 'imgBianji'");
    view = finder.findRequiredView(source, R.id.rel_bianji, "field 'relBianji'");
    target.relBianji = finder.castView(view, R.id.rel_bianji, "field 'relBianji'");
    view = finder.findRequiredView(source, R.id.img_shanchu, "field 'imgShanchu'");
    target.imgShanchu = finder.castView(view, R.id.img_shanchu, "field 'imgShanchu'");
    view = finder.findRequiredView(source, R.id.rel_shanchu, "field 'relShanchu'");
    target.relShanchu = finder.castView(view, R.id.rel_shanchu, "field 'relShanchu'");
    // The view with this id must be a SwipeMenuLayout, because the adapter calls smoothClose on it
    // for every bound row.
    view = finder.findRequiredView(source, R.id.swipe_activity_item, "field 'swipeActivityItem'");
    target.swipeActivityItem = finder.castView(view, R.id.swipe_activity_item, "field 'swipeActivityItem'");
    view = finder.findRequiredView(source, R.id.tv_edit_moren, "field 'tv_edit_moren'");
    target.tv_edit_moren = finder.castView(view, R.id.tv_edit_moren, "field 'tv_edit_moren'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the target reference is cleared after the
      // first run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the holder's fields are cleared. The views themselves, and any listeners the adapter
     * set on them, are left as they are.
     */
    protected void unbind(T target) {
      target.imgXuanze = null;
      target.tevName = null;
      target.tvMobile = null;
      target.tevMoren = null;
      target.tevDizhi = null;
      target.llAddress = null;
      target.imgBianji = null;
      target.relBianji = null;
      target.imgShanchu = null;
      target.relShanchu = null;
      target.swipeActivityItem = null;
      target.tv_edit_moren = null;
    }
  }
}
