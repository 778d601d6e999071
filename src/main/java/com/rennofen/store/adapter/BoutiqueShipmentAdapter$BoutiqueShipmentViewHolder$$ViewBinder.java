/*
 * Binds the seven views of a BoutiqueShipmentAdapter row holder: the icon, the name, the add and
 * remove buttons, the count and stock texts, and the center frame. Each is looked up as a required
 * view by resource id and cast to its field's type. unbind nulls all seven fields.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class BoutiqueShipmentAdapter$BoutiqueShipmentViewHolder$$ViewBinder<T extends BoutiqueShipmentAdapter.BoutiqueShipmentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productIconIV, "field 'productIconIV'");
    target.productIconIV = finder.castView(view, R.id.productIconIV, "field 'productIconIV'");
    view = finder.findRequiredView(source, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
    target.boutiqueNameTV = finder.castView(view, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
    view = finder.findRequiredView(source, R.id.addIV, "field 'addIV'");
    target.addIV = finder.castView(view, R.id.addIV, "field 'addIV'");
    view = finder.findRequiredView(source, R.id.removeIV, "field 'removeIV'");
    target.removeIV = finder.castView(view, R.id.removeIV, "field 'removeIV'");
    // accountTV and repertoryTV are separate views: the first holds the row's cart count, the
    // second the stock figure.
    view = finder.findRequiredView(source, R.id.accountTV, "field 'accountTV'");
    target.accountTV = finder.castView(view, R.id.accountTV, "field 'accountTV'");
    view = finder.findRequiredView(source, R.id.repertoryTV, "field 'repertoryTV'");
    target.repertoryTV = finder.castView(view, R.id.repertoryTV, "field 'repertoryTV'");
    view = finder.findRequiredView(source, R.id.centerFL, "field 'centerFL'");
    target.centerFL = finder.castView(view, R.id.centerFL, "field 'centerFL'");
  }

  /**
   * Clearing every field lets the row views be released once the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.productIconIV = null;
    target.boutiqueNameTV = null;
    target.addIV = null;
    target.removeIV = null;
    target.accountTV = null;
    target.repertoryTV = null;
    target.centerFL = null;
  }
}
