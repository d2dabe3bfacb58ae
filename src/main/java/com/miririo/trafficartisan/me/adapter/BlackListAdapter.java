/*
 * Lists blocked users as swipeable rows, each with an avatar, a nickname and a delete action
 * revealed by swiping. getView reuses rows through the tagged ViewHolder, closes any open swipe
 * menu and fills the row. It then attaches fresh click handlers that report the row position to
 * the single OnRemoveClickListener set through setOnRemoveClickListener. Clicks do nothing until
 * that listener is set, and the adapter itself never removes entries from the list.
 */
package com.miririo.trafficartisan.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.commom.ImageLoader;

import java.util.List;

public class BlackListAdapter extends BaseAdapter {
    private Context context;
    private List<CityBean> list;
    private LayoutInflater layoutInflater;
    /**
     * Null until setOnRemoveClickListener is called, and both click handlers check it before use.
     */
    private OnRemoveClickListener onRemoveClickListener;

    public BlackListAdapter(Context context, List<CityBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_black_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CityBean cityBean = list.get(position);
        if (cityBean != null) {
            // This final copy of the holder lets the anonymous click handlers close this row's
            // swipe menu.
            final ViewHolder holder = viewHolder;
            // A recycled row may still have its menu open from a previous item, so the menu is
            // closed before the row is refilled.
            viewHolder.swipeActivityItem.smoothClose();
            viewHolder.tevName.setText(cityBean.getNickName());
            ImageLoader.getInstance().withRadiusTwoHeader(context, cityBean.getUserImage(), 6, viewHolder.imgUser);
            // The divider is hidden only under the last row. Both branches run, so a recycled row
            // is always reset.
            if (position == list.size() - 1) {
                viewHolder.viewXian.setVisibility(View.GONE);
            } else {
                viewHolder.viewXian.setVisibility(View.VISIBLE);
            }
            // The handlers are replaced on every getView call, so the captured position always
            // matches the item now shown in this recycled row.
            viewHolder.relShanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRemoveClickListener != null) {
                        // The listener receives the position, not the bean. It must look the item
                        // up in its own list and notify the adapter after any change to that list.
                        onRemoveClickListener.onRemove(position);
                        holder.swipeActivityItem.smoothClose();
                    }
                }
            });
            viewHolder.relItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRemoveClickListener != null) {
                        onRemoveClickListener.onItem(position);
                        holder.swipeActivityItem.smoothClose();
                    }
                }
            });
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.img_user)
        ImageView imgUser;
        @BindView(R.id.tev_name)
        TextView tevName;
        @BindView(R.id.view_xian)
        View viewXian;
        @BindView(R.id.swipe_activity_item)
        SwipeMenuLayout swipeActivityItem;
        @BindView(R.id.rel_shanchu)
        RelativeLayout relShanchu;
        @BindView(R.id.rel_item)
        RelativeLayout relItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

    public interface OnRemoveClickListener {
        void onRemove(int position);

        void onItem(int position);
    }
}
