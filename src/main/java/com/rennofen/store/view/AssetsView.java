/*
 * Callbacks that deliver an AssetsModel or a text message to the screen.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.AssetsModel;

public interface AssetsView extends BaseView {
    void showAssets(AssetsModel result);

    void showAssetsMessage(String s);
}
