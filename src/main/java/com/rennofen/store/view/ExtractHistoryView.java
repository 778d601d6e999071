/*
 * Callbacks for an ExtractHistoryModel, a message string and a signal for an empty history.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.ExtractHistoryModel;

public interface ExtractHistoryView extends BaseView {
    void showExtractHistory(ExtractHistoryModel result);

    void showExtractHistoryMessage(String s);

    void onHistoryEmpty();
}
