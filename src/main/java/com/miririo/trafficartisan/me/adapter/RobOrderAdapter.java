/*
 * Shows rob-order entries in a list through BaseQuickAdapter, which inflates item_rob_order and
 * calls convert for each item to fill the ViewHolder's bound views. Each row's grab button reports
 * the row's position to one optional OnRobOrderClickListener set through
 * setOnRobOrderClickListener. Clicks on the whole row view are registered with the base adapter's
 * child-click handling instead.
 */
package com.miririo.trafficartisan.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.me.bean.RobOrderInfo;

import java.util.List;

public class RobOrderAdapter extends BaseQuickAdapter<RobOrderInfo,RobOrderAdapter.ViewHolder> {

    private List<RobOrderInfo> list;
    private Context context;
    private  OnRobOrderClickListener onRobOrderClickListener;

    public RobOrderAdapter(Context context, List<RobOrderInfo> data) {
        // The layout id goes to the base class, which inflates each row from it and keeps the data
        // list.
        super(R.layout.item_rob_order, data);
        this.context=context;
        list=data;
    }

    @Override
    protected void convert(RobOrderAdapter.ViewHolder helper, RobOrderInfo item) {
        // Registers the view with id ll_item_all with the base adapter, so its clicks reach the
        // adapter's item-child click callback rather than the listener below.
        helper.addOnClickListener(R.id.ll_item_all);
        // The position is captured at bind time, so a click reports the position the row had when
        // it was last bound.
        final int position = helper.getLayoutPosition();
        helper.tvName.setText(item.getNickName());
        helper.tvCreateTime.setText(item.getCreateTime());
        helper.tvCity.setText(item.getCity());
        helper.tvContent.setText(item.getServiceName());
        helper.tvTwo.setText(item.getRobOrderNum());
        // Uses the base adapter's mContext, not the context field. 10 is passed through as the
        // header image's radius argument.
        ImageLoader.getInstance().withRadiusThreeHeader(mContext, item.getUserImage(), 10,helper.ivHeader);
        // A new listener replaces the old one on every bind, so a recycled row reports its current
        // item's position.
        helper.tvRobOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs at click time, so a listener registered after binding still
                // receives clicks, and clicks are ignored when none is set.
                if (onRobOrderClickListener!=null) {
                    onRobOrderClickListener.onClickItem(position);
                }
            }
        });
    }

    public void setOnRobOrderClickListener(OnRobOrderClickListener onRobOrderClickListener) {
        this.onRobOrderClickListener = onRobOrderClickListener;
    }

    /**
     * Receives the layout position of the row whose grab button was clicked.
     */
    public interface OnRobOrderClickListener{
        void onClickItem(int position);
    }

    /**
     * Extends BaseViewHolder so the base adapter can use it for its rows. The constructor passes
     * the row view to the base class first, then ButterKnife.bind fills the annotated fields.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_one)
        LinearLayout llOne;
        @BindView(R.id.tv_name_title)
        TextView tvNameTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_create_time_title)
        TextView tvCreateTimeTitle;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_city_title)
        TextView tvCityTitle;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_content_title)
        TextView tvContentTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_two)
        LinearLayout llTwo;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.tv_four)
        TextView tvFour;
        @BindView(R.id.tv_rob_order_btn)
        TextView tvRobOrderBtn;
        @BindView(R.id.ll_three)
        LinearLayout llThree;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
