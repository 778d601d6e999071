/*
 * Callbacks that deliver an AuthInfoPersonModel, a message string or a warning string to the
 * screen.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.AuthInfoPersonModel;

public interface AuthPersonView extends BaseView {
    void showAuthPerson(AuthInfoPersonModel result);

    void showAuthPersonMessage(String s);

    void showAuthPersonWarning(String message);
}
