/*
 * Feeds a RecyclerView contact list in which every row inflates the same item layout, and
 * onBindViewHolder shows one part of it based on the adapter position. Position 0 is a search bar.
 * Position 1 is a "new friends" title row with an unread badge read from the private "record"
 * preferences. Position 2 is a second title row when the current user's type is "0". Every other
 * row is a swipeable contact showing an avatar and a name. Each row reads the list entry at its
 * own index, so header rows still use up list entries. Clicks go to one optional
 * OnAddressClickListener, which receives the adapter position.
 */
package com.miririo.trafficartisan.chatroom.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.commom.ImageLoader;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<CityBean> mDatas;
    private OnAddressClickListener onAddressClickListener;
    /**
     * Private "record" preference file; only the position 1 row reads it, for its badge count
     * under the key "displayPosintM".
     */
    private SharedPreferences recordPreferences;

    /**
     * Opens the preference file once here, so each bind reads the stored value without reopening
     * it.
     */
    public CityAdapter(Context context, List<CityBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
        recordPreferences =mContext.getSharedPreferences("record", Context.MODE_PRIVATE);
    }

    public List<CityBean> getDatas() {
        return mDatas;
    }

    /**
     * Only swaps the list reference and returns this for chaining; nothing here refreshes the
     * RecyclerView, so the caller has to notify the adapter after the swap.
     */
    public CityAdapter setDatas(List<CityBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public CityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The list index equals the adapter position, so the list needs entries at indexes 0 and 1
        // (and 2 for user type "0") even though those rows show fixed content instead of the
        // entry's contact data.
        CityBean cityBean = mDatas.get(position);
        // The search bar row hides both the contact part and the title part; no avatar or name is
        // set for it.
        if (position == 0) {
            holder.rlAddressSearch.setVisibility(View.VISIBLE);
            holder.swipeMenuLayout.setVisibility(View.GONE);
            holder.llItemTitle.setVisibility(View.GONE);
        } else {
            holder.rlAddressSearch.setVisibility(View.GONE);
            holder.llItemTitle.setVisibility(View.GONE);
            // The "new friends" title row hides the swipe menu and disables swiping, so the delete
            // button cannot be revealed on this row.
            if (position == 1) {
                holder.llItemTitle.setVisibility(View.VISIBLE);
                holder.swipeMenuLayout.setVisibility(View.GONE);
                holder.swipeMenuLayout.setSwipeEnable(false);
                holder.avatarTitle.setImageResource(R.drawable.ic_new_friends);
                holder.tvCityTitle.setText("新的朋友");
                if (cityBean.isTestPoint()){
                    holder.ivPoint.setVisibility(View.VISIBLE);
                }else {
                    holder.ivPoint.setVisibility(View.GONE);
                }

                // The stored count decides the badge's final visibility, overriding the
                // isTestPoint result set just above. A count of 0 hides the badge, 5 shows "5",
                // and any value of 99 or more shows "99". The count is read again on each bind, so
                // a new count appears once this row is rebound.
                if (recordPreferences.getInt("displayPosintM", 0) !=0){
                    holder.ivPoint.setVisibility(View.VISIBLE);
                    if(recordPreferences.getInt("displayPosintM", 0) >=99){
                        holder.ivPoint.setText("99");
                    }else {
                        holder.ivPoint.setText(recordPreferences.getInt("displayPosintM", 0)+"");
                    }
                }else {
                    holder.ivPoint.setVisibility(View.GONE);
                }

            } else if (position ==2){
                // Only user type "0" turns position 2 into a "shareholder address book" title row.
                // For any other type, position 2 is bound like an ordinary contact from its list
                // entry.
                if ("0".equals(MyApplication.getInstance().getUserInfo().getUserType())){
                    holder.ivPoint.setVisibility(View.GONE);
                    holder.llItemTitle.setVisibility(View.VISIBLE);
                    holder.swipeMenuLayout.setVisibility(View.GONE);
                    holder.swipeMenuLayout.setSwipeEnable(false);
                    holder.avatarTitle.setImageResource(R.drawable.ic_gudong);
                    holder.tvCityTitle.setText("股东通讯录");
                }else {
                    holder.llItemTitle.setVisibility(View.GONE);
                    holder.swipeMenuLayout.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().withRadiusTwoHeader(
                            mContext, cityBean.getUserImage(), 0, holder.avatar);
                    holder.swipeMenuLayout.setSwipeEnable(true);
                    // Shows the friend's note name when it is non-empty, and otherwise falls back
                    // to the nickname.
                    holder.tvCity.setText(TextUtils.isEmpty(cityBean.getFriendsNoteName())?
                            cityBean.getNickName():cityBean.getFriendsNoteName());
                }
            } else {
                // Ordinary contact rows: swiping is re-enabled here because a recycled holder may
                // have come from a title row where it was turned off.
                holder.llItemTitle.setVisibility(View.GONE);
                holder.swipeMenuLayout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().withRadiusTwoHeader(
                        mContext, cityBean.getUserImage(), 0, holder.avatar);
                holder.swipeMenuLayout.setSwipeEnable(true);
                holder.tvCity.setText(TextUtils.isEmpty(cityBean.getFriendsNoteName())?
                        cityBean.getNickName():cityBean.getFriendsNoteName());
            }
        }

        // All four listeners are set again on every bind and capture this bind's position, so a
        // recycled holder always reports the row it currently shows. If no listener is set, clicks
        // do nothing.
        holder.rlAddressSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressClickListener != null) {
                    onAddressClickListener.onAddressSearch(position);
                }
            }
        });

        // The delete button reports onAddressRemark and then closes the swipe menu. The menu stays
        // open if no listener is set.
        holder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressClickListener != null) {
                    onAddressClickListener.onAddressRemark(position);
                    holder.swipeMenuLayout.smoothClose();
                }
            }
        });

        holder.llItemTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressClickListener != null) {
                    onAddressClickListener.onClickTitle(position);
                }
            }
        });

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressClickListener != null) {
                    onAddressClickListener.onClickItem(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind runs and mDatas.get is never reached.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Holds the views of both the contact part (swipe menu, avatar, name, delete button) and the
     * title part (icon, text, badge) of the shared item layout; the bind code toggles which part
     * is visible.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCity;
        ImageView avatar;
        View content;
        RelativeLayout rlAddressSearch;
        SwipeMenuLayout swipeMenuLayout;
        Button btnDel;
        LinearLayout llItem;
        TextView tvCityTitle;
        ImageView avatarTitle;
        LinearLayout llItemTitle;
        TextView ivPoint;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tvCity);
            avatar = (ImageView) itemView.findViewById(R.id.ivAvatar);
            content = itemView.findViewById(R.id.content);
            rlAddressSearch = itemView.findViewById(R.id.rl_address_search);
            swipeMenuLayout = itemView.findViewById(R.id.swipe_activity_item);
            btnDel = itemView.findViewById(R.id.btnDel);
            llItem = itemView.findViewById(R.id.ll_item);
            tvCityTitle = itemView.findViewById(R.id.tvCity_titel);
            avatarTitle = itemView.findViewById(R.id.ivAvatar_titel);
            llItemTitle = itemView.findViewById(R.id.ll_item_titel);
            ivPoint = itemView.findViewById(R.id.iv_point);
        }


    }

    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        this.onAddressClickListener = onAddressClickListener;
    }

    /**
     * Every callback receives the adapter position, which is also the index into the adapter's
     * list.
     */
    public interface OnAddressClickListener {
        void onAddressSearch(int position);

        void onAddressRemark(int position);

        void onClickTitle(int position);

        void onClickItem(int position);
    }

}
