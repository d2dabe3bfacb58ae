package com.miririo.base.baseActFrgt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.miririo.base.common.MyToast;

/**
 * 带标题栏和状态层的 Fragment：子类给出布局、标题栏（可为 null）和重新加载
 */
public abstract class BaseFragment extends Fragment {
    private EmptyView statusView;
    private View content;

    protected abstract int getLayoutId();

    protected abstract View getTopBar();

    protected abstract void reLoad();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        View topBar = getTopBar();
        if (topBar != null) {
            root.addView(topBar);
        }
        FrameLayout body = new FrameLayout(getActivity());
        content = inflater.inflate(getLayoutId(), body, false);
        body.addView(content);
        statusView = EmptyView.cover(body, new Runnable() {
            @Override
            public void run() {
                reLoad();
            }
        });
        root.addView(body, new LinearLayout.LayoutParams(-1, -1));
        initView(content, savedInstanceState);
        return root;
    }

    //1 加载中，2 无数据，3 出错，4 显示内容
    public void setViewType(int type) {
        statusView.show(type);
    }

    protected void showToast(String msg) {
        if (getActivity() == null) {
            return;
        }
        MyToast.show(getActivity(), msg);
    }
}
