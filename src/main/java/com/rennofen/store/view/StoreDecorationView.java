/*
 * Callbacks for a StoreDecorationModel Imglist and a message string.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.StoreDecorationModel;

public interface StoreDecorationView extends BaseView {

    void showImages(StoreDecorationModel.Imglist result);

    void showDecorationMessage(String s);
}
