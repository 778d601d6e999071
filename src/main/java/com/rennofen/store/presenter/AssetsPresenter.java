/*
 * Asks the server for the store's fund information for one time value. The datas part of the
 * response, or the error message, goes to the attached AssetsView.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.AssetsModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.view.AssetsView;
import com.rennofen.store.retrofit.ResultSubscriber;

public class AssetsPresenter extends BasePresenter<AssetsView> {
    public AssetsPresenter(AssetsView view) {
        this.attachView(view);
    }

    public void loadAssets(String time) {
        // Runs before execute, so whatever the view clears happens before this request is
        // registered, not after it.
        view.clearSubscriptions();
        execute(api.getStoreFundInfo(time), new ResultSubscriber<Response<AssetsModel>>() {
            @Override
            public void onResult(Response<AssetsModel> response) {
                view.showAssets(response.getDatas());
            }

            @Override
            public void showError(String msg) {
                view.showAssetsMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }


}
