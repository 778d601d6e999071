/*
 * Requests one page of coupons and routes the reply to a CouponListView. An empty result list goes
 * to showEmptyList, any other list goes to showCoupon, and errors go to showCouponError. The view
 * is attached in the constructor and detached in the finish callback.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.CouponModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.util.Logger;
import com.rennofen.store.view.CouponListView;

public class CouponListPresenter extends BasePresenter<CouponListView> {

    public CouponListPresenter(CouponListView view) {
        attachView(view);
    }

    /**
     * When isChange is false, the view's subscriptions are cleared before the new request is
     * issued. The page size sent with each request is fixed at 10.
     */
    public void loadCoupons(String type, int page,int status,boolean isChange) {
        if(!isChange){
            view.clearSubscriptions();
        }
        Logger.logInfo("type---------"+type);
        execute(api.listCoupons(type, page, 10,status),new ResultSubscriber<CouponModel>(){

            @Override
            public void onResult(CouponModel result) {
                if (result.getDatas().getResult().size() == 0) {
                    view.showEmptyList();
                } else {
                    view.showCoupon(result);
                }
            }

            @Override
            public void showError(String message) {
                view.showCouponError(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

}
