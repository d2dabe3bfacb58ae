package com.miririo.trafficartisan.chatroom.common.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.miririo.trafficartisan.chatroom.common.cn.CNPinyinFactory;
import com.miririo.trafficartisan.chatroom.common.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 右侧字母索引条：setmSourceDatas 给数据算拼音和首字母标签并排序；按住某个字母时显示提示并把列表滚到该组
 */
public class IndexBar extends View {
    public static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    private final List<String> mIndexDatas = new ArrayList<>();
    private boolean isNeedRealIndex;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        Collections.addAll(mIndexDatas, INDEX_STRING);
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    /** true：只显示数据中出现的标签；false：显示 A-Z 和 # */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    public List<String> getIndexDatas() {
        return mIndexDatas;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        if (mSourceDatas == null) return this;
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            if (!bean.isNeedToPinyin()) continue;
            String pinyin = CNPinyinFactory.toPinyin(bean.getTarget() == null ? "" : bean.getTarget());
            bean.setBaseIndexPinyin(pinyin);
            String tag = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
            bean.setBaseIndexTag(tag.matches("[A-Z]") ? tag : "#");
        }
        Collections.sort(mSourceDatas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                if (!a.isNeedToPinyin() || !b.isNeedToPinyin()) {
                    return Boolean.compare(a.isNeedToPinyin(), b.isNeedToPinyin());
                }
                boolean aSharp = "#".equals(a.getBaseIndexTag());
                boolean bSharp = "#".equals(b.getBaseIndexTag());
                if (aSharp != bSharp) return aSharp ? 1 : -1;
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
        });
        if (isNeedRealIndex) {
            mIndexDatas.clear();
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !mIndexDatas.contains(tag)) mIndexDatas.add(tag);
            }
        }
        requestLayout();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) return;
        float gap = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float y = getPaddingTop() + gap * i + gap / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty() || getHeight() == 0) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int i = (int) ((event.getY() - getPaddingTop()) / ((float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size()));
                i = Math.max(0, Math.min(mIndexDatas.size() - 1, i));
                String index = mIndexDatas.get(i);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(index);
                }
                int position = getPosByTag(index);
                if (mLayoutManager != null && position >= 0) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                break;
            default:
                if (mPressedShowTextView != null) mPressedShowTextView.setVisibility(GONE);
                break;
        }
        return true;
    }

    /** 数据中第一个该标签的位置，没有返回 -1 */
    public int getPosByTag(String tag) {
        if (mSourceDatas == null || tag == null) return -1;
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) return i;
        }
        return -1;
    }
}
