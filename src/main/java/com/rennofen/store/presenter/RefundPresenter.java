/*
 * Requests a refund for one order of one shop. The RefundModel, or the error message, goes to the
 * attached RefundView.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.RefundModel;
import com.rennofen.store.view.RefundView;
import com.rennofen.store.retrofit.ResultSubscriber;

public class RefundPresenter extends BasePresenter<RefundView> {
    public RefundPresenter(RefundView view) {
        this.attachView(view);
    }

    public void loadRefund(String shopNo, String orderNo) {
        view.clearSubscriptions();
        // The shop number comes first and the order number second. Both are strings, so swapping
        // them at a call site still compiles.
        execute(api.doRefund(shopNo, orderNo), new ResultSubscriber<RefundModel>() {
            @Override
            public void onResult(RefundModel refund) {
                view.showRefund(refund);
            }

            @Override
            public void showError(String msg) {
                view.showRefundMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
