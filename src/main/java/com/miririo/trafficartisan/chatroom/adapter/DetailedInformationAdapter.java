/*
 * Fills a grid from a list of BusinessInfo entries, showing each business name on a text view.
 * getView reuses recycled item views through a tagged ViewHolder, and the first six positions each
 * get their own background drawable. A null list yields an empty grid.
 */
package com.miririo.trafficartisan.chatroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.login.bean.BusinessInfo;

import java.util.List;

public class DetailedInformationAdapter extends BaseAdapter {

    private Context context;
    private List<BusinessInfo> listDatas;
    private LayoutInflater mInflater;

    public DetailedInformationAdapter(Context context, List<BusinessInfo> listDatas) {
        this.context = context;
        this.listDatas = listDatas;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listDatas == null ? 0 : listDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return listDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A fresh view is inflated and tagged with its holder only once; recycled views give back
        // that same holder through getTag, which avoids repeated view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.grid_view_item_information, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final BusinessInfo dataInfo = listDatas.get(position);
        viewHolder.tvItemText.setText(dataInfo.getBusinessName());
        // Only positions 0 to 5 set a background, choosing information_bg_1 to information_bg_6. A
        // later position makes no background call, so its view keeps whatever background it
        // already has.
        if (position == 0){
            viewHolder.tvItemText.setBackground(context.getResources().getDrawable(R.drawable.information_bg_1));
        }else if (position == 1){
            viewHolder.tvItemText.setBackground(context.getResources().getDrawable(R.drawable.information_bg_2));
        }else if (position == 2){
            viewHolder.tvItemText.setBackground(context.getResources().getDrawable(R.drawable.information_bg_3));
        }else if (position == 3){
            viewHolder.tvItemText.setBackground(context.getResources().getDrawable(R.drawable.information_bg_4));
        }else if (position == 4){
            viewHolder.tvItemText.setBackground(context.getResources().getDrawable(R.drawable.information_bg_5));
        }else if (position == 5){
            viewHolder.tvItemText.setBackground(context.getResources().getDrawable(R.drawable.information_bg_6));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_text)
        TextView tvItemText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
