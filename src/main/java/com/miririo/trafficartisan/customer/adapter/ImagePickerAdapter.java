package com.miririo.trafficartisan.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.miririo.trafficartisan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发单页面  已选图片 + 添加按钮；未选满时最后一格是添加按钮（点击位置为 -1）
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private Context mContext;
    private List<ImageItem> mData;
    private int maxImgCount;
    private boolean isAdded;   //是否显示添加按钮
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        isAdded = mData.size() < maxImgCount;
        notifyDataSetChanged();
    }

    //已选的图片，不含添加按钮
    public List<ImageItem> getImages() {
        return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, final int position) {
        if (isAdded && position == mData.size()) {
            holder.ivImg.setImageResource(R.drawable.ic_chat_jia_xiangce);
        } else {
            Glide.with(mContext).load(new File(mData.get(position).path)).into(holder.ivImg);
        }
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, isAdded && position == mData.size() ? -1 : position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mData == null ? 0 : mData.size()) + (isAdded ? 1 : 0);
    }

    static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        SelectedPicViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
        }
    }
}
