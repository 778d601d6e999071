/*
 * Binds the icon image view and the name and count text views of a BoutiqueShipmentConfirmAdapter
 * row holder. bind finds each required view by resource id and casts it into its field. unbind
 * sets all three fields to null so the holder no longer references the row.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class BoutiqueShipmentConfirmAdapter$BoutiqueShipmentConfirmViewHolder$$ViewBinder<T extends BoutiqueShipmentConfirmAdapter.BoutiqueShipmentConfirmViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productIconIV, "field 'productIconIV'");
    target.productIconIV = finder.castView(view, R.id.productIconIV, "field 'productIconIV'");
    view = finder.findRequiredView(source, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
    target.boutiqueNameTV = finder.castView(view, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
    view = finder.findRequiredView(source, R.id.countTV, "field 'countTV'");
    target.countTV = finder.castView(view, R.id.countTV, "field 'countTV'");
  }

  @Override public void unbind(T target) {
    target.productIconIV = null;
    target.boutiqueNameTV = null;
    target.countTV = null;
  }
}
