/*
 * Presenter for a boutique's detail and verification screen. It attaches the view in its
 * constructor. Each public method starts one api request through execute, with a ResultSubscriber
 * that passes the result or the error message to a view method. Each request's onFinish calls
 * view.detachView().
 */
package com.rennofen.store.core.presenter;

import com.rennofen.store.mvp.model.BoutiqueDetailModel;
import com.rennofen.store.mvp.model.BoutiqueVerificationModel;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.core.view.BoutiqueVerificationView;
import com.rennofen.store.presenter.BasePresenter;

/**
 * Detail, removal and verification requests for a boutique. Each one routes its errors to a
 * different view method.
 */
public class BoutiqueVerificationPresenter extends BasePresenter<BoutiqueVerificationView> {

    public BoutiqueVerificationPresenter(BoutiqueVerificationView view) {
        // The view is attached at construction, so no separate attach call is needed before the
        // requests.
        attachView(view);
    }

    /**
     * Errors loading the detail go to showVerifyWarning, not showDetailError.
     */
    public void loadDetail(String id) {
        // The detail body is unwrapped with getDatas() before it reaches the view.
        execute(api.getBoutiqueDetail(id), new ResultSubscriber<Response<BoutiqueDetailModel>>() {

            @Override
            public void onResult(Response<BoutiqueDetailModel> response) {
                view.showBoutiqueDetail(response.getDatas());
            }

            @Override
            public void showError(String errorMsg) {
                view.showVerifyWarning(errorMsg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }

        });
    }

    /**
     * Success is reported through onVerified and the DataNullModel body is not read. Failures go
     * to showVerifyError.
     */
    public void removeBoutique(String id) {
        // The request sent is sendBossSms with the boutique id, and its reply is typed as
        // DataNullModel.
        execute(api.sendBossSms(id), new ResultSubscriber<DataNullModel>() {

            @Override
            public void onResult(DataNullModel response) {
                view.onVerified();
            }

            @Override
            public void showError(String errorMsg) {
                view.showVerifyError(errorMsg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }

        });
    }

    /**
     * All six arguments are forwarded unchecked. The result shown comes from getDatas(), and
     * errors go to showDetailError.
     */
    public void verifyBoutique(String boutiqueId, String type, String wcId, String name, String mark, String remark) {
        // The arguments go to the api in the same order as this method's parameters.
        execute(api.verifyBoutique(boutiqueId, type, wcId, name, mark, remark), new ResultSubscriber<Response<BoutiqueVerificationModel>>() {

            @Override
            public void onResult(Response<BoutiqueVerificationModel> response) {
                view.showVerification(response.getDatas());
            }

            @Override
            public void showError(String errorMsg) {
                view.showDetailError(errorMsg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
