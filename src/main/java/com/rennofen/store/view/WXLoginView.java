/*
 * Callbacks for a WXLoginModel result and for message and warning strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.WXLoginModel;

public interface WXLoginView extends BaseView {
    void showWXLogin(WXLoginModel result);

    void showWXLoginMessage(String s);

    void showWXLoginWarning(String message);
}
