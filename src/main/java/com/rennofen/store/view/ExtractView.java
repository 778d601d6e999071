/*
 * Callbacks for an ExtractModel, a message string and a done signal.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.ExtractModel;

public interface ExtractView extends BaseView {
    void showExtract(ExtractModel result);

    void showExtractMessage(String s);

    void onExtractDone();
}
