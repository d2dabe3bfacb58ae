/*
 * Binds the registration screen's views to the activity's fields and routes their clicks, and can
 * later undo that. bind finds each required view in source by id, casts it into the matching field
 * on target, and for five clickable views stores the view in the unbinder and installs a
 * debouncing listener that forwards to target. The returned InnerUnbinder can be used once: it
 * removes the listeners it recorded and nulls every field that bind set.
 */
package com.miririo.trafficartisan.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class RegistrationActivity$$ViewBinder<T extends RegistrationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is bound; createUnbinder is the hook through which a subclass can supply its own
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so the
    // layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.img_phone, "field 'imgPhone'");
    target.imgPhone = finder.castView(view, R.id.img_phone, "field 'imgPhone'");
    view = finder.findRequiredView(source, R.id.tev_get_yzm, "field 'tevGetYzm' and method 'onClick'");
    target.tevGetYzm = finder.castView(view, R.id.tev_get_yzm, "field 'tevGetYzm'");
    unbinder.tevGetYzmView = view;
    // A debouncing listener ignores further clicks until the main thread re-enables it, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.img_mima, "field 'imgMima'");
    target.imgMima = finder.castView(view, R.id.img_mima, "field 'imgMima'");
    view = finder.findRequiredView(source, R.id.edt_yzm, "field 'edtYzm'");
    target.edtYzm = finder.castView(view, R.id.edt_yzm, "field 'edtYzm'");
    view = finder.findRequiredView(source, R.id.img_tjm, "field 'imgTjm'");
    target.imgTjm = finder.castView(view, R.id.img_tjm, "field 'imgTjm'");
    view = finder.findRequiredView(source, R.id.rel_saoma, "field 'relSaoma' and method 'onClick'");
    target.relSaoma = finder.castView(view, R.id.rel_saoma, "field 'relSaoma'");
    unbinder.relSaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_tjm, "field 'edtTjm'");
    target.edtTjm = finder.castView(view, R.id.edt_tjm, "field 'edtTjm'");
    view = finder.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onClick'");
    target.tevSure = finder.castView(view, R.id.tev_sure, "field 'tevSure'");
    unbinder.tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.lil_down, "field 'lilDown' and method 'onClick'");
    target.lilDown = finder.castView(view, R.id.lil_down, "field 'lilDown'");
    unbinder.lilDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    unbinder.relLeftFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Unlike the other four clickable views, the back view calls the no-argument onClick
        // overload, which only finishes the activity.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target plus the five views that received listeners, so unbind can detach exactly
   * those listeners after the target's own fields have been cleared.
   */
  protected static class InnerUnbinder<T extends RegistrationActivity> implements Unbinder {
    private T target;

    View tevGetYzmView;

    View relSaomaView;

    View tevSureView;

    View lilDownView;

    View relLeftFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes any second call throw instead of working on
      // already cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the same order as bind. Listeners are removed through the stored view fields rather
     * than target's fields, which are nulled here, so bind must have completed before this runs.
     */
    protected void unbind(final T target) {
      target.imgPhone = null;

      tevGetYzmView.setOnClickListener(null);
      target.tevGetYzm = null;

      target.edtPhone = null;
      target.imgMima = null;
      target.edtYzm = null;
      target.imgTjm = null;

      relSaomaView.setOnClickListener(null);
      target.relSaoma = null;

      target.edtTjm = null;

      tevSureView.setOnClickListener(null);
      target.tevSure = null;

      lilDownView.setOnClickListener(null);
      target.lilDown = null;

      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;

      target.tevTitle = null;
    }
  }
}
