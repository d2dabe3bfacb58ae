/*
 * Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout): what a refresh
 * container offers to its listeners. Only the members this project calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableAutoLoadmore(boolean enable);

    boolean autoRefresh();
}
