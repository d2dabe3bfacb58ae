/*
 * Wires a CustomerAllDetailActivity instance to its layout. bind looks up each required view by
 * resource id in the given source and casts it into the matching activity field. Where a handler
 * is needed, it attaches a debouncing click listener that forwards to the activity's single
 * onViewClicked method. Every view that gets a listener is also recorded in an InnerUnbinder,
 * which bind returns. A later unbind on that object removes those listeners and nulls the
 * activity's view fields, and it may be called only once.
 */
package com.miririo.trafficartisan.customer.activity;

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
import com.miririo.trafficartisan.commom.MyListView;

/**
 * The type bound lets a subclass of the activity reuse these bindings. The activity fields must be
 * reachable from this package, because bind writes them directly on target.
 */
public class CustomerAllDetailActivity$$ViewBinder<T extends CustomerAllDetailActivity> implements ViewBinder<T> {
  /**
   * Looks views up one at a time in a fixed order. The first id that is missing from source, or
   * whose view has an unexpected class, aborts the whole bind with an exception from the finder,
   * and fields assigned before it stay set on target. The quoted descriptions are used only in
   * those error messages.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each view getting a listener can be recorded on it as the
    // sequence proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; each value is held only long enough to cast it, store it and attach
    // its listener.
    View view;
    // The description names both the field and the handler, so a missing rl_back_button view
    // reports both of its uses in the error.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // Kept on the unbinder rather than read back from target later, because unbind clears the
    // listener through this reference.
    unbinder.rlBackButtonView = view;
    // Debounced so a rapid repeat tap does not deliver a second click; target is declared final so
    // the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked receives clicks from all nineteen
        // wired views and has to tell them apart itself.
        target.onViewClicked(p0);
      }
    });
    // Views bound to a field but given no handler are not recorded on the unbinder, because
    // nulling the field in unbind is all they need.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    unbinder.tvButtonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    // Assigned without castView, so no type check happens here and the activity field must accept
    // a plain View.
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.iv_right_button, "field 'ivRightButton' and method 'onViewClicked'");
    target.ivRightButton = finder.castView(view, R.id.iv_right_button, "field 'ivRightButton'");
    unbinder.ivRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    unbinder.tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    // The rl_no_ and rl_yes_ containers are looked up as separate views; bind only stores them and
    // does not decide which one is visible.
    view = finder.findRequiredView(source, R.id.rl_no_jiashizheng, "field 'rlNoJiashizheng'");
    target.rlNoJiashizheng = finder.castView(view, R.id.rl_no_jiashizheng, "field 'rlNoJiashizheng'");
    view = finder.findRequiredView(source, R.id.iv_yes_jiashizhdeng, "field 'ivYesJiashizhdeng'");
    target.ivYesJiashizhdeng = finder.castView(view, R.id.iv_yes_jiashizhdeng, "field 'ivYesJiashizhdeng'");
    view = finder.findRequiredView(source, R.id.tv_iv_number, "field 'tvIvNumber'");
    target.tvIvNumber = finder.castView(view, R.id.tv_iv_number, "field 'tvIvNumber'");
    view = finder.findRequiredView(source, R.id.tv_fazheng_date, "field 'tvFazhengDate'");
    target.tvFazhengDate = finder.castView(view, R.id.tv_fazheng_date, "field 'tvFazhengDate'");
    view = finder.findRequiredView(source, R.id.tv_daoqi_date, "field 'tvDaoqiDate'");
    target.tvDaoqiDate = finder.castView(view, R.id.tv_daoqi_date, "field 'tvDaoqiDate'");
    view = finder.findRequiredView(source, R.id.rl_yes_jiashizheng, "field 'rlYesJiashizheng' and method 'onViewClicked'");
    target.rlYesJiashizheng = finder.castView(view, R.id.rl_yes_jiashizheng, "field 'rlYesJiashizheng'");
    unbinder.rlYesJiashizhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiashizheng_notice, "field 'tvJiashizhengNotice'");
    target.tvJiashizhengNotice = finder.castView(view, R.id.tv_jiashizheng_notice, "field 'tvJiashizhengNotice'");
    view = finder.findRequiredView(source, R.id.rl_no_car, "field 'rlNoCar'");
    target.rlNoCar = finder.castView(view, R.id.rl_no_car, "field 'rlNoCar'");
    // carList and noticeList are assigned to whatever list type the activity declares. A layout
    // whose view at these ids has another class makes bind fail at this point.
    view = finder.findRequiredView(source, R.id.car_list, "field 'carList'");
    target.carList = finder.castView(view, R.id.car_list, "field 'carList'");
    view = finder.findRequiredView(source, R.id.rl_yes_car, "field 'rlYesCar'");
    target.rlYesCar = finder.castView(view, R.id.rl_yes_car, "field 'rlYesCar'");
    view = finder.findRequiredView(source, R.id.notice_list, "field 'noticeList'");
    target.noticeList = finder.castView(view, R.id.notice_list, "field 'noticeList'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNotice'");
    target.llNotice = finder.castView(view, R.id.ll_notice, "field 'llNotice'");
    view = finder.findRequiredView(source, R.id.sv_all, "field 'svAll'");
    target.svAll = finder.castView(view, R.id.sv_all, "field 'svAll'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.iv_header_sex, "field 'ivHeaderSex'");
    target.ivHeaderSex = finder.castView(view, R.id.iv_header_sex, "field 'ivHeaderSex'");
    // This view is both a field and a click target, so unbind handles it in both ways: it clears
    // the listener and then nulls the field.
    view = finder.findRequiredView(source, R.id.ll_no_user_detail, "field 'llNoUserDetail' and method 'onViewClicked'");
    target.llNoUserDetail = finder.castView(view, R.id.ll_no_user_detail, "field 'llNoUserDetail'");
    unbinder.llNoUserDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.rl_use_note, "field 'rlUseNote'");
    target.rlUseNote = finder.castView(view, R.id.rl_use_note, "field 'rlUseNote'");
    view = finder.findRequiredView(source, R.id.ll_user_all, "field 'llUserAll' and method 'onViewClicked'");
    target.llUserAll = finder.castView(view, R.id.ll_user_all, "field 'llUserAll'");
    unbinder.llUserAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_user_name, "field 'edtUserName'");
    target.edtUserName = finder.castView(view, R.id.edt_user_name, "field 'edtUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_name_value, "field 'tvUserNameValue'");
    target.tvUserNameValue = finder.castView(view, R.id.tv_user_name_value, "field 'tvUserNameValue'");
    view = finder.findRequiredView(source, R.id.edt_user_phone, "field 'edtUserPhone'");
    target.edtUserPhone = finder.castView(view, R.id.edt_user_phone, "field 'edtUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_user_phone_value, "field 'tvUserPhoneValue'");
    target.tvUserPhoneValue = finder.castView(view, R.id.tv_user_phone_value, "field 'tvUserPhoneValue'");
    view = finder.findRequiredView(source, R.id.tv_user_area_value, "field 'tvUserAreaValue' and method 'onViewClicked'");
    target.tvUserAreaValue = finder.castView(view, R.id.tv_user_area_value, "field 'tvUserAreaValue'");
    unbinder.tvUserAreaValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_user_address, "field 'edtUserAddress'");
    target.edtUserAddress = finder.castView(view, R.id.edt_user_address, "field 'edtUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_user_address_value, "field 'tvUserAddressValue'");
    target.tvUserAddressValue = finder.castView(view, R.id.tv_user_address_value, "field 'tvUserAddressValue'");
    view = finder.findRequiredView(source, R.id.rl_change_user, "field 'rlChangeUser' and method 'onViewClicked'");
    target.rlChangeUser = finder.castView(view, R.id.rl_change_user, "field 'rlChangeUser'");
    unbinder.rlChangeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_jiashizheng_new, "field 'tvAddJiashizhengNew' and method 'onViewClicked'");
    target.tvAddJiashizhengNew = finder.castView(view, R.id.tv_add_jiashizheng_new, "field 'tvAddJiashizhengNew'");
    unbinder.tvAddJiashizhengNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_car_new, "field 'tvAddCarNew' and method 'onViewClicked'");
    target.tvAddCarNew = finder.castView(view, R.id.tv_add_car_new, "field 'tvAddCarNew'");
    unbinder.tvAddCarNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_new_user, "field 'rlNewUser'");
    target.rlNewUser = finder.castView(view, R.id.rl_new_user, "field 'rlNewUser'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    view = finder.findRequiredView(source, R.id.tv_shengyu_data_value, "field 'tvShengyuDataValue'");
    target.tvShengyuDataValue = finder.castView(view, R.id.tv_shengyu_data_value, "field 'tvShengyuDataValue'");
    view = finder.findRequiredView(source, R.id.tv_shengyujiashifen_value, "field 'tvShengyujiashifenValue'");
    target.tvShengyujiashifenValue = finder.castView(view, R.id.tv_shengyujiashifen_value, "field 'tvShengyujiashifenValue'");
    view = finder.findRequiredView(source, R.id.rl_jiashizheng_refresh, "field 'rlJiashizhengRefresh' and method 'onViewClicked'");
    target.rlJiashizhengRefresh = finder.castView(view, R.id.rl_jiashizheng_refresh, "field 'rlJiashizhengRefresh'");
    unbinder.rlJiashizhengRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    // The status view is clickable as well, so its clicks also reach onViewClicked, through the
    // same single handler as the content views.
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    unbinder.evBaseStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    unbinder.rlNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content_yes, "field 'llContentYes'");
    target.llContentYes = finder.castView(view, R.id.ll_content_yes, "field 'llContentYes'");
    // From here on the ids are bound only for clicks. The activity has no field for them, so the
    // unbinder's reference is the only one kept for clearing the listener.
    view = finder.findRequiredView(source, R.id.rl_header, "method 'onViewClicked'");
    unbinder.rlHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_jiashizheng, "method 'onViewClicked'");
    unbinder.tvAddJiashizhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_car, "method 'onViewClicked'");
    unbinder.tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_client_img, "method 'onViewClicked'");
    unbinder.rlClientImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_car_two, "method 'onViewClicked'");
    unbinder.tvAddCarTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep the returned unbinder, since it holds the only references this class
    // uses to remove the listeners later.
    return unbinder;
  }

  /**
   * Subclass binders can override this hook to return an InnerUnbinder subclass whose unbind(T)
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the nineteen views that received listeners during bind. A non-null target
   * doubles as the flag that the bindings are still live.
   */
  protected static class InnerUnbinder<T extends CustomerAllDetailActivity> implements Unbinder {
    /**
     * Set to null once unbind has finished; unbind() checks it to reject a second call.
     */
    private T target;

