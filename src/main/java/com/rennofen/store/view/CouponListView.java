package com.rennofen.store.view;

import com.rennofen.store.mvp.model.CouponModel;

/**
 * View contract for the coupon list screen, with separate callbacks for the data, an error, an
 * empty list and a notice.
 */
public interface CouponListView extends BaseView {
    /**
     * show coupon list
     *
     * @param couponModel coupon model
     */
    void showCoupon(CouponModel couponModel);

    /**
     * couponError
     *
     * @param message error content
     */
    void showCouponError(String message);

    /**
     * show empty list
     */
    void showEmptyList();

    /**
     * coupon message
     *
     * @param message message
     */
    void showCouponMessage(String message);
}
