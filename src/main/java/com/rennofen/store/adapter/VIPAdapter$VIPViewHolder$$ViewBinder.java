/*
 * Fills the three view fields of a VIPAdapter.VIPViewHolder from the item layout by id, casting
 * each view to its field type, and clears them again on unbind.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class VIPAdapter$VIPViewHolder$$ViewBinder<T extends VIPAdapter.VIPViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id, so the
    // layout and the holder must keep these ids in step.
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.storeNameTV, "field 'storeNameTV'");
    target.storeNameTV = finder.castView(view, R.id.storeNameTV, "field 'storeNameTV'");
    view = finder.findRequiredView(source, R.id.vipIV, "field 'vipIV'");
    target.vipIV = finder.castView(view, R.id.vipIV, "field 'vipIV'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.nameTV = null;
    target.storeNameTV = null;
    target.vipIV = null;
  }
}
