/*
 * Looks up each view of one HUanzhengAdapter row by its resource id, casts it to the holder
 * field's declared type and stores it in that field, then returns an unbinder that can clear those
 * same fields once. bind must run before anything reads the holder's fields. The unbinder keeps
 * the target from bind time, and its unbind nulls exactly the eighteen fields that bind filled.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class HUanzhengAdapter$ViewHolder$$ViewBinder<T extends HUanzhengAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The unbinder is created first, so it already holds the target even though it is returned last.
   * findRequiredView throws, naming the field text passed in, when the id is absent from source.
   * castView does the same on a type mismatch. So a layout missing any one of these ids stops
   * binding at that field, leaving earlier fields set and later ones untouched.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.checkbox_a, "field 'checkboxA'");
    target.checkboxA = finder.castView(view, R.id.checkbox_a, "field 'checkboxA'");
    view = finder.findRequiredView(source, R.id.tev_jiashizheng, "field 'tevJiashizheng'");
    target.tevJiashizheng = finder.castView(view, R.id.tev_jiashizheng, "field 'tevJiashizheng'");
    view = finder.findRequiredView(source, R.id.tev_jiashizheng_no, "field 'tevJiashizhengNo'");
    target.tevJiashizhengNo = finder.castView(view, R.id.tev_jiashizheng_no, "field 'tevJiashizhengNo'");
    view = finder.findRequiredView(source, R.id.tev_type, "field 'tevType'");
    target.tevType = finder.castView(view, R.id.tev_type, "field 'tevType'");
    view = finder.findRequiredView(source, R.id.tev_type_no, "field 'tevTypeNo'");
    target.tevTypeNo = finder.castView(view, R.id.tev_type_no, "field 'tevTypeNo'");
    view = finder.findRequiredView(source, R.id.tev_data, "field 'tevData'");
    target.tevData = finder.castView(view, R.id.tev_data, "field 'tevData'");
    view = finder.findRequiredView(source, R.id.tev_data_no, "field 'tevDataNo'");
    target.tevDataNo = finder.castView(view, R.id.tev_data_no, "field 'tevDataNo'");
    view = finder.findRequiredView(source, R.id.rl_start, "field 'rlStart'");
    target.rlStart = finder.castView(view, R.id.rl_start, "field 'rlStart'");
    view = finder.findRequiredView(source, R.id.img_tu, "field 'imgTu'");
    target.imgTu = finder.castView(view, R.id.img_tu, "field 'imgTu'");
    view = finder.findRequiredView(source, R.id.tv_iv_number, "field 'tvIvNumber'");
    target.tvIvNumber = finder.castView(view, R.id.tv_iv_number, "field 'tvIvNumber'");
    view = finder.findRequiredView(source, R.id.rel_tu, "field 'relTu'");
    target.relTu = finder.castView(view, R.id.rel_tu, "field 'relTu'");
    view = finder.findRequiredView(source, R.id.rl_send_message, "field 'rlSendMessage'");
    target.rlSendMessage = finder.castView(view, R.id.rl_send_message, "field 'rlSendMessage'");
    view = finder.findRequiredView(source, R.id.rl_middle, "field 'rlMiddle'");
    target.rlMiddle = finder.castView(view, R.id.rl_middle, "field 'rlMiddle'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.rl_end, "field 'rlEnd'");
    target.rlEnd = finder.castView(view, R.id.rl_end, "field 'rlEnd'");
    view = finder.findRequiredView(source, R.id.rel_item, "field 'relItem'");
    target.relItem = finder.castView(view, R.id.rel_item, "field 'relItem'");
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'");
    target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields;
   * bind calls it once per binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound holder until unbind runs; a null target marks that the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends HUanzhengAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that does the clearing; it nulls the same fields bind set, so the holder
     * stops referring to the row's views.
     */
    protected void unbind(T target) {
      target.checkboxA = null;
      target.tevJiashizheng = null;
      target.tevJiashizhengNo = null;
      target.tevType = null;
      target.tevTypeNo = null;
      target.tevData = null;
      target.tevDataNo = null;
      target.rlStart = null;
      target.imgTu = null;
      target.tvIvNumber = null;
      target.relTu = null;
      target.rlSendMessage = null;
      target.rlMiddle = null;
      target.ivDelete = null;
      target.ivArrow = null;
      target.rlEnd = null;
      target.relItem = null;
      target.rlDelete = null;
    }
  }
}