    /**
     * These package-private View fields are filled directly by bind and match, one for one, the
     * views given a click listener there.
     */
    View rlBackButtonView;

    View tvButtonRightView;

    View ivRightButtonView;

    View tvPhoneView;

    View rlYesJiashizhengView;

    View llNoUserDetailView;

    View llUserAllView;

    View tvUserAreaValueView;

    View rlChangeUserView;

    View tvAddJiashizhengNewView;

    View tvAddCarNewView;

    View rlJiashizhengRefreshView;

    View evBaseStatusView;

    View rlNoResultView;

    /**
     * The last five of these views are tracked only here, because the activity has no field for
     * them in this binder.
     */
    View rlHeaderView;

    View tvAddJiashizhengView;

    View tvAddCarView;

    View rlClientImgView;

    View tvAddCarTwoView;

    /**
     * Protected, so only createUnbinder or a subclass constructs it.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that subclasses cannot skip the once-only check or the clearing of target; they
     * customize the work through unbind(T) instead.
     */
    @Override public final void unbind() {
      // A second call finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Passes the captured target, so the overridable step always receives a non-null activity.
      unbind(target);
      // Cleared only after unbind(T) returns, so an exception thrown inside it leaves target set.
      target = null;
    }

    /**
     * Reverses bind. For each view that has a listener, the listener is removed first and then the
     * matching activity field is nulled; fields without a listener are simply nulled. Every
     * recorded View must be non-null, which holds whenever bind returned this unbinder normally.
     */
    protected void unbind(T target) {
      // Removing the listener releases the anonymous class that captured target, so the view no
      // longer keeps the activity reachable through it.
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      tvButtonRightView.setOnClickListener(null);
      target.tvButtonRight = null;
      // vButtomLine had no listener and no unbinder reference, so nulling the field is the whole
      // cleanup for it.
      target.vButtomLine = null;
      ivRightButtonView.setOnClickListener(null);
      target.ivRightButton = null;
      target.tvName = null;
      tvPhoneView.setOnClickListener(null);
      target.tvPhone = null;
      target.tvArea = null;
      target.rlNoJiashizheng = null;
      target.ivYesJiashizhdeng = null;
      target.tvIvNumber = null;
      target.tvFazhengDate = null;
      target.tvDaoqiDate = null;
      rlYesJiashizhengView.setOnClickListener(null);
      target.rlYesJiashizheng = null;
      target.tvJiashizhengNotice = null;
      target.rlNoCar = null;
      // The list views are only nulled here; nothing in this method touches their adapters or
      // contents.
      target.carList = null;
      target.rlYesCar = null;
      target.noticeList = null;
      target.llNotice = null;
      target.svAll = null;
      target.ivHeader = null;
      target.ivHeaderSex = null;
      llNoUserDetailView.setOnClickListener(null);
      target.llNoUserDetail = null;
      target.tvNote = null;
      target.rlUseNote = null;
      llUserAllView.setOnClickListener(null);
      target.llUserAll = null;
      target.edtUserName = null;
      target.tvUserNameValue = null;
      target.edtUserPhone = null;
      target.tvUserPhoneValue = null;
      tvUserAreaValueView.setOnClickListener(null);
      target.tvUserAreaValue = null;
      target.edtUserAddress = null;
      target.tvUserAddressValue = null;
      rlChangeUserView.setOnClickListener(null);
      target.rlChangeUser = null;
      tvAddJiashizhengNewView.setOnClickListener(null);
      target.tvAddJiashizhengNew = null;
      tvAddCarNewView.setOnClickListener(null);
      target.tvAddCarNew = null;
      target.rlNewUser = null;
      target.etNote = null;
      target.tvShengyuDataValue = null;
      target.tvShengyujiashifenValue = null;
      rlJiashizhengRefreshView.setOnClickListener(null);
      target.rlJiashizhengRefresh = null;
      target.llAll = null;
      evBaseStatusView.setOnClickListener(null);
      // evBaseStatus follows the same pattern as the content views: its listener is removed first,
      // then its field is nulled.
      target.evBaseStatus = null;
      rlNoResultView.setOnClickListener(null);
      target.rlNoResult = null;
      target.llContentYes = null;
      // These five views had no activity field, so removing the listener is the only step. Their
      // View references stay on the unbinder after this method returns.
      rlHeaderView.setOnClickListener(null);
      tvAddJiashizhengView.setOnClickListener(null);
      tvAddCarView.setOnClickListener(null);
      rlClientImgView.setOnClickListener(null);
      tvAddCarTwoView.setOnClickListener(null);
    }
  }
}
