/*
 * Callbacks for an IntegralTransferModel, a done signal, and four separate strings for message,
 * info, warning and error.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.IntegralTransferModel;

public interface IntegralTransferView extends BaseView {

    void showTransfer(IntegralTransferModel result);

    void showTransferMessage(String s);

    void onTransferDone();

    void showTransferInfo(String message);

    void showTransferWarning(String message);

    void showTransferError(String message);
}
