package com.miririo.trafficartisan.chatroom.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.trafficartisan.R;

/**
 * 搜索结果一行：头像、名称、底部分割线
 */
public class ContactHolder extends RecyclerView.ViewHolder {
    public final LinearLayout ll_click_itme;
    public final ImageView iv_header;
    public final TextView tv_name;
    public final View v_buttom_line;

    public ContactHolder(View itemView) {
        super(itemView);
        ll_click_itme = (LinearLayout) itemView.findViewById(R.id.ll_click_itme);
        iv_header = (ImageView) itemView.findViewById(R.id.iv_header);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        v_buttom_line = itemView.findViewById(R.id.v_buttom_line);
    }
}
