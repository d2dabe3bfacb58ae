/*
 * Connects NicknameActivity's views to its fields and sends clicks on its three clickable
 * containers to its onClick. bind finds each view by id in the source, casts it to the field's
 * type and assigns it to the target. For each clickable view it also stores the raw View on an
 * InnerUnbinder so the listener can be removed later. The returned InnerUnbinder holds the target
 * until unbind is called once, which removes those listeners and nulls every bound field.
 */
package com.miririo.trafficartisan.me.activity;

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

public class NicknameActivity$$ViewBinder<T extends NicknameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the source, and the quoted text names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    unbinder.relLeftFinishView = view;
    // The debouncing base filters out clicks that come in quick succession before calling doClick.
    // All three clickable views call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onClick'");
    target.relRight = finder.castView(view, R.id.rel_right, "field 'relRight'");
    unbinder.relRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edtName, imgClear, tevTitle, tevWancheng and imgJia are only assigned and get no listener,
    // so the unbinder keeps no View for them.
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.img_clear, "field 'imgClear'");
    target.imgClear = finder.castView(view, R.id.img_clear, "field 'imgClear'");
    view = finder.findRequiredView(source, R.id.rel_clear, "field 'relClear' and method 'onClick'");
    target.relClear = finder.castView(view, R.id.rel_clear, "field 'relClear'");
    unbinder.relClearView = view;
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
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NicknameActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View relRightView;

    View relClearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any later call throws here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored Views, while the matching target fields are nulled
     * next to them.
     */
    protected void unbind(T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      relRightView.setOnClickListener(null);
      target.relRight = null;
      target.edtName = null;
      target.imgClear = null;
      relClearView.setOnClickListener(null);
      target.relClear = null;
      target.tevTitle = null;
      target.tevWancheng = null;
      target.imgJia = null;
    }
  }
}
