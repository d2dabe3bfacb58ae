/*
 * Binds MyCardActivity's header, profile views, six business-name text views and QR image into its
 * fields, and routes taps on the back and right header areas to its onClick. Each view is looked
 * up by id as required, cast to the field's declared type and assigned to the target. Only the two
 * clickable views are also kept in the unbinder. The returned unbinder removes those listeners and
 * nulls every bound field, and it may be called only once.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.RatingBar;

public class MyCardActivity$$ViewBinder<T extends MyCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded in it while binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what depended on it.
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    unbinder.relLeftFinishView = view;
    // Taps pass through the debouncing wrapper, which drops rapid repeats, and then go to the
    // activity's onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.tev_wancheng, "field 'tevWancheng'");
    target.tevWancheng = finder.castView(view, R.id.tev_wancheng, "field 'tevWancheng'");
    view = finder.findRequiredView(source, R.id.img_jia, "field 'imgJia'");
    target.imgJia = finder.castView(view, R.id.img_jia, "field 'imgJia'");
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onClick'");
    target.relRight = finder.castView(view, R.id.rel_right, "field 'relRight'");
    unbinder.relRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_uesr, "field 'imgUesr'");
    target.imgUesr = finder.castView(view, R.id.img_uesr, "field 'imgUesr'");
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    // The field's type is the app's own RatingBar class, so the view under this id must be of that
    // class for the cast to succeed.
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.tev_phone, "field 'tevPhone'");
    target.tevPhone = finder.castView(view, R.id.tev_phone, "field 'tevPhone'");
    view = finder.findRequiredView(source, R.id.tev_one, "field 'tevOne'");
    target.tevOne = finder.castView(view, R.id.tev_one, "field 'tevOne'");
    view = finder.findRequiredView(source, R.id.tev_two, "field 'tevTwo'");
    target.tevTwo = finder.castView(view, R.id.tev_two, "field 'tevTwo'");
    view = finder.findRequiredView(source, R.id.tev_three, "field 'tevThree'");
    target.tevThree = finder.castView(view, R.id.tev_three, "field 'tevThree'");
    view = finder.findRequiredView(source, R.id.tev_four, "field 'tevFour'");
    target.tevFour = finder.castView(view, R.id.tev_four, "field 'tevFour'");
    view = finder.findRequiredView(source, R.id.tev_five, "field 'tevFive'");
    target.tevFive = finder.castView(view, R.id.tev_five, "field 'tevFive'");
    view = finder.findRequiredView(source, R.id.tev_six, "field 'tevSix'");
    target.tevSix = finder.castView(view, R.id.tev_six, "field 'tevSix'");
    view = finder.findRequiredView(source, R.id.img_ewm, "field 'imgEwm'");
    target.imgEwm = finder.castView(view, R.id.img_ewm, "field 'imgEwm'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyCardActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View relRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a null here means the bindings were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared through the saved view references because the target fields are
      // nulled in this same pass.
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.tevWancheng = null;
      target.imgJia = null;
      relRightView.setOnClickListener(null);
      target.relRight = null;
      target.imgUesr = null;
      target.tevName = null;
      target.starBar = null;
      target.tevPhone = null;
      target.tevOne = null;
      target.tevTwo = null;
      target.tevThree = null;
      target.tevFour = null;
      target.tevFive = null;
      target.tevSix = null;
      target.imgEwm = null;
    }
  }
}
