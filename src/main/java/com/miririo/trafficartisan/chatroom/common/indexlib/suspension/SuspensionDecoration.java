package com.miririo.trafficartisan.chatroom.common.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * 列表分组标题：每组第一行上方画出组标签，列表顶端悬停当前组的标签
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends ISuspensionInterface> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mPaddingLeft;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    /** 该位置是否是一组的第一行（需要标题） */
    private boolean isGroupStart(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) return false;
        ISuspensionInterface item = mDatas.get(position);
        if (!item.isShowSuspension() || item.getSuspensionTag() == null) return false;
        return position == 0 || !item.getSuspensionTag().equals(mDatas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, isGroupStart(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (isGroupStart(position)) {
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, parent.getPaddingLeft(), bottom - mTitleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || mDatas == null) return;
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos < 0 || pos >= mDatas.size() || !mDatas.get(pos).isShowSuspension()) return;
        String tag = mDatas.get(pos).getSuspensionTag();
        if (tag == null) return;
        drawTitle(c, parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, tag);
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        mPaint.setColor(Color.parseColor("#FFEFEFEF"));
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(Color.parseColor("#FF999999"));
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, left + mPaddingLeft, bottom - (mTitleHeight - mBounds.height()) / 2f, mPaint);
    }
}
