/*
 * Connects the member detail screen to its layout. bind looks up each view by id in the source,
 * casts it into the matching field of the target activity, and attaches click listeners that all
 * forward to the one target.onClick, which then switches on the view id. birthTV and rightTV are
 * kept as fields and are also clickable. nameLL, birthLL, addressLL, remarkLL and callBT only get
 * listeners. unbind clears the eight view fields so the activity stops holding those views.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class OrlistatVIPInfoActivity$$ViewBinder<T extends OrlistatVIPInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the layout has no view with that id,
    // so every id bound here must exist in the layout the target inflates.
    target.remarkTV = finder.castView((View) finder.findRequiredView(source, R.id.remarkTV, "field 'remarkTV'"), R.id.remarkTV, "field 'remarkTV'");
    target.addressTV = finder.castView((View) finder.findRequiredView(source, R.id.addressTV, "field 'addressTV'"), R.id.addressTV, "field 'addressTV'");
    View view;
    // One lookup serves both the field and its click listener, and the local view variable is
    // reused for each later lookup in this method.
    view = (View) finder.findRequiredView(source, R.id.birthTV, "field 'birthTV' and method 'onClick'");
    target.birthTV = finder.castView(view, R.id.birthTV, "field 'birthTV'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on a control runs
    // the target's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rightTV, "field 'rightTV' and method 'onClick'");
    target.rightTV = finder.castView(view, R.id.rightTV, "field 'rightTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.memberNameTV = finder.castView((View) finder.findRequiredView(source, R.id.memberNameTV, "field 'memberNameTV'"), R.id.memberNameTV, "field 'memberNameTV'");
    target.memberMobileTV = finder.castView((View) finder.findRequiredView(source, R.id.memberMobileTV, "field 'memberMobileTV'"), R.id.memberMobileTV, "field 'memberMobileTV'");
    target.maleRB = finder.castView((View) finder.findRequiredView(source, R.id.maleRB, "field 'maleRB'"), R.id.maleRB, "field 'maleRB'");
    target.femaleRB = finder.castView((View) finder.findRequiredView(source, R.id.femaleRB, "field 'femaleRB'"), R.id.femaleRB, "field 'femaleRB'");
    // These container rows are bound for clicks only, and no field keeps them, which is why unbind
    // has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.nameLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.birthLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.addressLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.remarkLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.callBT, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the click listeners set in bind stay on the views.
    target.remarkTV = null;
    target.addressTV = null;
    target.birthTV = null;
    target.rightTV = null;
    target.memberNameTV = null;
    target.memberMobileTV = null;
    target.maleRB = null;
    target.femaleRB = null;
  }
}
