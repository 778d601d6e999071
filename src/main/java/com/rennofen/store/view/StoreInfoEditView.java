/*
 * Callbacks for a StoreInfoModel, for message, warning and error strings, and for saved and empty
 * signals that take no arguments.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.StoreInfoModel;

public interface StoreInfoEditView extends BaseView {

    void showStoreInfoEdit(StoreInfoModel result);

    void showInfoMessage(String s);

    void onInfoSaved();

    void showInfoWarning(String message);

    void showInfoError(String message);

    void onInfoEmpty();
}
