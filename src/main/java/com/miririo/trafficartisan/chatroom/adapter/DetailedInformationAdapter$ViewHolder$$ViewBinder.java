/*
 * Fills the DetailedInformationAdapter.ViewHolder text view field when ButterKnife.bind runs on
 * the holder, and returns an unbinder that clears that field again.
 */
package com.miririo.trafficartisan.chatroom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class DetailedInformationAdapter$ViewHolder$$ViewBinder<T extends DetailedInformationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks tv_item_text; the quoted field name is used in
    // that failure message.
    view = finder.findRequiredView(source, R.id.tv_item_text, "field 'tvItemText'");
    target.tvItemText = finder.castView(view, R.id.tv_item_text, "field 'tvItemText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DetailedInformationAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding a second time throws, because the first call clears the stored target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvItemText = null;
    }
  }
}
