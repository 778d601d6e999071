package com.rennofen.store.view;

import com.rennofen.store.mvp.model.LoginModel;

/**
 * Login model, message and warning text, and an onLoginDone without data.
 */
public interface LoginView extends BaseView {

    void showLogin(LoginModel loginModel);

    void showLoginMessage(String msg);

    void showLoginWarning(String message);

    void onLoginDone();
}
