/*
 * Fills the seven view fields of NewFriendsListAdapter.ViewHolder when ButterKnife.bind runs on
 * the holder. bind looks up each required view by id, casts it to the field's type and assigns it,
 * then returns an unbinder holding the holder. Calling unbind on that unbinder nulls every field
 * and drops the holder. Calling it a second time throws, so each binding can be released only
 * once.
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

public class NewFriendsListAdapter$ViewHolder$$ViewBinder<T extends NewFriendsListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView fails if the id is missing from the layout; the quoted field name is
    // used in that failure message.
    view = finder.findRequiredView(source, R.id.ll_item_nf, "field 'llItemNf'");
    target.llItemNf = finder.castView(view, R.id.ll_item_nf, "field 'llItemNf'");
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
    // No cast is needed here because the field's declared type is a plain View.
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    target.vButtomLine = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewFriendsListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first call, so this check turns a repeated unbind into an
      // IllegalStateException instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets the same seven fields that bind filled back to null, so the holder no longer references
     * the item views.
     */
    protected void unbind(T target) {
      target.llItemNf = null;
      target.ivImageHead = null;
      target.tvNfNickname = null;
      target.tvRemark = null;
      target.tvNfAlreadyAdded = null;
      target.tvNfAccept = null;
      target.vButtomLine = null;
    }
  }
}
