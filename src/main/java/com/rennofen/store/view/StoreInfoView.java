/*
 * Callbacks for a StoreInfoBean and for message and warning strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.StoreInfoBean;

public interface StoreInfoView extends BaseView {

    void showStoreInfo(StoreInfoBean result);

    void showStoreInfoMessage(String s);

    void showStoreInfoWarning(String message);

}
