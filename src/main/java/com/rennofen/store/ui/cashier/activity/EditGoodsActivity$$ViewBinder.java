/*
 * Binds the seven annotated views of EditGoodsActivity. bind looks up each id in source through
 * the ButterKnife Finder, casts the view and stores it in the matching field, and unbind sets the
 * same fields back to null. findRequiredView fails with the quoted field text when a view is
 * missing, so every id here must exist in the layout. The goodsCodeTV id is stored in the
 * goodsCodeET field, and its error text names goodsCodeET.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class EditGoodsActivity$$ViewBinder<T extends EditGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sortTV, "field 'sortTV'");
    target.sortTV = finder.castView(view, R.id.sortTV, "field 'sortTV'");
    view = finder.findRequiredView(source, R.id.goodsCodeTV, "field 'goodsCodeET'");
    target.goodsCodeET = finder.castView(view, R.id.goodsCodeTV, "field 'goodsCodeET'");
    view = finder.findRequiredView(source, R.id.goodsPriceTV, "field 'goodsPriceTV'");
    target.goodsPriceTV = finder.castView(view, R.id.goodsPriceTV, "field 'goodsPriceTV'");
    view = finder.findRequiredView(source, R.id.goodsNameTV, "field 'goodsNameTV'");
    target.goodsNameTV = finder.castView(view, R.id.goodsNameTV, "field 'goodsNameTV'");
    view = finder.findRequiredView(source, R.id.goodsPictureIV, "field 'goodsPictureIV'");
    target.goodsPictureIV = finder.castView(view, R.id.goodsPictureIV, "field 'goodsPictureIV'");
    view = finder.findRequiredView(source, R.id.ll_code, "field 'll_code'");
    target.ll_code = finder.castView(view, R.id.ll_code, "field 'll_code'");
    view = finder.findRequiredView(source, R.id.et_goodsInventory, "field 'et_goodsInventory'");
    target.et_goodsInventory = finder.castView(view, R.id.et_goodsInventory, "field 'et_goodsInventory'");
  }

  /**
   * Clears every field that bind filled, so the activity keeps no views after unbinding; a field
   * added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.sortTV = null;
    target.goodsCodeET = null;
    target.goodsPriceTV = null;
    target.goodsNameTV = null;
    target.goodsPictureIV = null;
    target.ll_code = null;
    target.et_goodsInventory = null;
  }
}
