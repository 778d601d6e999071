/*
 * Sends a pick-up request built from a mobile number, an input code, a view id and a staff name.
 * It shows either the returned ScanPickUpBean or the error text on a ScanPickUpView.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.ScanPickUpBean;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.ScanPickUpView;

public class PickUpPresenter extends BasePresenter<ScanPickUpView> {

    public PickUpPresenter(ScanPickUpView view) {
        attachView(view);
    }

    public void scanPickUp(String mobile, String inputCode, String viewId, String staffName) {
        // The arguments go to deliverBoutiqueTwo in the order received. The response's data
        // object, not the wrapper, reaches showScanPickUp.
        execute(api.deliverBoutiqueTwo(mobile, inputCode, viewId, staffName),
                new ResultSubscriber<Response<ScanPickUpBean>>() {
                    @Override
                    public void onResult(Response<ScanPickUpBean> model) {
                        view.showScanPickUp(model.getDatas());
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showScanError(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }
}
