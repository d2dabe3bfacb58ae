/*
 * Binds the MyNewCardActivity header and card views by resource id into the target's fields, and
 * sends clicks on the two header containers to target.onClick. bind finds each view with
 * findRequiredView and casts it to the field's type. For the two clickable views it also keeps the
 * view on the returned unbinder, so the listener can be removed later. The unbinder may be used
 * only once: it detaches both listeners and nulls all nine bound fields.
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

public class MyNewCardActivity$$ViewBinder<T extends MyNewCardActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description when an id is absent, so the layout passed
   * as source must contain every one of these ids. The single local view is reused for each lookup
   * in turn.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    // The view is kept on the unbinder because unbind nulls the target field, yet the listener
    // still has to be taken off this exact view.
    unbinder.relLeftFinishView = view;
    // DebouncingOnClickListener collapses rapid repeated taps before calling doClick. Both
    // clickable views share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_uesr, "field 'imgUesr'");
    target.imgUesr = finder.castView(view, R.id.img_uesr, "field 'imgUesr'");
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.tev_phone, "field 'tevPhone'");
    target.tevPhone = finder.castView(view, R.id.tev_phone, "field 'tevPhone'");
    view = finder.findRequiredView(source, R.id.img_ewm, "field 'imgEwm'");
    target.imgEwm = finder.castView(view, R.id.img_ewm, "field 'imgEwm'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder, for example one whose
   * unbind(T) clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the two views that carry click listeners, which are the only views it
   * must touch again when unbinding.
   */
  protected static class InnerUnbinder<T extends MyNewCardActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View relRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first unbind the target is null, so a second call throws here instead of
      // clearing the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved view references rather than the target's fields, so
     * this does not depend on what those fields hold at unbind time.
     */
    protected void unbind(T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.tevWancheng = null;
      target.imgJia = null;
      relRightView.setOnClickListener(null);
      target.relRight = null;
      target.imgUesr = null;
      target.tevName = null;
      target.tevPhone = null;
      target.imgEwm = null;
    }
  }
}
