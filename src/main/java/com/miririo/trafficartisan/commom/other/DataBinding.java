/*
 * Static helpers that resolve string, drawable and color resource ids for views and load remote
 * images into ImageViews with Glide.
 */
package com.miririo.trafficartisan.commom.other;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * DataBinding适配器设置
 */
public class DataBinding {

    //根据id查找资源，再将资源获取的String值
    public static String getString(Context context, int id) {
        String id_stirng = context.getResources().getString(id);
        return id_stirng;
    }

    //加载网络图片Glide
    public static void loadImage(String url, ImageView iv) {
        // An empty or null URL skips the load, so the view keeps whatever image it already had.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(iv.getContext())
                    .load(url)
                    .into(iv);
        }
    }

    //根据资源id设置图片
    public static void loadImageUrl(ImageView iv, Integer img_id, Context content) {

        // An id with no matching resource throws Resources.NotFoundException, and a null img_id
        // fails when it is unboxed.
        Drawable btnDrawable = content.getResources().getDrawable(img_id);
        iv.setImageDrawable(btnDrawable);


    }

    //设置textView 字体颜色
    public static void loadTxtColor(TextView mTextview, Integer color_id, Context content) {

        mTextview.setTextColor(content.getResources().getColor(color_id));

    }
}
