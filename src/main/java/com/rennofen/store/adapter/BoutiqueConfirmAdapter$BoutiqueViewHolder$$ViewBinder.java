/*
 * Binds the two text views of a BoutiqueConfirmAdapter row holder. bind looks up each required
 * view by resource id in the source and casts it into the holder's field, and unbind clears both
 * fields to null.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class BoutiqueConfirmAdapter$BoutiqueViewHolder$$ViewBinder<T extends BoutiqueConfirmAdapter.BoutiqueViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.countTV, "field 'countTV'");
    target.countTV = finder.castView(view, R.id.countTV, "field 'countTV'");
  }

  @Override public void unbind(T target) {
    target.nameTV = null;
    target.countTV = null;
  }
}
