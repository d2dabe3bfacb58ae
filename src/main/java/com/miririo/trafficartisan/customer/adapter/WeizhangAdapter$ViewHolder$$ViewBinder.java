/*
 * Looks up each of the eighteen views of a WeizhangAdapter.ViewHolder inside a source and stores
 * each one in the holder field of the same name. It then returns an unbinder that clears those
 * same fields. bind creates the unbinder first, then runs one findRequiredView/castView pair per
 * field. InnerUnbinder keeps the holder until its first unbind call, then nulls every bound field
 * and drops its own reference.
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

public class WeizhangAdapter$ViewHolder$$ViewBinder<T extends WeizhangAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder is protected, so a subclass
    // can supply its own InnerUnbinder subclass here.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source. The quoted field description
    // is what ButterKnife puts into that error, so the message names the holder field that could
    // not be bound.
    view = finder.findRequiredView(source, R.id.checkbox_a, "field 'checkboxA'");
    // castView converts the found View to the field's declared type (CheckBox here), so a layout
    // using a different widget class for this id fails at bind time rather than later.
    target.checkboxA = finder.castView(view, R.id.checkbox_a, "field 'checkboxA'");
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.tev_chepai, "field 'tevChepai'");
    target.tevChepai = finder.castView(view, R.id.tev_chepai, "field 'tevChepai'");
    view = finder.findRequiredView(source, R.id.tev_weizhang, "field 'tevWeizhang'");
    target.tevWeizhang = finder.castView(view, R.id.tev_weizhang, "field 'tevWeizhang'");
    view = finder.findRequiredView(source, R.id.tev_weizhang_num, "field 'tevWeizhangNum'");
    target.tevWeizhangNum = finder.castView(view, R.id.tev_weizhang_num, "field 'tevWeizhangNum'");
    view = finder.findRequiredView(source, R.id.tev_phone, "field 'tevPhone'");
    target.tevPhone = finder.castView(view, R.id.tev_phone, "field 'tevPhone'");
    view = finder.findRequiredView(source, R.id.tev_phone_num, "field 'tevPhoneNum'");
    target.tevPhoneNum = finder.castView(view, R.id.tev_phone_num, "field 'tevPhoneNum'");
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
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.rl_end, "field 'rlEnd'");
    target.rlEnd = finder.castView(view, R.id.rl_end, "field 'rlEnd'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'");
    target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
    view = finder.findRequiredView(source, R.id.rel_item, "field 'relItem'");
    target.relItem = finder.castView(view, R.id.rel_item, "field 'relItem'");
    return unbinder;
  }

  /**
   * Overriding this hook is the only way to change which unbinder bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds a single holder reference, which acts both as the thing to clear and as the record of
   * whether clearing has already happened.
   */
  protected static class InnerUnbinder<T extends WeizhangAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once, so a second call is rejected instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled is what makes the check above trip on
      // any later call.
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns. A view added to bind without a matching line
     * here would stay referenced after unbind.
     */
    protected void unbind(final T target) {
      target.checkboxA = null;
      target.tevName = null;
      target.tevChepai = null;
      target.tevWeizhang = null;
      target.tevWeizhangNum = null;
      target.tevPhone = null;
      target.tevPhoneNum = null;
      target.rlStart = null;
      target.imgTu = null;
      target.tvIvNumber = null;
      target.relTu = null;
      target.rlSendMessage = null;
      target.rlMiddle = null;
      target.ivArrow = null;
      target.rlEnd = null;
      target.ivDelete = null;
      target.rlDelete = null;
      target.relItem = null;
    }
  }
}
