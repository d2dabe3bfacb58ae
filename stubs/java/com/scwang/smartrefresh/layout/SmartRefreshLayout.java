/*
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout: a container (usable from layout XML)
 * around one content view. Pulling down past the header height while the content is at its top calls
 * OnRefreshListener; pulling up at its end (or scrolling to its end, with auto load-more on) calls
 * OnLoadmoreListener; the header/footer show the state until finishRefresh()/finishLoadmore().
 * autoRefresh()/autoLoadmore() start the same from code. setEnabled(false) stops the pulls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final TextView header;
    private final TextView footer;
    private final int indicatorHeight;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int drag = DRAG_NONE;
    private float offset;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            if (enableAutoLoadmore && content != null && content.canScrollVertically(-1)
                    && !content.canScrollVertically(1)) {
                autoLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = indicator(context, Gravity.TOP);
        footer = indicator(context, Gravity.BOTTOM);
    }

    private TextView indicator(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setVisibility(INVISIBLE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, indicatorHeight, gravity));
        return view;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        this.enableAutoLoadmore = enable;
        return this;
    }

    /** Shows the refreshing header and calls OnRefreshListener (posted on the main looper). */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    /** Shows the loading footer and calls OnLoadmoreListener (posted on the main looper). */
    public boolean autoLoadmore() {
        if (refreshing || loading || !enableLoadmore || loadmoreListener == null) {
            return false;
        }
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                startLoadmore();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        moveTo(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        moveTo(0);
        return this;
    }

    private void startRefresh() {
        if (refreshing || loading) {
            return;
        }
        refreshing = true;
        moveTo(indicatorHeight);
        header.setText("正在刷新...");
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        if (refreshing || loading) {
            return;
        }
        loading = true;
        moveTo(-indicatorHeight);
        footer.setText("正在加载...");
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    private void moveTo(float y) {
        offset = y;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(y);
        }
        header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(y < 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loading) {
            return false;
        }
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
                    drag = DRAG_DOWN;
                } else if (dy < -touchSlop && enableLoadmore && loadmoreListener != null
                        && (content == null || !content.canScrollVertically(1))) {
                    drag = DRAG_UP;
                }
                break;
            default:
                break;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (drag == DRAG_NONE) {
                    onInterceptTouchEvent(ev);
                }
                if (drag == DRAG_DOWN) {
                    moveTo(Math.max(0, Math.min(dy / 2, indicatorHeight * 2)));
                    header.setText(offset >= indicatorHeight ? "释放立即刷新" : "下拉刷新");
                } else if (drag == DRAG_UP) {
                    moveTo(Math.min(0, Math.max(dy / 2, -indicatorHeight * 2)));
                    footer.setText(-offset >= indicatorHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int was = drag;
                drag = DRAG_NONE;
                if (was == DRAG_DOWN && offset >= indicatorHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (was == DRAG_UP && -offset >= indicatorHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadmore();
                } else {
                    moveTo(0);
                }
                return true;
            default:
                return true;
        }
    }
}
