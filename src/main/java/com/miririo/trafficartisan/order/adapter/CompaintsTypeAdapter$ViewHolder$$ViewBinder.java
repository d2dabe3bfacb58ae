/*
 * Looks up the v_top_line, tv_content and iv_arrow views in a source and stores them in the fields
 * of a CompaintsTypeAdapter.ViewHolder. It returns an unbinder that later clears those same
 * fields. bind must run before the fields are read, and the unbinder can be used only once.
 */
package com.miririo.trafficartisan.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class CompaintsTypeAdapter$ViewHolder$$ViewBinder<T extends CompaintsTypeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.vTopLine = view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    return unbinder;
  }

  /**
   * createUnbinder is protected so a subclass can return an InnerUnbinder subclass whose unbind(T)
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CompaintsTypeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vTopLine = null;
      target.tvContent = null;
      target.ivArrow = null;
    }
  }
}
