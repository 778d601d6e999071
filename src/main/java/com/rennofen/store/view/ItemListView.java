/*
 * Generic list callbacks over Bean: the items, an error, an empty state and refresh completion.
 */
package com.rennofen.store.view;

import java.util.List;

public interface ItemListView<Bean> extends BaseView {

    void showItems(List<Bean> result);

    void showItemsError(String message);

    void showEmpty();

    void onRefreshDone();
}
