/*
 * Callbacks that receive an AuthModel in three roles (auth, result and status), plus a message
 * string and a warning string.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.AuthModel;

public interface AuthModelView extends BaseView {

    void showAuth(AuthModel result);

    void showAuthMessage(String s);

    void showAuthResult(AuthModel result);

    void showAuthStatus(AuthModel result);

    void showAuthWarning(String message);
}
