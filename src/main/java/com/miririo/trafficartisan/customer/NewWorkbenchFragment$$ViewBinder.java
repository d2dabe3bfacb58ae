/*
 * Binds the fragment's layout views into its fields by resource ID and sends clicks on rel_right
 * to onViewClicked. It returns an unbinder that later reverses the binding. bind finds each view
 * with findRequiredView, casts it to the field's type and stores it. The unbinder keeps the
 * rel_right view so it can remove that view's click listener, then it nulls every bound field.
 */
package com.miririo.trafficartisan.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.trafficartisan.R;

public class NewWorkbenchFragment$$ViewBinder<T extends com.miririo.trafficartisan.customer.NewWorkbenchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clicked view can be recorded on it during binding;
    // subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'");
    target.ivRightButtonTwo = finder.castView(view, R.id.iv_right_button_two, "field 'ivRightButtonTwo'");
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onViewClicked'");
    target.relRight = finder.castView(view, R.id.rel_right, "field 'relRight'");
    unbinder.relRightView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on rel_right
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_meiyou, "field 'relMeiyou'");
    target.relMeiyou = finder.castView(view, R.id.rel_meiyou, "field 'relMeiyou'");
    view = finder.findRequiredView(source, R.id.rel_food_erro, "field 'relFoodErro'");
    target.relFoodErro = finder.castView(view, R.id.rel_food_erro, "field 'relFoodErro'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview_rob_order, "field 'recyclerviewRobOrder'");
    target.recyclerviewRobOrder = finder.castView(view, R.id.recyclerview_rob_order, "field 'recyclerviewRobOrder'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.miririo.trafficartisan.customer.NewWorkbenchFragment> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can remove the click listener that bind set on this view.
     */
    View relRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.ivRightButtonTwo = null;
      // Clearing the listener drops the view's reference to the anonymous listener, which refers
      // to the fragment.
      relRightView.setOnClickListener(null);
      target.relRight = null;
      target.relMeiyou = null;
      target.relFoodErro = null;
      target.refreshLayout = null;
      target.recyclerviewRobOrder = null;
    }
  }
}
