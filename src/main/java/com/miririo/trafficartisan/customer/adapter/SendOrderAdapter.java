/*
 * Shows UserServiceList entries as selectable service tiles through BaseQuickAdapter, which
 * inflates item_rv_send_order and calls convert for each row. convert colors the tile by the
 * entry's isChoose flag, prints price per unit, and hides a spacer on every third position. A tap
 * makes the tapped entry the only chosen one in mData, redraws every row and reports the entry to
 * the OnAddressClickListener.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.bean.UserServiceList;

import java.util.List;

public class SendOrderAdapter extends BaseQuickAdapter<UserServiceList, SendOrderAdapter.ViewHolder> {

    private Context context;
    /**
     * The tap handler walks this list to clear every entry's flag before choosing one.
     */
    List<UserServiceList> mData;

    private OnAddressClickListener onAddressClickListener;

    public SendOrderAdapter(Context context,List<UserServiceList> data) {
        super(R.layout.item_rv_send_order,data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(ViewHolder holder, final UserServiceList item) {
        int position = holder.getLayoutPosition();
        // "0" gets the unchosen gray text and background. Any other value, including null, gets
        // white text on the chosen background.
        if("0".equals(item.getIsChoose())) {
            holder.tvSoName.setTextColor(0XFF4C4C4C);
            holder.tvSoAmount.setTextColor(0XFF4A4A4A);
            holder.llSoItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_text_send_order_no));
        } else {
            holder.tvSoName.setTextColor(Color.WHITE);
            holder.tvSoAmount.setTextColor(Color.WHITE);
            holder.llSoItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_text_send_order_yes));
        }
        holder.tvSoName.setText(item.getName());
        // A null, empty or zero price shows a dash: "0" or "0.00" gives "-元/" plus the unit, while
        // "25" gives "25元/" plus the unit. A non-numeric price makes Double.valueOf throw
        // NumberFormatException.
        if(item.getPrice() == null || "".equals(item.getPrice()) || Double.valueOf(item.getPrice()) == 0) {
            holder.tvSoAmount.setText("-元/"+item.getUnit());
        } else {
            holder.tvSoAmount.setText(item.getPrice()+"元/"+item.getUnit());
        }
        // Positions 0, 3 and 6 hide the Space while 1, 2, 4 and 5 show it, so only the first tile
        // of each group of three lacks the gap.
        if(position%3==0) {
            holder.spSpace.setVisibility(View.GONE);
        } else {
            holder.spSpace.setVisibility(View.VISIBLE);
        }

        holder.llSoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0;i<mData.size();i++){
                    mData.get(i).setIsChoose("0");
                }
                // The loop above has just set this entry to "0", so this branch always runs. A tap
                // leaves exactly the tapped entry chosen, even if it was chosen already.
                if("0".equals(item.getIsChoose())){
                    item.setIsChoose("1");
                }else {
                    item.setIsChoose("0");
                }
                // A full refresh is needed because the previously chosen tile, possibly far away
                // in the list, also changed.
                notifyDataSetChanged();
                if (onAddressClickListener != null) {
                    onAddressClickListener.onClickItem(item);

                }
            }
        });
    }

    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        this.onAddressClickListener = onAddressClickListener;
    }
    /**
     * The annotated fields are filled when the constructor calls ButterKnife.bind, which uses the
     * binder class for this holder in the same package.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_so_name)
        TextView tvSoName;
        @BindView(R.id.tv_so_amount)
        TextView tvSoAmount;
        @BindView(R.id.ll_so_item)
        LinearLayout llSoItem;
        @BindView(R.id.sp_space)
        Space spSpace;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public interface OnAddressClickListener {

        void onClickItem(UserServiceList item);
    }
}
