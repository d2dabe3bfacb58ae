/*
 * Wires SettingActivity's annotated view fields and its one onClick handler to the inflated
 * layout, and later undoes that wiring. bind looks up each required view through the Finder and
 * casts it into the matching activity field. For clickable views it also attaches a debouncing
 * listener that forwards to target.onClick and remembers the view in an InnerUnbinder. The
 * returned InnerUnbinder is the only handle for teardown: its unbind clears each remembered
 * listener and nulls the activity's view fields, and it can run once.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.weight.switchbutton.SwitchButton;

/**
 * The bound type is generic so that subclasses of SettingActivity can reuse this binder; it
 * accesses the activity's package-private fields directly.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field and method in this description
    // string if the id is missing from the layout, so a layout change that drops an id fails here
    // rather than later.
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    unbinder.relLeftFinishView = view;
    // Every click listener here forwards to the same target.onClick; the debouncing wrapper drops
    // extra clicks that arrive before the main thread resets its enabled flag, so a double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are only stored on the target and are not kept by the
    // unbinder, because there is no listener to remove.
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.rel_hmd, "field 'relHmd' and method 'onClick'");
    target.relHmd = finder.castView(view, R.id.rel_hmd, "field 'relHmd'");
    unbinder.relHmdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_cjwt, "field 'relCjwt' and method 'onClick'");
    target.relCjwt = finder.castView(view, R.id.rel_cjwt, "field 'relCjwt'");
    unbinder.relCjwtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_bbjs, "field 'relBbjs' and method 'onClick'");
    target.relBbjs = finder.castView(view, R.id.rel_bbjs, "field 'relBbjs'");
    unbinder.relBbjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_lxwm, "field 'relLxwm' and method 'onClick'");
    target.relLxwm = finder.castView(view, R.id.rel_lxwm, "field 'relLxwm'");
    unbinder.relLxwmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_yjfk, "field 'relYjfk' and method 'onClick'");
    target.relYjfk = finder.castView(view, R.id.rel_yjfk, "field 'relYjfk'");
    unbinder.relYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_tuichu, "field 'tevTuichu' and method 'onClick'");
    target.tevTuichu = finder.castView(view, R.id.tev_tuichu, "field 'tevTuichu'");
    unbinder.tevTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.proBar_update, "field 'proBarUpdate'");
    target.proBarUpdate = finder.castView(view, R.id.proBar_update, "field 'proBarUpdate'");
    view = finder.findRequiredView(source, R.id.sb_ios_message, "field 'sbIosMessage' and method 'onClick'");
    target.sbIosMessage = finder.castView(view, R.id.sb_ios_message, "field 'sbIosMessage'");
    unbinder.sbIosMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sb_ios_message, "field 'rlSbIosMessage'");
    target.rlSbIosMessage = finder.castView(view, R.id.rl_sb_ios_message, "field 'rlSbIosMessage'");
    // This id has a click binding but no field, so only the unbinder keeps a reference, which is
    // needed to clear its listener.
    view = finder.findRequiredView(source, R.id.rel_bbgx, "method 'onClick'");
    unbinder.relBbgxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder and call unbind once when the activity's views go away.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus each view that received a listener; these references are what allow the
   * listeners to be removed without another lookup.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View relHmdView;

    View relCjwtView;

    View relBbjsView;

    View relLxwmView;

    View relYjfkView;

    View tevTuichuView;

    View sbIosMessageView;

    View relBbgxView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of silently repeating, because target is nulled after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared before the fields are nulled, so the views no longer call back into an
     * activity whose fields are empty.
     */
    protected void unbind(T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      relHmdView.setOnClickListener(null);
      target.relHmd = null;
      relCjwtView.setOnClickListener(null);
      target.relCjwt = null;
      relBbjsView.setOnClickListener(null);
      target.relBbjs = null;
      relLxwmView.setOnClickListener(null);
      target.relLxwm = null;
      relYjfkView.setOnClickListener(null);
      target.relYjfk = null;
      tevTuichuView.setOnClickListener(null);
      target.tevTuichu = null;
      target.proBarUpdate = null;
      sbIosMessageView.setOnClickListener(null);
      target.sbIosMessage = null;
      target.rlSbIosMessage = null;
      relBbgxView.setOnClickListener(null);
    }
  }
}
