package com.miririo.trafficartisan.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.miririo.base.baseActFrgt.EmptyView;

/**
 * 带标题栏和状态层的页面：setContentView 时在内容上方加标题栏，内容上叠一层状态层
 */
public abstract class BaseActivity extends BasicActivity {
    private EmptyView statusView;

    protected abstract View getTopBar();

    protected abstract void reLoad();

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View topBar = getTopBar();
        if (topBar != null) {
            //标题栏布局以 null 为父布局加载，丢了 48dp 的高度，这里补上
            root.addView(topBar, new LinearLayout.LayoutParams(-1, (int) (48 * getResources().getDisplayMetrics().density)));
        }
        FrameLayout body = new FrameLayout(this);
        body.addView(LayoutInflater.from(this).inflate(layoutResID, body, false));
        statusView = EmptyView.cover(body, new Runnable() {
            @Override
            public void run() {
                reLoad();
            }
        });
        root.addView(body, new LinearLayout.LayoutParams(-1, -1));
        super.setContentView(root);
    }

    //1 加载中，2 无数据，3 出错，4 显示内容
    public void setViewType(int type) {
        statusView.show(type);
    }

    public void setNoDataContent(String content) {
        statusView.setNoDataContent(content);
    }

    public void setNoDataImag(int res) {
        statusView.setNoDataImag(res);
    }
}
