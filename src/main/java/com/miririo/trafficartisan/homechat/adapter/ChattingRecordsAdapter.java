/*
 * Fills each row of the conversation search results with a portrait, a name, and either the
 * highlighted latest message or a count of matching messages. For private conversations it looks
 * up the other user in RongIM's user-info cache. It then writes the id, title and portrait back
 * into the result object, which are the fields ChattingRecordsDetailAdapter reads for its rows.
 * The filter key from the constructor or setKey decides which text is highlighted. Rows report
 * taps on ll_all as child clicks, and the divider is hidden on the last row.
 */
package com.miririo.trafficartisan.homechat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.model.SealSearchConversationResult;
import com.miririo.trafficartisan.homechat.pinyin.CharacterParser;
import com.miririo.trafficartisan.homechat.weight.SelectableRoundedImageView;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * 描述 :聊天记录adapter
 */

public class ChattingRecordsAdapter extends BaseQuickAdapter<SealSearchConversationResult, ChattingRecordsAdapter.ViewHolder> {


    private String key;
    /**
     * Highlight key passed to CharacterParser; changed through setKey.
     */
    private String mFilterString;
    /**
     * Kept to find the last row for the divider.
     */
    private List<SealSearchConversationResult> data;


    public ChattingRecordsAdapter(List<SealSearchConversationResult> data, String key) {
        super(R.layout.item_filter_chatting_records_list, data);
        mFilterString = key;
        this.data = data;
    }


    @Override
    protected void convert(ViewHolder helper, SealSearchConversationResult sealSearchConversationResult) {
        // Taps on the whole row reach the adapter's child-click listener with this item's
        // position.
        helper.addOnClickListener(R.id.ll_all);
        Conversation conversation = sealSearchConversationResult.getConversation();
        UserInfo userInfo = null;
        int searchResultCount = sealSearchConversationResult.getMatchCount();
        // Only private conversations look up the user. Other types show no name and the default
        // portrait.
        helper.itemTvChatName.setText("");
        // Reset first because holders are recycled, so a row whose user is unknown does not keep
        // the previous row's name and portrait.
        ImageLoader.getInstance().displayImage(null, helper.itemIvRecordImage, MyApplication.getOptions());
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            sealSearchConversationResult.setId(conversation.getTargetId());
            if (userInfo != null) {
                sealSearchConversationResult.setPortraitUri(String.valueOf(userInfo.getPortraitUri()));
                if (userInfo.getPortraitUri() != null && !"".equals(userInfo.getPortraitUri())) {
                    ImageLoader.getInstance().displayImage(String.valueOf(userInfo.getPortraitUri()), helper.itemIvRecordImage, MyApplication.getOptions());
                }
                // An empty name falls back to the user id, for both the row title and the stored
                // title.
                if (!TextUtils.isEmpty(userInfo.getName())) {
                    sealSearchConversationResult.setTitle(userInfo.getName());
                    helper.itemTvChatName.setText(userInfo.getName());
                } else {
                    sealSearchConversationResult.setTitle(userInfo.getUserId());
                    helper.itemTvChatName.setText(userInfo.getUserId());
                }
            } else {
                helper.itemTvChattingRecordsDetail.setText(conversation.getTargetId());
            }
        }
        // One match shows the latest message with the key highlighted. More matches show the count
        // instead, for example the string resource filled with 5 when five messages match.
        if (searchResultCount == 1) {
            helper.itemTvChattingRecordsDetail.setText(CharacterParser.getInstance().getColoredChattingRecord(mFilterString, sealSearchConversationResult.getConversation().getLatestMessage()));
        } else {
            helper.itemTvChattingRecordsDetail.setText(mContext.getResources().getString(R.string.search_item_chat_records, searchResultCount));
        }
        // Compares against the backing list's size, so the divider disappears only under the final
        // result row.
        if (helper.getAdapterPosition() == (data.size() - 1)) {
            helper.vLine.setVisibility(View.GONE);
        } else {
            helper.vLine.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Takes effect for rows bound after the call; it does not refresh rows already shown.
     */
    public void setKey(String key) {
        mFilterString = key;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_iv_record_image)
        SelectableRoundedImageView itemIvRecordImage;
        @BindView(R.id.item_tv_chat_name)
        TextView itemTvChatName;
        @BindView(R.id.item_tv_chatting_records_detail)
        TextView itemTvChattingRecordsDetail;
        @BindView(R.id.item_ll_chatting_records_detail)
        LinearLayout itemLlChattingRecordsDetail;
        @BindView(R.id.item_tv_chatting_records_date)
        TextView itemTvChattingRecordsDate;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
