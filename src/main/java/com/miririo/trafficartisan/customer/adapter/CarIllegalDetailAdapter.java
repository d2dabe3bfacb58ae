/*
 * Renders ViolationInfo records into item_illegal_detail rows, showing date, detail, area, fine
 * and points, and lets the user tick rows and tap a per-row send-order button. Each item holds its
 * own selection state as the string isChoose, where "1" means ticked. A checkbox click flips that
 * string, then scans the whole list and tells the SelectAllClickListener whether every row is now
 * chosen. fromIllegalType decides whether the checkbox and button are shown at all.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.bean.ViolationInfo;

import java.util.ArrayList;
import java.util.List;

public class CarIllegalDetailAdapter extends BaseQuickAdapter<ViolationInfo, CarIllegalDetailAdapter.ViewHolder> {
    private String fromIllegalType;
    /**
     * The constructor replaces this with the same list reference it hands to the base adapter, so
     * the selection scan sees the items being displayed.
     */
    private List<ViolationInfo> mData = new ArrayList<>();
    public SelectAllClickListener selectAllClickListener;

    public CarIllegalDetailAdapter(String fromIllegalType, List<ViolationInfo> data, SelectAllClickListener selectAllClickListener) {
        super(R.layout.item_illegal_detail, data);
        this.fromIllegalType = fromIllegalType;
        this.mData = data;
        this.selectAllClickListener = selectAllClickListener;
    }


    @Override
    protected void convert(final ViewHolder holder, final ViolationInfo item) {
        // Registers the whole-row layout with BaseQuickAdapter's child-click mechanism, so taps on
        // it reach any child-click listener the owner sets on the adapter.
        holder.addOnClickListener(R.id.ll_item_all);

        holder.tvTime.setText(item.getViolationDate());
        holder.tvNotice.setText(item.getViolationDetail());
        holder.tvNotice.setText(item.getViolationDetail());
        holder.tvPostioning.setText(item.getViolationArea());
        holder.tvOneValue.setText(item.getFine());
        holder.tvTwoValue.setText(item.getPoint());


        // The controls are visible only when fromIllegalType is exactly "0". Any other value, null
        // included, hides them with GONE so they take no space. Writing "0".equals(...) keeps a
        // null type from throwing.
        if ("0".equals(fromIllegalType)) {
            holder.checkboxA.setVisibility(View.VISIBLE);
            holder.tvSendOrderBtn.setVisibility(View.VISIBLE);

        } else {
            holder.checkboxA.setVisibility(View.GONE);
            holder.tvSendOrderBtn.setVisibility(View.GONE);
        }


        // The checked state is set in both directions because rows are recycled. Without the else
        // branch, a reused checkbox would keep the previous item's tick.
        if ("1".equals(item.getIsChoose())) {
            holder.checkboxA.setChecked(true);
        } else {
            holder.checkboxA.setChecked(false);
        }

        // A new listener is attached on every bind and captures the current item, so a recycled
        // row toggles the item it now shows.
        holder.checkboxA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsChoose().equals("1")) {
                    item.setIsChoose("0");
                } else {
                    item.setIsChoose("1");
                }

                // all items are selected unless one is explicitly unselected
                boolean quanxuan = true;
                // Worked example: for flags "1", null, "1" no "0" is found and the result is true.
                // For "1", "0" the loop stops at index 1 and the result is false. An empty list
                // reports true.
                for (int i = 0; i < mData.size(); i++) {
                    if ("0".equals(mData.get(i).getIsChoose())) {
                        quanxuan = false;
                        break;
                    }


                }
                // Either branch sends the computed flag, so the listener hears true or false after
                // every toggle. Nothing is sent while the listener is null.
                if (quanxuan) {
                    if (selectAllClickListener != null) {
                        selectAllClickListener.selectAll(quanxuan);
                    }

                } else {
                    if (selectAllClickListener != null) {
                        selectAllClickListener.selectAll(quanxuan);
                    }
                }
            }
        });


        holder.tvSendOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAllClickListener != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // reflects where the holder sits in the layout at click time.
                    selectAllClickListener.sendOrderBtnn(holder.getLayoutPosition());
                }
            }
        });


    }

    /**
     * selectAll receives whether every item is now chosen. sendOrderBtnn receives the layout
     * position of the row whose button was tapped.
     */
    public interface SelectAllClickListener {
        void selectAll(boolean quanxuan);

        void sendOrderBtnn(int position);
    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.checkbox_a)
        CheckBox checkboxA;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_notice)
        ImageView ivNotice;
        @BindView(R.id.tv_notice)
        TextView tvNotice;
        @BindView(R.id.iv_postioning)
        ImageView ivPostioning;
        @BindView(R.id.tv_postioning)
        TextView tvPostioning;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_one_value)
        TextView tvOneValue;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_two_value)
        TextView tvTwoValue;
        @BindView(R.id.ll_item_all)
        LinearLayout llItemAll;
        @BindView(R.id.tv_send_order_btn)
        TextView tvSendOrderBtn;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view, so they are non-null by the time
            // convert runs.
            ButterKnife.bind(this, view);
        }
    }
}
