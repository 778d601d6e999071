/*
 * Callbacks for a StoreModel, for message and warning strings, and for loaded and empty signals.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.StoreModel;

public interface StoreView extends BaseView {

    void showStore(StoreModel result);

    void showStoreMessage(String s);

    void showStoreWarning(String message);

    void onStoreLoaded();

    void onStoreEmpty();
}
