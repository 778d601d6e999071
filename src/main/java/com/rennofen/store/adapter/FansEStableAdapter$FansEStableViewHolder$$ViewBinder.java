/*
 * Fills the six TextView fields of a FansEStableAdapter row holder from the row's view tree, then
 * clears them again. bind looks up each view by resource id through the ButterKnife Finder and
 * casts it to TextView. The quoted field name goes into the error raised when an id is missing or
 * the view has another type. unbind sets every field back to null.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class FansEStableAdapter$FansEStableViewHolder$$ViewBinder<T extends FansEStableAdapter.FansEStableViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    // Each lookup uses findRequiredView, so a layout without one of these ids fails while the
    // holder is being built rather than leaving a null field for onBindViewHolder to hit.
    holder.tt_idTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tt_idTV, "field 'tt_idTV'"), R.id.tt_idTV, "field 'tt_idTV'"));
    holder.cardnumTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.cardnumTV, "field 'cardnumTV'"), R.id.cardnumTV, "field 'cardnumTV'"));
    holder.type_ecard_moneTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.type_ecard_moneTV, "field 'type_ecard_moneTV'"), R.id.type_ecard_moneTV, "field 'type_ecard_moneTV'"));
    holder.activitynumTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.activitynumTV, "field 'activitynumTV'"), R.id.activitynumTV, "field 'activitynumTV'"));
    holder.unactivitynumTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.unactivitynumTV, "field 'unactivitynumTV'"), R.id.unactivitynumTV, "field 'unactivitynumTV'"));
    holder.intervalTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.intervalTV, "field 'intervalTV'"), R.id.intervalTV, "field 'intervalTV'"));
  }

  @Override
  public void unbind(T holder)
  {
    // After unbind the holder keeps no references to the views, and any later use of these fields
    // sees null.
    holder.tt_idTV = null;
    holder.cardnumTV = null;
    holder.type_ecard_moneTV = null;
    holder.activitynumTV = null;
    holder.unactivitynumTV = null;
    holder.intervalTV = null;
  }
}
