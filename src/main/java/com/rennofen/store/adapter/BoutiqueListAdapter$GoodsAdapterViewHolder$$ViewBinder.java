/*
 * Binds the name and integral-value text views of a BoutiqueListAdapter row holder by resource id;
 * both views must be present in the row. unbind sets both holder fields back to null.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class BoutiqueListAdapter$GoodsAdapterViewHolder$$ViewBinder<T extends BoutiqueListAdapter.GoodsAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
    target.boutiqueNameTV = finder.castView(view, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
    view = finder.findRequiredView(source, R.id.integralValueTV, "field 'integralValueTV'");
    target.integralValueTV = finder.castView(view, R.id.integralValueTV, "field 'integralValueTV'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.boutiqueNameTV = null;
    target.integralValueTV = null;
  }
}
