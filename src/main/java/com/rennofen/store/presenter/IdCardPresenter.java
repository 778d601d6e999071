/*
 * Fetches the cloud identity-verification data for an IdCardView and hands the inner datas to the
 * view, or the error text to showIdCardMessage.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.IdCardInfoModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.IdCardView;
import com.rennofen.store.widget.dialog.LoadingDialog;

public class IdCardPresenter extends BasePresenter<IdCardView> {

    public IdCardPresenter(IdCardView view) {
        attachView(view);
    }

    public void loadIdCardInfo() {

        execute(api.getCloudAuth(), new ResultSubscriber<Response<IdCardInfoModel>>() {
            @Override
            public void onResult(Response<IdCardInfoModel> model) {
                // All three callbacks dismiss the static LoadingDialog, so it is closed on
                // success, on error and again in onFinish, where the view's own loading is hidden
                // too.
                LoadingDialog.dismissLoading();

                view.showIdCard(model.getDatas());
            }

            @Override
            public void showError(String msg) {
                LoadingDialog.dismissLoading();

                view.showIdCardMessage(msg);
            }

            @Override
            public void onFinish() {
                LoadingDialog.dismissLoading();

                view.hideLoading();
            }
        });
    }
}
