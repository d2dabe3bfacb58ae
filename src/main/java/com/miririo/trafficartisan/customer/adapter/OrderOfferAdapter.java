/*
 * Shows a list of UserRobInfo offers through a BaseAdapter, one item_order_offer row per entry.
 * getView inflates a row only when no recycled view is passed in. It then binds a ViewHolder
 * through ButterKnife and keeps the holder as the row's tag. Finally it fills the avatar, name,
 * certification badge, declared price and three praise counts from the entry at that position. The
 * list given to the constructor is the one read by getCount, getItem and getView.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.order.been.UserRobInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderOfferAdapter extends BaseAdapter {

    private Context context;
    /**
     * The empty list assigned here is always replaced by the constructor argument. A null argument
     * therefore leaves mlist null, and getCount throws NullPointerException.
     */
    private List<UserRobInfo> mlist = new ArrayList<>();
    private LayoutInflater inflater;


    public  OrderOfferAdapter(Context context,List<UserRobInfo> mlist){
        this.context = context;
        this.mlist = mlist;
        inflater = LayoutInflater.from(context);
}

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, e.g. the third row has id 2, so an id says nothing about which
        // entry the row holds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled convertView already carries its holder as a tag from an earlier call. Only
        // new rows pay for inflation and view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_offer, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // This relies on every recycled view having been created by the branch above. A view
            // without that tag would yield a null holder.
            holder = (ViewHolder)convertView.getTag();
        }

        UserRobInfo item = mlist.get(position);
        // Loads the avatar as a circle on every bind, replacing whatever image a previous entry
        // left in the recycled ImageView.
        ImageLoader.getInstance().withCircle(context, item.getUserImage(), holder.ivServiceHeader);
        holder.tvName.setText(item.getNickName());
        // Only the exact string "0" hides the badge; null, "1" or any other value shows it. Both
        // branches set visibility, so a recycled row never keeps the previous entry's badge state.
        if("0".equals(item.getIsCertification())) {
            holder.ivRenzhengImg.setVisibility(View.GONE);
        } else {
            holder.ivRenzhengImg.setVisibility(View.VISIBLE);
        }
        // The price and praise counts go straight to setText. tvPriceTitle, tvGood, tvMiddle and
        // tvPoor are bound but left with their layout text.
        holder.tvPriceValue.setText(item.getDeclarationPrice());
        holder.tvGoodNumber.setText(item.getGoodPraise());
        holder.tvMiddleNumber.setText(item.getMidPraise());
        holder.tvPoorNumber.setText(item.getLowPraise());



        return convertView;
    }
    /**
     * The fields are package-private and non-final because the binder class in this package
     * assigns them and later nulls them.
     */
    static class ViewHolder {
        @BindView(R.id.iv_service_header)
        ImageView ivServiceHeader;
        @BindView(R.id.iv_renzheng_img)
        ImageView ivRenzhengImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price_title)
        TextView tvPriceTitle;
        @BindView(R.id.tv_price_value)
        TextView tvPriceValue;
        @BindView(R.id.tv_good)
        TextView tvGood;
        @BindView(R.id.tv_good_number)
        TextView tvGoodNumber;
        @BindView(R.id.tv_middle)
        TextView tvMiddle;
        @BindView(R.id.tv_middle_number)
        TextView tvMiddleNumber;
        @BindView(R.id.tv_poor)
        TextView tvPoor;
        @BindView(R.id.tv_poor_number)
        TextView tvPoorNumber;
        @BindView(R.id.rl_conten)
        LinearLayout rlConten;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_item_all)
        LinearLayout llItemAll;
        /**
         * Binding runs once per inflated row; after that, the holder is reused through the view
         * tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
