package com.miririo.trafficartisan.commom;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.miririo.trafficartisan.R;

/**
 * 图片加载（Glide）：普通、圆形、圆角三类
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    //type 是调用方的图片类别标记，占位图和出错图都用 defaultRes
    public void with(Context context, String url, ImageView view, String type, int defaultRes) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).centerCrop().into(view);
    }

    public void with(Context context, String url, ImageView view) {
        Glide.with(context).load(url).centerCrop().into(view);
    }

    public void withShare(Context context, String url, ImageView view) {
        Glide.with(context).load(url).placeholder(R.drawable.ic_carcard_detail).error(R.drawable.ic_carcard_detail).centerCrop().into(view);
    }

    public void withShareCar(Context context, String url, ImageView view) {
        withShare(context, url, view);
    }

    public void withShareCar(Context context, int res, ImageView view) {
        Glide.with(context).load(res).centerCrop().into(view);
    }

    public void withShareClient(Context context, String url, ImageView view) {
        withShare(context, url, view);
    }

    public void withShareClient(Context context, int res, ImageView view) {
        withShareCar(context, res, view);
    }

    public void withCircle(Context context, String url, ImageView view) {
        withCircle(context, url, view, "1", R.drawable.ic_defalt_icon);
    }

    public void withCircle(Context context, String url, ImageView view, String type, int defaultRes) {
        rounded(context, url, view, -1, defaultRes);
    }

    public void withRadiusTwoHeader(Context context, String url, int radius, ImageView view) {
        rounded(context, url, view, radius, R.drawable.ic_defalt_icon);
    }

    public void withRadiusThreeHeader(Context context, String url, int radius, ImageView view) {
        rounded(context, url, view, radius, R.drawable.ic_defalt_icon);
    }

    public void withRadiusCarDetail(Context context, String url, int radius, ImageView view) {
        rounded(context, url, view, radius, R.drawable.ic_carcard_detail);
    }

    //radius < 0 为圆形，否则为 radius dp 的圆角
    private void rounded(final Context context, String url, final ImageView view, final int radius, int defaultRes) {
        Glide.with(context).load(url).asBitmap().placeholder(defaultRes).error(defaultRes).centerCrop()
                .into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        if (radius < 0) {
                            d.setCircular(true);
                        } else {
                            d.setCornerRadius(radius * context.getResources().getDisplayMetrics().density);
                        }
                        view.setImageDrawable(d);
                    }
                });
    }
}
