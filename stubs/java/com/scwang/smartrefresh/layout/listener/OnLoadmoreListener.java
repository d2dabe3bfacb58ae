/*
 * Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadmoreListener (SmartRefreshLayout): called when
 * the user pulls up at the end of the list, or the list scrolls to its end with auto load-more on.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
