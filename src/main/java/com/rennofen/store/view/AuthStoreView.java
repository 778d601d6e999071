/*
 * Callbacks that deliver an AuthInfoStoreModel, a message string or a warning string to the
 * screen.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.AuthInfoStoreModel;

public interface AuthStoreView extends BaseView {
    void showAuthStore(AuthInfoStoreModel result);

    void showAuthStoreMessage(String s);

    void showAuthStoreWarning(String message);
}
