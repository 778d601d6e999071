/*
 * Fills a list item holder's image and delete-icon fields from the item view. The lookup fails
 * with the given description if either id is missing from the item layout, and unbind nulls both
 * fields.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class DecorationCertificateFragment$DecorationCertificateViewHolder$$ViewBinder<T extends DecorationCertificateFragment.DecorationCertificateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The holder's constructor calls ButterKnife.bind, which runs this bind once for every
    // inflated grid item.
    view = finder.findRequiredView(source, R.id.selectedIV, "field 'selectedIV'");
    target.selectedIV = finder.castView(view, R.id.selectedIV, "field 'selectedIV'");
    view = finder.findRequiredView(source, R.id.deleteIV, "field 'deleteIV'");
    target.deleteIV = finder.castView(view, R.id.deleteIV, "field 'deleteIV'");
  }

  @Override
  public void unbind(T target) {
    target.selectedIV = null;
    target.deleteIV = null;
  }
}
