/*
 * Connects CarVouchPayPopWindow to its inflated layout. bind looks up each id in source through
 * the Finder, casts the view and stores it in the matching target field. On the seven clickable
 * views it also attaches a debounced listener that forwards to target.onViewClicked. Those seven
 * views are kept in the InnerUnbinder that bind returns, so a later unbind can clear both the
 * target fields and the listeners. bind must run before the window reads any bound field, and
 * unbind may run only once.
 */
package com.miririo.trafficartisan.homechat.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

/**
 * Generic over T so one binder serves CarVouchPayPopWindow and any subclass of it, since every
 * field and the onViewClicked method it touches are declared on CarVouchPayPopWindow.
 */
public class CarVouchPayPopWindow$$ViewBinder<T extends CarVouchPayPopWindow> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup requires the id to be present in source. The quoted description names the field
    // or method that needed the view, so a missing or wrongly typed view can be reported by its
    // purpose.
    view = finder.findRequiredView(source, R.id.ll_popoup_all, "field 'llPopoupAll'");
    target.llPopoupAll = finder.castView(view, R.id.ll_popoup_all, "field 'llPopoupAll'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // The view is stored apart from target.tvCancel because unbind nulls the target field but
    // still needs the view to remove its listener.
    unbinder.cancelView = view;
    // All clickable ids reach the single onViewClicked, which tells them apart by view.getId().
    // The debouncing base class drops repeated clicks that arrive in quick succession, such as a
    // double tap on the pay button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_xinxi_content, "field 'tvOrderXinxiContent'");
    target.tvOrderXinxiContent = finder.castView(view, R.id.tv_order_xinxi_content, "field 'tvOrderXinxiContent'");
    view = finder.findRequiredView(source, R.id.tv_bank_xinxi_content, "field 'tvBankXinxiContent'");
    target.tvBankXinxiContent = finder.castView(view, R.id.tv_bank_xinxi_content, "field 'tvBankXinxiContent'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.tv_iv_pay_yue, "field 'tvIvPayYue'");
    target.tvIvPayYue = finder.castView(view, R.id.tv_iv_pay_yue, "field 'tvIvPayYue'");
    view = finder.findRequiredView(source, R.id.iv_pay_yue_choose, "field 'ivPayYueChoose'");
    target.ivPayYueChoose = finder.castView(view, R.id.iv_pay_yue_choose, "field 'ivPayYueChoose'");
    view = finder.findRequiredView(source, R.id.tv_iv_pay_bank, "field 'tvIvPayBank'");
    target.tvIvPayBank = finder.castView(view, R.id.tv_iv_pay_bank, "field 'tvIvPayBank'");
    view = finder.findRequiredView(source, R.id.iv_pay_bank_choose, "field 'ivPayBankChoose'");
    target.ivPayBankChoose = finder.castView(view, R.id.iv_pay_bank_choose, "field 'ivPayBankChoose'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.tv_btn_pay, "field 'tvBtnPay' and method 'onViewClicked'");
    target.tvBtnPay = finder.castView(view, R.id.tv_btn_pay, "field 'tvBtnPay'");
    // Same pattern as tv_cancel: the pay button gets both a field on the target and a slot on the
    // unbinder for listener removal.
    unbinder.btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay_weixin_choose, "field 'ivPayWeixinChoose'");
    target.ivPayWeixinChoose = finder.castView(view, R.id.iv_pay_weixin_choose, "field 'ivPayWeixinChoose'");
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = finder.castView(view, R.id.rl_weixin, "field 'rlWeixin'");
    unbinder.weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay_alipay_choose, "field 'ivPayAlipayChoose'");
    target.ivPayAlipayChoose = finder.castView(view, R.id.iv_pay_alipay_choose, "field 'ivPayAlipayChoose'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    unbinder.alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.rl_shouxufei, "field 'rlShouxufei'");
    target.rlShouxufei = finder.castView(view, R.id.rl_shouxufei, "field 'rlShouxufei'");
    view = finder.findRequiredView(source, R.id.rl_pop_all, "field 'rlPopAll'");
    target.rlPopAll = finder.castView(view, R.id.rl_pop_all, "field 'rlPopAll'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    // rl_yue, rl_bank and rl_coupon have no target field, so the unbinder slot is the only
    // reference kept to each of them.
    view = finder.findRequiredView(source, R.id.rl_yue, "method 'onViewClicked'");
    unbinder.yueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bank, "method 'onViewClicked'");
    unbinder.bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
    unbinder.couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the seven views that received click listeners.
   */
  protected static class InnerUnbinder<T extends CarVouchPayPopWindow> implements Unbinder {
    private T target;

    View cancelView;

    View btnPayView;

    View weixinView;

    View alipayView;

    View yueView;

    View bankView;

    View couponView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the null check and the clearing of target always wrap the overridable
     * unbind(T). A second call finds target null and throws instead of touching the views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so the window stops referencing its views. It also removes each
     * click listener, because those anonymous listeners capture target. Fields and listeners are
     * cleared in the same order bind set them.
     */
    protected void unbind(T target) {
      target.llPopoupAll = null;
      cancelView.setOnClickListener(null);
      target.tvCancel = null;
      target.tvTitle = null;
      target.tvMoney = null;
      target.tvOrderXinxiContent = null;
      target.tvBankXinxiContent = null;
      target.llOne = null;
      target.tvIvPayYue = null;
      target.ivPayYueChoose = null;
      target.tvIvPayBank = null;
      target.ivPayBankChoose = null;
      target.llTwo = null;
      btnPayView.setOnClickListener(null);
      target.tvBtnPay = null;
      target.ivPayWeixinChoose = null;
      weixinView.setOnClickListener(null);
      target.rlWeixin = null;
      target.ivPayAlipayChoose = null;
      alipayView.setOnClickListener(null);
      target.rlAlipay = null;
      target.tvOne = null;
      target.tvTwo = null;
      target.tvThree = null;
      target.rlShouxufei = null;
      target.rlPopAll = null;
      target.tvCouponPrice = null;
      yueView.setOnClickListener(null);
      bankView.setOnClickListener(null);
      couponView.setOnClickListener(null);
    }
  }
}
