/*
 * Stand-in for com.chad.library.adapter.base.BaseViewHolder (BaseRecyclerViewAdapterHelper) on the
 * support RecyclerView: the row holder of BaseQuickAdapter; addOnClickListener makes a child view report
 * its clicks to the adapter's OnItemChildClickListener.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null && adapter.onItemChildClickListener != null
                            && getLayoutPosition() != RecyclerView.NO_POSITION) {
                        adapter.onItemChildClickListener.onItemChildClick(adapter, v,
                                getLayoutPosition() - adapter.getHeaderLayoutCount());
                    }
                }
            });
        }
        return this;
    }
}
