/*
 * Attaches the fragment's views from the given layout source to its fields and routes debounced
 * taps on the right header area to onViewClicked. Each lookup is required, so binding fails at
 * once if the layout lacks one of these ids. The returned unbinder holds the fragment and the
 * clickable view, and its unbind nulls every bound field, removes the click listener and can run
 * only once.
 */
package com.miririo.trafficartisan.chatroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.common.indexlib.IndexBar.widget.IndexBar;

public class ChatRoomFragment$$ViewBinder<T extends ChatRoomFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable view can be stored on it while
    // binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description only feeds the error message that Butter Knife raises when the id is
    // absent from the source.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'");
    target.ivRightButtonTwo = finder.castView(view, R.id.iv_right_button_two, "field 'ivRightButtonTwo'");
    view = finder.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onViewClicked'");
    target.relRight = finder.castView(view, R.id.rel_right, "field 'relRight'");
    // Kept on the unbinder because unbind clears the fragment's fields, and the listener still has
    // to be removed from this view afterwards.
    unbinder.relRightView = view;
    // Debounced, so a second tap arriving before the first has been handled does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.v_buttom_line, "field 'vButtomLine'");
    // Stored as a plain View, so no cast is needed.
    target.vButtomLine = view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
    target.mIndexBar = finder.castView(view, R.id.indexBar, "field 'mIndexBar'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    target.mTvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatRoomFragment> implements Unbinder {
    private T target;

    View relRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second call throws instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.ivRightButtonTwo = null;
      // Listener removal goes through the stored view, since the fragment's field for it is nulled
      // on the next line.
      relRightView.setOnClickListener(null);
      target.relRight = null;
      target.vButtomLine = null;
      target.mRv = null;
      target.mIndexBar = null;
      target.mTvSideBarHint = null;
    }
  }
}
