/*
 * Connects OrderDetailActivity's fields and click handling to the views of its layout through
 * ButterKnife, and later takes those links apart. bind() is called with a Finder and a source that
 * holds the inflated views. For each resource id it looks the view up, casts it and stores it in
 * the matching activity field. For clickable views it also records the view in an InnerUnbinder
 * and attaches a debouncing listener that forwards to the activity's single onViewClicked(View).
 * The InnerUnbinder is returned to the caller, and calling its unbind() once removes those
 * listeners and nulls the activity fields, so bind must finish before unbind runs.
 */
package com.miririo.trafficartisan.order.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.trafficartisan.R;

/**
 * Binds an OrderDetailActivity, or a subclass of it, to its views by writing straight into the
 * activity's fields. Those fields and onViewClicked must therefore be reachable from this package,
 * which means they cannot be private. The class keeps no state of its own, and everything a later
 * unbind needs is held by the InnerUnbinder it creates.
 */
@SuppressWarnings("unchecked")
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
    /**
     * The factory hook that bind uses to make the unbinder. Because it is protected, a subclass
     * can override it to return an InnerUnbinder subclass whose unbind(T) clears further bindings.
     */
    protected OrderDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new OrderDetailActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Runs the lookups in layout-field order and returns the unbinder that undoes them. If any
     * required id is missing, or a view has the wrong type, the Finder throws partway through. The
     * fields and listeners set before that point stay in place, and no unbinder reaches the
     * caller.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it at the
        // moment its listener is attached.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // A single scratch variable is reused for every lookup. Each found view is copied into a
        // target field or an unbinder field before the next lookup overwrites it.
        View view;
        // The description string goes into ButterKnife's error message if the id is absent from
        // the source, so a failure names the field and method that needed it.
        view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
        // castView converts the found View to the declared type of rlBackButton. If the view in
        // the layout has a different class, it throws and uses the description string in its
        // message.
        target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
        // The unbinder keeps its own reference because unbind nulls the target's fields. Without
        // this reference, unbind could not reach the view to remove its listener.
        unbinder.rlBackButtonView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled. Without it, a fast double tap could run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to this same method, so the activity can only tell
                // the clicks apart by the View it receives, for example through its id.
                target.onViewClicked(p0);
            }
        });
        // The title is bound as a field only, with no listener, so the unbinder needs no reference
        // to it.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // No castView call appears here, and the View returned by findRequiredView is assigned as
        // it is.
        target.vButtomLine = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
        // Same pattern as the back button: the view is required, cast, recorded in the unbinder
        // and wired to onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_order_quxiao, "field 'tvOrderQuxiao' and method 'onViewClicked'");
        target.tvOrderQuxiao = finder.castView(view, R.id.tv_order_quxiao, "field 'tvOrderQuxiao'");
        unbinder.tvOrderQuxiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_over, "field 'tvOrderOver' and method 'onViewClicked'");
        target.tvOrderOver = finder.castView(view, R.id.tv_order_over, "field 'tvOrderOver'");
        unbinder.tvOrderOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_tuikuan, "field 'tvOrderTuikuan' and method 'onViewClicked'");
        target.tvOrderTuikuan = finder.castView(view, R.id.tv_order_tuikuan, "field 'tvOrderTuikuan'");
        unbinder.tvOrderTuikuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_wancheng, "field 'tvOrderWancheng' and method 'onViewClicked'");
        target.tvOrderWancheng = finder.castView(view, R.id.tv_order_wancheng, "field 'tvOrderWancheng'");
        unbinder.tvOrderWanchengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This container only receives a field. The activity can show or hide the group around the
        // buttons on either side of it without any click handling of its own.
        view = finder.findRequiredView(source, R.id.ll_order_tuikuan_or_wancheng, "field 'llOrderTuikuanOrWancheng'");
        target.llOrderTuikuanOrWancheng = finder.castView(view, R.id.ll_order_tuikuan_or_wancheng, "field 'llOrderTuikuanOrWancheng'");
        view = finder.findRequiredView(source, R.id.tv_order_tuikuan_quxiao, "field 'tvOrderTuikuanQuxiao' and method 'onViewClicked'");
        target.tvOrderTuikuanQuxiao = finder.castView(view, R.id.tv_order_tuikuan_quxiao, "field 'tvOrderTuikuanQuxiao'");
        unbinder.tvOrderTuikuanQuxiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_pay_xianzai, "field 'tvOrderPayXianzai' and method 'onViewClicked'");
        target.tvOrderPayXianzai = finder.castView(view, R.id.tv_order_pay_xianzai, "field 'tvOrderPayXianzai'");
        unbinder.tvOrderPayXianzaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_ll_quxiao, "field 'tvOrderLlQuxiao' and method 'onViewClicked'");
        target.tvOrderLlQuxiao = finder.castView(view, R.id.tv_order_ll_quxiao, "field 'tvOrderLlQuxiao'");
        unbinder.tvOrderLlQuxiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Another container that is bound without a listener. Nothing is recorded in the unbinder
        // for it, and unbind only nulls the field.
        view = finder.findRequiredView(source, R.id.ll_order_pay_xianzai_or_quxiao, "field 'llOrderPayXianzaiOrQuxiao'");
        target.llOrderPayXianzaiOrQuxiao = finder.castView(view, R.id.ll_order_pay_xianzai_or_quxiao, "field 'llOrderPayXianzaiOrQuxiao'");
        // The target field is tvOrderTuikuanQueren, while the unbinder field used for it is
        // tvOrderTuikuanQueRenView. Both names refer to this one view, and unbind clears the
        // listener through the unbinder's spelling.
        view = finder.findRequiredView(source, R.id.tv_order_tuikuan_queren, "field 'tvOrderTuikuanQueren' and method 'onViewClicked'");
        target.tvOrderTuikuanQueren = finder.castView(view, R.id.tv_order_tuikuan_queren, "field 'tvOrderTuikuanQueren'");
        unbinder.tvOrderTuikuanQueRenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_pingjia, "field 'tvOrderPingjia' and method 'onViewClicked'");
        target.tvOrderPingjia = finder.castView(view, R.id.tv_order_pingjia, "field 'tvOrderPingjia'");
        unbinder.tvOrderPingjiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_buttom_btn, "field 'rlButtomBtn'");
        target.rlButtomBtn = finder.castView(view, R.id.rl_buttom_btn, "field 'rlButtomBtn'");
        view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
        target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
        unbinder.tvButtonRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_order_share_coupon, "field 'ivOrderShareCoupon' and method 'onViewClicked'");
        target.ivOrderShareCoupon = finder.castView(view, R.id.iv_order_share_coupon, "field 'ivOrderShareCoupon'");
        unbinder.ivOrderShareCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_order_share, "field 'ivOrderShare' and method 'onViewClicked'");
        target.ivOrderShare = finder.castView(view, R.id.iv_order_share, "field 'ivOrderShare'");
        unbinder.ivOrderShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // evBaseStatus is cast to the field's declared type and is clickable too, so a tap on it
        // reaches onViewClicked like the buttons do.
        view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
        target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
        unbinder.evBaseStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlNoResult is also wired to onViewClicked, so taps on it reach the activity.
        view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
        target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
        unbinder.rlNoResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llContentYes only receives a field and no listener.
        view = finder.findRequiredView(source, R.id.ll_content_yes, "field 'llContentYes'");
        target.llContentYes = finder.castView(view, R.id.ll_content_yes, "field 'llContentYes'");
        view = finder.findRequiredView(source, R.id.tv_order_judan, "field 'tvOrderJudan' and method 'onViewClicked'");
        target.tvOrderJudan = finder.castView(view, R.id.tv_order_judan, "field 'tvOrderJudan'");
        unbinder.tvOrderJudanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_jiedan, "field 'tvOrderJiedan' and method 'onViewClicked'");
        target.tvOrderJiedan = finder.castView(view, R.id.tv_order_jiedan, "field 'tvOrderJiedan'");
        unbinder.tvOrderJiedanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_order_judan_or_jiedan, "field 'llOrderJudanOrJiedan'");
        target.llOrderJudanOrJiedan = finder.castView(view, R.id.ll_order_judan_or_jiedan, "field 'llOrderJudanOrJiedan'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        // The header image is clickable as well as bound, so a tap on it arrives at onViewClicked
        // with this ImageView as its argument.
        view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
        unbinder.ivHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The following rows are display-only fields. Each required lookup still throws if its id
        // is missing from the layout.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_carnumber, "field 'tvCarnumber'");
        target.tvCarnumber = finder.castView(view, R.id.tv_carnumber, "field 'tvCarnumber'");
        view = finder.findRequiredView(source, R.id.rl_car_number, "field 'rlCarNumber'");
        target.rlCarNumber = finder.castView(view, R.id.rl_car_number, "field 'rlCarNumber'");
        view = finder.findRequiredView(source, R.id.tv_money_title, "field 'tvMoneyTitle'");
        target.tvMoneyTitle = finder.castView(view, R.id.tv_money_title, "field 'tvMoneyTitle'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        // The whole money row, not only its text, is the click target here. A tap anywhere inside
        // it calls onViewClicked with the row view.
        view = finder.findRequiredView(source, R.id.rl_order_money, "field 'rlOrderMoney' and method 'onViewClicked'");
        target.rlOrderMoney = finder.castView(view, R.id.rl_order_money, "field 'rlOrderMoney'");
        unbinder.rlOrderMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.rl_yueding_time, "field 'rlYuedingTime'");
        target.rlYuedingTime = finder.castView(view, R.id.rl_yueding_time, "field 'rlYuedingTime'");
        view = finder.findRequiredView(source, R.id.tv_need_piaoju, "field 'tvNeedPiaoju'");
        target.tvNeedPiaoju = finder.castView(view, R.id.tv_need_piaoju, "field 'tvNeedPiaoju'");
        view = finder.findRequiredView(source, R.id.rl_piaoju, "field 'rlPiaoju'");
        target.rlPiaoju = finder.castView(view, R.id.rl_piaoju, "field 'rlPiaoju'");
        view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
        target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
        view = finder.findRequiredView(source, R.id.rl_note, "field 'rlNote'");
        target.rlNote = finder.castView(view, R.id.rl_note, "field 'rlNote'");
        view = finder.findRequiredView(source, R.id.tv_note_title, "field 'tvNoteTitle'");
        target.tvNoteTitle = finder.castView(view, R.id.tv_note_title, "field 'tvNoteTitle'");
        // wbCailiao is cast to the field's type, so the layout's view for this id must be
        // compatible with it, or castView throws.
        view = finder.findRequiredView(source, R.id.wb_cailiao, "field 'wbCailiao'");
        target.wbCailiao = finder.castView(view, R.id.wb_cailiao, "field 'wbCailiao'");
        view = finder.findRequiredView(source, R.id.tv_xiadan_time, "field 'tvXiadanTime'");
        target.tvXiadanTime = finder.castView(view, R.id.tv_xiadan_time, "field 'tvXiadanTime'");
        view = finder.findRequiredView(source, R.id.rl_xiadan_time, "field 'rlXiadanTime'");
        target.rlXiadanTime = finder.castView(view, R.id.rl_xiadan_time, "field 'rlXiadanTime'");
        view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
        target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
        view = finder.findRequiredView(source, R.id.rl_pay_time, "field 'rlPayTime'");
        target.rlPayTime = finder.castView(view, R.id.rl_pay_time, "field 'rlPayTime'");
        view = finder.findRequiredView(source, R.id.tv_danbao_money, "field 'tvDanbaoMoney'");
        target.tvDanbaoMoney = finder.castView(view, R.id.tv_danbao_money, "field 'tvDanbaoMoney'");
        view = finder.findRequiredView(source, R.id.rl_danbao_money, "field 'rlDanbaoMoney'");
        target.rlDanbaoMoney = finder.castView(view, R.id.rl_danbao_money, "field 'rlDanbaoMoney'");
        view = finder.findRequiredView(source, R.id.tv_shouxu_money, "field 'tvShouxuMoney'");
        target.tvShouxuMoney = finder.castView(view, R.id.tv_shouxu_money, "field 'tvShouxuMoney'");
        view = finder.findRequiredView(source, R.id.rl_shouxu_money, "field 'rlShouxuMoney'");
        target.rlShouxuMoney = finder.castView(view, R.id.rl_shouxu_money, "field 'rlShouxuMoney'");
        view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney'");
        target.tvAllMoney = finder.castView(view, R.id.tv_all_money, "field 'tvAllMoney'");
        // tvGaijiaBtn is the last field-plus-listener binding before the display-only rows that
        // follow.
        view = finder.findRequiredView(source, R.id.tv_gaijia_btn, "field 'tvGaijiaBtn' and method 'onViewClicked'");
        target.tvGaijiaBtn = finder.castView(view, R.id.tv_gaijia_btn, "field 'tvGaijiaBtn'");
        unbinder.tvGaijiaBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_all_money, "field 'rlAllMoney'");
        target.rlAllMoney = finder.castView(view, R.id.rl_all_money, "field 'rlAllMoney'");
        view = finder.findRequiredView(source, R.id.tv_tuikuan_money, "field 'tvTuikuanMoney'");
        target.tvTuikuanMoney = finder.castView(view, R.id.tv_tuikuan_money, "field 'tvTuikuanMoney'");
        view = finder.findRequiredView(source, R.id.rl_tuikuan_money, "field 'rlTuikuanMoney'");
        target.rlTuikuanMoney = finder.castView(view, R.id.rl_tuikuan_money, "field 'rlTuikuanMoney'");
        view = finder.findRequiredView(source, R.id.tv_tuikuan_status, "field 'tvTuikuanStatus'");
        target.tvTuikuanStatus = finder.castView(view, R.id.tv_tuikuan_status, "field 'tvTuikuanStatus'");
        view = finder.findRequiredView(source, R.id.rl_tuikuan_status, "field 'rlTuikuanStatus'");
        target.rlTuikuanStatus = finder.castView(view, R.id.rl_tuikuan_status, "field 'rlTuikuanStatus'");
        // The remaining containers and labels up to tvCailiao are bound as fields only and hold
        // nothing in the unbinder.
        view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
        target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
        view = finder.findRequiredView(source, R.id.rl_type_all, "field 'rlTypeAll'");
        target.rlTypeAll = finder.castView(view, R.id.rl_type_all, "field 'rlTypeAll'");
        view = finder.findRequiredView(source, R.id.iv_type_bg, "field 'ivTypeBg'");
        target.ivTypeBg = finder.castView(view, R.id.iv_type_bg, "field 'ivTypeBg'");
        view = finder.findRequiredView(source, R.id.tv_zhunbeizhiliao_title, "field 'tvZhunbeizhiliaoTitle'");
        target.tvZhunbeizhiliaoTitle = finder.castView(view, R.id.tv_zhunbeizhiliao_title, "field 'tvZhunbeizhiliaoTitle'");
        view = finder.findRequiredView(source, R.id.ll_order_person_and_btn, "field 'llOrderPersonAndBtn'");
        target.llOrderPersonAndBtn = finder.castView(view, R.id.ll_order_person_and_btn, "field 'llOrderPersonAndBtn'");
        view = finder.findRequiredView(source, R.id.rl_order_btn_all, "field 'rlOrderBtnAll'");
        target.rlOrderBtnAll = finder.castView(view, R.id.rl_order_btn_all, "field 'rlOrderBtnAll'");
        view = finder.findRequiredView(source, R.id.tv_order_person, "field 'tvOrderPerson'");
        target.tvOrderPerson = finder.castView(view, R.id.tv_order_person, "field 'tvOrderPerson'");
        view = finder.findRequiredView(source, R.id.tv_cailiao, "field 'tvCailiao'");
        target.tvCailiao = finder.castView(view, R.id.tv_cailiao, "field 'tvCailiao'");
        // This is a method-only binding, so the activity has no field for this view and the
        // description mentions only the method. After a tap, p0 is this view and p0.getId() equals
        // R.id.iv_phone.
        view = finder.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
        // For this view and the two after it, the unbinder field is the only reference kept
        // outside the view tree. That reference is the only way unbind can reach the view to clear
        // its listener.
        unbinder.ivPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is a method-only binding like iv_phone. onViewClicked receives the iv_message view.
        view = finder.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
        unbinder.ivMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last method-only binding. Its view is recorded so that unbind can remove its
        // listener.
        view = finder.findRequiredView(source, R.id.tv_order_btn, "method 'onViewClicked'");
        unbinder.tvOrderBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The caller must keep this object to undo the bindings. Dropping it leaves the listeners,
        // and the target they capture, attached to the views.
        return unbinder;
    }

    /**
     * Holds the target and every clickable view found during bind. unbind() uses them to reverse
     * that work. Its View fields are package-private because the outer bind method fills them
     * directly.
     */
    protected static class InnerUnbinder<T extends OrderDetailActivity> implements Unbinder {
        /**
         * Non-null from construction until the first unbind(). The null value is what marks this
         * unbinder as used.
         */
        private T target;

        /**
         * Each of these fields is set exactly once, inside bind, right before the matching
         * setOnClickListener call, so after a full bind none of them is null.
         */
        View rlBackButtonView;

        View tvOrderQuxiaoView;

        View tvOrderOverView;

        View tvOrderTuikuanView;

        View tvOrderWanchengView;

        View tvOrderTuikuanQuxiaoView;

        View tvOrderPayXianzaiView;

        View tvOrderLlQuxiaoView;

        View tvOrderTuikuanQueRenView;

        View tvOrderPingjiaView;

        View tvButtonRightView;

        View ivOrderShareCouponView;

        View ivOrderShareView;

        View evBaseStatusView;

        View rlNoResultView;

        View tvOrderJudanView;

        View tvOrderJiedanView;

        View ivHeaderView;

        View rlOrderMoneyView;

        View tvGaijiaBtnView;

        /**
         * The last three fields refer to views that have no matching target field.
         */
        View ivPhoneView;

        View ivMessageView;

        View tvOrderBtnView;

        /**
         * Stores the target only. The View fields stay null until bind fills them.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Declared final so that the used-once check and the clearing of target cannot be skipped
         * by an override. Subclasses extend unbind(T) instead.
         */
        @Override
        public final void unbind() {
            // A second call, or any call after target was cleared, throws IllegalStateException
            // instead of repeating the work on a null target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The cleanup runs before target is set to null, because unbind(T) needs the activity
            // to null its fields.
            unbind(target);
            // Dropping the reference lets the activity be collected even if this unbinder object
            // is kept, and it arms the check above.
            target = null;
        }

        /**
         * Walks the bindings in the same order bind created them. For each clickable view it
         * removes the listener, and for each bound field it assigns null. It relies on bind having
         * completed, since it calls methods on every recorded view without null checks.
         */
        protected void unbind(T target) {
            // The listener is cleared through the unbinder's own reference before the field is
            // nulled. Removing the listener also drops the closure that captured the activity.
            rlBackButtonView.setOnClickListener(null);
            target.rlBackButton = null;
            // Fields without listeners only need to be nulled, so the views no longer pin the
            // activity's references after teardown.
            target.tvTitle = null;
            target.vButtomLine = null;
            tvOrderQuxiaoView.setOnClickListener(null);
            target.tvOrderQuxiao = null;
            tvOrderOverView.setOnClickListener(null);
            target.tvOrderOver = null;
            tvOrderTuikuanView.setOnClickListener(null);
            target.tvOrderTuikuan = null;
            tvOrderWanchengView.setOnClickListener(null);
            target.tvOrderWancheng = null;
            target.llOrderTuikuanOrWancheng = null;
            tvOrderTuikuanQuxiaoView.setOnClickListener(null);
            target.tvOrderTuikuanQuxiao = null;
            tvOrderPayXianzaiView.setOnClickListener(null);
            target.tvOrderPayXianzai = null;
            tvOrderLlQuxiaoView.setOnClickListener(null);
            target.tvOrderLlQuxiao = null;
            target.llOrderPayXianzaiOrQuxiao = null;
            // The listener is cleared through tvOrderTuikuanQueRenView, the unbinder's name for
            // the view bound to tvOrderTuikuanQueren.
            tvOrderTuikuanQueRenView.setOnClickListener(null);
            target.tvOrderTuikuanQueren = null;
            tvOrderPingjiaView.setOnClickListener(null);
            target.tvOrderPingjia = null;
            target.rlButtomBtn = null;
            tvButtonRightView.setOnClickListener(null);
            target.tvButtonRight = null;
            ivOrderShareCouponView.setOnClickListener(null);
            target.ivOrderShareCoupon = null;
            ivOrderShareView.setOnClickListener(null);
            target.ivOrderShare = null;
            // evBaseStatus follows the same listener-then-field order as the other clickable
            // views.
            evBaseStatusView.setOnClickListener(null);
            target.evBaseStatus = null;
            rlNoResultView.setOnClickListener(null);
            target.rlNoResult = null;
            target.llContentYes = null;
            tvOrderJudanView.setOnClickListener(null);
            target.tvOrderJudan = null;
            tvOrderJiedanView.setOnClickListener(null);
            target.tvOrderJiedan = null;
            target.llOrderJudanOrJiedan = null;
            target.tvStatus = null;
            ivHeaderView.setOnClickListener(null);
            target.ivHeader = null;
            target.tvName = null;
            target.tvPhone = null;
            target.tvCarnumber = null;
            target.rlCarNumber = null;
            target.tvMoneyTitle = null;
            target.tvMoney = null;
            rlOrderMoneyView.setOnClickListener(null);
            target.rlOrderMoney = null;
            target.tvTime = null;
            target.rlYuedingTime = null;
            target.tvNeedPiaoju = null;
            target.rlPiaoju = null;
            target.tvNote = null;
            target.rlNote = null;
            target.tvNoteTitle = null;
            // Nulling the field is the only teardown done here for wbCailiao. Any other cleanup of
            // that view is left to the activity.
            target.wbCailiao = null;
            target.tvXiadanTime = null;
            target.rlXiadanTime = null;
            target.tvPayTime = null;
            target.rlPayTime = null;
            target.tvDanbaoMoney = null;
            target.rlDanbaoMoney = null;
            target.tvShouxuMoney = null;
            target.rlShouxuMoney = null;
            target.tvAllMoney = null;
            tvGaijiaBtnView.setOnClickListener(null);
            target.tvGaijiaBtn = null;
            target.rlAllMoney = null;
            target.tvTuikuanMoney = null;
            target.rlTuikuanMoney = null;
            target.tvTuikuanStatus = null;
            target.rlTuikuanStatus = null;
            target.rlAll = null;
            target.rlTypeAll = null;
            target.ivTypeBg = null;
            target.tvZhunbeizhiliaoTitle = null;
            target.llOrderPersonAndBtn = null;
            target.rlOrderBtnAll = null;
            target.tvOrderPerson = null;
            target.tvCailiao = null;
            // These three views have no target field to null, so clearing their listeners is all
            // that is needed to release the captured target.
            ivPhoneView.setOnClickListener(null);
            ivMessageView.setOnClickListener(null);
            tvOrderBtnView.setOnClickListener(null);
        }
    }
}
