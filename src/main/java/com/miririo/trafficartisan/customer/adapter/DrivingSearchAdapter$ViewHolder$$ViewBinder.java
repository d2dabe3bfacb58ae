/*
 * Binds the required views of a driving-licence row to their ViewHolder fields by id and returns
 * an unbinder that clears them again. bind fetches each view with findRequiredView and casts it
 * with castView to the field's type. The field name in each call identifies the field if a lookup
 * fails. InnerUnbinder holds the target until its single permitted unbind call.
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

public class DrivingSearchAdapter$ViewHolder$$ViewBinder<T extends DrivingSearchAdapter.ViewHolder> implements ViewBinder<T> {

  /**
   * Every id here must exist in item_drivinglicenselist, or findRequiredView fails with the named
   * field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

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
   * Protected hook so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DrivingSearchAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the seven fields that bind assigns, keeping both lists in step when
     * fields change.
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
