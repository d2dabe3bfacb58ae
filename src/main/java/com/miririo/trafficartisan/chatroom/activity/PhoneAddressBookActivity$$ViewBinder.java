package com.miririo.trafficartisan.chatroom.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.common.indexlib.IndexBar.widget.IndexBar;

public class PhoneAddressBookActivity$$ViewBinder<T extends com.miririo.trafficartisan.chatroom.activity.PhoneAddressBookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
    target.mIndexBar = finder.castView(view, R.id.indexBar, "field 'mIndexBar'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    target.mTvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.miririo.trafficartisan.chatroom.activity.PhoneAddressBookActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRv = null;
      target.mIndexBar = null;
      target.mTvSideBarHint = null;
    }
  }
}
