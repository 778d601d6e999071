package com.rennofen.store.view;

import com.rennofen.store.mvp.model.CouponBuildModel;

/**
 * 功能：优惠券创建界面view
 */

public interface CouponBuildView extends BaseView {

    /**
     * 显示创建优惠券内容
     *
     * @param coupon 优惠券数据
     */
    void showCouponBuild(CouponBuildModel coupon);

    /**
     * 优惠券创建失败
     *
     * @param errorMsg 错误内容
     */
    void showBuildError(String errorMsg);

    /**
     * 优惠券创建成功
     *
     * @param message 提示内容
     */
    void showBuildMessage(String message);
}
