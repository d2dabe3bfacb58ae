package com.miririo.trafficartisan.order.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * 订单列表用的 LinearLayoutManager：刷新时列表数据被清空重填，RecyclerView 可能在布局时
 * 抛出 IndexOutOfBoundsException（数据与视图不一致），这里捕获它，避免列表页崩溃
 */
public class OrderLinearLayoutManager extends LinearLayoutManager {

    public OrderLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("OrderLinearLayout", "onLayoutChildren: " + e.getMessage());
        }
    }
}
