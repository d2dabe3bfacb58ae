/*
 * Binds the driver licence detail screen's views for ButterKnife. bind looks up each view id in
 * the source through the Finder, casts it where the field has a narrower type, and stores it on
 * the activity. It gives thirteen of those views a debouncing click listener that forwards to the
 * activity's single onViewClicked. Each of those thirteen views is also kept on an InnerUnbinder,
 * so that unbind can remove the listeners later and set the bound fields back to null.
 */
package com.miririo.trafficartisan.customer.activity;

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
import com.miririo.trafficartisan.commom.RoundImageView;

/**
 * Binder for DriverLicenseDetailActivity or a subclass of it. The type bound on T is what lets
 * bind write straight to the activity's package-visible view fields.
 */
public class DriverLicenseDetailActivity$$ViewBinder<T extends DriverLicenseDetailActivity> implements ViewBinder<T> {
  /**
   * Views are looked up in a fixed order. findRequiredView fails the whole bind as soon as an id
   * is missing from the source layout, and the description string names the field or method in
   * that failure. A missing id therefore leaves the target with some fields set and some not.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built through a protected factory before any lookup, so each listener view
    // found below can be recorded on it as it is wired.
    DriverLicenseDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This view is both a field and a click target. It is fetched once and then used for the cast,
    // for the unbinder record and for the listener.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // The unbinder keeps its own reference to the view because unbind clears the target's field.
    // Without this it could no longer reach the view to detach its listener.
    unbinder.rlBackButtonView = view;
    // Every listener in bind forwards the clicked view to the same onViewClicked, which tells the
    // views apart by id. DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    unbinder.tvButtonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vButtomLine is declared as a plain View, so it is assigned without the castView step.
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onViewClicked'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    unbinder.ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_one_take, "field 'ivOneTake' and method 'onViewClicked'");
    target.ivOneTake = finder.castView(view, R.id.iv_one_take, "field 'ivOneTake'");
    unbinder.ivOneTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_photo_one, "field 'rlPhotoOne'");
    target.rlPhotoOne = finder.castView(view, R.id.rl_photo_one, "field 'rlPhotoOne'");
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onViewClicked'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    unbinder.ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_two_take, "field 'ivTwoTake' and method 'onViewClicked'");
    target.ivTwoTake = finder.castView(view, R.id.iv_two_take, "field 'ivTwoTake'");
    unbinder.ivTwoTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_photo_two, "field 'rlPhotoTwo'");
    target.rlPhotoTwo = finder.castView(view, R.id.rl_photo_two, "field 'rlPhotoTwo'");
    view = finder.findRequiredView(source, R.id.tv_type_choose, "field 'tvTypeChoose'");
    target.tvTypeChoose = finder.castView(view, R.id.tv_type_choose, "field 'tvTypeChoose'");
    view = finder.findRequiredView(source, R.id.tv_start_date_choose, "field 'tvStartDateChoose'");
    target.tvStartDateChoose = finder.castView(view, R.id.tv_start_date_choose, "field 'tvStartDateChoose'");
    view = finder.findRequiredView(source, R.id.tv_end_date_choose, "field 'tvEndDateChoose'");
    target.tvEndDateChoose = finder.castView(view, R.id.tv_end_date_choose, "field 'tvEndDateChoose'");
    view = finder.findRequiredView(source, R.id.et_archives, "field 'etArchives'");
    target.etArchives = finder.castView(view, R.id.et_archives, "field 'etArchives'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    unbinder.tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_one_detail, "field 'ivOneDetail' and method 'onViewClicked'");
    target.ivOneDetail = finder.castView(view, R.id.iv_one_detail, "field 'ivOneDetail'");
    unbinder.ivOneDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_two_detail, "field 'ivTwoDetail' and method 'onViewClicked'");
    target.ivTwoDetail = finder.castView(view, R.id.iv_two_detail, "field 'ivTwoDetail'");
    unbinder.ivTwoDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_jiazhaozhenghao, "field 'etJiazhaozhenghao'");
    target.etJiazhaozhenghao = finder.castView(view, R.id.et_jiazhaozhenghao, "field 'etJiazhaozhenghao'");
    view = finder.findRequiredView(source, R.id.tv_jiguang_value, "field 'tvJiguangValue'");
    target.tvJiguangValue = finder.castView(view, R.id.tv_jiguang_value, "field 'tvJiguangValue'");
    view = finder.findRequiredView(source, R.id.tv_jifen_value, "field 'tvJifenValue'");
    target.tvJifenValue = finder.castView(view, R.id.tv_jifen_value, "field 'tvJifenValue'");
    // The type row is bound only for its click, with no field on the activity. The unbinder's copy
    // is its only remaining reference.
    view = finder.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    unbinder.rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_start_date, "method 'onViewClicked'");
    unbinder.rlStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_end_date, "method 'onViewClicked'");
    unbinder.rlEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_jiguang, "method 'onViewClicked'");
    unbinder.rlJiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this Unbinder. It must call unbind before the activity's views are released
    // if the listeners and fields are to be cleared.
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the thirteen views that got listeners, for as long as the bindings are
   * alive.
   */
  protected static class InnerUnbinder<T extends DriverLicenseDetailActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind. That is how a second unbind is detected.
     */
    private T target;

    View rlBackButtonView;

    View tvButtonRightView;

    View ivOneView;

    View ivOneTakeView;

    View ivTwoView;

    View ivTwoTakeView;

    View tvBtnView;

    View ivOneDetailView;

    View ivTwoDetailView;

    View rlTypeView;

    View rlStartDateView;

    View rlEndDateView;

    View rlJiguangView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check cannot be skipped. A second call throws IllegalStateException
     * instead of clearing the bindings again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each stored listener and nulls each field bound in bind. For the four rows that have
     * only a click binding (type, start date, end date, place), just the listener is removed.
     */
    protected void unbind(T target) {
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      tvButtonRightView.setOnClickListener(null);
      target.tvButtonRight = null;
      target.vButtomLine = null;
      ivOneView.setOnClickListener(null);
      target.ivOne = null;
      ivOneTakeView.setOnClickListener(null);
      target.ivOneTake = null;
      target.rlPhotoOne = null;
      ivTwoView.setOnClickListener(null);
      target.ivTwo = null;
      ivTwoTakeView.setOnClickListener(null);
      target.ivTwoTake = null;
      target.rlPhotoTwo = null;
      target.tvTypeChoose = null;
      target.tvStartDateChoose = null;
      target.tvEndDateChoose = null;
      target.etArchives = null;
      tvBtnView.setOnClickListener(null);
      target.tvBtn = null;
      ivOneDetailView.setOnClickListener(null);
      target.ivOneDetail = null;
      ivTwoDetailView.setOnClickListener(null);
      target.ivTwoDetail = null;
      target.etJiazhaozhenghao = null;
      target.tvJiguangValue = null;
      target.tvJifenValue = null;
      rlTypeView.setOnClickListener(null);
      rlStartDateView.setOnClickListener(null);
      rlEndDateView.setOnClickListener(null);
      rlJiguangView.setOnClickListener(null);
    }
  }
}
