/*
 * Wires the ten view fields of a message row holder to views looked up by id in a given source,
 * including the swipe menu and its delete button, and returns an Unbinder that later nulls those
 * fields. The two plain View fields are assigned directly, while the typed fields go through a
 * cast that fails when the view's type does not match. InnerUnbinder keeps the holder until its
 * single permitted unbind call.
 */
package com.miririo.trafficartisan.me.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.trafficartisan.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.v_is_read, "field 'vIsRead'");
    // The field is declared as plain View, so the found view needs no cast.
    target.vIsRead = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // The cast fails with the quoted field name if the view is not a TextView.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_title_time, "field 'rlTitleTime'");
    target.rlTitleTime = finder.castView(view, R.id.rl_title_time, "field 'rlTitleTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rl_task, "field 'rlTask'");
    target.rlTask = finder.castView(view, R.id.rl_task, "field 'rlTask'");
    view = finder.findRequiredView(source, R.id.ll_inform_itme, "field 'llInformItme'");
    target.llInformItme = finder.castView(view, R.id.ll_inform_itme, "field 'llInformItme'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'");
    // Cast to the swipe menu layout type so the adapter can call smoothClose on it after a delete
    // tap.
    view = finder.findRequiredView(source, R.id.swipe_menu, "field 'swipeMenu'");
    target.swipeMenu = finder.castView(view, R.id.swipe_menu, "field 'swipeMenu'");
    view = finder.findRequiredView(source, R.id.v_all, "field 'vAll'");
    target.vAll = view;
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The holder is dropped after the first unbind, so calling unbind again fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases the holder's references to all ten views; the views themselves are not changed.
     */
    protected void unbind(T target) {
      target.vIsRead = null;
      target.tvTitle = null;
      target.tvTime = null;
      target.rlTitleTime = null;
      target.tvContent = null;
      target.rlTask = null;
      target.llInformItme = null;
      target.btDelete = null;
      target.swipeMenu = null;
      target.vAll = null;
    }
  }
}
