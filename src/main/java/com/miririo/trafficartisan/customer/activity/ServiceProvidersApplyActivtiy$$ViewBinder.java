/*
 * Binds the views of ServiceProvidersApplyActivtiy from a layout source by id. bind looks up each
 * required view and casts it into the target's field. For the seven clickable views it also keeps
 * the view in the unbinder and attaches a debouncing click listener that forwards to
 * target.onViewClicked. The returned InnerUnbinder holds the target and those seven views.
 * unbind() detaches the listeners and nulls the target's fields, and a second call throws because
 * the target reference has been cleared.
 */
package com.miririo.trafficartisan.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.RoundImageView;

public class ServiceProvidersApplyActivtiy$$ViewBinder<T extends ServiceProvidersApplyActivtiy> implements ViewBinder<T> {
  /**
   * Each findRequiredView call raises an error if the id is absent from source, and the
   * description string names the field and method involved. A layout missing any of these eleven
   * ids therefore fails the whole bind.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Its value is only meaningful between a
    // findRequiredView call and the matching listener setup.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // The raw view is kept in the unbinder so its listener can still be removed after the target's
    // field has been set to null.
    unbinder.rlBackButtonView = view;
    // The debouncing listener suppresses rapid repeat clicks. This keeps a quick double tap from
    // starting two picker screens or two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All seven listeners call the same target method, which tells the views apart by their
        // id.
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
    view = finder.findRequiredView(source, R.id.iv_one_detail, "field 'ivOneDetail' and method 'onViewClicked'");
    target.ivOneDetail = finder.castView(view, R.id.iv_one_detail, "field 'ivOneDetail'");
    unbinder.ivOneDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onViewClicked'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    unbinder.ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlPhotoOne has no click handler, so only the field is set and nothing is stored in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.rl_photo_one, "field 'rlPhotoOne'");
    target.rlPhotoOne = finder.castView(view, R.id.rl_photo_one, "field 'rlPhotoOne'");
    view = finder.findRequiredView(source, R.id.iv_two_detail, "field 'ivTwoDetail' and method 'onViewClicked'");
    target.ivTwoDetail = finder.castView(view, R.id.iv_two_detail, "field 'ivTwoDetail'");
    unbinder.ivTwoDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onViewClicked'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    unbinder.ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_photo_two, "field 'rlPhotoTwo'");
    target.rlPhotoTwo = finder.castView(view, R.id.rl_photo_two, "field 'rlPhotoTwo'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    unbinder.tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type while reusing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind plus exactly the views that received click listeners. Views
   * bound without a listener need no cleanup beyond nulling the target's field.
   */
  protected static class InnerUnbinder<T extends ServiceProvidersApplyActivtiy> implements Unbinder {
    private T target;

    View rlBackButtonView;

    View tvButtonRightView;

    View ivOneDetailView;

    View ivOneView;

    View ivTwoDetailView;

    View ivTwoView;

    View tvBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind, since target is null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed and the target field cleared. The views
     * stored in this unbinder are not nulled, so a second unbind is blocked only by the guard
     * above.
     */
    protected void unbind(T target) {
      target.ivBackButton = null;

      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;

      tvButtonRightView.setOnClickListener(null);
      target.tvButtonRight = null;

      ivOneDetailView.setOnClickListener(null);
      target.ivOneDetail = null;

      ivOneView.setOnClickListener(null);
      target.ivOne = null;
      target.rlPhotoOne = null;

      ivTwoDetailView.setOnClickListener(null);
      target.ivTwoDetail = null;

      ivTwoView.setOnClickListener(null);
      target.ivTwo = null;
      target.rlPhotoTwo = null;

      tvBtnView.setOnClickListener(null);
      target.tvBtn = null;
    }
  }
}
