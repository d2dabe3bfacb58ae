/*
 * Stand-in for com.chad.library.adapter.base.BaseQuickAdapter (BaseRecyclerViewAdapterHelper) on the
 * support RecyclerView: rows inflated from one layout and filled by convert(); the holder class K is
 * built from the subclass's type argument (its (View) constructor); item and child clicks; one header
 * row holding the added header views; a load-more footer row that asks its listener for the next page
 * when it comes into view, and shows loading / failed (tap to retry) / no more. Only the members this
 * project calls.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;

    private static final int LOAD_DEFAULT = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    OnItemChildClickListener onItemChildClickListener;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener requestLoadMoreListener;
    private boolean loadMoreEnable;
    private int loadMoreStatus = LOAD_DEFAULT;
    private boolean loadMoreEndGone;
    private LinearLayout headerLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Shows the given list from its start; the load-more footer goes back to its first state. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (requestLoadMoreListener != null) {
            loadMoreEnable = true;
        }
        loadMoreStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.requestLoadMoreListener = listener;
        this.loadMoreEnable = true;
        this.loadMoreStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    /** Same as the one-argument form; the list the footer belongs to is this adapter's own. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    public void setEnableLoadMore(boolean enable) {
        if (loadMoreEnable != enable) {
            loadMoreEnable = enable;
            notifyDataSetChanged();
        }
    }

    /** The page came in: the footer asks for the next one when it shows again. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_DEFAULT, false);
    }

    /** The page failed: the footer offers a retry on tap. */
    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_FAIL, false);
    }

    /** No more pages: the footer says so. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; gone = true removes the footer instead of showing "no more". */
    public void loadMoreEnd(boolean gone) {
        setLoadMoreStatus(LOAD_END, gone);
    }

    private void setLoadMoreStatus(int status, boolean gone) {
        int before = getLoadMoreViewCount();
        loadMoreStatus = status;
        loadMoreEndGone = gone;
        if (before != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        } else if (before == 1) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private int getLoadMoreViewCount() {
        if (requestLoadMoreListener == null || !loadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        return loadMoreStatus == LOAD_END && loadMoreEndGone ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        return position - headers < mData.size() ? 0 : LOADING_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() != null) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            return (K) new BaseViewHolder(headerLayout);
        }
        if (viewType == LOADING_VIEW) {
            TextView footer = new TextView(mContext);
            int height = (int) (48 * mContext.getResources().getDisplayMetrics().density);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(Color.GRAY);
            return (K) new BaseViewHolder(footer);
        }
        final K holder = createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && holder.getLayoutPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v,
                            holder.getLayoutPosition() - getHeaderLayoutCount());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW) {
            return;
        }
        if (type == LOADING_VIEW) {
            bindLoadMore((TextView) holder.itemView);
            return;
        }
        holder.adapter = this;
        holder.itemView.setClickable(onItemClickListener != null);
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    private void bindLoadMore(TextView footer) {
        footer.setOnClickListener(null);
        footer.setClickable(false);
        switch (loadMoreStatus) {
            case LOAD_DEFAULT:
                loadMoreStatus = LOAD_LOADING;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (requestLoadMoreListener != null && loadMoreStatus == LOAD_LOADING) {
                            requestLoadMoreListener.onLoadMoreRequested();
                        }
                    }
                });
                footer.setText("正在加载...");
                break;
            case LOAD_LOADING:
                footer.setText("正在加载...");
                break;
            case LOAD_FAIL:
                footer.setText("加载失败，点击重试");
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setLoadMoreStatus(LOAD_DEFAULT, false);
                    }
                });
                break;
            default:
                footer.setText("没有更多数据了");
                break;
        }
    }

    /** Builds the holder class named by the subclass's second type argument through its (View) constructor. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    Constructor<?> c = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                    c.setAccessible(true);
                    return (K) c.newInstance(this, view);
                }
                Constructor<?> c = holderClass.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (K) c.newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + holderClass.getName(), e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private static Class<?> findHolderClass(Class<?> c) {
        for (; c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
        }
        return null;
    }
}
