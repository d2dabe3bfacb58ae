/*
 * Shows one row per violation query result: plate number, unhandled count, total points, total
 * fine, owner name, phone and creation time. BaseQuickAdapter calls convert for each row it binds,
 * writing each item getter into its text field. A tap on the ll_all_violation area is reported
 * through the adapter's child click mechanism, not a listener held here.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.bean.ViolationQueryInfo;

import java.util.List;

/**
 * 违章查询  列表适配
 */
public class ViolationQueryAdapter extends BaseQuickAdapter<ViolationQueryInfo, ViolationQueryAdapter.ViewHolder> {

    /**
     * The row layout is fixed to item_violation_query, and the list is handed straight to the
     * superclass.
     */
    public ViolationQueryAdapter(List<ViolationQueryInfo> data) {
        super(R.layout.item_violation_query, data);
    }

    @Override
    protected void convert(ViewHolder helper, ViolationQueryInfo item) {
        // Registers ll_all_violation as a clickable child at every bind, so taps on it reach
        // whatever item-child click listener is set on this adapter.
        helper.addOnClickListener(R.id.ll_all_violation);
        // Each row writes only the "two" text fields and the plate, name and phone fields. The
        // "one" and "three" labels and the icons keep the values they have in the layout.
        helper.tvCarNo.setText(item.getPlateNo());
        helper.tvNodoNumberTwo.setText(item.getUntreated());
        helper.tvPointsTwo.setText(item.getTotalPoint());
        helper.tvFineTwo.setText(item.getTotalAmount());
        helper.tvPhone.setText(item.getMobile());
        helper.tvName.setText(item.getName());
        helper.tvTimeTwo.setText(item.getCreateTime());

    }

    static
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_car_no)
        TextView tvCarNo;
        @BindView(R.id.rl_tag_no)
        RelativeLayout rlTagNo;
        @BindView(R.id.tv_nodo_number_one)
        TextView tvNodoNumberOne;
        @BindView(R.id.tv_nodo_number_two)
        TextView tvNodoNumberTwo;
        @BindView(R.id.tv_nodo_number_three)
        TextView tvNodoNumberThree;
        @BindView(R.id.tv_points_one)
        TextView tvPointsOne;
        @BindView(R.id.tv_points_two)
        TextView tvPointsTwo;
        @BindView(R.id.tv_fine_one)
        TextView tvFineOne;
        @BindView(R.id.tv_fine_two)
        TextView tvFineTwo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_time_one)
        TextView tvTimeOne;
        @BindView(R.id.tv_time_two)
        TextView tvTimeTwo;
        @BindView(R.id.rl_conten)
        LinearLayout rlConten;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        ViewHolder(View view) {
            super(view);
            // Fills all sixteen annotated fields from the row view; a view missing from the layout
            // makes construction throw.
            ButterKnife.bind(this, view);
        }
    }
}
