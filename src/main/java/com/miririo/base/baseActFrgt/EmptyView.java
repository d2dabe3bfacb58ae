package com.miririo.base.baseActFrgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miririo.xunkubase.R;

/**
 * 列表的状态层：1 加载中，2 无数据，3 加载失败（点图片重试）
 */
public class EmptyView extends LinearLayout {
    public static final int LOADING = 1;
    public static final int NO_DATA = 2;
    public static final int NETWORK_ERROR = 3;

    private final ProgressBar progress;
    private final ImageView img;
    private final TextView text;
    private String noDataContent = "暂无数据";
    private int noDataImag = R.drawable.ic_empty_no_data;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        img = new ImageView(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(progress);
        addView(img);
        addView(text);
        setErrorType(LOADING);
    }

    //盖在 body 上的状态层，开始时隐藏；点图片时显示加载中并调用 reLoad
    public static EmptyView cover(FrameLayout body, final Runnable reLoad) {
        final EmptyView statusView = new EmptyView(body.getContext());
        statusView.setVisibility(GONE);
        statusView.img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.show(LOADING);
                reLoad.run();
            }
        });
        body.addView(statusView, new FrameLayout.LayoutParams(-1, -1));
        return statusView;
    }

    //1 加载中，2 无数据，3 出错，4 隐藏状态层显示内容
    public void show(int type) {
        if (type == 4) {
            setVisibility(GONE);
        } else {
            setErrorType(type);
            setVisibility(VISIBLE);
        }
    }

    public void setErrorType(int type) {
        progress.setVisibility(type == LOADING ? VISIBLE : GONE);
        img.setVisibility(type == LOADING ? GONE : VISIBLE);
        if (type == LOADING) {
            text.setText("加载中...");
        } else if (type == NO_DATA) {
            img.setImageResource(noDataImag);
            text.setText(noDataContent);
        } else {
            img.setImageResource(R.drawable.ic_empty_error);
            text.setText("加载失败，点击图片重试");
        }
    }

    public void setNoDataContent(String content) {
        noDataContent = content;
    }

    public void setNoDataImag(int res) {
        noDataImag = res;
    }

    public ImageView getImg() {
        return img;
    }
}
