/*
 * Shows a list of withdrawal accounts as bank-card rows in a ListView-style widget. The adapter
 * keeps the caller's list by reference, so changes to it show once the caller notifies the
 * adapter. getView inflates or recycles a row and finds its ViewHolder through the view tag. It
 * then fills in the two halves of the card number, the bank name and bank-specific artwork.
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

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.me.bean.WithdrawAccountInfo;

import java.util.List;

public class BankCardListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and read by getCount and getItem on every call, so it must not be null.
     */
    private List<WithdrawAccountInfo> withdrawAccountInfos;
    private LayoutInflater layoutInflater;

    public BankCardListAdapter(Context context, List<WithdrawAccountInfo> withdrawAccountInfos) {
        this.context = context;
        this.withdrawAccountInfos = withdrawAccountInfos;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return withdrawAccountInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return withdrawAccountInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row ID, so IDs shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row is inflated only when no recycled view is offered. Its holder is stored as the
        // tag so that later reuse skips the view lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_bankcardlist, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final WithdrawAccountInfo bankcard = withdrawAccountInfos.get(position);
        if (bankcard != null) {
            // getAccountContent must be non-null. For "6222021234567890" the top line shows "6222"
            // and the bottom line shows "7890".
            viewHolder.tevTop.setText(getFirstFourStringf(bankcard.getAccountContent()));
            viewHolder.tevDown.setText(getLastFourStringf(bankcard.getAccountContent()));
            viewHolder.tevBankName.setText(bankcard.getBankName());
            // Codes "1" to "4" each pick a matching card background and logo. Any other code
            // reuses the fourth code's background and clears the logo, so a recycled row keeps no
            // earlier image. A null code would throw NullPointerException from the String switch.
            switch (bankcard.getBankType()) {
                case "1":
                    viewHolder.relBank.setBackground(context.getResources().getDrawable(R.drawable.bg_gongshang_bac));
                    viewHolder.imgBank1.setImageResource(R.drawable.ic_bank_gongshang);
                    break;
                case "2":
                    viewHolder.relBank.setBackground(context.getResources().getDrawable(R.drawable.bg_nongye_bac));
                    viewHolder.imgBank1.setImageResource(R.drawable.ic_bank_nongye);
                    break;
                case "3":
                    viewHolder.relBank.setBackground(context.getResources().getDrawable(R.drawable.bg_zhongguo_bac));
                    viewHolder.imgBank1.setImageResource(R.drawable.ic_bank_zhongguo);
                    break;
                case "4":
                    viewHolder.relBank.setBackground(context.getResources().getDrawable(R.drawable.bg_jianhang_bac));
                    viewHolder.imgBank1.setImageResource(R.drawable.ic_bank_jianshe);
                    break;
                default:
                    viewHolder.relBank.setBackground(context.getResources().getDrawable(R.drawable.bg_jianhang_bac));
                    viewHolder.imgBank1.setImageDrawable(null);
                    break;
            }
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.img_bank1)
        ImageView imgBank1;
        @BindView(R.id.tev_bank_name)
        TextView tevBankName;
        @BindView(R.id.tev_top)
        TextView tevTop;
        @BindView(R.id.tev_down)
        TextView tevDown;
        @BindView(R.id.rel_bank)
        RelativeLayout relBank;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Strings of four characters or fewer come back whole, so "123" appears on both lines. An
     * empty string returns empty.
     */
    private String getLastFourStringf(String str) {
        String subString = str;
        if (str.length() > 4) {
            subString = str.substring(str.length() - 4, str.length());
        }
        return subString;
    }

    private String getFirstFourStringf(String str) {
        String subString = str;
        if (str.length() > 4) {
            subString = str.substring(0, 4);
        }
        return subString;
    }
}
