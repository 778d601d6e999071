/*
 * Callbacks for a BindWXModel result, message and warning strings, and a completion signal that
 * takes no arguments.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.BindWXModel;

public interface BindWXView extends BaseView {
    void showBindWX(BindWXModel result);

    void showBindWXMessage(String s);

    void showBindWXWarning(String message);

    void onBindDone();
}
