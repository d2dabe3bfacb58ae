/*
 * Binds the seven IdCardSearchAdapter row views to the holder's fields by resource id and returns
 * an unbinder that nulls those same fields. Binding stops with an exception at the first id that
 * is missing from the source or whose view has the wrong type. The unbinder works once and throws
 * if unbind is called again.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class IdCardSearchAdapter$ViewHolder$$ViewBinder<T extends IdCardSearchAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, so the returned unbinder already refers to this target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_touxiang, "field 'imgTouxiang'");
    target.imgTouxiang = finder.castView(view, R.id.img_touxiang, "field 'imgTouxiang'");
    view = finder.findRequiredView(source, R.id.tv_iv_number, "field 'tvIvNumber'");
    target.tvIvNumber = finder.castView(view, R.id.tv_iv_number, "field 'tvIvNumber'");
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.tev_cp, "field 'tevCp'");
    target.tevCp = finder.castView(view, R.id.tev_cp, "field 'tevCp'");
    view = finder.findRequiredView(source, R.id.tev_pop, "field 'tevPop'");
    target.tevPop = finder.castView(view, R.id.tev_pop, "field 'tevPop'");
    view = finder.findRequiredView(source, R.id.tev_pop_name, "field 'tevPopName'");
    target.tevPopName = finder.castView(view, R.id.tev_pop_name, "field 'tevPopName'");
    view = finder.findRequiredView(source, R.id.rel_item, "field 'relItem'");
    target.relItem = finder.castView(view, R.id.rel_item, "field 'relItem'");
    return unbinder;
  }

  /**
   * A subclass can override this to supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends IdCardSearchAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first clear, so this check makes a repeat call fail loudly
      // instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the seven fields bind set, so the holder no longer refers to the row's views.
     */
    protected void unbind(T target) {
      target.imgTouxiang = null;
      target.tvIvNumber = null;
      target.tevName = null;
      target.tevCp = null;
      target.tevPop = null;
      target.tevPopName = null;
      target.relItem = null;
    }
  }
}
