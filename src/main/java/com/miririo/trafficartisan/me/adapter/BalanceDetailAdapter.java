package com.miririo.trafficartisan.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.me.bean.AccountDetailTs;

import java.util.List;

/**
 * 明细详情列表：每行左边名称，右边内容
 */
public class BalanceDetailAdapter extends BaseAdapter {
    private List<AccountDetailTs> list;
    private LayoutInflater layoutInflater;

    public BalanceDetailAdapter(Context context, List<AccountDetailTs> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_balance_detail, parent, false);
        }
        AccountDetailTs accountDetailTs = list.get(position);
        ((TextView) convertView.findViewById(R.id.tev_detail_name)).setText(accountDetailTs.getName());
        ((TextView) convertView.findViewById(R.id.tev_detail_content)).setText(accountDetailTs.getContent());
        return convertView;
    }
}
