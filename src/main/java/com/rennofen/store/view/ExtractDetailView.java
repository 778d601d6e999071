/*
 * Callbacks for an ExtractModel detail, a message string and a done signal.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.ExtractModel;

public interface ExtractDetailView extends BaseView {
    void showExtractDetail(ExtractModel result);

    void showExtractDetailMessage(String s);

    void onDetailDone();
}
