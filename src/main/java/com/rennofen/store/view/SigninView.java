/*
 * Callbacks that pass a SigninModel to two methods, showSignin and showSigninResult, plus one for
 * a message string.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.SigninModel;

public interface SigninView extends BaseView {

    void showSignin(SigninModel result);

    void showSigninMessage(String s);

    void showSigninResult(SigninModel result);
}
