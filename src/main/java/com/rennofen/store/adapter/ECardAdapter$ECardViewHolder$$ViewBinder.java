/*
 * Wires an ECardViewHolder to its row layout by looking up the card-number text, the mobile text
 * and the state button by id and assigning them to the holder's fields; unbind sets all three back
 * to null.
 */
package com.rennofen.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class ECardAdapter$ECardViewHolder$$ViewBinder<T extends ECardAdapter.ECardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name if that id is missing, so the item_e_card layout
   * must provide all three views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ecard_noTV = finder.castView((View) finder.findRequiredView(source, R.id.ecard_noTV, "field 'ecard_noTV'"), R.id.ecard_noTV, "field 'ecard_noTV'");
    target.ecard_mobileTV = finder.castView((View) finder.findRequiredView(source, R.id.ecard_mobileTV, "field 'ecard_mobileTV'"), R.id.ecard_mobileTV, "field 'ecard_mobileTV'");
    target.ecard_stateBT = finder.castView((View) finder.findRequiredView(source, R.id.ecard_stateBT, "field 'ecard_stateBT'"), R.id.ecard_stateBT, "field 'ecard_stateBT'");
  }

  @Override public void unbind(T target) {
    target.ecard_noTV = null;
    target.ecard_mobileTV = null;
    target.ecard_stateBT = null;
  }
}
