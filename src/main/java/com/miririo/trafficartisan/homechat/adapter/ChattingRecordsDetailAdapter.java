/*
 * Lists the messages matched inside one conversation, one message per row. Every row shares the
 * conversation's portrait and title, taken from the search result passed in. Each row adds the
 * message content with the filter key highlighted, and the send date. Taps on ll_all are reported
 * as child clicks.
 */
package com.miririo.trafficartisan.homechat.adapter;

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
import io.rong.imlib.model.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述 :聊天记录adapter
 */

public class ChattingRecordsDetailAdapter extends BaseQuickAdapter<Message, ChattingRecordsDetailAdapter.ViewHolder> {


    private List<Message> data = new ArrayList<>();
    private String mFilterString;
    /**
     * Shared header for all rows; it must be non-null, because convert reads it for every row.
     */
    private SealSearchConversationResult mResult;


    /**
     * The list passed in becomes the adapter's data and replaces the empty list the field starts
     * with.
     */
    public ChattingRecordsDetailAdapter(List<Message> data, String key, SealSearchConversationResult result) {
        super(R.layout.item_filter_chatting_records_list, data);
        mFilterString = key;
        this.data = data;
        mResult = result;
    }

    @Override
    protected void convert(ViewHolder helper, Message item) {
        helper.addOnClickListener(R.id.ll_all);
        String id = mResult.getId();
        String title = mResult.getTitle();
        // A null or empty portrait URI skips loading.
        if (mResult.getPortraitUri() != null && !"".equals(mResult.getPortraitUri())) {
            ImageLoader.getInstance().displayImage(mResult.getPortraitUri(), helper.itemIvRecordImage, MyApplication.getOptions());
        }
        helper.itemTvChatName.setText(title);
        helper.itemTvChattingRecordsDetail.setText(CharacterParser.getInstance().getColoredChattingRecord(mFilterString, item.getContent()));
        // Formats with the device's default time zone and locale. The "yyyy-MM-dd" output then has
        // its dashes replaced, giving yyyy/MM/dd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateToString = format.format(new Date(item.getSentTime())).replace("-", "/");
        helper.itemTvChattingRecordsDate.setText(dateToString);
    }

    /**
     * Affects only rows bound after this call, since it does not notify the adapter.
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
