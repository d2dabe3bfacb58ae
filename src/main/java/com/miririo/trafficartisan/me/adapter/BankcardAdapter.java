/*
 * Lists selectable bank cards; each row shows an icon, a name, a divider and a selection mark.
 * getView inflates a row or reuses one through the tagged ViewHolder. It then sets the icon from
 * the bean's drawable ID, and toggles the divider and the mark from the row's position and select
 * flag.
 */
package com.miririo.trafficartisan.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.me.bean.Bankcard;

import java.util.List;

public class BankcardAdapter extends BaseAdapter {
    private Context context;
    private List<Bankcard> bankcards;
    private LayoutInflater layoutInflater;

    public BankcardAdapter(Context context, List<Bankcard> bankcards) {
        this.context = context;
        this.bankcards = bankcards;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bankcards.size();
    }

    @Override
    public Object getItem(int position) {
        return bankcards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A recycled row is reused when one is offered, and its holder comes from the tag set when
        // it was inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_bankcard, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Bankcard bankcard = bankcards.get(position);
        if (bankcard != null) {
            viewHolder.imgBank.setImageResource(bankcard.getImgid());
            viewHolder.tevName.setText(bankcard.getName());
            // The divider is hidden only under the last row: with three cards, positions 0 and 1
            // show it and position 2 hides it. Both branches set visibility, so a recycled row
            // never keeps the previous state.
            if (position == bankcards.size() - 1) {
                viewHolder.viewXian.setVisibility(View.GONE);
            } else {
                viewHolder.viewXian.setVisibility(View.VISIBLE);
            }
            // Only the exact string "1" shows the check mark. Null or any other value hides it,
            // because equals is called on the literal.
            if ("1".equals(bankcard.getIsSelect())) {
                viewHolder.imgSelect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgSelect.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.img_bank)
        ImageView imgBank;
        @BindView(R.id.tev_name)
        TextView tevName;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.view_xian)
        View viewXian;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
