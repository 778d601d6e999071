/*
 * Callbacks for a DataNullModel result and for message and warning strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.DataNullModel;

public interface DataNullView extends BaseView {

    void showResult(DataNullModel result);

    void showMessage(String s);

    void showWarning(String message);
}
