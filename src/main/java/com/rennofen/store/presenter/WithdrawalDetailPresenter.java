/*
 * Fetches the details of one withdrawal by id and shows them on a WithdrawalsHistoryDetailsView
 * after raising a loading state. Failures show the error message instead.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.WithdrawalsHistoryDetailsModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.WithdrawalsHistoryDetailsView;

public class WithdrawalDetailPresenter extends BasePresenter<WithdrawalsHistoryDetailsView> {

    public WithdrawalDetailPresenter(WithdrawalsHistoryDetailsView view) {
        attachView(view);
    }

    public void loadWithdrawalDetail(int id) {
        view.showLoading();
        // The id is passed as an int, and the response model itself, not a wrapped data field,
        // goes to showWithdrawalDetails.
        execute(api.getCashInfoDetails(id),
                new ResultSubscriber<WithdrawalsHistoryDetailsModel>() {
                    @Override
                    public void onResult(WithdrawalsHistoryDetailsModel model) {
                        view.showWithdrawalDetails(model);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showWithdrawalDetailMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish calls detachView, as the other withdrawal presenters do.
                        view.detachView();
                    }
                });
    }
}
