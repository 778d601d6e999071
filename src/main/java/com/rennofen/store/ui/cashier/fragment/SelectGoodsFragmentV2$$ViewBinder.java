/*
 * Copies each view that the fragment's layout declares under a bound id into the matching field of
 * the fragment, and clears those same fields in unbind. bind fills eight fields in a fixed order
 * from one source view; unbind sets the same eight fields back to null so the fragment stops
 * holding views once its view is gone.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SelectGoodsFragmentV2$$ViewBinder<T extends com.rennofen.store.ui.cashier.fragment.SelectGoodsFragmentV2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from source,
    // so a layout missing any of these ids fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rd_brand, "field 'rd_brand'");
    // castView converts the found view to the declared type of the target field; a view of an
    // incompatible class fails here with the given description.
    target.rd_brand = finder.castView(view, R.id.rd_brand, "field 'rd_brand'");
    view = finder.findRequiredView(source, R.id.store_sliding_menu, "field 'mSlidingLayer'");
    target.mSlidingLayer = finder.castView(view, R.id.store_sliding_menu, "field 'mSlidingLayer'");
    view = finder.findRequiredView(source, R.id.store_brand_view, "field 'mViewStubBrand'");
    target.mViewStubBrand = finder.castView(view, R.id.store_brand_view, "field 'mViewStubBrand'");
    view = finder.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView'");
    // mShadowView is declared as a plain View, so the found view is stored without a cast.
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.tv_coupon_cash, "field 'tv_coupon_cash'");
    target.tv_coupon_cash = finder.castView(view, R.id.tv_coupon_cash, "field 'tv_coupon_cash'");
    view = finder.findRequiredView(source, R.id.tv_coupon_project, "field 'tv_coupon_project'");
    target.tv_coupon_project = finder.castView(view, R.id.tv_coupon_project, "field 'tv_coupon_project'");
    view = finder.findRequiredView(source, R.id.iv_coupon_cash, "field 'iv_coupon_cash'");
    target.iv_coupon_cash = finder.castView(view, R.id.iv_coupon_cash, "field 'iv_coupon_cash'");
    view = finder.findRequiredView(source, R.id.iv_coupon_project, "field 'iv_coupon_project'");
    target.iv_coupon_project = finder.castView(view, R.id.iv_coupon_project, "field 'iv_coupon_project'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the fields that bind sets; a field added to bind but not here would keep
    // its view referenced after unbind.
    target.rd_brand = null;
    target.mSlidingLayer = null;
    target.mViewStubBrand = null;
    target.mShadowView = null;
    target.tv_coupon_cash = null;
    target.tv_coupon_project = null;
    target.iv_coupon_cash = null;
    target.iv_coupon_project = null;
  }
}
