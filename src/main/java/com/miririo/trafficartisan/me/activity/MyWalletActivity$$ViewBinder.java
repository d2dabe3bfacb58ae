/*
 * Binds the MyWalletActivity views by resource id into the target's fields and routes clicks on
 * eight of them to target.onClick. bind finds each view with findRequiredView, casts it to the
 * field's type, and for each clickable view attaches a DebouncingOnClickListener. It also stores
 * that view on the InnerUnbinder, which later needs the reference to detach the listener. The
 * unbinder may be used only once: it removes all eight listeners and nulls all eleven bound
 * fields. tevTitle, tevPrice and relTanchuang are bound without a listener.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws, quoting the field or method description, if any of the eleven ids is
   * missing from source. The layout must therefore hold the header, the wallet rows and the
   * relTanchuang overlay together with its two buttons.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    // Each clickable view is copied to its own unbinder field because the shared local view is
    // overwritten by the next lookup.
    unbinder.relLeftFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.rel_cjwt, "field 'relCjwt' and method 'onClick'");
    target.relCjwt = finder.castView(view, R.id.rel_cjwt, "field 'relCjwt'");
    unbinder.relCjwtView = view;
    // Every clickable view gets a separate debouncing listener, but all of them call the same
    // target.onClick. That method chooses the action by the view's id, so the listener itself
    // carries no per-view logic.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_price, "field 'tevPrice'");
    target.tevPrice = finder.castView(view, R.id.tev_price, "field 'tevPrice'");
    view = finder.findRequiredView(source, R.id.rel_tixian, "field 'relTixian' and method 'onClick'");
    target.relTixian = finder.castView(view, R.id.rel_tixian, "field 'relTixian'");
    unbinder.relTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_balance, "field 'relBalance' and method 'onClick'");
    target.relBalance = finder.castView(view, R.id.rel_balance, "field 'relBalance'");
    unbinder.relBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_yinhangka, "field 'relYinhangka' and method 'onClick'");
    target.relYinhangka = finder.castView(view, R.id.rel_yinhangka, "field 'relYinhangka'");
    unbinder.relYinhangkaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_zhifumima, "field 'relZhifumima' and method 'onClick'");
    target.relZhifumima = finder.castView(view, R.id.rel_zhifumima, "field 'relZhifumima'");
    unbinder.relZhifumimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tevSure and relCancel sit inside the relTanchuang overlay; they are bound and listened to
    // like the rows, even while the overlay is hidden.
    view = finder.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onClick'");
    target.tevSure = finder.castView(view, R.id.tev_sure, "field 'tevSure'");
    unbinder.tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_cancel, "field 'relCancel' and method 'onClick'");
    target.relCancel = finder.castView(view, R.id.rel_cancel, "field 'relCancel'");
    unbinder.relCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // relTanchuang is bound only as a field; the activity changes its visibility to show or hide
    // the overlay.
    view = finder.findRequiredView(source, R.id.rel_tanchuang, "field 'relTanchuang'");
    target.relTanchuang = finder.castView(view, R.id.rel_tanchuang, "field 'relTanchuang'");
    return unbinder;
  }

  /**
   * A protected hook that lets a subclass binder supply an InnerUnbinder whose unbind(T) clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the eight views that have listeners. The target field also marks whether
   * unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends MyWalletActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View relCjwtView;

    View relTixianView;

    View relBalanceView;

    View relYinhangkaView;

    View relZhifumimaView;

    View tevSureView;

    View relCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a repeat call throws instead of touching views
      // that may be gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the saved view rather than through the target field, which
     * is nulled right after. Every field bound in bind, listener or not, is set to null here.
     */
    protected void unbind(T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      relCjwtView.setOnClickListener(null);
      target.relCjwt = null;
      target.tevPrice = null;
      relTixianView.setOnClickListener(null);
      target.relTixian = null;
      relBalanceView.setOnClickListener(null);
      target.relBalance = null;
      relYinhangkaView.setOnClickListener(null);
      target.relYinhangka = null;
      relZhifumimaView.setOnClickListener(null);
      target.relZhifumima = null;
      tevSureView.setOnClickListener(null);
      target.tevSure = null;
      relCancelView.setOnClickListener(null);
      target.relCancel = null;
      target.relTanchuang = null;
    }
  }
}
