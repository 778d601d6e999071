/*
 * Callbacks for a SearchStoreModel result and for message and warning strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.SearchStoreModel;

public interface SearchStoreView extends BaseView {
    void showSearchResult(SearchStoreModel result);

    void showSearchMessage(String s);

    void showSearchWarning(String message);
}
