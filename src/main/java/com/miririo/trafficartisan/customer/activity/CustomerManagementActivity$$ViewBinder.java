/*
 * Binds the views of CustomerManagementActivity's layout to its fields, wires two of them to its
 * click handler, and returns an unbinder that clears the same fields later. bind finds each view
 * by id with findRequiredView, casts it with castView and stores it on the target. For the two
 * clickable views it also keeps the view on the InnerUnbinder, so unbind can detach their
 * listeners. unbind may be called once after bind; a second call throws because the target
 * reference has been nulled.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.trafficartisan.R;

/**
 * Works for any subclass of CustomerManagementActivity; the type bound lets the click listeners
 * call target.onViewClicked directly.
 */
public class CustomerManagementActivity$$ViewBinder<T extends CustomerManagementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the clickable views found below can be
    // stored on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from source; the description string names the
    // field (and, for the clickable views, the method), so that failure says what was expected.
    view = finder.findRequiredView(source, R.id.img_sousuo, "field 'imgSousuo'");
    target.imgSousuo = (ImageView) finder.castView(view, R.id.img_sousuo, "field 'imgSousuo'");
    view = finder.findRequiredView(source, R.id.rel_sousuo, "field 'relSousuo' and method 'onViewClicked'");
    target.relSousuo = (RelativeLayout) finder.castView(view, R.id.rel_sousuo, "field 'relSousuo'");
    unbinder.relSousuoView = view;
    // Clicks arrive through doClick; rel_sousuo and tv_error_layout_cheng both go to the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview_order_refuse, "field 'recyclerviewOrderRefuse'");
    target.recyclerviewOrderRefuse = (RecyclerView) finder.castView(view, R.id.recyclerview_order_refuse, "field 'recyclerviewOrderRefuse'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.img_error_layout, "field 'imgErrorLayout'");
    target.imgErrorLayout = (ImageView) finder.castView(view, R.id.img_error_layout, "field 'imgErrorLayout'");
    view = finder.findRequiredView(source, R.id.tv_error_layout, "field 'tvErrorLayout'");
    target.tvErrorLayout = (TextView) finder.castView(view, R.id.tv_error_layout, "field 'tvErrorLayout'");
    view = finder.findRequiredView(source, R.id.tv_error_layout_cheng, "field 'tvErrorLayoutCheng' and method 'onViewClicked'");
    target.tvErrorLayoutCheng = (TextView) finder.castView(view, R.id.tv_error_layout_cheng, "field 'tvErrorLayoutCheng'");
    // Keeping this view on the unbinder lets unbind remove its listener after
    // target.tvErrorLayoutCheng has been set to null.
    unbinder.tvErrorLayoutChengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_meiyou, "field 'relMeiyou'");
    target.relMeiyou = (RelativeLayout) finder.castView(view, R.id.rel_meiyou, "field 'relMeiyou'");
    view = finder.findRequiredView(source, R.id.proBar_update_tiaojian, "field 'proBarUpdateTiaojian'");
    target.proBarUpdateTiaojian = (ProgressBar) finder.castView(view, R.id.proBar_update_tiaojian, "field 'proBarUpdateTiaojian'");
    view = finder.findRequiredView(source, R.id.rel_food_erro, "field 'relFoodErro'");
    target.relFoodErro = (RelativeLayout) finder.castView(view, R.id.rel_food_erro, "field 'relFoodErro'");
    view = finder.findRequiredView(source, R.id.proBar_update, "field 'proBarUpdate'");
    target.proBarUpdate = (ProgressBar) finder.castView(view, R.id.proBar_update, "field 'proBarUpdate'");
    view = finder.findRequiredView(source, R.id.rel_jiazai, "field 'relJiazai'");
    target.relJiazai = (RelativeLayout) finder.castView(view, R.id.rel_jiazai, "field 'relJiazai'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply its own InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the two views that got click listeners; target is set to null after the
   * first unbind to mark the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends CustomerManagementActivity> implements Unbinder {
    private T target;

    View relSousuoView;

    View tvErrorLayoutChengView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Without this guard a second call would pass a null target to unbind(T) and fail on the
      // first field write.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field set in bind and detaches both click listeners, so the views no longer
     * call back into the activity; subclasses can override it to clear more.
     */
    protected void unbind(T target) {
      target.imgSousuo = null;
      // The stored view is used instead of target.relSousuo because that field is set to null on
      // the next line.
      relSousuoView.setOnClickListener(null);
      target.relSousuo = null;
      target.recyclerviewOrderRefuse = null;
      target.refreshLayout = null;
      target.imgErrorLayout = null;
      target.tvErrorLayout = null;
      tvErrorLayoutChengView.setOnClickListener(null);
      target.tvErrorLayoutCheng = null;
      target.relMeiyou = null;
      target.proBarUpdateTiaojian = null;
      target.relFoodErro = null;
      target.proBarUpdate = null;
      target.relJiazai = null;
    }
  }
}
