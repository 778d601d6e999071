/*
 * Callbacks for a loaded BankModel and for message and warning strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.BankModel;

public interface BankView extends BaseView {
    void showBank(BankModel result);

    void showBankMessage(String s);

    void showBankWarning(String message);
}
