/*
 * Binds an order-detail screen's views to fields of an OrderDetailOneActivity and sends 23 of
 * those views' clicks to the activity's single onViewClicked method. bind looks up each view by
 * resource id in the given source, casts it to the field's type and stores it on the target. For
 * each clickable view it also records the view in an InnerUnbinder and attaches a debouncing click
 * listener. The activity keeps the returned Unbinder and calls unbind once to detach every
 * listener and null every bound field. After that, the Unbinder refuses a second call.
 */
package com.miririo.trafficartisan.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.trafficartisan.R;

/**
 * Implements ButterKnife's ViewBinder contract for OrderDetailOneActivity and its subclasses, so
 * the bound fields and onViewClicked must be at least package-visible on the activity.
 */
public class OrderDetailOneActivity$$ViewBinder<T extends OrderDetailOneActivity> implements ViewBinder<T> {
  /**
   * Runs top to bottom and stops at the first failure: findRequiredView throws if an id is absent
   * from source, and castView throws if the view's class does not match the field. In either case
   * the message includes the quoted description, so the error names the field or method that
   * needed the view. Nothing is rolled back, so listeners attached before a failing lookup stay in
   * place.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found; going through createUnbinder lets a subclass supply its own unbinder
    // type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each value is read before the next findRequiredView
    // overwrites it.
    View view;
    // The description string only feeds error messages; it has no effect on which view is found.
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    // Because the description names both a field and a method, a missing view here reports both
    // uses in one error.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // The view is kept on the unbinder as well as on the target, because unbind nulls the target
    // field and would otherwise have no handle left to remove the listener.
    unbinder.rlBackButtonView = view;
    // ButterKnife's DebouncingOnClickListener keeps an enabled flag shared by all its instances
    // and re-enables it on the next main-thread post. A fast second tap on this or any other bound
    // view before then is dropped, so doClick runs at most once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binder calls the same method with the tapped view, so
        // onViewClicked must tell them apart, for example by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The field is a plain View, so the found view is assigned directly and no cast check is made.
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    target.vButtomLine = view;
    // This follows the same four steps as the back button: find, cast, record on the unbinder,
    // attach a listener that forwards to onViewClicked.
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
    // Container views such as this one get no listener and no unbinder field; unbind only nulls
    // their target field.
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
    // This row, like the other containers, is only cast and stored, so a type mismatch in the
    // layout fails here rather than when the activity later uses it.
    view = finder.findRequiredView(source, R.id.ll_order_pay_xianzai_or_quxiao, "field 'llOrderPayXianzaiOrQuxiao'");
    target.llOrderPayXianzaiOrQuxiao = finder.castView(view, R.id.ll_order_pay_xianzai_or_quxiao, "field 'llOrderPayXianzaiOrQuxiao'");
    view = finder.findRequiredView(source, R.id.tv_order_tuikuan_queren, "field 'tvOrderTuikuanQueren' and method 'onViewClicked'");
    target.tvOrderTuikuanQueren = finder.castView(view, R.id.tv_order_tuikuan_queren, "field 'tvOrderTuikuanQueren'");
    unbinder.tvOrderTuikuanQuerenView = view;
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
    // Only the container is bound as a field; the button inside it, tv_baojia_btn, is bound near
    // the end with a listener but no field.
    view = finder.findRequiredView(source, R.id.ll_baojia_btn, "field 'llBaojiaBtn'");
    target.llBaojiaBtn = finder.castView(view, R.id.ll_baojia_btn, "field 'llBaojiaBtn'");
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
    view = finder.findRequiredView(source, R.id.iv_type_bg, "field 'ivTypeBg'");
    target.ivTypeBg = finder.castView(view, R.id.iv_type_bg, "field 'ivTypeBg'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.rl_type_all, "field 'rlTypeAll'");
    target.rlTypeAll = finder.castView(view, R.id.rl_type_all, "field 'rlTypeAll'");
    // Clicks on the header image share the same onViewClicked entry point as the order action
    // buttons.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    unbinder.ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_pingjia_one_value, "field 'tvPingjiaOneValue'");
    target.tvPingjiaOneValue = finder.castView(view, R.id.tv_pingjia_one_value, "field 'tvPingjiaOneValue'");
    view = finder.findRequiredView(source, R.id.tv_pingjia_two_value, "field 'tvPingjiaTwoValue'");
    target.tvPingjiaTwoValue = finder.castView(view, R.id.tv_pingjia_two_value, "field 'tvPingjiaTwoValue'");
    view = finder.findRequiredView(source, R.id.tv_pingjia_three_value, "field 'tvPingjiaThreeValue'");
    target.tvPingjiaThreeValue = finder.castView(view, R.id.tv_pingjia_three_value, "field 'tvPingjiaThreeValue'");
    view = finder.findRequiredView(source, R.id.ll_pingjia, "field 'llPingjia'");
    target.llPingjia = finder.castView(view, R.id.ll_pingjia, "field 'llPingjia'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    unbinder.ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    unbinder.ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiadan_time, "field 'tvXiadanTime'");
    target.tvXiadanTime = finder.castView(view, R.id.tv_xiadan_time, "field 'tvXiadanTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.ll_order_time_price, "field 'llOrderTimePrice'");
    target.llOrderTimePrice = finder.castView(view, R.id.ll_order_time_price, "field 'llOrderTimePrice'");
    view = finder.findRequiredView(source, R.id.tv_carnumber, "field 'tvCarnumber'");
    target.tvCarnumber = finder.castView(view, R.id.tv_carnumber, "field 'tvCarnumber'");
    view = finder.findRequiredView(source, R.id.tv_no_violation_number, "field 'tvNoViolationNumber'");
    target.tvNoViolationNumber = finder.castView(view, R.id.tv_no_violation_number, "field 'tvNoViolationNumber'");
    // The whole illegal-number row is clickable, not just its text, because the listener sits on
    // the row view.
    view = finder.findRequiredView(source, R.id.rl_illegal_no, "field 'rlIllegalNo' and method 'onViewClicked'");
    target.rlIllegalNo = finder.castView(view, R.id.rl_illegal_no, "field 'rlIllegalNo'");
    unbinder.rlIllegalNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city_value, "field 'tvCityValue'");
    target.tvCityValue = finder.castView(view, R.id.tv_city_value, "field 'tvCityValue'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.ll_all_detail_one, "field 'llAllDetailOne'");
    target.llAllDetailOne = finder.castView(view, R.id.ll_all_detail_one, "field 'llAllDetailOne'");
    // The cast target here is RecyclerView, taken from the field's declared type; a layout that
    // uses a different widget class under this id makes castView throw.
    view = finder.findRequiredView(source, R.id.recyclerView_grid, "field 'recyclerViewGrid'");
    target.recyclerViewGrid = finder.castView(view, R.id.recyclerView_grid, "field 'recyclerViewGrid'");
    view = finder.findRequiredView(source, R.id.ll_img_all, "field 'llImgAll'");
    target.llImgAll = finder.castView(view, R.id.ll_img_all, "field 'llImgAll'");
    view = finder.findRequiredView(source, R.id.tv_gaijia_value, "field 'tvGaijiaValue'");
    target.tvGaijiaValue = finder.castView(view, R.id.tv_gaijia_value, "field 'tvGaijiaValue'");
    // This is bound as an EditText, so the layout must use an EditText or a subclass under
    // et_gaijia_value.
    view = finder.findRequiredView(source, R.id.et_gaijia_value, "field 'etGaijiaValue'");
    target.etGaijiaValue = finder.castView(view, R.id.et_gaijia_value, "field 'etGaijiaValue'");
    view = finder.findRequiredView(source, R.id.tv_gaijia_btn, "field 'tvGaijiaBtn' and method 'onViewClicked'");
    target.tvGaijiaBtn = finder.castView(view, R.id.tv_gaijia_btn, "field 'tvGaijiaBtn'");
    unbinder.tvGaijiaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_baojia_gaijia, "field 'llBaojiaGaijia'");
    target.llBaojiaGaijia = finder.castView(view, R.id.ll_baojia_gaijia, "field 'llBaojiaGaijia'");
    view = finder.findRequiredView(source, R.id.ll_content_yes, "field 'llContentYes'");
    target.llContentYes = finder.castView(view, R.id.ll_content_yes, "field 'llContentYes'");
    view = finder.findRequiredView(source, R.id.sv_all, "field 'svAll'");
    target.svAll = finder.castView(view, R.id.sv_all, "field 'svAll'");
    view = finder.findRequiredView(source, R.id.rl_order_btn_all, "field 'rlOrderBtnAll'");
    target.rlOrderBtnAll = finder.castView(view, R.id.rl_order_btn_all, "field 'rlOrderBtnAll'");
    view = finder.findRequiredView(source, R.id.rl_buttom_btn, "field 'rlButtomBtn'");
    target.rlButtomBtn = finder.castView(view, R.id.rl_buttom_btn, "field 'rlButtomBtn'");
    // The status view is an EmptyView from the base package; tapping it reaches onViewClicked like
    // the buttons do.
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    unbinder.evBaseStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-result view is also clickable, so onViewClicked receives taps from both this view and
    // evBaseStatus.
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    unbinder.rlNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.rl_car_number, "field 'rlCarNumber'");
    target.rlCarNumber = finder.castView(view, R.id.rl_car_number, "field 'rlCarNumber'");
    view = finder.findRequiredView(source, R.id.tv_service_name_value, "field 'tvServiceNameValue'");
    target.tvServiceNameValue = finder.castView(view, R.id.tv_service_name_value, "field 'tvServiceNameValue'");
    view = finder.findRequiredView(source, R.id.rl_service_name, "field 'rlServiceName'");
    target.rlServiceName = finder.castView(view, R.id.rl_service_name, "field 'rlServiceName'");
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity'");
    target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
    view = finder.findRequiredView(source, R.id.tv_dengji_data_value, "field 'tvDengjiDataValue'");
    target.tvDengjiDataValue = finder.castView(view, R.id.tv_dengji_data_value, "field 'tvDengjiDataValue'");
    view = finder.findRequiredView(source, R.id.rl_dengji_data, "field 'rlDengjiData'");
    target.rlDengjiData = finder.castView(view, R.id.rl_dengji_data, "field 'rlDengjiData'");
    view = finder.findRequiredView(source, R.id.tv_seat_no_value, "field 'tvSeatNoValue'");
    target.tvSeatNoValue = finder.castView(view, R.id.tv_seat_no_value, "field 'tvSeatNoValue'");
    view = finder.findRequiredView(source, R.id.rl_seat_no, "field 'rlSeatNo'");
    target.rlSeatNo = finder.castView(view, R.id.rl_seat_no, "field 'rlSeatNo'");
    view = finder.findRequiredView(source, R.id.tv_shangmen_value, "field 'tvShangmenValue'");
    target.tvShangmenValue = finder.castView(view, R.id.tv_shangmen_value, "field 'tvShangmenValue'");
    view = finder.findRequiredView(source, R.id.rl_shangmen, "field 'rlShangmen'");
    target.rlShangmen = finder.castView(view, R.id.rl_shangmen, "field 'rlShangmen'");
    view = finder.findRequiredView(source, R.id.tv_service_content_value, "field 'tvServiceContentValue'");
    target.tvServiceContentValue = finder.castView(view, R.id.tv_service_content_value, "field 'tvServiceContentValue'");
    view = finder.findRequiredView(source, R.id.rl_service_content, "field 'rlServiceContent'");
    target.rlServiceContent = finder.castView(view, R.id.rl_service_content, "field 'rlServiceContent'");
    view = finder.findRequiredView(source, R.id.rl_note, "field 'rlNote'");
    target.rlNote = finder.castView(view, R.id.rl_note, "field 'rlNote'");
    view = finder.findRequiredView(source, R.id.tv_img_title, "field 'tvImgTitle'");
    target.tvImgTitle = finder.castView(view, R.id.tv_img_title, "field 'tvImgTitle'");
    // vSpace is assigned as a plain View like vButtomLine, so any view type is accepted for this
    // id.
    view = finder.findRequiredView(source, R.id.v_space, "field 'vSpace'");
    target.vSpace = view;
    // The two share image views are bound one after the other, each with its own listener and
    // unbinder field.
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
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    unbinder.tvButtonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_price_title, "field 'tvPayPriceTitle'");
    target.tvPayPriceTitle = finder.castView(view, R.id.tv_pay_price_title, "field 'tvPayPriceTitle'");
    view = finder.findRequiredView(source, R.id.tv_danbao_title, "field 'tvDanbaoTitle'");
    target.tvDanbaoTitle = finder.castView(view, R.id.tv_danbao_title, "field 'tvDanbaoTitle'");
    view = finder.findRequiredView(source, R.id.tv_danbao_price, "field 'tvDanbaoPrice'");
    target.tvDanbaoPrice = finder.castView(view, R.id.tv_danbao_price, "field 'tvDanbaoPrice'");
    view = finder.findRequiredView(source, R.id.rl_danbao, "field 'rlDanbao'");
    target.rlDanbao = finder.castView(view, R.id.rl_danbao, "field 'rlDanbao'");
    // This view has no field on the target. The description names only the method, and the
    // unbinder field is the only reference kept to the view.
    view = finder.findRequiredView(source, R.id.tv_baojia_btn, "method 'onViewClicked'");
    unbinder.tvBaojiaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this object to release the bindings; nothing else holds a reference to
    // it.
    return unbinder;
  }

  /**
   * This hook exists so that a subclass binder can return a subclass of InnerUnbinder with extra
   * state. Its result must not be null, because bind writes to it right away.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus one View per id that received a listener in bind, 23 in all. These are
   * exactly the views whose listeners unbind has to remove.
   */
  protected static class InnerUnbinder<T extends OrderDetailOneActivity> implements Unbinder {
    /**
     * A non-null target means the bindings are still live; unbind sets it to null and uses that as
     * its once-only guard.
     */
    private T target;

