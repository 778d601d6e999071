/*
 * Callbacks that pass a WithdrawalsModel to both showWithdrawals and showWithdrawalsResult, plus
 * one for a message string.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.WithdrawalsModel;

public interface WithdrawalsView extends BaseView {
    void showWithdrawals(WithdrawalsModel model);

    void showWithdrawalsMessage(String s);

    void showWithdrawalsResult(WithdrawalsModel result);
}
