/*
 * Drives the withdrawal screen on a WithdrawalsView. It loads withdrawal info for a status and
 * offers three actions on a withdrawal id, which call saveCashInfo, withdrawConsumption or
 * saveCashWithdrawal. Every method shows loading first, sends failures to showWithdrawalsMessage
 * and calls detachView from onFinish. The three actions share showWithdrawalsResult for success,
 * while the load uses showWithdrawals.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.WithdrawalsModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.WithdrawalsView;

public class WithdrawalsPresenter extends BasePresenter<WithdrawalsView> {

    public WithdrawalsPresenter(WithdrawalsView view) {
        attachView(view);
    }

    public void loadWithdrawals(int status) {
        view.showLoading();
        // status is forwarded as an int without any range check.
        execute(api.getBeforeCash(status),
                new ResultSubscriber<WithdrawalsModel>() {
                    @Override
                    public void onResult(WithdrawalsModel model) {
                        view.showWithdrawals(model);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showWithdrawalsMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void approveWithdrawal(int id, String payeeAccount, String payeeRealName) {
        view.showLoading();
        // Besides the caller's values, this request carries a fixed "2" and a trailing 1.
        // auditWithdrawal sends the same "2" with 2 at the end and targets a different endpoint.
        execute(api.saveCashInfo(id, "2", payeeAccount, payeeRealName, 1),
                new ResultSubscriber<WithdrawalsModel>() {
                    @Override
                    public void onResult(WithdrawalsModel model) {
                        view.showWithdrawalsResult(model);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showWithdrawalsMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void auditWithdrawal(int id, String payeeAccount, String payeeRealName) {
        view.showLoading();
        // Success and failure reach the same view methods as approveWithdrawal, so the view cannot
        // tell the two actions apart by callback.
        execute(api.withdrawConsumption(id, "2", payeeAccount, payeeRealName, 2),
                new ResultSubscriber<WithdrawalsModel>() {
                    @Override
                    public void onResult(WithdrawalsModel model) {
                        view.showWithdrawalsResult(model);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showWithdrawalsMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void rejectWithdrawal(int id, String idCardNo, String payeeRealName, String rejectReason) {
        view.showLoading();
        // Takes an idCardNo and a rejectReason instead of an account and sends no fixed literals,
        // yet success still goes to showWithdrawalsResult.
        execute(api.saveCashWithdrawal(id, idCardNo, payeeRealName, rejectReason),
                new ResultSubscriber<WithdrawalsModel>() {
                    @Override
                    public void onResult(WithdrawalsModel model) {
                        view.showWithdrawalsResult(model);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showWithdrawalsMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }
}
