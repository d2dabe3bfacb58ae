package com.miririo.trafficartisan.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.bean.MarqueeEntity;

import java.util.List;

/**
 * 首页滚动播报的数据：每条抢单记录一行，MarqueeView 每屏显示 showCount 行
 */
public class MarqueeAdapter extends BaseAdapter {
    private Context mContext;
    private List<MarqueeEntity> mDatas;
    private int showCount = 1;

    public void setData(Context context, List<MarqueeEntity> datas, int showCount) {
        this.mContext = context;
        this.mDatas = datas;
        this.showCount = showCount > 0 ? showCount : 1;
    }

    public int getShowCount() {
        return showCount;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public MarqueeEntity getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_marquee, parent, false);
        }
        MarqueeEntity entity = getItem(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_marquee_name);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tv_marquee_content);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_marquee_time);
        tvName.setText(TextUtils.isEmpty(entity.getNickName()) ? "" : entity.getNickName());
        tvContent.setText(TextUtils.isEmpty(entity.getContent()) ? "" : entity.getContent());
        tvTime.setText(TextUtils.isEmpty(entity.getCreateTime()) ? "" : entity.getCreateTime());
        return convertView;
    }
}
