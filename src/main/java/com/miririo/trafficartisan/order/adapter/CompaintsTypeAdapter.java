/*
 * Lists ComplaintsInfo rows, each showing its message content. A top divider is hidden on the
 * first row only. Taps on ll_all are routed to the adapter's child-click listener.
 */
package com.miririo.trafficartisan.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.order.been.ComplaintsInfo;

import java.util.List;

public class CompaintsTypeAdapter extends BaseQuickAdapter<ComplaintsInfo, CompaintsTypeAdapter.ViewHolder> {

    public CompaintsTypeAdapter(List<ComplaintsInfo> data) {
        super(R.layout.item_compaints_type, data);
    }

    @Override
    protected void convert(ViewHolder helper, ComplaintsInfo item) {
        helper.addOnClickListener(R.id.ll_all);
        // Both branches set visibility because holders are reused across positions. Position 0
        // gets no line above it, and every later row shows one.
        if (helper.getLayoutPosition() == 0) {
            helper.vTopLine.setVisibility(View.GONE);
        } else {
            helper.vTopLine.setVisibility(View.VISIBLE);
        }
        // tvContent takes the message content as is.
        helper.tvContent.setText(item.getMessageContent());
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.v_top_line)
        View vTopLine;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
