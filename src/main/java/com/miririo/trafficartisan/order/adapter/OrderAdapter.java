/*
 * Renders order rows. Each OrderInfo fills the avatar, name, create time, order type, plate and
 * amount views. Its order status code picks a label, a text color and whether tvMoneyYugu shows.
 * checkType, fixed at construction, selects which of two status tables is used; the tables differ
 * only for codes "0" and "5". Taps on ll_all go to the adapter's child-click listener.
 */
package com.miririo.trafficartisan.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.homechat.been.OrderInfo;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderInfo, OrderAdapter.ViewHolder> {

    /**
     * A checkType of "1" selects the first status table in convert. Any other value, null
     * included, selects the second.
     */
    private String orderType,checkType;

    /**
     * data is the initial row list handed to BaseQuickAdapter along with the item_order layout.
     */
    public OrderAdapter(List<OrderInfo> data, String orderType, String checkType) {
        super(R.layout.item_order, data);
        this.orderType=orderType;
        this.checkType=checkType;
    }

    @Override
    protected void convert(ViewHolder helper, OrderInfo item) {
        helper.addOnClickListener(R.id.ll_all);
        // Only the first row shows the top spacer. Both branches set visibility because holders
        // are reused across positions.
        if (helper.getLayoutPosition() == 0) {
            helper.vTopSpace.setVisibility(View.VISIBLE);
        } else {
            helper.vTopSpace.setVisibility(View.GONE);
        }
        // Loads the user image into ivHeader through the shared ImageLoader instance, with radius
        // argument 10.
        ImageLoader.getInstance().withRadiusTwoHeader(mContext,item.getUserImage(),10,helper.ivHeader);
        helper.tvName.setText(item.getNickName());
        // tvPhone receives the create time, tvCarnumber the order type, and tvTime the plate.
        helper.tvPhone.setText(item.getCreateTime());
        helper.tvCarnumber.setText(item.getOrderType());
        // A null, empty, or three-character-or-shorter plate shows "--". The length check also
        // guarantees that index 2 exists for the insert below.
        if(item.getLicensePlateNumber()==null||"".equals(item.getLicensePlateNumber())||item.getLicensePlateNumber().length()<=3){
            helper.tvTime.setText("--");
        }else{
            // A middle dot goes after the first two characters, so "AB12345" becomes "AB·12345".
            StringBuffer sb=new StringBuffer();
            String car=sb.append(item.getLicensePlateNumber()).insert(2,"·").toString();
            helper.tvTime.setText(car);
        }
        // Null, empty, or a value that parses to zero, such as "0" or "0.00", shows 暂无. Any other
        // value must parse as a number, since Double.valueOf throws on other text. That value is
        // shown raw after ¥, so "12.5" appears as "¥12.5" without reformatting.
        if(item.getOrderAmount()==null||"".equals(item.getOrderAmount())||Double.valueOf(item.getOrderAmount())==0){
            helper.tvMoney.setText("暂无");
        }else{
            helper.tvMoney.setText("¥"+item.getOrderAmount());
        }
        // Hidden first and shown again only for status "0" or "9", so a reused holder never keeps
        // it visible from an earlier row.
        helper.tvMoneyYugu.setVisibility(View.GONE);
        // Writing "1".equals(checkType) lets a null checkType fall to the second table instead of
        // throwing.
        if("1".equals(checkType)){
            if("0".equals(item.getOrderStatus())){
                helper.tvStatus.setText("待支付");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
                helper.tvMoneyYugu.setVisibility(View.VISIBLE);
            }else if("1".equals(item.getOrderStatus())){
                helper.tvStatus.setText("进行中");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
            }else if("2".equals(item.getOrderStatus())){
                helper.tvStatus.setText("待确认");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
            }else if("3".equals(item.getOrderStatus())){
                helper.tvStatus.setText("已取消");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
            }else if("4".equals(item.getOrderStatus())){
                helper.tvStatus.setText("退款中");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
            }else if("5".equals(item.getOrderStatus())){
                // Only in this table does status "5" depend on the comment status. "0" gives 待评价
                // in text_ff; any other value, null included, gives 已完成 in text_b2.
                if("0".equals(item.getCommentStatus())){
                    helper.tvStatus.setText("待评价");
                    helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
                }else{
                    helper.tvStatus.setText("已完成");
                    helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
                }
            }else if("6".equals(item.getOrderStatus())){
                helper.tvStatus.setText("退款中");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
            }else if("7".equals(item.getOrderStatus())){
                helper.tvStatus.setText("已取消");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
            }else if("8".equals(item.getOrderStatus())){
                helper.tvStatus.setText("待确认");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
            }else if("9".equals(item.getOrderStatus())){
                helper.tvStatus.setText("待接单");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
                helper.tvMoneyYugu.setVisibility(View.VISIBLE);
            }else if("10".equals(item.getOrderStatus())){
                helper.tvStatus.setText("已拒单");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
            }
        }else{
            // This table matches the one above except that "0" reads 未支付 and "5" is always 已完成. In
            // either table, a code outside "0" to "10" matches no branch and leaves tvStatus text
            // and color as they were.
            if("0".equals(item.getOrderStatus())){
                helper.tvStatus.setText("未支付");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
                helper.tvMoneyYugu.setVisibility(View.VISIBLE);
            }else if("1".equals(item.getOrderStatus())){
                helper.tvStatus.setText("进行中");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
            }else if("2".equals(item.getOrderStatus())){
                helper.tvStatus.setText("待确认");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
            }else if("3".equals(item.getOrderStatus())){
                helper.tvStatus.setText("已取消");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
            }else if("4".equals(item.getOrderStatus())){
                helper.tvStatus.setText("退款中");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
            }else if("5".equals(item.getOrderStatus())){
                helper.tvStatus.setText("已完成");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
            }else if("6".equals(item.getOrderStatus())){
                helper.tvStatus.setText("退款中");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
            }else if("7".equals(item.getOrderStatus())){
                helper.tvStatus.setText("已取消");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
            }else if("8".equals(item.getOrderStatus())){
                helper.tvStatus.setText("待确认");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
            }else if("9".equals(item.getOrderStatus())){
                helper.tvStatus.setText("待接单");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_ff));
                helper.tvMoneyYugu.setVisibility(View.VISIBLE);
            }else if("10".equals(item.getOrderStatus())){
                helper.tvStatus.setText("已拒单");
                helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_b2));
            }
        }
    }

    /**
     * The fields are usable only after the constructor's ButterKnife.bind call has filled them
     * from the row view.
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
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
