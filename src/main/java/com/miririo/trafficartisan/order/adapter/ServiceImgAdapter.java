/*
 * Shows each ServiceImage as a square thumbnail. The image view is sized from the screen width and
 * loaded with rounded corners. Taps on ll_all reach the adapter's child-click listener.
 */
package com.miririo.trafficartisan.order.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.RoundImageView;
import com.miririo.trafficartisan.order.been.ServiceImage;

import java.util.List;

public class ServiceImgAdapter extends BaseQuickAdapter<ServiceImage, ServiceImgAdapter.ViewHolder> {

    public ServiceImgAdapter(Context mContext, List<ServiceImage> data) {
        super(R.layout.item_service_image, data);
    }

    @Override
    protected void convert(ViewHolder helper, ServiceImage item) {
        helper.addOnClickListener(R.id.ll_all);
        // Screen width is read again on every bind, from the adapter's own mContext.
        WindowManager wm=(WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // The cast requires ivImg's parent to be a LinearLayout; any other parent makes it throw
        // ClassCastException.
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) helper.ivImg.getLayoutParams();
        // Side = (width - dip2px(60)) / 3, using integer division. For example, width 1080 with
        // dip2px returning 180 gives 300 px. Setting equal height and width keeps the image
        // square.
        params.height=(width-DataUtil.dip2px(mContext,60))/3;
        params.width=(width-DataUtil.dip2px(mContext,60))/3;
        helper.ivImg.setLayoutParams(params);
        ImageLoader.getInstance().withRadiusCarDetail(mContext,item.getImage(),10,helper.ivImg);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_img)
        RoundImageView ivImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
