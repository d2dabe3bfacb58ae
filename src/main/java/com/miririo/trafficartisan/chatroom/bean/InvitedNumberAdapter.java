/*
 * Fills each row of a BaseQuickAdapter list from an InviteUserInfo with the nickname, the creation
 * time and a rounded avatar, and hides the bottom divider on the last row only.
 */
package com.miririo.trafficartisan.chatroom.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.ImageLoader;

import java.util.List;

public class InvitedNumberAdapter extends BaseQuickAdapter<InviteUserInfo, InvitedNumberAdapter.ViewHolder> {
    /**
     * Kept so that convert can compare a row position with its size to find the last row.
     */
    private List<InviteUserInfo> list;
    private Context context;

    public InvitedNumberAdapter(Context context, List<InviteUserInfo> list) {
        super(R.layout.item_invited_number, list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(ViewHolder helper, final InviteUserInfo item) {
        final int position = helper.getLayoutPosition();
        helper.tvNameInvited.setText(item.getNickName());
        helper.tvMonthInvited.setText(item.getCreateTime());
        ImageLoader.getInstance().withRadiusTwoHeader(context, item.getUserImage(), 0, helper.ivHeadInvited);
        // For three items, position 2 hides the divider and positions 0 and 1 show it. The else
        // branch is needed because a recycled holder may still have the divider hidden.
        if (position == list.size() - 1) {
            helper.vBottomLine.setVisibility(View.GONE);
        } else {
            helper.vBottomLine.setVisibility(View.VISIBLE);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head_invited)
        ImageView ivHeadInvited;
        @BindView(R.id.tv_name_invited)
        TextView tvNameInvited;
        @BindView(R.id.tv_month_invited)
        TextView tvMonthInvited;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
