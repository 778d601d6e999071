/*
 * Binds the eight view fields of VIPCardAdapter.VIPCardViewHolder. For each id it finds the view
 * in the inflated item, failing with the quoted field description if the view is missing, and
 * casts it to the field's declared type. unbind sets all eight back to null.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class VIPCardAdapter$VIPCardViewHolder$$ViewBinder<T extends VIPCardAdapter.VIPCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is independent of the others, so their order has no effect.
    view = finder.findRequiredView(source, R.id.cardDateTV, "field 'cardDateTV'");
    target.cardDateTV = finder.castView(view, R.id.cardDateTV, "field 'cardDateTV'");
    view = finder.findRequiredView(source, R.id.cardDiscountTV, "field 'cardDiscountTV'");
    target.cardDiscountTV = finder.castView(view, R.id.cardDiscountTV, "field 'cardDiscountTV'");
    view = finder.findRequiredView(source, R.id.cardDiscountHintTV, "field 'cardDiscountHintTV'");
    target.cardDiscountHintTV = finder.castView(view, R.id.cardDiscountHintTV, "field 'cardDiscountHintTV'");
    view = finder.findRequiredView(source, R.id.cardNameTV, "field 'cardNameTV'");
    target.cardNameTV = finder.castView(view, R.id.cardNameTV, "field 'cardNameTV'");
    view = finder.findRequiredView(source, R.id.scanTV, "field 'scanTV'");
    target.scanTV = finder.castView(view, R.id.scanTV, "field 'scanTV'");
    // The adapter sets background drawables on cardContainerLL and scanRL. They must really be the
    // LinearLayout and RelativeLayout the fields declare, or castView fails here.
    view = finder.findRequiredView(source, R.id.cardContainerLL, "field 'cardContainerLL'");
    target.cardContainerLL = finder.castView(view, R.id.cardContainerLL, "field 'cardContainerLL'");
    view = finder.findRequiredView(source, R.id.scanRL, "field 'scanRL'");
    target.scanRL = finder.castView(view, R.id.scanRL, "field 'scanRL'");
    // topRL is one of the two tap targets that open the card detail screen.
    view = finder.findRequiredView(source, R.id.topRL, "field 'topRL'");
    target.topRL = finder.castView(view, R.id.topRL, "field 'topRL'");
  }

  /**
   * After unbind the holder's view fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.cardDateTV = null;
    target.cardDiscountTV = null;
    target.cardDiscountHintTV = null;
    target.cardNameTV = null;
    target.scanTV = null;
    target.cardContainerLL = null;
    target.scanRL = null;
    target.topRL = null;
  }
}
