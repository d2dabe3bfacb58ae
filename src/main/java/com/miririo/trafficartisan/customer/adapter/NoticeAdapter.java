package com.miririo.trafficartisan.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.bean.Remaini;

import java.util.List;

/**
 * 客户详情里的提醒列表：类型（驾照/违章/年检/保险）、车牌号、提醒内容
 */
public class NoticeAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Remaini> mList;

    public NoticeAdapter(Context context, List<Remaini> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Remaini getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false);
        }
        Remaini remaini = getItem(position);
        TextView tvType = (TextView) convertView.findViewById(R.id.tv_notice_type);
        TextView tvPlate = (TextView) convertView.findViewById(R.id.tv_notice_plate);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tv_notice_content);
        String type;
        if ("1".equals(remaini.getType())) {
            type = "驾照提醒";
        } else if ("2".equals(remaini.getType())) {
            type = "违章提醒";
        } else if ("3".equals(remaini.getType())) {
            type = "年检提醒";
        } else if ("4".equals(remaini.getType())) {
            type = "保险提醒";
        } else {
            type = "提醒";
        }
        tvType.setText(type);
        tvPlate.setText(TextUtils.isEmpty(remaini.getPlateNo()) ? "" : remaini.getPlateNo());
        tvContent.setText(TextUtils.isEmpty(remaini.getContent()) ? "" : remaini.getContent());
        return convertView;
    }
}
