/*
 * Fetches the cloud verification data through getCloudAuth for an IdCardPreviewView. It passes the
 * unwrapped datas to showIdCardPreview, or the error text to showIdCardPreviewMessage.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.IdCardInfoModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.IdCardPreviewView;
import com.rennofen.store.widget.dialog.LoadingDialog;

public class IdCardVerifyPresenter extends BasePresenter<IdCardPreviewView> {

    public IdCardVerifyPresenter(IdCardPreviewView view) {
        attachView(view);
    }

    public void loadIdCardVerifyInfo() {

        execute(api.getCloudAuth(), new ResultSubscriber<Response<IdCardInfoModel>>() {
            @Override
            public void onResult(Response<IdCardInfoModel> model) {
                // The static LoadingDialog is dismissed in each callback, so a caller that showed
                // it before loadIdCardVerifyInfo does not need to close it itself.
                LoadingDialog.dismissLoading();

                view.showIdCardPreview(model.getDatas());
            }

            @Override
            public void showError(String msg) {
                LoadingDialog.dismissLoading();

                view.showIdCardPreviewMessage(msg);
            }

            @Override
            public void onFinish() {
                LoadingDialog.dismissLoading();

                view.hideLoading();
            }
        });
    }
}
