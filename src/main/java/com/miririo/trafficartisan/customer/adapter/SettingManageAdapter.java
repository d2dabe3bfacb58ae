/*
 * Fills each row of a project-manager list with the person's avatar, display name and phone
 * number, and passes delete and row taps on to an optional listener as row positions.
 * BaseQuickAdapter calls convert for each row it binds. convert also closes any swipe menu left
 * open and shows or hides the top and bottom spacer views depending on where the row sits in
 * mData. Taps do nothing until a listener is registered with setOnAddressClickListener.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.customer.bean.ProjectManagerList;

import java.util.List;

/**
 * 项目管理列表适配
 */
public class SettingManageAdapter extends BaseQuickAdapter<ProjectManagerList, SettingManageAdapter.ViewHolder> {
    private Context context;
    private String type;
    private OnAddressClickListener onAddressClickListener;
    /**
     * Keeps the list reference given to the constructor; convert compares row positions against
     * its size to find the last row.
     */
    List<ProjectManagerList> mData;

    public SettingManageAdapter(Context context, List<ProjectManagerList> data, String type) {
        super(R.layout.item_setting_manage, data);
        this.context = context;
        this.type = type;
        this.mData = data;
    }

    @Override
    protected void convert(ViewHolder helper, ProjectManagerList item) {
        // The layout position is read once per bind and made final so that both click listeners
        // created below report the same index. For example, the third row reports 2.
        final int position = helper.getLayoutPosition();
        // A recycled row may still be swiped open from the item it showed before, so the menu is
        // closed at every bind.
        helper.swipeActivityItem.smoothClose();

        ImageLoader.getInstance().withRadiusTwoHeader(mContext, item.getUserImage(), 0, helper.ivSmHead);
        // The friend note name is preferred; if it is null or empty the nickname is shown instead.
        helper.ivSmName.setText(TextUtils.isEmpty(item.getFriendsNoteName())?item.getNickName():item.getFriendsNoteName());
        helper.ivSmPhone.setText("电话：" + item.getMobile());


        //删除
        helper.relShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping delete does nothing and the swipe menu stays open.
                if (onAddressClickListener != null) {
                    onAddressClickListener.onAddressDelete(position);
                    // The menu is closed only after the delete callback has returned.
                    helper.swipeActivityItem.smoothClose();
                }
            }
        });
        //点击跳转
        helper.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressClickListener != null) {
                    onAddressClickListener.onClickItem(position);
                }
            }
        });

        // Only the first row shows the top spacer.
        if (position == 0) {
            helper.vSmTop.setVisibility(View.VISIBLE);
        } else {
            helper.vSmTop.setVisibility(View.GONE);
        }
        // The last row hides its bottom view. With three items, position 2 hides it while
        // positions 0 and 1 show it.
        if (position == mData.size() - 1) {
            helper.vSmBottom.setVisibility(View.GONE);
        } else {
            helper.vSmBottom.setVisibility(View.VISIBLE);
        }

    }

    static
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.v_sm_top)
        View vSmTop;
        @BindView(R.id.iv_sm_head)
        ImageView ivSmHead;
        @BindView(R.id.iv_sm_name)
        TextView ivSmName;
        @BindView(R.id.iv_sm_phone)
        TextView ivSmPhone;
        @BindView(R.id.ll_address)
        LinearLayout llAddress;
        @BindView(R.id.img_shanchu)
        ImageView imgShanchu;
        @BindView(R.id.rel_shanchu)
        RelativeLayout relShanchu;
        @BindView(R.id.swipe_activity_item)
        SwipeMenuLayout swipeActivityItem;
        @BindView(R.id.v_sm_bottom)
        View vSmBottom;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the annotated fields from the row view, so they can be used as
            // soon as the constructor returns.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the delete and row taps back into no-ops.
     */
    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        this.onAddressClickListener = onAddressClickListener;
    }

    /**
     * Every callback receives the layout position that was captured when the row was last bound.
     */
    public interface OnAddressClickListener {
        void onAddressDelete(int position);

        void onAddressEdit(int position);

        void onClickItem(int position);
    }
}
