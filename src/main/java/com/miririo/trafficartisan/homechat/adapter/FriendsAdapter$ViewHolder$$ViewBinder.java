/*
 * Binds the friend row's views into a FriendsAdapter.ViewHolder and clears them again. bind looks
 * up each required view by its id in the source, casts it to the field's declared type and stores
 * it on the holder. It then returns an InnerUnbinder that keeps the holder. Calling unbind on that
 * object nulls all seven view fields and drops the holder, so it can run only once after a bind.
 */
package com.miririo.trafficartisan.homechat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.weight.SelectableRoundedImageView;

public class FriendsAdapter$ViewHolder$$ViewBinder<T extends FriendsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but handed back only after all seven fields are
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // vLine is declared as a plain View, so the found view is stored without a cast; the quoted
    // text names the field in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.item_aiv_friend_image, "field 'itemAivFriendImage'");
    target.itemAivFriendImage = finder.castView(view, R.id.item_aiv_friend_image, "field 'itemAivFriendImage'");
    view = finder.findRequiredView(source, R.id.item_tv_friend_name, "field 'itemTvFriendName'");
    target.itemTvFriendName = finder.castView(view, R.id.item_tv_friend_name, "field 'itemTvFriendName'");
    view = finder.findRequiredView(source, R.id.item_tv_friend_display_name, "field 'itemTvFriendDisplayName'");
    target.itemTvFriendDisplayName = finder.castView(view, R.id.item_tv_friend_display_name, "field 'itemTvFriendDisplayName'");
    view = finder.findRequiredView(source, R.id.item_ll_friend_name, "field 'itemLlFriendName'");
    target.itemLlFriendName = finder.castView(view, R.id.item_ll_friend_name, "field 'itemLlFriendName'");
    view = finder.findRequiredView(source, R.id.item_tv_friend_name_single, "field 'itemTvFriendNameSingle'");
    target.itemTvFriendNameSingle = finder.castView(view, R.id.item_tv_friend_name_single, "field 'itemTvFriendNameSingle'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder so unbind can reach its fields; a subclass can override the protected
   * unbind(T) to clear more.
   */
  protected static class InnerUnbinder<T extends FriendsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so any repeat call throws here instead of touching a
      // released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vLine = null;
      target.itemAivFriendImage = null;
      target.itemTvFriendName = null;
      target.itemTvFriendDisplayName = null;
      target.itemLlFriendName = null;
      target.itemTvFriendNameSingle = null;
      target.llAll = null;
    }
  }
}
