/*
 * Connects each field of a shipment-record row holder to its view in the row layout, and
 * disconnects them again. The holder's fields stay null until bind has run, and unbind sets them
 * back to null so the holder keeps no reference to the views.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class OrlistatShipmentRecordAdapter$ShipmentRecordViewHolder$$ViewBinder<T extends OrlistatShipmentRecordAdapter.ShipmentRecordViewHolder> implements ButterKnife.ViewBinder<T> {


  
  /**
   * All eight fields take the same two steps. The view is looked up by its id in source, failing
   * with the quoted field text if the layout lacks it. It is then cast to the field's declared
   * type, so a view of another type under that id also makes binding fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.productIconIV, "field 'productIconIV'");
    target.productIconIV = finder.castView(view, R.id.productIconIV, "field 'productIconIV'");
    view = finder.findRequiredView(source, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
    target.boutiqueNameTV = finder.castView(view, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
    view = finder.findRequiredView(source, R.id.createTimeTV, "field 'createTimeTV'");
    target.createTimeTV = finder.castView(view, R.id.createTimeTV, "field 'createTimeTV'");
    view = finder.findRequiredView(source, R.id.orderStateTV, "field 'orderStateTV'");
    target.orderStateTV = finder.castView(view, R.id.orderStateTV, "field 'orderStateTV'");
    view = finder.findRequiredView(source, R.id.boutiqueAmountTV, "field 'boutiqueAmountTV'");
    target.boutiqueAmountTV = finder.castView(view, R.id.boutiqueAmountTV, "field 'boutiqueAmountTV'");
    view = finder.findRequiredView(source, R.id.addresseeNameTV, "field 'addresseeNameTV'");
    target.addresseeNameTV = finder.castView(view, R.id.addresseeNameTV, "field 'addresseeNameTV'");
    view = finder.findRequiredView(source, R.id.logisticsTV, "field 'logisticsTV'");
    target.logisticsTV = finder.castView(view, R.id.logisticsTV, "field 'logisticsTV'");
    view = finder.findRequiredView(source, R.id.logisticsLL, "field 'logisticsLL'");
    target.logisticsLL = finder.castView(view, R.id.logisticsLL, "field 'logisticsLL'");
  }

  @Override public void unbind(T target) {
    target.productIconIV = null;
    target.boutiqueNameTV = null;
    target.createTimeTV = null;
    target.orderStateTV = null;
    target.boutiqueAmountTV = null;
    target.addresseeNameTV = null;
    target.logisticsTV = null;
    target.logisticsLL = null;
  }
}
