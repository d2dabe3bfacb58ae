/*
 * Fills coupon list rows from CouponInfo items, showing amount, name and end date. The row
 * background is chosen from the status string given to the constructor, so every row of one
 * adapter shares the same status look rather than each item having its own. Views are reached
 * through the bound ViewHolder fields. Taps on the whole coupon are routed through the base
 * adapter's child-click mechanism.
 */
package com.miririo.trafficartisan.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.me.bean.CouponInfo;

import java.util.List;

public class CounponAdapter extends BaseQuickAdapter<CouponInfo,CounponAdapter.ViewHolder> {
    /**
     * "0" selects the unused background and "1" the used one; any other value, null included,
     * falls through to the expired background.
     */
    private String    counponType;

    public CounponAdapter(List<CouponInfo> data,String type) {
        super(R.layout.counpon_item, data);
        this.counponType=type;
    }

    @Override
    protected void convert(CounponAdapter.ViewHolder helper, CouponInfo item) {
        // Registers the coupon container id so the base adapter reports taps on it through its
        // child-click callback.
        helper.addOnClickListener(R.id.ll_all_coupon);
        if("0".equals(counponType)){
            helper.rlAllContent.setBackgroundResource(R.drawable.ic_coupon_yellow);//未使用
        }else if("1".equals(counponType)){
            helper.rlAllContent.setBackgroundResource(R.drawable.ic_coupon_gay_used);//已使用
        }else {
            helper.rlAllContent.setBackgroundResource(R.drawable.ic_coupon_gay_out_data);//过期
        }

        helper.tvMoney.setText(item.getCouponMoney());
        helper.tvType.setText(item.getCouponName());
        // The end time is appended to a fixed prefix, so a null end time shows as the prefix
        // followed by the text "null".
        helper.tvData.setText("有效期至 "+item.getEndTime());
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_img)
        TextView tvImg;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.rl_left)
        RelativeLayout rlLeft;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.rl_right)
        RelativeLayout rlRight;
        @BindView(R.id.rl_all_content)
        RelativeLayout rlAllContent;
        @BindView(R.id.ll_all_coupon)
        LinearLayout llAllCoupon;

        ViewHolder(View view) {
            super(view);
            // Assigns the annotated fields from this item view, using the matching ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
