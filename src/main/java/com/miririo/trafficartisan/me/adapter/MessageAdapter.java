/*
 * Backs a list widget that shows messages with title, time and content, marks unread ones, and
 * forwards row taps and delete taps to an OnClickInformListener. getView reuses the row view it is
 * given when possible and keeps that row's ViewHolder in the view's tag, so each row is inflated
 * and bound only once. The list passed in is read directly for count and items, so a caller that
 * changes it has to call notifyDataSetChanged for the rows to follow.
 */
package com.miririo.trafficartisan.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.login.bean.MessageInfo;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private LayoutInflater             mInflater;
    private Context                    context;
    private List<MessageInfo> mlist;
    private OnClickInformListener      informListener;

    public interface OnClickInformListener {
        /**
         * The row's read marker and title views are passed so the caller can change how the row
         * looks right away, without rebinding it.
         */
        void OnClickItem(View v, int position, View vIsReadV, TextView vIsReadT);
        void OnClickItemDelete(View v, int position);
    }

    public MessageAdapter(Context context, List<MessageInfo> taskInfoList, OnClickInformListener informListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mlist = taskInfoList;
        this.informListener=informListener;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // The tag set at inflation is the only link from a reused row view back to its holder.
        if (convertView == null) {
            // With no parent given, the layout's root does not get layout parameters built for the
            // parent.
            convertView = mInflater.inflate(R.layout.item_task, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MessageInfo databean = mlist.get(position);

        holder.tvTitle.setText(databean.getMessageTitle());
        holder.tvTime.setText(databean.getUpdateTime());
        holder.tvContent.setText(databean.getMessageContent());

        // Only the string "0" counts as unread; null or any other value is shown as read.
        if("0".equals(databean.getIsRead())){
            //没读过
            holder.vIsRead.setVisibility(View.VISIBLE);
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.text_ff));
        }else {
            //读过的
            holder.vIsRead.setVisibility(View.INVISIBLE);
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.text_75));
        }
        final ViewHolder finalHolder = holder;
        // New listeners are set on every bind, so position refers to the item shown now, not to
        // the one the reused view first held.
        holder.rlTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (informListener != null) {
                    informListener.OnClickItem(v, position, finalHolder.vIsRead,finalHolder.tvTitle);
                }
            }
        });

        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (informListener != null) {
                    informListener.OnClickItemDelete(v, position);
                }
                // The swipe menu closes after the delete callback returns, whether or not a
                // listener is set.
                finalHolder.swipeMenu.smoothClose();
            }
        });

        return convertView;
    }

    /**
     * A plain holder kept in the row view's tag; it is not a view type itself.
     */
    static class ViewHolder {
        @BindView(R.id.v_is_read)
        View vIsRead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_title_time)
        RelativeLayout rlTitleTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_task)
        RelativeLayout rlTask;
        @BindView(R.id.ll_inform_itme)
        LinearLayout llInformItme;
        @BindView(R.id.bt_delete)
        Button btDelete;
        @BindView(R.id.swipe_menu)
        SwipeMenuLayout swipeMenu;
        @BindView(R.id.v_all)
        View vAll;

        /**
         * Fills the annotated fields from the row view, using the matching ViewBinder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
