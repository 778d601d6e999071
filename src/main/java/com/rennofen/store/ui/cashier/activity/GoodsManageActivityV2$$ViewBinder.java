/*
 * Binds the views of GoodsManageActivityV2's layout to that activity's fields, and later releases
 * them. bind looks up each required view by resource id in the given source. It casts each view to
 * the field's declared type and stores it on the target. unbind sets the same sixteen fields back
 * to null, so the activity's view fields hold views only between the two calls.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

/**
 * The type bound on T lets bind and unbind write the activity's package-private fields directly.
 * It therefore works for GoodsManageActivityV2 and for any subclass of it.
 */
public class GoodsManageActivityV2$$ViewBinder<T extends GoodsManageActivityV2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws an exception naming the
        // quoted field when the id is absent from the source. castView does the same when the
        // found view is not of the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.editGoodsBT, "field 'editGoodsBT'");
        target.editGoodsBT = finder.castView(view, R.id.editGoodsBT, "field 'editGoodsBT'");
        view = finder.findRequiredView(source, R.id.addGoodsBT, "field 'addGoodsBT'");
        target.addGoodsBT = finder.castView(view, R.id.addGoodsBT, "field 'addGoodsBT'");
        view = finder.findRequiredView(source, R.id.contentFL, "field 'contentFL'");
        target.contentFL = finder.castView(view, R.id.contentFL, "field 'contentFL'");
        view = finder.findRequiredView(source, R.id.error_frame, "field 'error_frame'");
        target.error_frame = finder.castView(view, R.id.error_frame, "field 'error_frame'");
        view = finder.findRequiredView(source, R.id.errorRL, "field 'errorRL'");
        target.errorRL = finder.castView(view, R.id.errorRL, "field 'errorRL'");
        view = finder.findRequiredView(source, R.id.rd_brand, "field 'rd_brand'");
        target.rd_brand = finder.castView(view, R.id.rd_brand, "field 'rd_brand'");
        view = finder.findRequiredView(source, R.id.store_sliding_menu, "field 'mSlidingLayer'");
        target.mSlidingLayer = finder.castView(view, R.id.store_sliding_menu, "field 'mSlidingLayer'");
        view = finder.findRequiredView(source, R.id.store_brand_view, "field 'mViewStubBrand'");
        target.mViewStubBrand = finder.castView(view, R.id.store_brand_view, "field 'mViewStubBrand'");
        // mShadowView is declared as a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView'");
        target.mShadowView = view;
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.tv_coupon_cash, "field 'tv_coupon_cash'");
        target.tv_coupon_cash = finder.castView(view, R.id.tv_coupon_cash, "field 'tv_coupon_cash'");
        view = finder.findRequiredView(source, R.id.tv_coupon_project, "field 'tv_coupon_project'");
        target.tv_coupon_project = finder.castView(view, R.id.tv_coupon_project, "field 'tv_coupon_project'");
        view = finder.findRequiredView(source, R.id.iv_coupon_cash, "field 'iv_coupon_cash'");
        target.iv_coupon_cash = finder.castView(view, R.id.iv_coupon_cash, "field 'iv_coupon_cash'");
        view = finder.findRequiredView(source, R.id.iv_coupon_project, "field 'iv_coupon_project'");
        target.iv_coupon_project = finder.castView(view, R.id.iv_coupon_project, "field 'iv_coupon_project'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
        target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    }

    /**
     * Nulls every field that bind set, in the same order, so the target stops referencing the
     * layout's views. Any later read of these fields sees null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.editGoodsBT = null;
        target.addGoodsBT = null;
        target.contentFL = null;
        target.error_frame = null;
        target.errorRL = null;
        target.rd_brand = null;
        target.mSlidingLayer = null;
        target.mViewStubBrand = null;
        target.mShadowView = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.tv_coupon_cash = null;
        target.tv_coupon_project = null;
        target.iv_coupon_cash = null;
        target.iv_coupon_project = null;
        target.tv_cancel = null;
    }
}
