/*
 * Builds coupons from the values the view collects and reports the server reply to
 * CouponBuildView. Both methods clear the view's subscriptions and run one api request through
 * execute. They share the same callbacks: showCouponBuild on success, showBuildError on failure
 * and detachView in onFinish. They differ in the endpoint and in how counts and dates are sent.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.CouponBuildModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.CouponBuildView;

/**
 * 生成代金券
 */
public class CouponBuildPresenter extends BasePresenter<CouponBuildView> {

    public CouponBuildPresenter(CouponBuildView view2) {
        attachView(view2);
    }

    /**
     * 生成代金券
     */
    public void createCoupon(String couponStoreId, String couponMemberId, String couponName, String couponSharp, String scopeValue, int couponTotal,int couponMax,String scopeContent, String startTime, String endTime) {
        // Subscriptions made before this call are cleared before the new request starts.
        view.clearSubscriptions();
        // Here couponTotal and couponMax go as ints and come before scopeContent, and the validity
        // period is given by startTime and endTime.
        execute(api.createCoupon(couponStoreId, couponMemberId, couponName, couponSharp, scopeValue,couponTotal,couponMax,scopeContent, startTime, endTime), new ResultSubscriber<CouponBuildModel>() {
            @Override
            public void onResult(CouponBuildModel data) {
                view.showCouponBuild(data);
            }

            @Override
            public void showError(String error) {
                view.showBuildError(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * 生成代金券  包含总数量
     * @param couponStoreId
     * @param couponMemberId
     * @param couponName
     * @param couponSharp
     * @param scopeValue
     * @param scopeContent
     * @param couponTotal
     * @param couponMax
     * @param startTime
     * @param validDays
     */
    public void createCouponWithCounts(String couponStoreId,
            String couponMemberId, String couponName, String couponSharp, String scopeValue,
            String scopeContent, int couponTotal, int couponMax, String startTime,
            int validDays) {
        // This variant calls updateCoupon, puts scopeContent before the counts and sends a day
        // count in place of an end time.
        view.clearSubscriptions();
        // Numbers become text before sending: couponTotal 100, couponMax 2 and validDays 30 go out
        // as "100", "2" and "30".
        execute(api.updateCoupon(couponStoreId, couponMemberId, couponName, couponSharp,
                scopeValue, scopeContent, couponTotal + "", couponMax + "", startTime, validDays + ""),
                new ResultSubscriber<CouponBuildModel>() {
            @Override
            public void onResult(CouponBuildModel data) {
                view.showCouponBuild(data);
            }

            @Override
            public void showError(String error) {
                view.showBuildError(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
