/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh is served by no registry here):
 * what a refresh or load-more listener is handed. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
