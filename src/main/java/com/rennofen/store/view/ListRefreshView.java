/*
 * Adds refresh-start, refresh-end, load-end and load-error callbacks to ItemListView.
 */
package com.rennofen.store.view;

public interface ListRefreshView<Bean> extends ItemListView<Bean> {

    void onRefreshStart();

    void onRefreshEnd();

    void onLoadEnd();

    void showLoadError(String message);

}
