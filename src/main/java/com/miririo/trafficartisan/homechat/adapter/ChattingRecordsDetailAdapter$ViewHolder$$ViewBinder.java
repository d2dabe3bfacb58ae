/*
 * Binds the seven views of a message search-result row to
 * ChattingRecordsDetailAdapter.ViewHolder's fields by layout id, and returns an unbinder that
 * clears them again. Every view is required: a missing id in the layout makes bind fail, and a
 * view of the wrong type fails the cast for its field. The unbinder may be used once; after that
 * it drops its target, and further unbind calls throw IllegalStateException. Click handling is not
 * set up here, because the adapter registers the row click itself.
 */
package com.miririo.trafficartisan.homechat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.weight.SelectableRoundedImageView;

public class ChattingRecordsDetailAdapter$ViewHolder$$ViewBinder<T extends ChattingRecordsDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // The divider field is typed View, so the found view is assigned without a cast.
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.item_iv_record_image, "field 'itemIvRecordImage'");
    target.itemIvRecordImage = finder.castView(view, R.id.item_iv_record_image, "field 'itemIvRecordImage'");
    view = finder.findRequiredView(source, R.id.item_tv_chat_name, "field 'itemTvChatName'");
    target.itemTvChatName = finder.castView(view, R.id.item_tv_chat_name, "field 'itemTvChatName'");
    view = finder.findRequiredView(source, R.id.item_tv_chatting_records_detail, "field 'itemTvChattingRecordsDetail'");
    target.itemTvChattingRecordsDetail = finder.castView(view, R.id.item_tv_chatting_records_detail, "field 'itemTvChattingRecordsDetail'");
    view = finder.findRequiredView(source, R.id.item_ll_chatting_records_detail, "field 'itemLlChattingRecordsDetail'");
    target.itemLlChattingRecordsDetail = finder.castView(view, R.id.item_ll_chatting_records_detail, "field 'itemLlChattingRecordsDetail'");
    view = finder.findRequiredView(source, R.id.item_tv_chatting_records_date, "field 'itemTvChattingRecordsDate'");
    target.itemTvChattingRecordsDate = finder.castView(view, R.id.item_tv_chatting_records_date, "field 'itemTvChattingRecordsDate'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    // The unbinder holds only the target, since no listener has to be removed later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChattingRecordsDetailAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.vLine = null;
      target.itemIvRecordImage = null;
      target.itemTvChatName = null;
      target.itemTvChattingRecordsDetail = null;
      target.itemLlChattingRecordsDetail = null;
      target.itemTvChattingRecordsDate = null;
      target.llAll = null;

    }
  }
}
