/*
 * Binds the cashier gathering screen's views to the fields of its activity, and later clears them.
 * bind finds each view by resource id in the given source, casts it to the field's declared type
 * and assigns it. unbind sets the same nineteen fields back to null. bind must run before the
 * activity reads any of these fields, and after unbind every one of them is null.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

/**
 * The generic bound lets one binder serve GoodsGatheringActivity and any subclass of it, writing
 * straight into the package-visible fields.
 */
public class GoodsGatheringActivity$$ViewBinder<T extends GoodsGatheringActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws an exception naming the field when the id is
   * missing from the layout. A layout lacking any of these ids therefore stops binding at that
   * view, and the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.totalPriceTV, "field 'totalPriceTV'");
    target.totalPriceTV = finder.castView(view, R.id.totalPriceTV, "field 'totalPriceTV'");
    view = finder.findRequiredView(source, R.id.totalNumTV, "field 'totalNumTV'");
    target.totalNumTV = finder.castView(view, R.id.totalNumTV, "field 'totalNumTV'");
    // The goods list field goodsRV is filled from the view whose id is recyclerView, so the field
    // name and the id differ here.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'goodsRV'");
    target.goodsRV = finder.castView(view, R.id.recyclerView, "field 'goodsRV'");
    view = finder.findRequiredView(source, R.id.discountRV, "field 'discountRV'");
    target.discountRV = finder.castView(view, R.id.discountRV, "field 'discountRV'");
    view = finder.findRequiredView(source, R.id.nestedSV, "field 'nestedSV'");
    target.nestedSV = finder.castView(view, R.id.nestedSV, "field 'nestedSV'");
    view = finder.findRequiredView(source, R.id.toolbarFL, "field 'toolbarFL'");
    target.toolbarFL = finder.castView(view, R.id.toolbarFL, "field 'toolbarFL'");
    view = finder.findRequiredView(source, R.id.actualReceivablesTV, "field 'actualReceivablesTV'");
    target.actualReceivablesTV = finder.castView(view, R.id.actualReceivablesTV, "field 'actualReceivablesTV'");
    view = finder.findRequiredView(source, R.id.userLL, "field 'userLL'");
    target.userLL = finder.castView(view, R.id.userLL, "field 'userLL'");
    view = finder.findRequiredView(source, R.id.privilegeTypeLL, "field 'privilegeTypeLL'");
    target.privilegeTypeLL = finder.castView(view, R.id.privilegeTypeLL, "field 'privilegeTypeLL'");
    view = finder.findRequiredView(source, R.id.privilegeTypeTV, "field 'privilegeTypeTV'");
    target.privilegeTypeTV = finder.castView(view, R.id.privilegeTypeTV, "field 'privilegeTypeTV'");
    view = finder.findRequiredView(source, R.id.privilegeAmountLL, "field 'privilegeAmountLL'");
    target.privilegeAmountLL = finder.castView(view, R.id.privilegeAmountLL, "field 'privilegeAmountLL'");
    view = finder.findRequiredView(source, R.id.privilegeAmountTV, "field 'privilegeAmountTV'");
    target.privilegeAmountTV = finder.castView(view, R.id.privilegeAmountTV, "field 'privilegeAmountTV'");
    view = finder.findRequiredView(source, R.id.userNameTV, "field 'userNameTV'");
    target.userNameTV = finder.castView(view, R.id.userNameTV, "field 'userNameTV'");
    view = finder.findRequiredView(source, R.id.mobileTV, "field 'mobileTV'");
    target.mobileTV = finder.castView(view, R.id.mobileTV, "field 'mobileTV'");
    view = finder.findRequiredView(source, R.id.delIV, "field 'delIV'");
    target.delIV = finder.castView(view, R.id.delIV, "field 'delIV'");
    view = finder.findRequiredView(source, R.id.tv_xsName, "field 'tv_xsName'");
    target.tv_xsName = finder.castView(view, R.id.tv_xsName, "field 'tv_xsName'");
    view = finder.findRequiredView(source, R.id.et_fwName, "field 'et_fwName'");
    target.et_fwName = finder.castView(view, R.id.et_fwName, "field 'et_fwName'");
    view = finder.findRequiredView(source, R.id.ll_service, "field 'll_service'");
    target.ll_service = finder.castView(view, R.id.ll_service, "field 'll_service'");
    view = finder.findRequiredView(source, R.id.tv_fwName, "field 'tv_fwName'");
    target.tv_fwName = finder.castView(view, R.id.tv_fwName, "field 'tv_fwName'");
  }

  /**
   * Drops every view reference that bind set, so the activity no longer holds its views; any later
   * use of these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.totalPriceTV = null;
    target.totalNumTV = null;
    target.goodsRV = null;
    target.discountRV = null;
    target.nestedSV = null;
    target.toolbarFL = null;
    target.actualReceivablesTV = null;
    target.userLL = null;
    target.privilegeTypeLL = null;
    target.privilegeTypeTV = null;
    target.privilegeAmountLL = null;
    target.privilegeAmountTV = null;
    target.userNameTV = null;
    target.mobileTV = null;
    target.delIV = null;
    target.tv_xsName = null;
    target.et_fwName = null;
    target.ll_service = null;
    target.tv_fwName = null;
  }
}
