/*
 * Connects AllRecordsSearchDetailActivity's annotated view fields and its click handler to views
 * in the layout, and returns an unbinder that undoes the wiring. bind looks up each required view
 * by id and casts it into the matching target field. For the three clickable views it also keeps
 * the view in the InnerUnbinder and installs a debouncing listener that forwards to onViewClicked.
 * Calling unbind once nulls the fields and removes those listeners; a second call throws.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class AllRecordsSearchDetailActivity$$ViewBinder<T extends AllRecordsSearchDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every view looked up here must exist in it.
    view = finder.findRequiredView(source, R.id.ac_et_search, "field 'acEtSearch'");
    target.acEtSearch = finder.castView(view, R.id.ac_et_search, "field 'acEtSearch'");
    view = finder.findRequiredView(source, R.id.rl_records_list, "field 'rlRecordsList'");
    target.rlRecordsList = finder.castView(view, R.id.rl_records_list, "field 'rlRecordsList'");
    view = finder.findRequiredView(source, R.id.ll_records_all, "field 'llRecordsAll'");
    target.llRecordsAll = finder.castView(view, R.id.ll_records_all, "field 'llRecordsAll'");
    view = finder.findRequiredView(source, R.id.ac_tv_search_no_results, "field 'acTvSearchNoResults'");
    target.acTvSearchNoResults = finder.castView(view, R.id.ac_tv_search_no_results, "field 'acTvSearchNoResults'");
    view = finder.findRequiredView(source, R.id.ac_tv_seal_search_more_info_title, "field 'acTvSealSearchMoreInfoTitle'");
    target.acTvSealSearchMoreInfoTitle = finder.castView(view, R.id.ac_tv_seal_search_more_info_title, "field 'acTvSealSearchMoreInfoTitle'");
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
    // The view is kept in the unbinder so its listener can still be removed after target.rlDelete
    // has been nulled.
    unbinder.rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // rl_black and tv_quxiao are bound only for clicks, so no target field is set; the unbinder
    // holds the only reference to them.
    view = finder.findRequiredView(source, R.id.rl_black, "method 'onViewClicked'");
    unbinder.rlBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quxiao, "method 'onViewClicked'");
    unbinder.tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllRecordsSearchDetailActivity> implements Unbinder {
    private T target;

    View rlDeleteView;

    View rlBlackView;

    View tvQuxiaoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a repeated call is caught here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.acEtSearch = null;
      target.rlRecordsList = null;
      target.llRecordsAll = null;
      target.acTvSearchNoResults = null;
      target.acTvSealSearchMoreInfoTitle = null;
      // Listeners are detached through the views saved in bind, not through the target's fields.
      rlDeleteView.setOnClickListener(null);
      target.rlDelete = null;
      rlBlackView.setOnClickListener(null);
      tvQuxiaoView.setOnClickListener(null);
    }
  }
}
