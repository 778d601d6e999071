/*
 * Binds the five view fields of AddGoodsActivity: bind looks up each view id in the source and
 * casts it to the field's type, and unbind sets those same fields back to null.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class AddGoodsActivity$$ViewBinder<T extends AddGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails at bind time. The
   * description string names the field in that failure. One local view variable is reused for each
   * id in turn.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scanIV, "field 'scanIV'");
    target.scanIV = finder.castView(view, R.id.scanIV, "field 'scanIV'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btn_code'");
    target.btn_code = finder.castView(view, R.id.btn_code, "field 'btn_code'");
    view = finder.findRequiredView(source, R.id.btn_code_null, "field 'btn_code_null'");
    target.btn_code_null = finder.castView(view, R.id.btn_code_null, "field 'btn_code_null'");
    view = finder.findRequiredView(source, R.id.ll_code, "field 'll_code'");
    target.ll_code = finder.castView(view, R.id.ll_code, "field 'll_code'");
    view = finder.findRequiredView(source, R.id.et_goodsInventory, "field 'et_goodsInventory'");
    target.et_goodsInventory = finder.castView(view, R.id.et_goodsInventory, "field 'et_goodsInventory'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity no longer holds its views.
   */
  @Override
  public void unbind(T target) {
    target.scanIV = null;
    target.btn_code = null;
    target.btn_code_null = null;
    target.ll_code = null;
    target.et_goodsInventory = null;
  }
}
