/*
 * Looks up each view a ConversationActivity needs in the given source through the ButterKnife
 * Finder, casts it to the field's type and stores it on the activity. Five of those views also get
 * debounced click listeners, and every listener forwards to the activity's single onViewClicked.
 * bind returns an InnerUnbinder that holds the target and the clicked views. Its first unbind call
 * clears every field bind assigned and removes the listeners; a second call throws. bind obtains
 * the unbinder only through createUnbinder, so a subclass can supply its own.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; unbind later needs those references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method that depend on this id, so a failed
    // lookup can report what needed the view.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.rlBackButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still pending. All five listeners call the same onViewClicked, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'");
    target.ivRightButtonTwo = finder.castView(view, R.id.iv_right_button_two, "field 'ivRightButtonTwo'");
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onViewClicked'");
    target.relRight = finder.castView(view, R.id.rel_right, "field 'relRight'");
    unbinder.relRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_button_two_add, "field 'ivRightButtonTwoAdd' and method 'onViewClicked'");
    target.ivRightButtonTwoAdd = finder.castView(view, R.id.iv_right_button_two_add, "field 'ivRightButtonTwoAdd'");
    unbinder.ivRightButtonTwoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_right_add, "field 'relRightAdd'");
    target.relRightAdd = finder.castView(view, R.id.rel_right_add, "field 'relRightAdd'");
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.iv_order_img, "field 'ivOrderImg'");
    target.ivOrderImg = finder.castView(view, R.id.iv_order_img, "field 'ivOrderImg'");
    view = finder.findRequiredView(source, R.id.tv_chepai, "field 'tvChepai'");
    target.tvChepai = finder.castView(view, R.id.tv_chepai, "field 'tvChepai'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.ll_chat_order, "field 'llChatOrder'");
    target.llChatOrder = finder.castView(view, R.id.ll_chat_order, "field 'llChatOrder'");
    view = finder.findRequiredView(source, R.id.v_order_line, "field 'vOrderLine'");
    target.vOrderLine = view;
    view = finder.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = finder.castView(view, R.id.rl_more, "field 'rlMore'");
    unbinder.rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rong_content, "field 'rongContent'");
    target.rongContent = finder.castView(view, R.id.rong_content, "field 'rongContent'");
    // rl_order_detail has no field on the activity. Only the view is kept, in the unbinder, so
    // that its listener can be removed later.
    view = finder.findRequiredView(source, R.id.rl_order_detail, "method 'onViewClicked'");
    unbinder.rlOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds only the views that received listeners; the other bound views are reached through the
   * target's fields when they are cleared.
   */
  protected static class InnerUnbinder<T extends ConversationActivity> implements Unbinder {
    View rlBackButtonView;

    View relRightView;

    View ivRightButtonTwoAddView;

    View rlMoreView;

    View rlOrderDetailView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, and that null is the marker that makes a repeated
      // call throw instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the same order as bind. Each view with a listener has it removed before its field is
     * nulled. rlOrderDetailView has no field, so only its listener is cleared.
     */
    protected void unbind(T target) {
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.ivRightButtonTwo = null;
      relRightView.setOnClickListener(null);
      target.relRight = null;
      ivRightButtonTwoAddView.setOnClickListener(null);
      target.ivRightButtonTwoAdd = null;
      target.relRightAdd = null;
      target.vButtomLine = null;
      target.ivOrderImg = null;
      target.tvChepai = null;
      target.tvStatus = null;
      target.tvTime = null;
      target.tvMoney = null;
      target.llChatOrder = null;
      target.vOrderLine = null;
      rlMoreView.setOnClickListener(null);
      target.rlMore = null;
      target.rongContent = null;
      rlOrderDetailView.setOnClickListener(null);
    }
  }
}
