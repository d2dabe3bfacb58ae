/*
 * Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshListener (SmartRefreshLayout): called when
 * the user pulls the list down past the header, or on autoRefresh().
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
