package com.miririo.trafficartisan.customer.commom;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.miririo.trafficartisan.customer.adapter.MarqueeAdapter;

/**
 * 竖向滚动播报：把适配器的行按每屏 showCount 行分屏，数据多于一屏时每 3 秒向上翻一屏
 */
public class MarqueeView extends ViewFlipper {
    private MarqueeAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setAdapter(MarqueeAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    private void fill() {
        stopFlipping();
        removeAllViews();
        int perPage = adapter.getShowCount();
        LinearLayout page = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i % perPage == 0) {
                page = new LinearLayout(getContext());
                page.setOrientation(LinearLayout.VERTICAL);
                addView(page);
            }
            page.addView(adapter.getView(i, null, page));
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
