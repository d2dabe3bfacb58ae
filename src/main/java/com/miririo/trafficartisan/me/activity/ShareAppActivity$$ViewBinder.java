/*
 * Binds the share screen's title, QR image and four clickable rows into the activity's fields and
 * routes clicks on the back row and the three share rows to the activity's onClick. bind looks up
 * each view by id, casts it into its field, and for clickable rows stores the raw view in
 * InnerUnbinder. unbind later uses those stored views to detach listeners and null every field; it
 * works once, because the target is nulled afterwards.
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

public class ShareAppActivity$$ViewBinder<T extends ShareAppActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required view missing from the layout makes bind fail here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    ((InnerUnbinder) unbinder).relLeftFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    // The title and the QR image get fields only; no listener is attached to them.
    view = finder.findRequiredView(source, R.id.img_ewm, "field 'imgEwm'");
    target.imgEwm = finder.castView(view, R.id.img_ewm, "field 'imgEwm'");
    view = finder.findRequiredView(source, R.id.rel_weixin, "field 'relWeixin' and method 'onClick'");
    target.relWeixin = finder.castView(view, R.id.rel_weixin, "field 'relWeixin'");
    ((InnerUnbinder) unbinder).relWeixinView = view;
    // The three share rows and the back row share the target's single onClick, which decides by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_weixin_quan, "field 'relWeixinQuan' and method 'onClick'");
    target.relWeixinQuan = finder.castView(view, R.id.rel_weixin_quan, "field 'relWeixinQuan'");
    ((InnerUnbinder) unbinder).relWeixinQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_qq, "field 'relQq' and method 'onClick'");
    target.relQq = finder.castView(view, R.id.rel_qq, "field 'relQq'");
    ((InnerUnbinder) unbinder).relQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the only handle for releasing these bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps one raw view per listener, four in all, so unbind can clear each listener.
   */
  protected static class InnerUnbinder<T extends ShareAppActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View relWeixinView;

    View relWeixinQuanView;

    View relQqView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already released, so a second unbind throws instead of
      // touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled, using the stored view rather than the
     * target's field.
     */
    protected void unbind(T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.imgEwm = null;
      relWeixinView.setOnClickListener(null);
      target.relWeixin = null;
      relWeixinQuanView.setOnClickListener(null);
      target.relWeixinQuan = null;
      relQqView.setOnClickListener(null);
      target.relQq = null;
    }
  }
}
