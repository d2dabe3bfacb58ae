/*
 * Binds the single view of a ServiceImgAdapter.ViewHolder. It finds the required iv_img in the
 * source, casts it to the ivImg field's type and stores it. It then returns an unbinder that nulls
 * ivImg once and throws on any second unbind.
 */
package com.miririo.trafficartisan.order.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.RoundImageView;

public class ServiceImgAdapter$ViewHolder$$ViewBinder<T extends ServiceImgAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with the quoted field description when the source has no iv_img view.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceImgAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivImg = null;
    }
  }
}
