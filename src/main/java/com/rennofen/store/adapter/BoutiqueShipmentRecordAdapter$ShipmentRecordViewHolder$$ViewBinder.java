/*
 * Connects the six views of a shipment-record row to the holder's fields. bind finds each view in
 * source by its resource id and casts it to the field's type. unbind sets the same six fields back
 * to null. Each lookup carries a description naming the target field, which the library puts in
 * its error if the view is missing or has the wrong class.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class BoutiqueShipmentRecordAdapter$ShipmentRecordViewHolder$$ViewBinder<T extends BoutiqueShipmentRecordAdapter.ShipmentRecordViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found first and only then cast, so a missing id and a wrong view class are
     * reported separately, each naming the field. The one local view is reused for all six
     * lookups.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
        view = finder.findRequiredView(source, R.id.logisticsLL, "field 'logisticsLL'");
        target.logisticsLL = finder.castView(view, R.id.logisticsLL, "field 'logisticsLL'");
    }

    /**
     * Clears exactly the fields that bind filled, so the holder drops its references to the
     * inflated row views.
     */
    @Override
    public void unbind(T target) {
        target.productIconIV = null;
        target.boutiqueNameTV = null;
        target.createTimeTV = null;
        target.orderStateTV = null;
        target.boutiqueAmountTV = null;
        target.logisticsLL = null;
    }
}
