/*
 * Stores the page number that the five paging hooks were last called with, and the base versions
 * only store it. BaseListFragmentV2 calls loadData, loadMore and onLoadMore together with 0 on
 * each refresh.
 */
package com.rennofen.store.base;

import com.rennofen.store.presenter.BasePresenter;
import com.rennofen.store.view.ListView2;

/**
 * Base of the list presenters: its view is a ListView2 of the list's items. The paging hooks keep
 * the page last asked for; subclasses override them to send their requests.
 */
public class BaseListPresenter<T> extends BasePresenter<ListView2<T>> {

    protected int page;

    protected void refresh(int page) {
        this.page = page;
    }

    protected void onRefresh(int page) {
        this.page = page;
    }

    protected void loadData(int page) {
        this.page = page;
    }

    protected void loadMore(int page) {
        this.page = page;
    }

    protected void onLoadMore(int page) {
        this.page = page;
    }
}
