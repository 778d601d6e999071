/*
 * Callbacks for a WithdrawalsHistoryDetailsModel and a message string.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.WithdrawalsHistoryDetailsModel;

public interface WithdrawalsHistoryDetailsView extends BaseView {
    void showWithdrawalDetails(WithdrawalsHistoryDetailsModel result);

    void showWithdrawalDetailMessage(String s);
}
