/*
 * Binds friend-request entries to rows of the item_new_friends layout on top of BaseQuickAdapter,
 * which calls convert for each row. convert shows the avatar, a display name and the latest
 * remark, and then picks the status view from the apply status and from whether the current user
 * sent the request. Accept and row clicks go to an optional OnNfClickListener. That listener gets
 * the data index, meaning the layout position minus the header count. The bottom divider is hidden
 * by comparing the layout position with the size of the separately held mData list.
 */
package com.miririo.trafficartisan.chatroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.bean.friendsApplyInfo;
import com.miririo.trafficartisan.commom.ImageLoader;

import java.util.List;

public class NewFriendsListAdapter extends BaseQuickAdapter<friendsApplyInfo, NewFriendsListAdapter.ViewHolder> {

    private OnNfClickListener onNfClickListener;
    /**
     * Holds the same list reference given to the base class at construction. Only the bottom
     * divider check reads it.
     */
    private List<friendsApplyInfo> mData;
    private Context context;

    public NewFriendsListAdapter(Context context, List<friendsApplyInfo> data) {
        super(R.layout.item_new_friends, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(ViewHolder holder, friendsApplyInfo item) {
        // The layout position counts any header rows, so it is captured here and corrected by the
        // header count in the click listeners.
        final int position = holder.getLayoutPosition();
        ImageLoader.getInstance().withRadiusTwoHeader(
                context, item.getUserImage(), 0, holder.ivImageHead);
        holder.tvNfNickname.setText(TextUtils.isEmpty(item.getFriendsNoteName()) ?
                item.getNickName() : item.getFriendsNoteName());
        //显示最新的备注：依次取第三次、第二次的回复备注，否则为申请时的备注
        if (!TextUtils.isEmpty(item.getRevertThreeId())) {
            holder.tvRemark.setText(item.getAgainRemark());
        } else if (!TextUtils.isEmpty(item.getRevertTwoId())) {
            holder.tvRemark.setText(item.getRevertRemark());
        } else {
            holder.tvRemark.setText(item.getApplyRemark());
        }
        // Status "0" is pending: the sender sees the "awaiting verification" text, and the
        // receiver sees the accept button. Status "1" shows "added". Any other status changes
        // neither view, so a recycled holder keeps its previous state.
        if ("0".equals(item.getApplyStatus())) {
            //判断好友申请是否是自己发的，发的话则为等待验证状态，收到的才有通过接口
            if (MyApplication.getInstance().getUserInfo().getUserId().equals(item.getUserId())) {
                holder.tvNfAccept.setVisibility(View.GONE);
                holder.tvNfAlreadyAdded.setVisibility(View.VISIBLE);
                holder.tvNfAlreadyAdded.setText("等待验证");
            } else {
                holder.tvNfAlreadyAdded.setVisibility(View.GONE);
                holder.tvNfAccept.setVisibility(View.VISIBLE);
            }
        } else if ("1".equals(item.getApplyStatus())) {
            holder.tvNfAlreadyAdded.setVisibility(View.VISIBLE);
            holder.tvNfAlreadyAdded.setText("已添加");
            holder.tvNfAccept.setVisibility(View.GONE);
        }

        holder.tvNfAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNfClickListener != null) {
                    // Subtracting the header count turns the layout position into a data index;
                    // with one header, the row at layout position 3 reports 2.
                    onNfClickListener.onAcceptClick(position-getHeaderLayoutCount());
                }
            }
        });

        holder.llItemNf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNfClickListener != null) {
                    onNfClickListener.onClickItem(position-getHeaderLayoutCount());
                }
            }
        });
        // The divider is hidden when the layout position equals the list size; with one header and
        // five entries, that is the last entry at layout position 5.
        if (position == mData.size()){
            holder.vButtomLine.setVisibility(View.GONE);
        }else {
            holder.vButtomLine.setVisibility(View.VISIBLE);
        }

    }

    public void setNfClickListener(OnNfClickListener onAddressClickListener) {
        this.onNfClickListener = onAddressClickListener;
    }

    public interface OnNfClickListener {
        void onAcceptClick(int position);

        void onClickItem(int position);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ll_item_nf)
        LinearLayout llItemNf;
        @BindView(R.id.iv_image_head)
        ImageView ivImageHead;
        @BindView(R.id.tv_nf_nickname)
        TextView tvNfNickname;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_nf_already_added)
        TextView tvNfAlreadyAdded;
        @BindView(R.id.tv_nf_accept)
        TextView tvNfAccept;
        @BindView(R.id.v_buttom_line)
        View vButtomLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public List<friendsApplyInfo> getmData() {
        return mData;
    }

    /**
     * Replaces only this field, which the divider check reads; the list held by the base class is
     * not changed here.
     */
    public void setmData(List<friendsApplyInfo> mData) {
        this.mData = mData;
    }

}
