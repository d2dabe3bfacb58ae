/*
 * Connects PrivateChatDetailActivity's annotated fields and its single click handler to views in a
 * layout. bind looks up each id through the Finder, casts the view and stores it on the target.
 * For seven clickable ids it also installs a debouncing listener that forwards to
 * target.onViewClicked. Views that receive a listener are kept on an InnerUnbinder, which bind
 * returns; its unbind later removes those listeners and nulls the target's fields. bind must run
 * before any bound field is read, and unbind may run only once per bind.
 */
package com.miririo.trafficartisan.homechat.activity;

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
import com.miririo.trafficartisan.homechat.weight.switchbutton.SwitchButton;

public class PrivateChatDetailActivity$$ViewBinder<T extends PrivateChatDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded on it as
    // soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field
    // and method so that the failure says which binding broke.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = (RelativeLayout) finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.rlBackButtonView = view;
    // A DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // v_buttom_line is stored as a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.friend_header, "field 'friendHeader'");
    target.friendHeader = (ImageView) finder.castView(view, R.id.friend_header, "field 'friendHeader'");
    view = finder.findRequiredView(source, R.id.friend_name, "field 'friendName'");
    target.friendName = (TextView) finder.castView(view, R.id.friend_name, "field 'friendName'");
    view = finder.findRequiredView(source, R.id.ac_ll_search_messages, "field 'acLlSearchMessages' and method 'onViewClicked'");
    target.acLlSearchMessages = (LinearLayout) finder.castView(view, R.id.ac_ll_search_messages, "field 'acLlSearchMessages'");
    unbinder.acLlSearchMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sw_friend_notfaction, "field 'swFriendNotfaction' and method 'onViewClicked'");
    target.swFriendNotfaction = (SwitchButton) finder.castView(view, R.id.sw_friend_notfaction, "field 'swFriendNotfaction'");
    unbinder.swFriendNotfactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sw_freind_top, "field 'swFreindTop' and method 'onViewClicked'");
    target.swFreindTop = (SwitchButton) finder.castView(view, R.id.sw_freind_top, "field 'swFreindTop'");
    unbinder.swFreindTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clean_chat, "field 'cleanChat' and method 'onViewClicked'");
    target.cleanChat = (LinearLayout) finder.castView(view, R.id.clean_chat, "field 'cleanChat'");
    unbinder.cleanChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // group_info and rl_tousu have no field on the activity, so the unbinder holds the only
    // reference kept here, which it needs to remove their listeners.
    view = finder.findRequiredView(source, R.id.group_info, "method 'onViewClicked'");
    unbinder.groupInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tousu, "method 'onViewClicked'");
    unbinder.rlTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subtype while bind
   * stays unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that got a click listener, because the target's fields alone
   * do not reach group_info or rl_tousu.
   */
  protected static class InnerUnbinder<T extends PrivateChatDetailActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    View acLlSearchMessagesView;

    View swFriendNotfactionView;

    View swFreindTopView;

    View cleanChatView;

    View groupInfoView;

    View rlTousuView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a second call
      // throws instead of touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled; fields with no listener are only
     * nulled, and the two field-less views only lose their listeners.
     */
    protected void unbind(T target) {
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;

      target.tvTitle = null;
      target.vButtomLine = null;
      target.friendHeader = null;
      target.friendName = null;
      acLlSearchMessagesView.setOnClickListener(null);
      target.acLlSearchMessages = null;

      swFriendNotfactionView.setOnClickListener(null);
      target.swFriendNotfaction = null;

      swFreindTopView.setOnClickListener(null);
      target.swFreindTop = null;

      cleanChatView.setOnClickListener(null);
      target.cleanChat = null;

      groupInfoView.setOnClickListener(null);
      rlTousuView.setOnClickListener(null);

    }
  }
}
