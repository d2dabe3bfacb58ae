/*
 * Wires CarVouchActivity's layout views into its fields and sends clicks on ten views to the
 * activity's single onViewClicked(View) handler. bind looks up each id in the source with
 * findRequiredView and casts it into the matching target field. For each clickable id it also
 * stores the raw view on an InnerUnbinder, so that the listener can be removed later. The returned
 * InnerUnbinder keeps the target until unbind() is called once; it then clears every field and
 * listener it set up, and a second call throws.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.weight.MyKeyboardView;

public class CarVouchActivity$$ViewBinder<T extends CarVouchActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks one of these ids fails the
   * bind instead of leaving a null field. The quoted description names the field and/or method,
   * and ButterKnife puts it in that error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    // vButtomLine is declared as a plain View in the activity, so no cast is needed.
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.car_card_et, "field 'carCardEt'");
    target.carCardEt = finder.castView(view, R.id.car_card_et, "field 'carCardEt'");
    view = finder.findRequiredView(source, R.id.et_danbao_money, "field 'etDanbaoMoney'");
    target.etDanbaoMoney = finder.castView(view, R.id.et_danbao_money, "field 'etDanbaoMoney'");
    view = finder.findRequiredView(source, R.id.iv_is_piaoju, "field 'ivIsPiaoju'");
    target.ivIsPiaoju = finder.castView(view, R.id.iv_is_piaoju, "field 'ivIsPiaoju'");
    view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney'");
    target.tvAllMoney = finder.castView(view, R.id.tv_all_money, "field 'tvAllMoney'");
    view = finder.findRequiredView(source, R.id.tv_yueding_time, "field 'tvYuedingTime'");
    target.tvYuedingTime = finder.castView(view, R.id.tv_yueding_time, "field 'tvYuedingTime'");
    // iv_agree is both a bound field and a click target. The view is kept on the unbinder so
    // unbind can detach the listener after the target field has been nulled.
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = finder.castView(view, R.id.iv_agree, "field 'ivAgree'");
    unbinder.ivAgreeView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches
    // onViewClicked only once. The view passed to doClick is the clicked view, and the activity
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_all, "field 'rlBtnAll'");
    target.rlBtnAll = finder.castView(view, R.id.rl_btn_all, "field 'rlBtnAll'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    unbinder.llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_danbaofei, "field 'tvDanbaofei'");
    target.tvDanbaofei = finder.castView(view, R.id.tv_danbaofei, "field 'tvDanbaofei'");
    view = finder.findRequiredView(source, R.id.et_danbao_liuyan, "field 'etDanbaoLiuyan'");
    target.etDanbaoLiuyan = finder.castView(view, R.id.et_danbao_liuyan, "field 'etDanbaoLiuyan'");
    view = finder.findRequiredView(source, R.id.tv_fuwu_title, "field 'tvFuwuTitle'");
    target.tvFuwuTitle = finder.castView(view, R.id.tv_fuwu_title, "field 'tvFuwuTitle'");
    view = finder.findRequiredView(source, R.id.et_service, "field 'etService'");
    target.etService = finder.castView(view, R.id.et_service, "field 'etService'");
    view = finder.findRequiredView(source, R.id.rl_et_service, "field 'rlEtService'");
    target.rlEtService = finder.castView(view, R.id.rl_et_service, "field 'rlEtService'");
    view = finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboardView'");
    target.keyboardView = finder.castView(view, R.id.keyboard_view, "field 'keyboardView'");
    // Ids from here on are bound only for their click method, with no activity field. The
    // unbinder's reference is therefore the only handle used to clear their listeners.
    view = finder.findRequiredView(source, R.id.iv_back_button, "method 'onViewClicked'");
    unbinder.ivBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_car_time, "method 'onViewClicked'");
    unbinder.llCarTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_danbao_piaoju, "method 'onViewClicked'");
    unbinder.rlDanbaoPiaojuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content_two, "method 'onViewClicked'");
    unbinder.tvContentTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhifu_shaohou, "method 'onViewClicked'");
    unbinder.tvZhifuShaohouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_buttom_btn, "method 'onViewClicked'");
    unbinder.rlButtomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choose_service, "method 'onViewClicked'");
    unbinder.rlChooseServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_agree, "method 'onViewClicked'");
    unbinder.rlAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder and must call unbind() exactly once when the views are no
    // longer needed.
    return unbinder;
  }

  /**
   * createUnbinder is protected so that a subclass of this binder can supply its own InnerUnbinder
   * subclass and extend unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the views that received click listeners, which is everything needed to
   * reverse bind().
   */
  protected static class InnerUnbinder<T extends CarVouchActivity> implements Unbinder {
    private T target;

    /**
     * The click-view fields are package-visible because bind() assigns them directly after
     * createUnbinder. They are all non-null once bind() has returned.
     */
    View ivAgreeView;

    View llAllView;

    View ivBackButtonView;

    View llCarTimeView;

    View rlDanbaoPiaojuView;

    View tvContentTwoView;

    View tvZhifuShaohouView;

    View rlButtomBtnView;

    View rlChooseServiceView;

    View rlAgreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call marks the bindings as cleared. A repeat call hits the
     * null check and throws IllegalStateException instead of running unbind(T) twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound activity field and sets each stored click view's listener to null. This
     * cuts the view-to-listener-to-activity reference chain that the anonymous listeners, which
     * capture target, would otherwise keep.
     */
    protected void unbind(T target) {
      target.rlBackButton = null;
      target.tvTitle = null;
      target.vButtomLine = null;
      target.carCardEt = null;
      target.etDanbaoMoney = null;
      target.ivIsPiaoju = null;
      target.tvAllMoney = null;
      target.tvYuedingTime = null;
      ivAgreeView.setOnClickListener(null);
      target.ivAgree = null;
      target.rlBtnAll = null;
      llAllView.setOnClickListener(null);
      target.llAll = null;
      target.tvDanbaofei = null;
      target.etDanbaoLiuyan = null;
      target.tvFuwuTitle = null;
      target.etService = null;
      target.rlEtService = null;
      target.keyboardView = null;
      ivBackButtonView.setOnClickListener(null);
      llCarTimeView.setOnClickListener(null);
      rlDanbaoPiaojuView.setOnClickListener(null);
      tvContentTwoView.setOnClickListener(null);
      tvZhifuShaohouView.setOnClickListener(null);
      rlButtomBtnView.setOnClickListener(null);
      rlChooseServiceView.setOnClickListener(null);
      rlAgreeView.setOnClickListener(null);
    }
  }
}
