/*
 * Connects the item container, title and subtitle fields of an address row holder to their views,
 * and clears them in unbind.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class PoiAddressAdapter$StoreStaffViewHolder$$ViewBinder<T extends PoiAddressAdapter.StoreStaffViewHolder> implements ButterKnife.ViewBinder<T> {


  
  /**
   * Looks each view up by id in source, failing with the quoted field text if the layout lacks it,
   * and then casts it to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.itemLL, "field 'itemLL'");
    target.itemLL = finder.castView(view, R.id.itemLL, "field 'itemLL'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.subTitleTV, "field 'subTitleTV'");
    target.subTitleTV = finder.castView(view, R.id.subTitleTV, "field 'subTitleTV'");
  }

  @Override public void unbind(T target) {
    target.itemLL = null;
    target.titleTV = null;
    target.subTitleTV = null;
  }
}
