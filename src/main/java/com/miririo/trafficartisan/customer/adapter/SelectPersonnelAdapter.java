/*
 * Lists CityBean entries in a RecyclerView. The row at position 0 shows a search bar, and every
 * later row shows an avatar, a display name and a selection mark. onBindViewHolder picks the row
 * shape by position and picks the mark from the entry's administrator and selected flags. It also
 * installs click handlers that forward the row position to the OnAddressClickListener set by the
 * caller. Selection state lives in the CityBean objects, which this adapter only reads, so the
 * mark changes only after something else updates the flags and the list is rebound.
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

public class SelectPersonnelAdapter extends RecyclerView.Adapter<SelectPersonnelAdapter.ViewHolder> {


    protected LayoutInflater mInflater;

    protected List<CityBean> mDatas;
    private OnAddressClickListener onAddressClickListener;
    protected Context mContext;

    private SharedPreferences recordPreferences;

    public SelectPersonnelAdapter(Context mContext,List<CityBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(mContext);
        recordPreferences = mContext.getSharedPreferences("record", Context.MODE_PRIVATE);
    }

    public List<CityBean> getDatas() {
        return mDatas;
    }

    /**
     * Swaps the list reference and returns the adapter for chaining. It triggers no refresh, so a
     * notify call must follow for the RecyclerView to redraw.
     */
    public SelectPersonnelAdapter setDatas(List<CityBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.item_select_personnel, parent, false));
            return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Entry 0 is read like any other, so mDatas needs an element at index 0 for the search
        // row. That element's flags still set ivItemSelect.
        final CityBean cityBean = mDatas.get(position);

        // Each branch sets the visibility of both views explicitly, because one holder can be
        // reused for both the search row and ordinary rows.
        if (position == 0) {

            holder.rlAddressSearch.setVisibility(View.VISIBLE);
            holder.llItemTitle.setVisibility(View.GONE);
        } else {
            holder.rlAddressSearch.setVisibility(View.GONE);
            holder.llItemTitle.setVisibility(View.GONE);
            holder.llItemTitle.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().withRadiusTwoHeader(mContext, cityBean.getUserImage(), 0, holder.avatarTitle);
            // The display name prefers the friend note name. For example, note "Team lead" with
            // nickname "tl_88" shows "Team lead", while a null or empty note falls back to
            // "tl_88".
            holder.tvCityTitle.setText(TextUtils.isEmpty(cityBean.getFriendsNoteName()) ? cityBean.getNickName() : cityBean.getFriendsNoteName());
        }
        // Administrators always get the gray mark. For everyone else, "0" in isSelected means
        // unselected, and any other value, including null, means selected.
        if ("0".equals(cityBean.getIsAdministrator())) {
            if ("0".equals(cityBean.getIsSelected())) {
                holder.ivItemSelect.setImageResource(R.drawable.ic_danbao_select_no);
            } else {
                holder.ivItemSelect.setImageResource(R.drawable.ic_danbao_select_yes);
            }
        } else {
            holder.ivItemSelect.setImageResource(R.drawable.ic_danbao_select_gray);
        }

        // Listeners are recreated on every bind and capture this bind's position, so they report
        // the position as it was when the row was last bound.
        holder.rlAddressSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnAddressClickListener is called are dropped.
                if (onAddressClickListener != null) {
                    onAddressClickListener.onAddressSearch(position);
                }
            }
        });
        holder.llItemTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an administrator's row do nothing, matching its gray mark, so
                // administrators are never toggled from this list.
                if ("0".equals(cityBean.getIsAdministrator())) {
                    if (onAddressClickListener != null) {
                        onAddressClickListener.onClickTitle(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mDatas != null ? mDatas.size() : 0;
    }

    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        this.onAddressClickListener = onAddressClickListener;
    }

    /**
     * Views are looked up once, when the holder is created. An id missing from the layout leaves
     * that field null, which fails only later, at bind time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlAddressSearch;
        ImageView avatarTitle, ivItemSelect;
        TextView tvCityTitle;
        View content;
        LinearLayout llItemTitle;

        public ViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.content);
            rlAddressSearch = (RelativeLayout) view.findViewById(R.id.rl_address_search);
            tvCityTitle = (TextView) view.findViewById(R.id.tvCity_titel);
            avatarTitle = (ImageView) view.findViewById(R.id.ivAvatar_titel);
            ivItemSelect = (ImageView) view.findViewById(R.id.iv_item_select);
            llItemTitle = (LinearLayout) view.findViewById(R.id.ll_item_titel);
        }
    }

    /**
     * Callbacks to the hosting screen. onClickTitle and onAddressSearch receive the adapter
     * position of the tapped row.
     */
    public interface OnAddressClickListener {

        void onClickTitle(int position);

        void onClickItem(int position);

        void onAddressSearch(int position);

        void onAddressRemark(int position);
    }
}
