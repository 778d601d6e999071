/*
 * Runs two coupon requests for CouponDetailView, and both are answered with a CouponDetailModel.
 * loadCouponDetail logs its inputs and calls disableCoupon, while loadCouponSummary calls
 * getCouponDetails. Each method clears the view's subscriptions first, reports failures through
 * showDetailError and calls detachView in onFinish.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.CouponDetailModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.util.Logger;
import com.rennofen.store.view.CouponDetailView;

public class CouponDetailPresenter extends BasePresenter<CouponDetailView> {

    public CouponDetailPresenter(CouponDetailView view2) {
        attachView(view2);
    }

    public void loadCouponDetail(int storeId, String code) {
        view.clearSubscriptions();
        // Both inputs are logged before the request is made, so they show up in the log whatever
        // the reply turns out to be.
        Logger.logInfo("storeId------- " + storeId);
        Logger.logInfo("couponId------- " + code);
        execute(api.disableCoupon(storeId, code), new ResultSubscriber<CouponDetailModel>() {
            @Override
            public void onResult(CouponDetailModel data) {
                // The disable reply goes to showCouponDetailUpdate. loadCouponSummary uses
                // showCouponDetail with the same model type.
                view.showCouponDetailUpdate(data);
            }

            @Override
            public void showError(String error) {
                view.showDetailError(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void loadCouponSummary(int couponType, String couponId) {
        view.clearSubscriptions();
        // couponType and couponId go to getCouponDetails unchanged.
        execute(api.getCouponDetails(couponType, couponId), new ResultSubscriber<CouponDetailModel>() {
            @Override
            public void onResult(CouponDetailModel data) {
                view.showCouponDetail(data);
            }

            @Override
            public void showError(String error) {
                view.showDetailError(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

}
