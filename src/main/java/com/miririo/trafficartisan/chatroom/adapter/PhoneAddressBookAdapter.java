/*
 * Shows a phone contact list in a RecyclerView, one row per CityBean, and reports taps back by
 * adapter position through an OnAddressClickListener. Rows are inflated from
 * item_address_book_friends, and ButterKnife wires their views in ViewHolder. onBindViewHolder
 * then chooses which status label to show from three string flags on the bean: contact type,
 * friendship and apply type. The data list is shared with the caller by reference, and setDatas
 * swaps it without notifying the RecyclerView. A null list yields zero rows.
 */
package com.miririo.trafficartisan.chatroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.commom.ImageLoader;

import java.util.List;

/**
 * <p>描述：手机好友列表适配<p>
 */
public class PhoneAddressBookAdapter extends RecyclerView.Adapter<PhoneAddressBookAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. It may be null, in which case getItemCount reports 0 and no
     * row is bound.
     */
    protected List<CityBean> mDatas;

    protected Context mContext;
    protected LayoutInflater mInflater;

    public PhoneAddressBookAdapter(Context mContext, List<CityBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;

        // Built once from the constructor's context and reused for every row inflated in
        // onCreateViewHolder.
        mInflater = LayoutInflater.from(mContext);
    }

    public List<CityBean> getDatas() {
        return mDatas;
    }

    /**
     * Replaces only the reference and returns this for chaining; a notify call is still needed for
     * the RecyclerView to redraw.
     */
    public PhoneAddressBookAdapter setDatas(List<CityBean> datas) {
        mDatas = datas;
        return this;
    }

    /**
     * Stays null until setOnAddressClickListener is called; each click handler checks for null, so
     * taps made before then do nothing.
     */
    private OnAddressClickListener onAddressClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false resolves the row's layout params while leaving
        // the RecyclerView to attach the view itself.
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.item_address_book_friends, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Indexes the current list with the position RecyclerView passes, which is below
        // getItemCount.
        final CityBean cityBean = mDatas.get(position);
        holder.tvNfNickname.setText(cityBean.getFriendsNoteName());
        ImageLoader.getInstance().withRadiusTwoHeader(mContext, cityBean.getPersonImage(), 0, holder.ivImageHead);
        // Only the exact string "0" marks a contact who is not registered; null or any other value
        // takes the registered branch, because "0".equals never throws.
        if ("0".equals(cityBean.getContactType())) {
            //未注册车务匠app用户
            holder.tvNfAccept.setVisibility(View.VISIBLE);
            holder.tvNfAlreadyAdded.setVisibility(View.GONE);
            holder.tvNfAdd.setVisibility(View.GONE);
            // INVISIBLE instead of GONE hides the remark while keeping the space it takes in the
            // layout.
            holder.tvRemark.setVisibility(View.INVISIBLE);
        } else {
            //已注册车务匠app用户
            if ("0".equals(cityBean.getAreYouFriends())) {
                //不是好友
                holder.tvNfAccept.setVisibility(View.GONE);
                holder.tvNfAlreadyAdded.setVisibility(View.GONE);
                holder.tvNfAdd.setVisibility(View.VISIBLE);
            } else {
                //是好友
                holder.tvNfAccept.setVisibility(View.GONE);
                holder.tvNfAlreadyAdded.setVisibility(View.VISIBLE);
                holder.tvNfAdd.setVisibility(View.GONE);
            }
            // The remark is made visible again in this branch because a recycled holder may still
            // have it hidden from an unregistered contact.
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText("车务匠: " + cityBean.getPersonName());
        }
        //0 预备添加    1 待验证
        if ("1".equals(cityBean.getApplyType())) {
            holder.tvNfAlreadyWait.setVisibility(View.VISIBLE);
            holder.tvNfAccept.setVisibility(View.GONE);
            holder.tvNfAlreadyAdded.setVisibility(View.GONE);
            holder.tvNfAdd.setVisibility(View.GONE);
        } else {
            holder.tvNfAlreadyWait.setVisibility(View.GONE);
        }
        // Listeners are reset on every bind, so a recycled row reports the position passed to this
        // bind rather than an earlier one.
        holder.tvNfAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddressClickListener != null) {
                    onAddressClickListener.onAddressInvite(position);
                }
            }
        });
        holder.tvNfAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddressClickListener != null) {
                    onAddressClickListener.onAddressAdd(position);
                }
            }
        });

        holder.llItemNf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddressClickListener != null) {
                    onAddressClickListener.onClickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be created with a null list without failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        this.onAddressClickListener = onAddressClickListener;
    }

    /**
     * Each callback receives the bound position, which is an index into getDatas().
     */
    public interface OnAddressClickListener {
        void onAddressInvite(int position);

        void onAddressAdd(int position);

        void onClickItem(int position);
    }

    /**
     * The fields are package-visible, so the binder in this package can assign and clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tv_nf_add)
        TextView tvNfAdd;
        @BindView(R.id.tv_nf_already_wait)
        TextView tvNfAlreadyWait;
        @BindView(R.id.ll_item_nf)
        LinearLayout llItemNf;
        @BindView(R.id.v_buttom_line)
        View vButtomLine;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView once; every later bind reuses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
