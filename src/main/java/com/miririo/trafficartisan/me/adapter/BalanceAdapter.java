/*
 * Shows account detail entries as rows with a name, a creation time and a signed amount, colouring
 * the amount according to whether the entry is income or expense. The divider under the last row
 * is hidden. To find that last row, the adapter keeps its own reference to the data list given to
 * the constructor.
 */
package com.miririo.trafficartisan.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.me.bean.AccountDetailInfo;

import java.util.List;

/**
 * 可用余额管理 适配器
 */

public class BalanceAdapter extends BaseQuickAdapter<AccountDetailInfo, BalanceAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the same list object passed to the superclass. The divider check reads its size, so
     * it must stay the list that the adapter displays.
     */
    private List<AccountDetailInfo> list;

    public BalanceAdapter(Context context, List<AccountDetailInfo> data) {
        super(R.layout.item_balance, data);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void convert(ViewHolder helper, AccountDetailInfo accountDetailInfo) {
        helper.tevBalanceTitle.setText(accountDetailInfo.getDetailName());
        helper.tevBalanceTime.setText(accountDetailInfo.getCreateTime());
        // Style "1" gives "+¥" in the text_0fb719 colour and style "2" gives "-¥" in text_da4355;
        // for example, an amount of 25.00 with style "2" reads "-¥25.00". Any other style leaves
        // the text and colour set by the holder's previous item.
        switch (accountDetailInfo.getDetailStyle()) {
            case "1":       //收入明细
                helper.tevBalancePrice.setText("+¥" + accountDetailInfo.getDetailMoney());
                helper.tevBalancePrice.setTextColor(context.getResources().getColor(R.color.text_0fb719));
                break;
            case "2":       //支出明细
                helper.tevBalancePrice.setText("-¥" + accountDetailInfo.getDetailMoney());
                helper.tevBalancePrice.setTextColor(context.getResources().getColor(R.color.text_da4355));
                break;
        }

        //横线是否显示
        int position = helper.getLayoutPosition();
        // With five entries, positions 0 to 3 show the divider and position 4 hides it.
        if (position == list.size() - 1) {
            helper.viewXian.setVisibility(View.GONE);
        } else {
            helper.viewXian.setVisibility(View.VISIBLE);
        }
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tev_balance_title)
        TextView tevBalanceTitle;
        @BindView(R.id.tev_balance_time)
        TextView tevBalanceTime;
        @BindView(R.id.tev_balance_price)
        TextView tevBalancePrice;
        @BindView(R.id.tev_balance_tishi)
        TextView tevBalanceTishi;
        @BindView(R.id.view_xian)
        View viewXian;

        /**
         * ButterKnife fills the fields during construction, before convert reads them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
