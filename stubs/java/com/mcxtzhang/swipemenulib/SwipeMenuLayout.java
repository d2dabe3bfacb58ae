/*
 * Stand-in for com.mcxtzhang.swipemenulib.SwipeMenuLayout (SwipeDelMenuLayout): a row container (usable
 * from layout XML) whose first child is the row content and whose later children are menu buttons laid
 * out to its right; swiping the row left reveals them (they stay clickable), swiping right or tapping
 * the content closes them. Only the members this project calls.
 */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {

    private final int touchSlop;
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX;
    private float downY;
    private int downScroll;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            quickClose();
        }
    }

    /** Slides the menu shut. */
    public void smoothClose() {
        animateTo(0);
    }

    private void quickClose() {
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
    }

    private void animateTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        if (getScrollX() == x) {
            return;
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int menuHeight = Math.max(0, height - lp.topMargin - lp.bottomMargin);
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                    MeasureSpec.makeMeasureSpec(menuHeight, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = (i == 0 ? 0 : x) + lp.leftMargin;
            child.layout(left, lp.topMargin, left + child.getMeasuredWidth(), lp.topMargin + child.getMeasuredHeight());
            x = i == 0 ? getMeasuredWidth() : left + child.getMeasuredWidth() + lp.rightMargin;
        }
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                dragging = false;
                if (animator != null) {
                    animator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (swipeEnable && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // An open menu closes on a tap on the row content; the menu buttons keep their clicks.
                if (!dragging && getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    onInterceptTouchEvent(ev);
                }
                if (dragging) {
                    int x = (int) (downScroll - (ev.getX() - downX));
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    animateTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                    dragging = false;
                } else if (getScrollX() > 0) {
                    smoothClose();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
