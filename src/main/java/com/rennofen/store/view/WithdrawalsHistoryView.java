/*
 * Callbacks for a WithdrawalsHistoryModel, a message string and an empty-history signal.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.WithdrawalsHistoryModel;

public interface WithdrawalsHistoryView extends BaseView {
    void showWithdrawalsHistory(WithdrawalsHistoryModel result);

    void showWithdrawalsHistoryMessage(String s);

    void onHistoryEmpty();
}
