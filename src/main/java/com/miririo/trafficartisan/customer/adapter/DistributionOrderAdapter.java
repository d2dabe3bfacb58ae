/*
 * Shows orders that can be assigned to someone: BaseQuickAdapter inflates item_distribution_order
 * for each OrderInfo and calls convert to fill the ButterKnife-bound ViewHolder. convert turns the
 * status code into a label and colour, formats the plate, amount and assignee text, and shows the
 * estimate label only for some codes. The orderType given at construction sets the button caption
 * for every row. A tap on the button reports the row's current layout position to the
 * DistributionClickListener, while ll_all is registered with BaseQuickAdapter's child-click
 * mechanism.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.homechat.been.OrderInfo;

import java.util.List;

/**
 * 分配的订单适配器
 */

public class DistributionOrderAdapter extends BaseQuickAdapter<OrderInfo, DistributionOrderAdapter.ViewHolder> {


    /**
     * "0" gives the caption 分配订单 on every row; any other value, null included, gives 更改分配.
     */
    private String orderType;

    /**
     * Called without a null check from each button tap, so it must be non-null when rows can be
     * clicked.
     */
    private DistributionClickListener distributionClickListener;


    public DistributionOrderAdapter(List<OrderInfo> mList, String orderType, DistributionClickListener distributionClickListener) {
        super(R.layout.item_distribution_order, mList);
        this.orderType = orderType;
        this.distributionClickListener = distributionClickListener;

    }

    @Override
    protected void convert(final ViewHolder helper, final OrderInfo item) {
        // Registers ll_all so BaseQuickAdapter reports taps on it to its child-click listener,
        // separate from the button's own listener set below.
        helper.addOnClickListener(R.id.ll_all);
        // Only the first row shows the top spacer; the else branch is needed because holders are
        // recycled and a former row-0 holder would otherwise keep it visible.
        if (helper.getLayoutPosition() == 0) {
            helper.vTopSpace.setVisibility(View.VISIBLE);
        } else {
            helper.vTopSpace.setVisibility(View.GONE);
        }


        //头像
        ImageLoader.getInstance().withRadiusTwoHeader(mContext, item.getUserImage(), 10, helper.ivHeader);
        //标题
        helper.tvName.setText(item.getNickName());
        //内容
        helper.tvPhone.setText(item.getConventionData());
        // The order type text is placed in tvCarnumber, while the plate goes into tvTime below.
        helper.tvCarnumber.setText(item.getOrderType());

        // Plates of four or more characters get a middle dot inserted after the second character,
        // for example "AB1234" becomes "AB·1234"; null, empty or shorter values show "--".
        if (item.getLicensePlateNumber() != null && !"".equals(item.getLicensePlateNumber()) && item.getLicensePlateNumber().length() > 3) {
            StringBuffer sb = new StringBuffer();
            String car = sb.append(item.getLicensePlateNumber()).insert(2, "·").toString();
            helper.tvTime.setText(car);
        } else {
            helper.tvTime.setText("--");
        }

        // A non-empty amount must be numeric text, since Double.valueOf throws
        // NumberFormatException otherwise. "0" or "0.00" shows 暂无, and "12.5" shows ¥12.5 with the
        // raw string kept as is.
        if (item.getOrderAmount() != null && !"".equals(item.getOrderAmount()) && Double.valueOf(item.getOrderAmount()) != 0) {
            helper.tvMoney.setText("¥" + item.getOrderAmount());
        } else {
            helper.tvMoney.setText("暂无");
        }

        // The processor's nickname is preferred and the real name is the fallback, with emptiness
        // judged by DataUtil.isEmpty; when both are empty the row shows 暂无分配人.
        if (!DataUtil.isEmpty(item.getProcessNickName()) || !DataUtil.isEmpty(item.getProcessRealName())) {
            if (!DataUtil.isEmpty(item.getProcessNickName())) {
                helper.tvPerson.setText("分配至：" + item.getProcessNickName());
            } else {
                helper.tvPerson.setText("分配至：" + item.getProcessRealName());
            }
        } else {
            helper.tvPerson.setText("暂无分配人");
        }
        if ("0".equals(orderType)) {
            helper.tvOrderBtn.setText("分配订单");
        } else {
            helper.tvOrderBtn.setText("更改分配");
        }

        // A new listener is set on every bind, and it reads getLayoutPosition at tap time, so it
        // reports the row's current place rather than the position it had when bound.
        helper.tvOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                distributionClickListener.distributionClick(helper.getLayoutPosition());
            }
        });
        // 0未支付 --- 1进行中   --- 2待确认 --- 3已取消 --- 4退款中 ---- 5已完成-----6退款中---7已取消--8待确认---9待接单--10已接单
        helper.tvMoneyYugu.setVisibility(View.GONE);
        // The estimate label is reset to GONE just above, so only codes "0" and "9" show it. Each
        // code sets both text and colour, so a code outside 0 to 10 changes neither and the row
        // keeps what the recycled holder last showed.
        if ("0".equals(item.getOrderStatus())) {
            helper.tvStatus.setText("未支付");
            helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
            helper.tvMoneyYugu.setVisibility(View.VISIBLE);
        } else if ("1".equals(item.getOrderStatus())) {
            helper.tvStatus.setText("进行中");
            helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
        } else if ("2".equals(item.getOrderStatus())) {
            helper.tvStatus.setText("待确认");
            helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
        } else if ("3".equals(item.getOrderStatus())) {
            helper.tvStatus.setText("已取消");
            helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
        } else if ("4".equals(item.getOrderStatus())) {
            helper.tvStatus.setText("退款中");
            helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
        } else if ("5".equals(item.getOrderStatus())) {
            helper.tvStatus.setText("已完成");
            helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
        } else if ("6".equals(item.getOrderStatus())) {
            helper.tvStatus.setText("退款中");
            helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
        } else if ("7".equals(item.getOrderStatus())) {
            helper.tvStatus.setText("已取消");
            helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
        } else if ("8".equals(item.getOrderStatus())) {
            helper.tvStatus.setText("待确认");
            helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
        } else if ("9".equals(item.getOrderStatus())) {
            helper.tvStatus.setText("待接单");
            helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
            helper.tvMoneyYugu.setVisibility(View.VISIBLE);
        } else if ("10".equals(item.getOrderStatus())) {
            helper.tvStatus.setText("已接单");
            helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
        }

    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, using the binder class for this
     * holder, and must keep the ids that binder looks up.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.v_top_space)
        View vTopSpace;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.v_one)
        View vOne;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_time)
        RelativeLayout rlTime;
        @BindView(R.id.v_two)
        View vTwo;
        @BindView(R.id.tv_carnumber)
        TextView tvCarnumber;
        @BindView(R.id.tv_money_yugu)
        TextView tvMoneyYugu;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.rl_carnumber_money)
        RelativeLayout rlCarnumberMoney;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        @BindView(R.id.tv_order_btn)
        TextView tvOrderBtn;
        @BindView(R.id.ll_all)
        LinearLayout llAll;


        ViewHolder(View view) {
            super(view);
            // The Unbinder returned by bind is not kept, so these fields stay bound for the
            // holder's whole life.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the row whose order button was tapped.
     */
    public interface DistributionClickListener {
        void distributionClick(int position);

    }

}
