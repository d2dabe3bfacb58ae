/*
 * Binds the seven views of a conversation search-result row to the holder's fields by layout id,
 * and returns an unbinder that sets all seven back to null. findRequiredView fails when an id is
 * absent from the row layout, and castView checks each found view against its field's type, so the
 * layout and the holder's field types must match. The unbinder works once; a second unbind throws
 * IllegalStateException. No click listeners are attached here; the adapter registers row clicks
 * itself.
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

public class ChattingRecordsAdapter$ViewHolder$$ViewBinder<T extends ChattingRecordsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // The divider is stored as a plain View, so no cast is needed.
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
    // Nothing else happens on bind, so the unbinder only has to null the fields.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChattingRecordsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks the bindings as cleared, which is what the check above tests on
      // a later call.
      target = null;
    }

    /**
     * Clears the same seven fields that bind set.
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
