package com.miririo.trafficartisan.customer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.trafficartisan.R;

public class DistributionOrderFragment$$ViewBinder<T extends DistributionOrderFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = finder.castView(view, R.id.ev_base_status, "field 'evBaseStatus'");
    // The clickable views are held here as well, because unbinding nulls the target's fields but
    // still has to clear these listeners.
    unbinder.evBaseStatusView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = finder.castView(view, R.id.rl_no_result, "field 'rlNoResult'");
    unbinder.rlNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    return unbinder;
  }

  /**
   * Creates the unbinder to be used with this view binder. Override this method to change the
   * unbinder or specify additional, optional constructor parameters in a subclass, for example:
   * <code><pre>
   *    protected static class FooViewBinder&lt;T extends Foo&gt;
   *        extends BarInjector.BarViewBinder&lt;T&gt; {
   *
   *      {@literal @}Override
   *      protected InnerUnbinder&lt;T&gt; createUnbinder(T target) {
   *        return new InnerUnbinder&lt;&gt;(target, 1, 2);
   *      }
   *
   *      protected static final class InnerUnbinder&lt;T extends Foo&gt;
   *          extends BarViewBinder.InnerUnbinder&lt;T&gt; {
   *        private final int one;
   *        private final int two;
   *
   *        protected InnerUnbinder(T target, int one, int two) {
   *          super(target);
   *          this.one = one;
   *          this.two = two;
   *        }
   *      }
   *    }
   * </pre></code>
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DistributionOrderFragment> implements Unbinder {
    private T target;

    View evBaseStatusView;

    View rlNoResultView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws. target is nulled after clearing, which marks the bindings as done.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerview = null;
      // Listeners are removed before the fields are nulled, so the views no longer call back into
      // the fragment.
      evBaseStatusView.setOnClickListener(null);
      target.evBaseStatus = null;
      rlNoResultView.setOnClickListener(null);
      target.rlNoResult = null;
      target.refreshLayout = null;
      target.llAll = null;
    }
  }
}
