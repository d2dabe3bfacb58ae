/*
 * Connects SendOrderTwoActivity's annotated view fields to views in an inflated layout, and sends
 * clicks from thirteen views to the activity's single onViewClicked handler. bind looks up each
 * view by resource id with findRequiredView and casts it into the matching target field. For each
 * clickable view it also records the view in an InnerUnbinder and attaches a
 * DebouncingOnClickListener. The returned unbinder later detaches those listeners and nulls every
 * field it set. It may run only once per bind.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.weight.MyKeyboardView;

/**
 * The bound T extends SendOrderTwoActivity, so a subclass of the activity can reuse this binder.
 * The activity's fields are package-private, which lets this class, in the same package, assign
 * them directly.
 */
public class SendOrderTwoActivity$$ViewBinder<T extends SendOrderTwoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored in it as
        // it is bound. unbind later needs those stored references to remove the listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup. It holds the raw View until castView narrows it
        // into the typed field.
        View view;
        // The description string names the field, so a lookup that fails because the layout lacks
        // this id reports which field was being bound.
        view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
        target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
        // The description mentions both the field and onViewClicked because this view fills a
        // field and also forwards clicks.
        view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
        target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
        // The view is kept on the unbinder as well as on the target, because unbind removes the
        // listener through this reference.
        unbinder.rlBackButtonView = view;
        // Every listener forwards the clicked view itself, so onViewClicked must tell sources
        // apart with a switch on view.getId(). DebouncingOnClickListener suppresses rapid repeat
        // clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // tv_one, tv_two and tv_three are the three type tabs. They all reach the same handler,
        // which sets chooseType to "1", "2" or "3".
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
        target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
        unbinder.tvOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
        target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
        unbinder.tvTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
        target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
        unbinder.tvThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_city_value, "field 'tvCityValue'");
        target.tvCityValue = finder.castView(view, R.id.tv_city_value, "field 'tvCityValue'");
        // rl_city is clickable, while tv_city_value only shows the chosen area text and gets no
        // listener.
        view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
        target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
        unbinder.rlCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_service_name_value, "field 'etServiceNameValue'");
        target.etServiceNameValue = finder.castView(view, R.id.et_service_name_value, "field 'etServiceNameValue'");
        view = finder.findRequiredView(source, R.id.rl_service_name, "field 'rlServiceName'");
        target.rlServiceName = finder.castView(view, R.id.rl_service_name, "field 'rlServiceName'");
        view = finder.findRequiredView(source, R.id.et_service_content_value, "field 'etServiceContentValue'");
        target.etServiceContentValue = finder.castView(view, R.id.et_service_content_value, "field 'etServiceContentValue'");
        view = finder.findRequiredView(source, R.id.rl_service_content, "field 'rlServiceContent'");
        target.rlServiceContent = finder.castView(view, R.id.rl_service_content, "field 'rlServiceContent'");
        view = finder.findRequiredView(source, R.id.et_addtess_detail_value, "field 'etAddtessDetailValue'");
        target.etAddtessDetailValue = finder.castView(view, R.id.et_addtess_detail_value, "field 'etAddtessDetailValue'");
        view = finder.findRequiredView(source, R.id.rl_address_detail, "field 'rlAddressDetail'");
        target.rlAddressDetail = finder.castView(view, R.id.rl_address_detail, "field 'rlAddressDetail'");
        view = finder.findRequiredView(source, R.id.et_car_no_value, "field 'etCarNoValue'");
        target.etCarNoValue = finder.castView(view, R.id.et_car_no_value, "field 'etCarNoValue'");
        view = finder.findRequiredView(source, R.id.rl_car_no, "field 'rlCarNo'");
        target.rlCarNo = finder.castView(view, R.id.rl_car_no, "field 'rlCarNo'");
        view = finder.findRequiredView(source, R.id.tv_dengji_data_value, "field 'tvDengjiDataValue'");
        target.tvDengjiDataValue = finder.castView(view, R.id.tv_dengji_data_value, "field 'tvDengjiDataValue'");
        // The registration-date row opens a date picker in the activity. The result is written
        // back into tvDengjiDataValue, bound just above.
        view = finder.findRequiredView(source, R.id.rl_dengji_data, "field 'rlDengjiData' and method 'onViewClicked'");
        target.rlDengjiData = finder.castView(view, R.id.rl_dengji_data, "field 'rlDengjiData'");
        unbinder.rlDengjiDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ziowei_no_value, "field 'tvZioweiNoValue'");
        target.tvZioweiNoValue = finder.castView(view, R.id.tv_ziowei_no_value, "field 'tvZioweiNoValue'");
        view = finder.findRequiredView(source, R.id.rl_ziowei_no, "field 'rlZioweiNo' and method 'onViewClicked'");
        target.rlZioweiNo = finder.castView(view, R.id.rl_ziowei_no, "field 'rlZioweiNo'");
        unbinder.rlZioweiNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_door_service_value, "field 'tvDoorServiceValue'");
        target.tvDoorServiceValue = finder.castView(view, R.id.tv_door_service_value, "field 'tvDoorServiceValue'");
        view = finder.findRequiredView(source, R.id.rl_door_service, "field 'rlDoorService' and method 'onViewClicked'");
        target.rlDoorService = finder.castView(view, R.id.rl_door_service, "field 'rlDoorService'");
        unbinder.rlDoorServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_send_note, "field 'etSendNote'");
        target.etSendNote = finder.castView(view, R.id.et_send_note, "field 'etSendNote'");
        view = finder.findRequiredView(source, R.id.rl_note, "field 'rlNote'");
        target.rlNote = finder.castView(view, R.id.rl_note, "field 'rlNote'");
        // ivAgree and tvYueduAgree both route to the same toggle of the agreement flag, so tapping
        // either the icon or its label flips it.
        view = finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
        target.ivAgree = finder.castView(view, R.id.iv_agree, "field 'ivAgree'");
        unbinder.ivAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_yuedu_agree, "field 'tvYueduAgree' and method 'onViewClicked'");
        target.tvYueduAgree = finder.castView(view, R.id.tv_yuedu_agree, "field 'tvYueduAgree'");
        unbinder.tvYueduAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_xieyi_agree, "field 'tvXieyiAgree' and method 'onViewClicked'");
        target.tvXieyiAgree = finder.castView(view, R.id.tv_xieyi_agree, "field 'tvXieyiAgree'");
        unbinder.tvXieyiAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree'");
        target.rlAgree = finder.castView(view, R.id.rl_agree, "field 'rlAgree'");
        // tv_btn is the submit button. Its click runs the full validation chain in onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
        unbinder.tvBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_data_zuowei_service, "field 'llDataZuoweiService'");
        target.llDataZuoweiService = finder.castView(view, R.id.ll_data_zuowei_service, "field 'llDataZuoweiService'");
        view = finder.findRequiredView(source, R.id.ll_img_all, "field 'llImgAll'");
        target.llImgAll = finder.castView(view, R.id.ll_img_all, "field 'llImgAll'");
        view = finder.findRequiredView(source, R.id.rl_btn, "field 'rlBtn'");
        target.rlBtn = finder.castView(view, R.id.rl_btn, "field 'rlBtn'");
        // castView narrows to the field's declared type, here MyKeyboardView. A layout element of
        // another type makes binding fail at this point rather than later.
        view = finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboardView'");
        target.keyboardView = finder.castView(view, R.id.keyboard_view, "field 'keyboardView'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_img_title, "field 'tvImgTitle'");
        target.tvImgTitle = finder.castView(view, R.id.tv_img_title, "field 'tvImgTitle'");
        view = finder.findRequiredView(source, R.id.ll_choose_type, "field 'llChooseType'");
        target.llChooseType = finder.castView(view, R.id.ll_choose_type, "field 'llChooseType'");
        view = finder.findRequiredView(source, R.id.rl_illegal_no, "field 'rlIllegalNo'");
        target.rlIllegalNo = finder.castView(view, R.id.rl_illegal_no, "field 'rlIllegalNo'");
        view = finder.findRequiredView(source, R.id.tv_car_illegal_no_value, "field 'tvCarIllegalNoValue'");
        target.tvCarIllegalNoValue = finder.castView(view, R.id.tv_car_illegal_no_value, "field 'tvCarIllegalNoValue'");
        view = finder.findRequiredView(source, R.id.recyclerView_two, "field 'recyclerViewTwo'");
        target.recyclerViewTwo = finder.castView(view, R.id.recyclerView_two, "field 'recyclerViewTwo'");
        // ll_all has no field on the activity, only a click binding. This unbinder's llAllView is
        // therefore the sole reference used to clear its listener.
        view = finder.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
        unbinder.llAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The caller keeps this unbinder. Calling unbind() on it releases the views and listeners
        // bound here.
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can return an InnerUnbinder subclass that
     * also clears its own extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus one View per click binding. The views are reachable here even after
     * the target's fields have been nulled.
     */
    protected static class InnerUnbinder<T extends SendOrderTwoActivity> implements Unbinder {
        /**
         * Set in the constructor and cleared after the first unbind. Its null state is what makes
         * a second unbind() throw.
         */
        private T target;

        /**
         * The view fields are package-private and have no initializer. bind assigns each one
         * directly before returning the unbinder.
         */
        View rlBackButtonView;

        View tvOneView;

        View tvTwoView;

        View tvThreeView;

        View rlCityView;

        View rlDengjiDataView;

        View rlZioweiNoView;

        View rlDoorServiceView;

        View ivAgreeView;

        View tvYueduAgreeView;

        View tvXieyiAgreeView;

        View tvBtnView;

        /**
         * This is the only reference to the ll_all view, since the activity declares no field for
         * it.
         */
        View llAllView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws, so each bind can be released
            // exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping target after the field clearing means the unbinder no longer holds the
            // activity.
            target = null;
        }

        /**
         * This overload is protected so subclasses can extend the clearing. It visits fields in
         * the same order bind set them.
         */
        protected void unbind(T target) {
            target.ivBackButton = null;

            // Each listener is removed through the stored view before the matching target field is
            // nulled. The stored view stays usable either way.
            rlBackButtonView.setOnClickListener(null);
            target.rlBackButton = null;
            target.tvTitle = null;

            tvOneView.setOnClickListener(null);
            target.tvOne = null;

            tvTwoView.setOnClickListener(null);
            target.tvTwo = null;

            tvThreeView.setOnClickListener(null);
            target.tvThree = null;
            target.tvCityValue = null;

            rlCityView.setOnClickListener(null);
            target.rlCity = null;
            target.etServiceNameValue = null;
            target.rlServiceName = null;
            target.etServiceContentValue = null;
            target.rlServiceContent = null;
            target.etAddtessDetailValue = null;
            target.rlAddressDetail = null;
            target.etCarNoValue = null;
            target.rlCarNo = null;
            target.tvDengjiDataValue = null;

            rlDengjiDataView.setOnClickListener(null);
            target.rlDengjiData = null;
            target.tvZioweiNoValue = null;

            rlZioweiNoView.setOnClickListener(null);
            target.rlZioweiNo = null;
            target.tvDoorServiceValue = null;

            rlDoorServiceView.setOnClickListener(null);
            target.rlDoorService = null;
            target.etSendNote = null;
            target.rlNote = null;

            ivAgreeView.setOnClickListener(null);
            target.ivAgree = null;

            tvYueduAgreeView.setOnClickListener(null);
            target.tvYueduAgree = null;

            tvXieyiAgreeView.setOnClickListener(null);
            target.tvXieyiAgree = null;
            target.rlAgree = null;

            tvBtnView.setOnClickListener(null);
            target.tvBtn = null;
            target.llDataZuoweiService = null;
            target.llImgAll = null;
            target.rlBtn = null;
            target.keyboardView = null;
            target.recyclerView = null;
            target.tvImgTitle = null;
            target.llChooseType = null;
            target.rlIllegalNo = null;
            target.tvCarIllegalNoValue = null;
            target.recyclerViewTwo = null;

            // ll_all only needs its listener cleared, because there is no target field to null.
            llAllView.setOnClickListener(null);
        }
    }
}
