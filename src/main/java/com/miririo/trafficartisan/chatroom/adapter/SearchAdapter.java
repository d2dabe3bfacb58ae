/*
 * Shows contact search results, each a CNPinyinIndex wrapping a CityBean, and colours the matched
 * span of the bean's target text in the theme colour. The list passed to the constructor is kept
 * as a final field and changed in place by setNewDatas, which clears it, copies in the new results
 * and redraws every row. Tapping a row passes its CityBean to the OnSABClickListener, if one is
 * set.
 */
package com.miririo.trafficartisan.chatroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.chatroom.common.cn.CNPinyinIndex;
import com.miririo.trafficartisan.commom.ImageLoader;

import java.util.List;

/**
 * <p>描述：搜索会话适配<p>
 */
public class SearchAdapter extends RecyclerView.Adapter<ContactHolder> {
    private Context context;
    /**
     * Shared with the caller and mutated by setNewDatas, so the constructor's list must be
     * non-null and modifiable; getItemCount calls size on it directly.
     */
    private final List<CNPinyinIndex<CityBean>> contactList;
    private OnSABClickListener onSABClickListener;

    public SearchAdapter(Context context, List<CNPinyinIndex<CityBean>> contactList) {
        this.contactList = contactList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactHolder vh = new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_ab, parent, false));
        return vh;
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, final int position) {
        final CNPinyinIndex<CityBean> index = contactList.get(position);
        // The bean is read through the index's cnPinyin wrapper; start and end on the index mark
        // the matched range.
        final CityBean cityBean = index.cnPinyin.data;

        ImageLoader.getInstance().with(context, cityBean.getUserImage(), holder.iv_header);

        // The match is coloured when it lies within the target text. For example, with target
        // "张三" (length 2), start 1 and end 2, the second character is coloured.
        if (cityBean.getTarget().length() >= index.end) {
            // setSpan colours characters from start up to, but not including, end;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
            SpannableStringBuilder ssb = new SpannableStringBuilder(cityBean.getTarget());//创建SpannableStringBuilder对象
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.app_theme_bg));//设置前景色为主题色
            ssb.setSpan(foregroundColorSpan, index.start, index.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体前景色
            holder.tv_name.setText(ssb);
        } else {
            // A match that ends past the text is shown uncoloured rather than passing setSpan an
            // out-of-range end.
            holder.tv_name.setText(cityBean.getTarget());
        }

        //修改最后一条分割线
        if (position == contactList.size() - 1) {
            // With 5 results, only position 4 hides its divider; the else branch restores the
            // divider on holders recycled from the last row.
            holder.v_buttom_line.setVisibility(View.GONE);
        } else {
            holder.v_buttom_line.setVisibility(View.VISIBLE);
        }


        // The listener captures this bind's bean, so a tap reports the item currently shown in the
        // row.
        holder.ll_click_itme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSABClickListener != null) {
                    onSABClickListener.onItemClick(cityBean);
                }
            }
        });
    }

    /**
     * Clears first, so null or empty input leaves an empty list. If newDatas is the same object as
     * contactList, clearing empties both and nothing is added back.
     */
    public void setNewDatas(List<CNPinyinIndex<CityBean>> newDatas) {
        contactList.clear();
        if (newDatas != null && !newDatas.isEmpty()) {
            contactList.addAll(newDatas);
        }
        // Redraws all rows, because the whole content may have changed.
        notifyDataSetChanged();
    }

    public void setSABClickListener(OnSABClickListener onSABClickListener) {
        this.onSABClickListener = onSABClickListener;
    }

    public interface OnSABClickListener {
        void onItemClick(CityBean cityBean);
    }
}
