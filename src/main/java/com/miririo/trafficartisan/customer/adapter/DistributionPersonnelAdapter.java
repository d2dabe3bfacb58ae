/*
 * Lists CityBean entries for choosing a person. Row 0 shows only the search bar, and every other
 * row shows an avatar and a name; the selection tick is set on all rows. Taps on the search bar
 * and on a person row are passed by adapter position to an OnDistibutionClickListener, which may
 * be null. The list is shared with the caller through getDatas and setDatas. Neither method
 * notifies the RecyclerView, so the caller must trigger a refresh after changing data.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.commom.ImageLoader;

import java.util.List;

public class DistributionPersonnelAdapter extends RecyclerView.Adapter<DistributionPersonnelAdapter.ViewHolder> {
    protected Context mContext;
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * reached.
     */
    protected List<CityBean> mDatas;
    protected LayoutInflater mInflater;

    private OnDistibutionClickListener onDistibutionClickListener;

    public DistributionPersonnelAdapter(Context context, List<CityBean> datas, OnDistibutionClickListener onDistibutionClickListener) {
        mContext = context;
        mDatas = datas;
        this.onDistibutionClickListener = onDistibutionClickListener;
        mInflater = LayoutInflater.from(context);
        // Opens the "record" preferences file in private mode at construction, so a valid Context
        // is required.
        recordPreferences = context.getSharedPreferences("record", Context.MODE_PRIVATE);
    }

    private SharedPreferences recordPreferences;

    public List<CityBean> getDatas() {
        return mDatas;
    }

    /**
     * Swaps the list reference and returns this for chaining; the caller must call a notify method
     * for the change to show.
     */
    public DistributionPersonnelAdapter setDatas(List<CityBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public DistributionPersonnelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.item_select_personnel, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final DistributionPersonnelAdapter.ViewHolder holder, final int position) {
        // Row 0's item is still read here because its isSelected value drives the tick even though
        // its name and avatar are hidden.
        final CityBean cityBean = mDatas.get(position);

        // The search bar and the person row are toggled in both branches, because recycled holders
        // would otherwise keep the other layout's visibility.
        if (position == 0) {
            holder.rlAddressSearch.setVisibility(View.VISIBLE);
            holder.llItemTitle.setVisibility(View.GONE);
        } else {
            holder.rlAddressSearch.setVisibility(View.GONE);
            holder.llItemTitle.setVisibility(View.GONE);
            holder.llItemTitle.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().withRadiusTwoHeader(mContext, cityBean.getUserImage(), 0, holder.avatarTitle);
            // A non-empty friend note name wins over the nickname; TextUtils.isEmpty treats null
            // and "" alike.
            holder.tvCityTitle.setText(TextUtils.isEmpty(cityBean.getFriendsNoteName()) ? cityBean.getNickName() : cityBean.getFriendsNoteName());
        }

        // Only the exact string "0" shows the unselected icon; any other value, null included,
        // shows the selected one.
        if ("0".equals(cityBean.getIsSelected())) {
            holder.ivItemSelect.setImageResource(R.drawable.ic_danbao_select_no);
        } else {
            holder.ivItemSelect.setImageResource(R.drawable.ic_danbao_select_yes);
        }


        // Both listeners report the position captured when the row was bound, and do nothing when
        // no listener was supplied.
        holder.rlAddressSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDistibutionClickListener != null) {
                    onDistibutionClickListener.onAddressSearch(position);
                }
            }
        });
        holder.llItemTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDistibutionClickListener != null) {
                    onDistibutionClickListener.onClickPerson(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Views are looked up once per holder by id and cast to the types the item_select_personnel
     * layout is expected to use.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View content;
        TextView tvCityTitle;
        ImageView avatarTitle;
        LinearLayout llItemTitle;
        RelativeLayout rlAddressSearch;
        ImageView ivItemSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            rlAddressSearch = (RelativeLayout) itemView.findViewById(R.id.rl_address_search);
            tvCityTitle = (TextView) itemView.findViewById(R.id.tvCity_titel);
            avatarTitle = (ImageView) itemView.findViewById(R.id.ivAvatar_titel);
            ivItemSelect = (ImageView) itemView.findViewById(R.id.iv_item_select);
            llItemTitle = (LinearLayout) itemView.findViewById(R.id.ll_item_titel);
        }
    }


    public interface OnDistibutionClickListener {
        void onAddressSearch(int position);
        void onClickPerson(int position);
    }
}
