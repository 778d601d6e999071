/*
 * Fetches identity card information from getCloudAuth and shows it on an upload view. Success
 * passes the unwrapped data to showUploadedIdCard, failure shows the message, and onFinish
 * detaches the view either way.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.view.IdCardUploadView;
import com.rennofen.store.mvp.model.IdCardInfoModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;

public class IdCardPresenter2 extends BasePresenter<IdCardUploadView>{
    public IdCardPresenter2(IdCardUploadView view) {
        attachView(view);
    }

    /**
     * Takes no arguments, so the request carries no store or user id from this class.
     */
    public void loadIdCardInfo() {
        execute(api.getCloudAuth(), new ResultSubscriber<Response<IdCardInfoModel>>() {
            @Override
            public void onResult(Response<IdCardInfoModel> data) {
                view.showUploadedIdCard(data.getDatas());
            }

            @Override
            public void showError(String message) {
                view.showUploadMessage(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
