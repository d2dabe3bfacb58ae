/*
 * Binds the activity's layout views to its fields and routes clicks on six views to its single
 * onViewClicked method, and later undoes that binding. bind looks up each view by id in the source
 * through the Finder, casts it into the matching activity field, and, for clickable views, records
 * the view on an InnerUnbinder and attaches a debouncing click listener. The returned unbinder
 * keeps the target and those six clickable views. Its unbind call must come after bind, and only
 * once: it detaches the listeners and nulls the fields.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.trafficartisan.R;

/**
 * ButterKnife binder for CarIllegalDetailActivity and its subclasses; the generic bound lets bind
 * write the package-private view fields directly.
 */
public class CarIllegalDetailActivity$$ViewBinder<T extends CarIllegalDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field and method in this description when
    // the id is absent, so every id below must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // The view is kept on the unbinder because unbind must remove this listener after the target
    // field has been cleared.
    unbinder.rlBackButtonView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click listeners call the same method with the clicked view; the activity tells
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_button_two_add, "field 'ivRightButtonTwoAdd'");
    target.ivRightButtonTwoAdd = finder.castView(view, R.id.iv_right_button_two_add, "field 'ivRightButtonTwoAdd'");
    view = finder.findRequiredView(source, R.id.rel_right_add, "field 'relRightAdd' and method 'onViewClicked'");
    target.relRightAdd = finder.castView(view, R.id.rel_right_add, "field 'relRightAdd'");
    unbinder.relRightAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.rl_top_notice_all, "field 'rlTopNoticeAll'");
    target.rlTopNoticeAll = finder.castView(view, R.id.rl_top_notice_all, "field 'rlTopNoticeAll'");
    view = finder.findRequiredView(source, R.id.recyclerview_illegal, "field 'recyclerviewIllegal'");
    target.recyclerviewIllegal = finder.castView(view, R.id.recyclerview_illegal, "field 'recyclerviewIllegal'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'ivChoose'");
    target.ivChoose = finder.castView(view, R.id.iv_choose, "field 'ivChoose'");
    view = finder.findRequiredView(source, R.id.tv_choose, "field 'tvChoose'");
    target.tvChoose = finder.castView(view, R.id.tv_choose, "field 'tvChoose'");
    view = finder.findRequiredView(source, R.id.tv_release_btn, "field 'tvReleaseBtn' and method 'onViewClicked'");
    target.tvReleaseBtn = finder.castView(view, R.id.tv_release_btn, "field 'tvReleaseBtn'");
    unbinder.tvReleaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_buttom, "field 'rlButtom'");
    target.rlButtom = finder.castView(view, R.id.rl_buttom, "field 'rlButtom'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus'");
    target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult'");
    target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    view = finder.findRequiredView(source, R.id.iv_right_button, "field 'ivRightButton' and method 'onViewClicked'");
    target.ivRightButton = finder.castView(view, R.id.iv_right_button, "field 'ivRightButton'");
    unbinder.ivRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_et_user, "field 'rlAddEtUser' and method 'onViewClicked'");
    target.rlAddEtUser = finder.castView(view, R.id.rl_add_et_user, "field 'rlAddEtUser'");
    unbinder.rlAddEtUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_choose has no activity field, so the unbinder's reference is the only one kept for it.
    view = finder.findRequiredView(source, R.id.rl_choose, "method 'onViewClicked'");
    unbinder.rlChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind once when the views go away.
    return unbinder;
  }

  /**
   * Factory for the unbinder; a subclass binder can override it to return its own InnerUnbinder
   * subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds what bind attached so it can be undone. The target reference also records whether
   * unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends CarIllegalDetailActivity> implements Unbinder {
    private T target;
    /**
     * These six views are kept only to detach their click listeners in unbind.
     */
    View rlBackButtonView;
    View relRightAddView;
    View tvReleaseBtnView;
    View ivRightButtonView;
    View rlAddEtUserView;
    View rlChooseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target after the protected unbind marks these bindings as released.
      target = null;
    }

    /**
     * Mirrors the order used in bind. Listeners are removed through the stored views rather than
     * the target fields, because the fields are nulled along the way.
     */
    protected void unbind(T target) {
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.ivRightButtonTwoAdd = null;
      relRightAddView.setOnClickListener(null);
      target.relRightAdd = null;
      target.tvOne = null;
      target.tvTwo = null;
      target.tvThree = null;
      target.rlTopNoticeAll = null;
      target.recyclerviewIllegal = null;
      target.llContent = null;
      target.refreshLayout = null;
      target.ivChoose = null;
      target.tvChoose = null;
      tvReleaseBtnView.setOnClickListener(null);
      target.tvReleaseBtn = null;
      target.rlButtom = null;
      target.llHeader = null;
      target.evBaseStatus = null;
      target.rlNoResult = null;
      ivRightButtonView.setOnClickListener(null);
      target.ivRightButton = null;
      rlAddEtUserView.setOnClickListener(null);
      target.rlAddEtUser = null;
      // Only the listener is removed here, since rl_choose was never assigned to a field.
      rlChooseView.setOnClickListener(null);
    }
  }
}
