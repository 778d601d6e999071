/*
 * Loads the store's qualification details for a StoreInfoView, unwrapping the Response and passing
 * either the StoreInfoBean or the error message to the view.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreInfoBean;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.StoreInfoView;
import com.rennofen.store.widget.dialog.LoadingDialog;

public class StoreInfoPresenter extends BasePresenter<StoreInfoView> {

    public StoreInfoPresenter(StoreInfoView view) {
        attachView(view);
    }

    public void loadStoreInfo() {

        execute(api.getStoreQualificationInfo(), new ResultSubscriber<Response<StoreInfoBean>>() {
            @Override
            public void onResult(Response<StoreInfoBean> model) {
                // The static LoadingDialog is dismissed in every callback, and onFinish also hides
                // the view's own loading, so both indicators end up closed.
                LoadingDialog.dismissLoading();

                view.showStoreInfo(model.getDatas());
            }

            @Override
            public void showError(String msg) {
                LoadingDialog.dismissLoading();

                view.showStoreInfoMessage(msg);
            }

            @Override
            public void onFinish() {
                LoadingDialog.dismissLoading();

                view.hideLoading();
            }
        });
    }
}
