package com.miririo.trafficartisan.order.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 订单所需材料列表：每行一条材料名称
 */
public class CailiaoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CailiaoAdapter(List<String> data) {
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.itemView.findViewById(android.R.id.text1)).setText(item);
    }
}
