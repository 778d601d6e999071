/*
 * Looks up the four views the logistics screen needs in the given source and stores each one, cast
 * to its field type, on the target activity. unbind clears the same four fields so the activity
 * holds no views after teardown.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class BoutiqueShipmentLogisticsActivity$$ViewBinder<T extends BoutiqueShipmentLogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so every one of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.productIconIV, "field 'productIconIV'");
    target.productIconIV = finder.castView(view, R.id.productIconIV, "field 'productIconIV'");
    view = finder.findRequiredView(source, R.id.numberTV, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.numberTV, "field 'numberTV'");
    view = finder.findRequiredView(source, R.id.shipnameTV, "field 'shipnameTV'");
    target.shipnameTV = finder.castView(view, R.id.shipnameTV, "field 'shipnameTV'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.productIconIV = null;
    target.numberTV = null;
    target.shipnameTV = null;
  }
}
