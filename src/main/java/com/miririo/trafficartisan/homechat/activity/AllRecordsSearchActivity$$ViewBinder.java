/*
 * Binds the search activity's views to its fields and routes clicks on three views to one handler,
 * then returns an Unbinder that undoes it. bind() looks up each required view by id and casts it
 * into the target's field. For the clickable views it also keeps the view in an InnerUnbinder so
 * unbind() can later detach the listeners it set. unbind() may run only once per bind.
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

public class AllRecordsSearchActivity$$ViewBinder<T extends com.miririo.trafficartisan.homechat.activity.AllRecordsSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so each clickable view can be stored on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the source, and uses the description text in
    // its error message.
    view = finder.findRequiredView(source, R.id.ac_et_search, "field 'acEtSearch'");
    target.acEtSearch = finder.castView(view, R.id.ac_et_search, "field 'acEtSearch'");
    view = finder.findRequiredView(source, R.id.rl_records_list, "field 'rlRecordsList'");
    target.rlRecordsList = finder.castView(view, R.id.rl_records_list, "field 'rlRecordsList'");
    view = finder.findRequiredView(source, R.id.ll_records_all, "field 'llRecordsAll'");
    target.llRecordsAll = finder.castView(view, R.id.ll_records_all, "field 'llRecordsAll'");
    view = finder.findRequiredView(source, R.id.ac_tv_search_no_results, "field 'acTvSearchNoResults'");
    target.acTvSearchNoResults = finder.castView(view, R.id.ac_tv_search_no_results, "field 'acTvSearchNoResults'");
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
    // The view is kept here because target fields are nulled on unbind, yet the listener still has
    // to be removed.
    unbinder.viewRlDelete = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets only a click handler and no field, so only the unbinder keeps a reference to
    // it.
    view = finder.findRequiredView(source, R.id.rl_black, "method 'onViewClicked'");
    unbinder.viewRlBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quxiao, "method 'onViewClicked'");
    unbinder.viewTvQuxiao = view;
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

  protected static class InnerUnbinder<T extends com.miririo.trafficartisan.homechat.activity.AllRecordsSearchActivity> implements Unbinder {
    private T target;

    View viewRlDelete;

    View viewRlBlack;

    View viewTvQuxiao;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field and clears each listener that bind() set, so the activity is no
     * longer referenced through those views.
     */
    protected void unbind(T target) {
      target.acEtSearch = null;
      target.rlRecordsList = null;
      target.llRecordsAll = null;
      target.acTvSearchNoResults = null;
      viewRlDelete.setOnClickListener(null);
      target.rlDelete = null;
      viewRlBlack.setOnClickListener(null);
      viewTvQuxiao.setOnClickListener(null);
    }
  }
}
