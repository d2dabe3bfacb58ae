/*
 * Shows a filtered friend list, one CityBean per row, with the current filter text highlighted in
 * the names. The base quick adapter inflates item_filter_friend_list, builds a ViewHolder whose
 * constructor binds its annotated fields, and calls convert for each row. convert picks a two-line
 * or one-line name layout, loads the avatar and hides the divider on the last row. setKey swaps
 * the highlight text used by later convert calls.
 */
package com.miririo.trafficartisan.homechat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.homechat.pinyin.CharacterParser;
import com.miririo.trafficartisan.homechat.weight.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendsAdapter extends BaseQuickAdapter<CityBean, FriendsAdapter.ViewHolder> {

    /**
     * Points at the same list given to the base class; only its size is read, to spot the last
     * row.
     */
    private List<CityBean> data = new ArrayList<>();
    private String mFilterString;

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.item_aiv_friend_image)
        SelectableRoundedImageView itemAivFriendImage;
        @BindView(R.id.item_tv_friend_name)
        TextView itemTvFriendName;
        @BindView(R.id.item_tv_friend_display_name)
        TextView itemTvFriendDisplayName;
        @BindView(R.id.item_ll_friend_name)
        LinearLayout itemLlFriendName;
        @BindView(R.id.item_tv_friend_name_single)
        TextView itemTvFriendNameSingle;
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public FriendsAdapter(List<CityBean> mFriendList, String mFilterString) {

        super(R.layout.item_filter_friend_list, mFriendList);
        this.mFilterString = mFilterString;
        data = mFriendList;
    }

    @Override
    protected void convert(ViewHolder helper, CityBean item) {

        // Clicks on the row's outer layout are reported through the base adapter's child-click
        // callback.
        helper.addOnClickListener(R.id.ll_all);
        ImageLoader.getInstance().withRadiusTwoHeader(mContext, item.getUserImage(), 5, helper.itemAivFriendImage);

        // With a non-empty note name, the note name goes on the first line and the nickname below
        // it, both highlighted; otherwise only the nickname is shown, in the single-line view.
        if (item.getFriendsNoteName() != null && !"".equals(item.getFriendsNoteName())) {
            helper.itemLlFriendName.setVisibility(View.VISIBLE);
            helper.itemTvFriendNameSingle.setVisibility(View.GONE);
            //高亮过滤字符串
            helper.itemTvFriendName.setText(CharacterParser.getInstance().getColoredName(mFilterString,
                    item.getFriendsNoteName()));
            helper.itemTvFriendDisplayName.setText(CharacterParser.getInstance().getColoredName(mFilterString,
                    item.getNickName()));

        } else {
            helper.itemLlFriendName.setVisibility(View.GONE);
            helper.itemTvFriendNameSingle.setVisibility(View.VISIBLE);
            helper.itemTvFriendNameSingle.setText(CharacterParser.getInstance()
                    .getColoredDisplayName(mFilterString, item.getNickName()));
        }

        // With three rows, position 2 equals size minus one, so only that row hides its divider.
        if (helper.getAdapterPosition() == data.size() - 1) {
            helper.vLine.setVisibility(View.GONE);
        } else {
            helper.vLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关键字
     */
    public void setKey(String key) {
        // Only stores the key; rows already drawn keep their old highlighting until convert runs
        // again for them.
        mFilterString = key;
    }
}
