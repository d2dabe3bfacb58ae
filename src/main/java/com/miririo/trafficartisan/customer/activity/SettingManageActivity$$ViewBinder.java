/*
 * Wires SettingManageActivity's views and click handlers through ButterKnife's Finder and returns
 * an Unbinder that undoes the wiring. bind looks up each required view by id and casts it into the
 * matching field on the target. It then puts debouncing click listeners on the back and add views,
 * and both forward to onViewClicked. The inner unbinder keeps those two views so their listeners
 * can be removed later, and it can be used only once.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.trafficartisan.R;

public class SettingManageActivity$$ViewBinder<T extends SettingManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the click views can be recorded on it as they are found; the protected hook
    // lets a subclass supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.ll_food_erro, "field 'llFoodErro'");
    target.llFoodErro = finder.castView(view, R.id.ll_food_erro, "field 'llFoodErro'");
    view = finder.findRequiredView(source, R.id.recyclerview_order_refuse, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_order_refuse, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rel_left_finish, "method 'onViewClicked'");
    // Held here because the activity has no field for this view, yet unbind must still clear its
    // listener.
    unbinder.relLeftFinishView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addAddress, "method 'onViewClicked'");
    unbinder.tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingManageActivity> implements Unbinder {
    private T target;

    View relLeftFinishView;

    View tvAddAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes both listeners, since each listener refers to target.
     */
    protected void unbind(T target) {
      target.tevTitle = null;
      target.llFoodErro = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      relLeftFinishView.setOnClickListener(null);
      tvAddAddressView.setOnClickListener(null);
    }
  }
}
