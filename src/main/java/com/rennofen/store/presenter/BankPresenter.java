/*
 * Requests the bank information for the attached BankView and routes the answer back to it:
 * loading is shown before the request, the model or the error text goes to the view, and onFinish
 * hides the loading indicator again.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.BankModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.BankView;

public class BankPresenter extends BasePresenter<BankView> {

    public BankPresenter(BankView view) {
        attachView(view);
    }

    public void loadBankInfo() {
        view.showLoading();

        execute(api.getBankInfo(), new ResultSubscriber<BankModel>() {
            @Override
            public void onResult(BankModel model) {
                view.showBank(model);
            }

            @Override
            public void showError(String msg) {
                view.showBankMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