    /**
     * Package-private so that bind, in the enclosing class, can assign it directly; the same holds
     * for each View field below.
     */
    View rlBackButtonView;

    View tvOrderQuxiaoView;

    View tvOrderOverView;

    View tvOrderTuikuanView;

    View tvOrderWanchengView;

    View tvOrderTuikuanQuxiaoView;

    View tvOrderPayXianzaiView;

    View tvOrderLlQuxiaoView;

    View tvOrderTuikuanQuerenView;

    View tvOrderPingjiaView;

    View tvOrderJudanView;

    View tvOrderJiedanView;

    View ivHeaderView;

    View ivMessageView;

    View ivPhoneView;

    View rlIllegalNoView;

    View tvGaijiaBtnView;

    View evBaseStatusView;

    View rlNoResultView;

    View ivOrderShareCouponView;

    View ivOrderShareView;

    View tvButtonRightView;

    /**
     * The only place the tv_baojia_btn view is stored, so unbind depends on this field to detach
     * its listener.
     */
    View tvBaojiaBtnView;

    /**
     * The target must not be null here, because a null target would make the first unbind call
     * throw as if it had already run.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call, or a call on an unbinder built with a null target, throws here instead of
      // dereferencing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is set to null, because unbind(T) reads and writes the
      // target's fields through its parameter.
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind in the same order: every recorded view has its listener set to null, and every
     * bound target field is set to null. The unbinder's own View fields are left set, so they
     * still point at the views afterwards. Overriders should call this method to keep every
     * listener removed.
     */
    protected void unbind(T target) {
      target.ivBackButton = null;
      // Setting the listener to null drops the anonymous listener, which captured target, so the
      // view no longer keeps the activity reachable through its click handler.
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      // Plain-View fields are cleared the same way as cast fields; there is no listener to remove
      // for them.
      target.vButtomLine = null;
      // For each clickable view, the listener is removed through the unbinder's reference before
      // the target field is cleared. The order does not matter, but both steps are needed.
      tvOrderQuxiaoView.setOnClickListener(null);
      target.tvOrderQuxiao = null;
      tvOrderOverView.setOnClickListener(null);
      target.tvOrderOver = null;
      tvOrderTuikuanView.setOnClickListener(null);
      target.tvOrderTuikuan = null;
      tvOrderWanchengView.setOnClickListener(null);
      target.tvOrderWancheng = null;
      // Container fields are only nulled; their views never got a listener in bind.
      target.llOrderTuikuanOrWancheng = null;
      tvOrderTuikuanQuxiaoView.setOnClickListener(null);
      target.tvOrderTuikuanQuxiao = null;
      tvOrderPayXianzaiView.setOnClickListener(null);
      target.tvOrderPayXianzai = null;
      tvOrderLlQuxiaoView.setOnClickListener(null);
      target.tvOrderLlQuxiao = null;
      target.llOrderPayXianzaiOrQuxiao = null;
      tvOrderTuikuanQuerenView.setOnClickListener(null);
      target.tvOrderTuikuanQueren = null;
      tvOrderPingjiaView.setOnClickListener(null);
      target.tvOrderPingjia = null;
      target.llBaojiaBtn = null;
      tvOrderJudanView.setOnClickListener(null);
      target.tvOrderJudan = null;
      tvOrderJiedanView.setOnClickListener(null);
      target.tvOrderJiedan = null;
      target.llOrderJudanOrJiedan = null;
      target.ivTypeBg = null;
      target.tvStatus = null;
      target.rlTypeAll = null;
      ivHeaderView.setOnClickListener(null);
      target.ivHeader = null;
      target.tvName = null;
      target.tvPhone = null;
      target.tvPingjiaOneValue = null;
      target.tvPingjiaTwoValue = null;
      target.tvPingjiaThreeValue = null;
      target.llPingjia = null;
      ivMessageView.setOnClickListener(null);
      target.ivMessage = null;
      ivPhoneView.setOnClickListener(null);
      target.ivPhone = null;
      target.tvXiadanTime = null;
      target.tvPayPrice = null;
      target.llOrderTimePrice = null;
      target.tvCarnumber = null;
      target.tvNoViolationNumber = null;
      rlIllegalNoView.setOnClickListener(null);
      target.rlIllegalNo = null;
      target.tvCityValue = null;
      target.tvNote = null;
      target.llAllDetailOne = null;
      // Only the field is cleared; any adapter or layout manager the activity set on this
      // RecyclerView is left attached to the view.
      target.recyclerViewGrid = null;
      target.llImgAll = null;
      target.tvGaijiaValue = null;
      target.etGaijiaValue = null;
      tvGaijiaBtnView.setOnClickListener(null);
      target.tvGaijiaBtn = null;
      target.llBaojiaGaijia = null;
      target.llContentYes = null;
      target.svAll = null;
      target.rlOrderBtnAll = null;
      target.rlButtomBtn = null;
      evBaseStatusView.setOnClickListener(null);
      // The EmptyView's listener is removed here, just as the buttons' listeners are.
      target.evBaseStatus = null;
      rlNoResultView.setOnClickListener(null);
      target.rlNoResult = null;
      target.rlAll = null;
      target.rlCarNumber = null;
      target.tvServiceNameValue = null;
      target.rlServiceName = null;
      target.rlCity = null;
      target.tvDengjiDataValue = null;
      target.rlDengjiData = null;
      target.tvSeatNoValue = null;
      target.rlSeatNo = null;
      target.tvShangmenValue = null;
      target.rlShangmen = null;
      target.tvServiceContentValue = null;
      target.rlServiceContent = null;
      target.rlNote = null;
      target.tvImgTitle = null;
      target.vSpace = null;
      ivOrderShareCouponView.setOnClickListener(null);
      target.ivOrderShareCoupon = null;
      ivOrderShareView.setOnClickListener(null);
      target.ivOrderShare = null;
      tvButtonRightView.setOnClickListener(null);
      target.tvButtonRight = null;
      target.tvPayPriceTitle = null;
      target.tvDanbaoTitle = null;
      target.tvDanbaoPrice = null;
      target.rlDanbao = null;
      // This last step only removes the listener, because tv_baojia_btn was never assigned to a
      // target field.
      tvBaojiaBtnView.setOnClickListener(null);
    }
  }
}
