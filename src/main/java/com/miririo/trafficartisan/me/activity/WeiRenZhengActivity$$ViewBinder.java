/*
 * Wires the activity's views to its fields and sends clicks on five of them to its single onClick
 * method. bind looks up each required view by id, casts it to the field's type, and assigns it in
 * a fixed order. It also records every clickable view on an InnerUnbinder. That unbinder later
 * detaches the listeners and nulls the fields. A given unbinder can be unbound only once, because
 * a second call throws.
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

public class WeiRenZhengActivity$$ViewBinder<T extends WeiRenZhengActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text is used to
    // describe the field in that error; castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    // The view is also kept on the unbinder, so its listener can be cleared later even after the
    // target field has been nulled.
    unbinder.relLeftFinishView = view;
    // Each clickable view gets its own debounced listener, but all of them forward to the same
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the two input fields have no click handler, so they are only assigned and are
    // not tracked on the unbinder.
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.edt_xm, "field 'edtXm'");
    target.edtXm = finder.castView(view, R.id.edt_xm, "field 'edtXm'");
    view = finder.findRequiredView(source, R.id.edt_idcard, "field 'edtIdcard'");
    target.edtIdcard = finder.castView(view, R.id.edt_idcard, "field 'edtIdcard'");
    view = finder.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onClick'");
    target.tevSure = finder.castView(view, R.id.tev_sure, "field 'tevSure'");
    unbinder.tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_zhengmian, "field 'imgZhengmian' and method 'onClick'");
    target.imgZhengmian = finder.castView(view, R.id.img_zhengmian, "field 'imgZhengmian'");
    unbinder.imgZhengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_fanmian, "field 'imgFanmian' and method 'onClick'");
    target.imgFanmian = finder.castView(view, R.id.img_fanmian, "field 'imgFanmian'");
    unbinder.imgFanmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_shouchi, "field 'imgShouchi' and method 'onClick'");
    target.imgShouchi = finder.castView(view, R.id.img_shouchi, "field 'imgShouchi'");
    unbinder.imgShouchiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Factory hook that a subclass can override to supply its own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus each view that received a listener; the target reference doubles as the
   * bound/unbound flag.
   */
  protected static class InnerUnbinder<T extends WeiRenZhengActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View tevSureView;

    View imgZhengmianView;

    View imgFanmianView;

    View imgShouchiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call fails instead of touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed as well as fields nulled, so the views no longer reach the activity
     * through the anonymous click listeners.
     */
    protected void unbind(T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.edtXm = null;
      target.edtIdcard = null;
      tevSureView.setOnClickListener(null);
      target.tevSure = null;
      imgZhengmianView.setOnClickListener(null);
      target.imgZhengmian = null;
      imgFanmianView.setOnClickListener(null);
      target.imgFanmian = null;
      imgShouchiView.setOnClickListener(null);
      target.imgShouchi = null;
    }
  }
}
