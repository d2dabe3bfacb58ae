/*
 * Looks up each of the fourteen views of an order-offer row by its layout id and stores it in the
 * matching field of an OrderOfferAdapter.ViewHolder. It then returns an unbinder that can null
 * those same fields later. bind fills the holder and gets its unbinder through createUnbinder, so
 * a subclass can supply its own InnerUnbinder. The unbinder keeps the holder as its only state.
 * unbind must come after bind and may run once, since a second call throws. The fields nulled in
 * unbind match the fields set in bind one for one.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

/**
 * The type parameter T lets one binder serve any subclass of the holder, since bind and unbind
 * only touch fields the subclass inherits.
 */
public class OrderOfferAdapter$ViewHolder$$ViewBinder<T extends OrderOfferAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after every field is set. If a
    // lookup throws, the unbinder is dropped along with the exception.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps. findRequiredView searches source for the id and fails, naming
    // the quoted field, when the id is absent. castView then converts the plain View to the
    // field's declared type and fails if the layout uses an incompatible widget.
    view = finder.findRequiredView(source, R.id.iv_service_header, "field 'ivServiceHeader'");
    target.ivServiceHeader = finder.castView(view, R.id.iv_service_header, "field 'ivServiceHeader'");
    view = finder.findRequiredView(source, R.id.iv_renzheng_img, "field 'ivRenzhengImg'");
    target.ivRenzhengImg = finder.castView(view, R.id.iv_renzheng_img, "field 'ivRenzhengImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price_title, "field 'tvPriceTitle'");
    target.tvPriceTitle = finder.castView(view, R.id.tv_price_title, "field 'tvPriceTitle'");
    view = finder.findRequiredView(source, R.id.tv_price_value, "field 'tvPriceValue'");
    target.tvPriceValue = finder.castView(view, R.id.tv_price_value, "field 'tvPriceValue'");
    view = finder.findRequiredView(source, R.id.tv_good, "field 'tvGood'");
    target.tvGood = finder.castView(view, R.id.tv_good, "field 'tvGood'");
    view = finder.findRequiredView(source, R.id.tv_good_number, "field 'tvGoodNumber'");
    target.tvGoodNumber = finder.castView(view, R.id.tv_good_number, "field 'tvGoodNumber'");
    view = finder.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle'");
    target.tvMiddle = finder.castView(view, R.id.tv_middle, "field 'tvMiddle'");
    view = finder.findRequiredView(source, R.id.tv_middle_number, "field 'tvMiddleNumber'");
    target.tvMiddleNumber = finder.castView(view, R.id.tv_middle_number, "field 'tvMiddleNumber'");
    view = finder.findRequiredView(source, R.id.tv_poor, "field 'tvPoor'");
    target.tvPoor = finder.castView(view, R.id.tv_poor, "field 'tvPoor'");
    view = finder.findRequiredView(source, R.id.tv_poor_number, "field 'tvPoorNumber'");
    target.tvPoorNumber = finder.castView(view, R.id.tv_poor_number, "field 'tvPoorNumber'");
    // rlConten is declared as a LinearLayout in the holder, so this cast requires rl_conten to be
    // a LinearLayout in the layout.
    view = finder.findRequiredView(source, R.id.rl_conten, "field 'rlConten'");
    target.rlConten = finder.castView(view, R.id.rl_conten, "field 'rlConten'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.ll_item_all, "field 'llItemAll'");
    target.llItemAll = finder.castView(view, R.id.ll_item_all, "field 'llItemAll'");
    // The returned unbinder is the only handle for clearing these fields later.
    return unbinder;
  }

  /**
   * Overriding this hook lets a subclass return an InnerUnbinder subclass whose unbind(T) also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Being static, it keeps no reference to the binder, only to the bound holder.
   */
  protected static class InnerUnbinder<T extends OrderOfferAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so calling unbind twice throws
      // IllegalStateException instead of clearing a holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing releases the holder and arms the check above for any
      // repeat call.
      target = null;
    }

    /**
     * Clears the fields in the same order they were bound. A subclass that overrides this clears
     * the base fields only if it calls this version.
     */
    protected void unbind(T target) {
      target.ivServiceHeader = null;
      target.ivRenzhengImg = null;
      target.tvName = null;
      target.tvPriceTitle = null;
      target.tvPriceValue = null;
      target.tvGood = null;
      target.tvGoodNumber = null;
      target.tvMiddle = null;
      target.tvMiddleNumber = null;
      target.tvPoor = null;
      target.tvPoorNumber = null;
      target.rlConten = null;
      target.ivArrow = null;
      target.llItemAll = null;
    }
  }
}
