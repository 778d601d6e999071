/*
 * Connects the four view fields of VIPCardSimpleAdapter.VIPCardSimpleViewHolder to the item layout
 * by id and clears them in unbind. Each findRequiredView fails with the quoted field description
 * when an id is absent, and castView gives the view the field's type.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class VIPCardSimpleAdapter$VIPCardSimpleViewHolder$$ViewBinder<T extends VIPCardSimpleAdapter.VIPCardSimpleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardDateTV, "field 'cardDateTV'");
    target.cardDateTV = finder.castView(view, R.id.cardDateTV, "field 'cardDateTV'");
    // itemLL and statusRB are the two views the adapter attaches its toggle listener to, so both
    // ids must be present.
    view = finder.findRequiredView(source, R.id.itemLL, "field 'itemLL'");
    target.itemLL = finder.castView(view, R.id.itemLL, "field 'itemLL'");
    view = finder.findRequiredView(source, R.id.cardNameTV, "field 'cardNameTV'");
    target.cardNameTV = finder.castView(view, R.id.cardNameTV, "field 'cardNameTV'");
    view = finder.findRequiredView(source, R.id.statusRB, "field 'statusRB'");
    target.statusRB = finder.castView(view, R.id.statusRB, "field 'statusRB'");
  }

  /**
   * Clearing all four releases the row's views from the holder.
   */
  @Override public void unbind(T target) {
    target.cardDateTV = null;
    target.itemLL = null;
    target.cardNameTV = null;
    target.statusRB = null;
  }
}
