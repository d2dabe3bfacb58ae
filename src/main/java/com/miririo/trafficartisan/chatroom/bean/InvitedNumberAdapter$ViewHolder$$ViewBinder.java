/*
 * Wires the four views of InvitedNumberAdapter.ViewHolder from an inflated row. bind finds each id
 * in source, casts the view into the holder field and returns an unbinder that later nulls the
 * same four fields.
 */
package com.miririo.trafficartisan.chatroom.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class InvitedNumberAdapter$ViewHolder$$ViewBinder<T extends InvitedNumberAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field, taken from the third argument, if the
    // layout lacks the id. castView does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_head_invited, "field 'ivHeadInvited'");
    target.ivHeadInvited = finder.castView(view, R.id.iv_head_invited, "field 'ivHeadInvited'");
    view = finder.findRequiredView(source, R.id.tv_name_invited, "field 'tvNameInvited'");
    target.tvNameInvited = finder.castView(view, R.id.tv_name_invited, "field 'tvNameInvited'");
    view = finder.findRequiredView(source, R.id.tv_month_invited, "field 'tvMonthInvited'");
    target.tvMonthInvited = finder.castView(view, R.id.tv_month_invited, "field 'tvMonthInvited'");
    view = finder.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
    // vBottomLine is declared as a plain View, so no cast is needed.
    target.vBottomLine = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InvitedNumberAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so a second unbind throws instead of running
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivHeadInvited = null;
      target.tvNameInvited = null;
      target.tvMonthInvited = null;
      target.vBottomLine = null;
    }
  }
}
