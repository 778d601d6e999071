/*
 * Callbacks for a TestModel detail and an error string.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.TestModel;

public interface TestDetailView extends BaseView {
    void showTestDetail(TestModel message);

    void showTestDetailError(String s);
}
