/*
 * Binds AddressInfo items into swipeable address rows for a BaseQuickAdapter list. Each convert
 * call closes any open swipe menu, then fills in the name, the phone and a joined address. It
 * shows the moren and selection markers according to "1" flags, and it picks the edit button's
 * label and icon from the type passed to the constructor. Clicks on the edit, delete and row areas
 * are passed by position to an optional OnAddressClickListener, which the host sets after
 * construction; when none is set, taps do nothing.
 */
package com.miririo.trafficartisan.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.me.bean.AddressInfo;

import java.util.List;

/**
 * 地址管理
 */

public class AddressListAdapter extends BaseQuickAdapter<AddressInfo, AddressListAdapter.ViewHolder> {

    private Context context;
    private OnAddressClickListener onAddressClickListener;
    /**
     * This value is fixed for the adapter's lifetime. "1" gives the 默认 label with ic_edit_addres,
     * and "2" or "3" gives 编辑 with ic_bianji. Any other value leaves whatever label and icon the
     * layout or an earlier bind set.
     */
    private String type;

    public AddressListAdapter(Context context, List<AddressInfo> data,String type) {
        super(R.layout.item_address_manage, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, AddressInfo addressInfo) {
        // All three listeners use the position captured here at bind time. When this holder is
        // bound again, new listeners replace the old ones and carry the new position.
        final int position = holder.getLayoutPosition();
        // A recycled holder may still have its swipe menu open from an earlier item, so the menu
        // is closed before the new data is shown.
        holder.swipeActivityItem.smoothClose();
        // The four parts are joined with no separator; for example, province "A", city "B", area
        // "C" and address "12 Road" give "ABC12 Road".
        holder.tevDizhi.setText(addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getArea() + addressInfo.getAddress());
        holder.tevName.setText(addressInfo.getName());
        holder.tvMobile.setText(addressInfo.getMobile());

        //是否默认
        if ("1".equals(addressInfo.getDefaultFlg())) {
            holder.tevMoren.setVisibility(View.VISIBLE);
        } else {
            holder.tevMoren.setVisibility(View.GONE);
        }

        //是否选中
        if ("1".equals(addressInfo.getIsChoose())) {
            holder.imgXuanze.setVisibility(View.VISIBLE);
        } else {
            holder.imgXuanze.setVisibility(View.GONE);
        }

        //根据地址管理的type，来判断背景图片和字
        switch (type){
            case "1":
                holder.tv_edit_moren.setText("默认");
                holder.imgBianji.setImageResource(R.drawable.ic_edit_addres);
                break;
            case "2":
            case "3":
                holder.tv_edit_moren.setText("编辑");
                holder.imgBianji.setImageResource(R.drawable.ic_bianji);
                break;
        }

        //编辑
        holder.relBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit and delete close the swipe menu only after the listener has run, and only
                // when a listener is set.
                if (onAddressClickListener != null) {
                    onAddressClickListener.onAddressEdit(position);
                    holder.swipeActivityItem.smoothClose();
                }
            }
        });

        //删除
        holder.relShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddressClickListener != null) {
                    onAddressClickListener.onAddressDelete(position);
                    holder.swipeActivityItem.smoothClose();
                }
            }
        });

        //itemView
        holder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the row itself does not close the swipe menu.
                if (onAddressClickListener != null) {
                    onAddressClickListener.onClickItem(position);
                }
            }
        });
    }

    /**
     * This can be called before or after rows are bound, because the click handlers read the field
     * when a row is tapped and not when it is bound.
     */
    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        this.onAddressClickListener = onAddressClickListener;
    }

    /**
     * Each callback receives the layout position that convert captured for that row.
     */
    public interface OnAddressClickListener {
        void onAddressEdit(int position);

        void onAddressDelete(int position);

        void onClickItem(int position);
    }

    /**
     * Views are bound by ButterKnife in the constructor, so they are ready before convert runs for
     * this holder.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img_xuanze)
        ImageView imgXuanze;
        @BindView(R.id.tev_name)
        TextView tevName;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tev_moren)
        TextView tevMoren;
        @BindView(R.id.tev_dizhi)
        TextView tevDizhi;
        @BindView(R.id.ll_address)
        RelativeLayout llAddress;
        @BindView(R.id.img_bianji)
        ImageView imgBianji;
        @BindView(R.id.rel_bianji)
        RelativeLayout relBianji;
        @BindView(R.id.img_shanchu)
        ImageView imgShanchu;
        @BindView(R.id.rel_shanchu)
        RelativeLayout relShanchu;
        @BindView(R.id.swipe_activity_item)
        SwipeMenuLayout swipeActivityItem;
        @BindView(R.id.tv_edit_moren)
        TextView tv_edit_moren;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
