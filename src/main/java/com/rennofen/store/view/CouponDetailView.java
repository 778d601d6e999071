package com.rennofen.store.view;

import com.rennofen.store.mvp.model.CouponDetailModel;

/**
 * 功能：优惠券详情界面view
 */

public interface CouponDetailView extends BaseView {

    /**
     * 显示优惠券详情内容
     *
     * @param couponDetail 优惠券明细数据
     */
    void showCouponDetail(CouponDetailModel couponDetail);

    /**
     * 显示优惠券详情更新完成
     *
     * @param couponDetail 优惠券明细数据
     */
    void showCouponDetailUpdate(CouponDetailModel couponDetail);

    /**
     * 优惠券详情获取失败
     *
     * @param errorMsg 错误内容
     */
    void showDetailError(String errorMsg);

    /**
     * 优惠券详情提示
     *
     * @param message 提示内容
     */
    void showDetailMessage(String message);
}
