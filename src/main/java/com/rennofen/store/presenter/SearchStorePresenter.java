/*
 * Checks a store's qualification by store number and licence number for a SearchStoreView, and
 * reports the unwrapped result or the error message back.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.SearchStoreModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.SearchStoreView;
import com.rennofen.store.widget.dialog.LoadingDialog;

public class SearchStorePresenter extends BasePresenter<SearchStoreView> {

    public SearchStorePresenter(SearchStoreView view) {
        attachView(view);
    }

    /**
     *  验证店铺资质
     */
    public void searchStore(String storeNo, String licenseNo) {

        // No loading is shown here, yet the static LoadingDialog is dismissed in every callback,
        // so a dialog shown before searchStore is closed on success, on error and in onFinish.
        execute(api.verifyStoreQualification(storeNo, licenseNo), new ResultSubscriber<Response<SearchStoreModel>>() {
            @Override
            public void onResult(Response<SearchStoreModel> model) {
                LoadingDialog.dismissLoading();

                view.showSearchResult(model.getDatas());
            }

            @Override
            public void showError(String msg) {
                LoadingDialog.dismissLoading();

                view.showSearchMessage(msg);
            }

            @Override
            public void onFinish() {
                LoadingDialog.dismissLoading();

                view.hideLoading();
            }
        });
    }
}
