/*
 * Binds the nine view fields of a PhoneAddressBookAdapter.ViewHolder to views found by resource id
 * in a source, and returns an Unbinder that later clears those same fields. bind looks up each
 * view as required and casts it to the field's type, except the bottom line, which is stored as a
 * plain View. The returned InnerUnbinder holds the target until unbind is called, and unbind may
 * be called only once.
 */
package com.miririo.trafficartisan.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class PhoneAddressBookAdapter$ViewHolder$$ViewBinder<T extends PhoneAddressBookAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and holds the target, so that unbind can later null exactly
    // the fields assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error Butter Knife reports when a required
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_image_head, "field 'ivImageHead'");
    target.ivImageHead = finder.castView(view, R.id.iv_image_head, "field 'ivImageHead'");
    view = finder.findRequiredView(source, R.id.tv_nf_nickname, "field 'tvNfNickname'");
    target.tvNfNickname = finder.castView(view, R.id.tv_nf_nickname, "field 'tvNfNickname'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_nf_already_added, "field 'tvNfAlreadyAdded'");
    target.tvNfAlreadyAdded = finder.castView(view, R.id.tv_nf_already_added, "field 'tvNfAlreadyAdded'");
    view = finder.findRequiredView(source, R.id.tv_nf_accept, "field 'tvNfAccept'");
    target.tvNfAccept = finder.castView(view, R.id.tv_nf_accept, "field 'tvNfAccept'");
    view = finder.findRequiredView(source, R.id.tv_nf_add, "field 'tvNfAdd'");
    target.tvNfAdd = finder.castView(view, R.id.tv_nf_add, "field 'tvNfAdd'");
    view = finder.findRequiredView(source, R.id.tv_nf_already_wait, "field 'tvNfAlreadyWait'");
    target.tvNfAlreadyWait = finder.castView(view, R.id.tv_nf_already_wait, "field 'tvNfAlreadyWait'");
    view = finder.findRequiredView(source, R.id.ll_item_nf, "field 'llItemNf'");
    target.llItemNf = finder.castView(view, R.id.ll_item_nf, "field 'llItemNf'");
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    // vButtomLine is declared as a plain View, so the found view is assigned without a cast.
    target.vButtomLine = view;
    return unbinder;
  }

  /**
   * Override point that lets a subclass supply its own InnerUnbinder, for example one whose
   * unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder so that its view references can be released later.
   */
  protected static class InnerUnbinder<T extends PhoneAddressBookAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and marks this unbinder as used.
      target = null;
    }

    /**
     * Clears the same nine fields that bind assigned, so the holder no longer points at the item
     * views.
     */
    protected void unbind(T target) {
      target.ivImageHead = null;
      target.tvNfNickname = null;
      target.tvRemark = null;
      target.tvNfAlreadyAdded = null;
      target.tvNfAccept = null;
      target.tvNfAdd = null;
      target.tvNfAlreadyWait = null;
      target.llItemNf = null;
      target.vButtomLine = null;
    }
  }
}
