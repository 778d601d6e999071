/*
 * Callbacks for the Imglist of a StoreDecorationModel during editing, and for error and message
 * strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.StoreDecorationModel;

public interface StoreDecorationEditView extends BaseView {
    void showEditImages(StoreDecorationModel.Imglist result);

    void showEditError(String message);

    void showEditMessage(String s);
}
