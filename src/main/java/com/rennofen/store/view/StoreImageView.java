/*
 * Callbacks for a StoreLoadedImageModel and a message string.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.StoreLoadedImageModel;

public interface StoreImageView extends BaseView {

    void showLoadedImage(StoreLoadedImageModel result);

    void showImageMessage(String s);

}
