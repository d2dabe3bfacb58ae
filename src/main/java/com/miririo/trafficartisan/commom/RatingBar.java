package com.miririo.trafficartisan.commom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miririo.trafficartisan.R;

/**
 * 星级显示：五颗星，按分数四舍五入点亮
 */
public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.ic_pingjia_star_no);
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 设置星级，例如 3.5 点亮四颗，3.4 点亮三颗
     */
    public void setStar(float star) {
        int lit = Math.round(Math.max(0, Math.min(STAR_COUNT, star)));
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < lit ? R.drawable.ic_pingjia_star_yes : R.drawable.ic_pingjia_star_no);
        }
    }
}
