/*
 * Callbacks for a TestModel result and an error message.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.TestModel;

public interface TestView extends BaseView {
    void showTest(TestModel result);

    void showTestError(String message);
}
