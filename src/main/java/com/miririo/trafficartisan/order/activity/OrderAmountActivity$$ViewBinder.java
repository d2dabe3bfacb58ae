/*
 * Binds the order-amount screen's views into the activity's fields, wires its back button, and
 * later undoes both. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the target. It returns an InnerUnbinder that holds the target and the back-button
 * view. Calling unbind on that object detaches the click listener and nulls every bound field; it
 * must come after bind and works only once.
 */
package com.miririo.trafficartisan.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

/**
 * The type bound lets the binder write straight to the activity's package-visible fields, since
 * both live in the same package.
 */
public class OrderAmountActivity$$ViewBinder<T extends com.miririo.trafficartisan.order.activity.OrderAmountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back-button view can be recorded on it
    // while binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.rlBackButtonView = view;
    // Butterknife's debouncing listener drops further clicks until a re-enable posted to the main
    // thread has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    // No cast is needed here because the target field is declared as a plain View.
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.tv_danbao_money, "field 'tvDanbaoMoney'");
    target.tvDanbaoMoney = finder.castView(view, R.id.tv_danbao_money, "field 'tvDanbaoMoney'");
    view = finder.findRequiredView(source, R.id.tv_danbaofei, "field 'tvDanbaofei'");
    target.tvDanbaofei = finder.castView(view, R.id.tv_danbaofei, "field 'tvDanbaofei'");
    view = finder.findRequiredView(source, R.id.tv_shouxufei, "field 'tvShouxufei'");
    target.tvShouxufei = finder.castView(view, R.id.tv_shouxufei, "field 'tvShouxufei'");
    view = finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'");
    target.tvHeji = finder.castView(view, R.id.tv_heji, "field 'tvHeji'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.tv_pay_money_balance, "field 'tvPayMoneyBalance'");
    target.tvPayMoneyBalance = finder.castView(view, R.id.tv_pay_money_balance, "field 'tvPayMoneyBalance'");
    view = finder.findRequiredView(source, R.id.tv_pay_money_other, "field 'tvPayMoneyOther'");
    target.tvPayMoneyOther = finder.castView(view, R.id.tv_pay_money_other, "field 'tvPayMoneyOther'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.miririo.trafficartisan.order.activity.OrderAmountActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so that unbind can remove the click listener that bind attached.
     */
    View rlBackButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: a second unbind call finds it null and throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing the listener drops the anonymous click handler, which holds a reference to the
      // activity.
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.vButtomLine = null;
      target.tvDanbaoMoney = null;
      target.tvDanbaofei = null;
      target.tvShouxufei = null;
      target.tvHeji = null;
      target.tvCoupon = null;
      target.tvPayType = null;
      target.tvPayMoney = null;
      target.llOne = null;
      target.tvPayMoneyBalance = null;
      target.tvPayMoneyOther = null;
      target.llTwo = null;
      target.tvPayTime = null;
    }
  }
}
