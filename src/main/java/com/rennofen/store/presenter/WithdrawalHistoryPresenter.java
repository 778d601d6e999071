/*
 * Loads one page of withdrawal history by int page number and shows it on a
 * WithdrawalsHistoryView, with loading shown first.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.WithdrawalsHistoryModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.WithdrawalsHistoryView;

public class WithdrawalHistoryPresenter extends BasePresenter<WithdrawalsHistoryView> {

    public WithdrawalHistoryPresenter(WithdrawalsHistoryView view) {
        attachView(view);
    }

    public void loadWithdrawalHistory(int page) {
        view.showLoading();
        // The page is sent as an int rather than a string, and the whole WithdrawalsHistoryModel
        // is passed to the view without unwrapping.
        execute(api.listCashInfo(page),
                new ResultSubscriber<WithdrawalsHistoryModel>() {
                    @Override
                    public void onResult(WithdrawalsHistoryModel model) {
                        view.showWithdrawalsHistory(model);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showWithdrawalsHistoryMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }
}
