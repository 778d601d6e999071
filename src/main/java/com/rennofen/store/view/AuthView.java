/*
 * Callbacks for an AuthInfoModel result and for message and warning strings, in addition to those
 * from BaseView.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.AuthInfoModel;

public interface AuthView extends BaseView {
    void showAuthInfo(AuthInfoModel result);

    void showAuthInfoMessage(String s);

    void showAuthInfoWarning(String message);
}
