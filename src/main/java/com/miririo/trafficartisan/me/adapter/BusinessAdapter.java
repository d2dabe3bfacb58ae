/*
 * Shows business categories as tiles that look selected or unselected, and flips a tile's state on
 * request. getView reads each bean's user ID as judged by DataUtil.isSpecialEmpty. A non-empty ID
 * shows the check mark with the selected background and text colour; otherwise the tile gets the
 * unselected look. panduan toggles that user ID in the shared list and calls notifyDataSetChanged,
 * so the next getView pass redraws the tile.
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

import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.me.bean.BusinessBean;

import java.util.List;

public class BusinessAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, and panduan edits its beans in place, so the caller's list sees each
     * change.
     */
    private List<BusinessBean> list;
    private LayoutInflater layoutInflater;

    public BusinessAdapter(Context context, List<BusinessBean> list) {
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
            convertView = layoutInflater.inflate(R.layout.item_business, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BusinessBean businessBean = list.get(position);
        if (businessBean != null) {

            viewHolder.tevName.setText(businessBean.getBusinessName());
            // Every branch sets visibility, background and text colour, so a recycled tile never
            // keeps the other state.
            if (!DataUtil.isSpecialEmpty(businessBean.getUserId())) {
                viewHolder.imgGou.setVisibility(View.VISIBLE);
                viewHolder.relItem.setBackground(context.getResources().getDrawable(R.drawable.bg_bunsiness_bac));
                viewHolder.tevName.setTextColor(context.getResources().getColor(R.color.text_ff));
            } else {
                viewHolder.imgGou.setVisibility(View.GONE);
                viewHolder.relItem.setBackground(context.getResources().getDrawable(R.drawable.bg_bunsinessno_bac));
                viewHolder.tevName.setTextColor(context.getResources().getColor(R.color.text_92));
            }
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tev_name)
        TextView tevName;
        @BindView(R.id.rel_item)
        RelativeLayout relItem;
        @BindView(R.id.img_gou)
        ImageView imgGou;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only businessBean's user ID is tested, but the change is written to list.get(position), so
     * the caller must pass the bean found at that position. A selected bean gets "" and an
     * unselected one takes the user ID from MyApplication's user info. Two calls in a row
     * therefore return an unselected tile to unselected.
     */
    public void panduan(BusinessBean businessBean, int position) {
        if (!DataUtil.isSpecialEmpty(businessBean.getUserId())) {
            list.get(position).setUserId("");
        } else {
            list.get(position).setUserId(MyApplication.getInstance().getUserInfo().getUserId());
        }
        notifyDataSetChanged();
    }
}
