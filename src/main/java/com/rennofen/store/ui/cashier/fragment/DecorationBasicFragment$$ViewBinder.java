/*
 * Binds the fragment's four image views and its introduction text field by resource id, and routes
 * taps on the four images and on the submit button to the fragment's single onClick method. Every
 * listener is a DebouncingOnClickListener, so rapid repeated taps are collapsed before they reach
 * the fragment. unbind clears only the bound fields.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class DecorationBasicFragment$$ViewBinder<T extends DecorationBasicFragment> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout; the description string
    // names the field and method for that error.
    view = finder.findRequiredView(source, R.id.image0IV, "field 'image0IV' and method 'onClick'");
    target.image0IV = finder.<ImageView>castView(view, R.id.image0IV, "field 'image0IV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image1IV, "field 'image1IV' and method 'onClick'");
    target.image1IV = finder.<ImageView>castView(view, R.id.image1IV, "field 'image1IV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image2IV, "field 'image2IV' and method 'onClick'");
    target.image2IV = finder.<ImageView>castView(view, R.id.image2IV, "field 'image2IV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image3IV, "field 'image3IV' and method 'onClick'");
    target.image3IV = finder.<ImageView>castView(view, R.id.image3IV, "field 'image3IV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.storeIntroduceTV, "field 'storeIntroduceTV'");
    target.storeIntroduceTV = finder.<EditText>castView(view, R.id.storeIntroduceTV, "field 'storeIntroduceTV'");
    // The submit button has no field on the fragment, so only a listener is attached here and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submitBT, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind are not removed here.
    target.image0IV = null;
    target.image1IV = null;
    target.image2IV = null;
    target.image3IV = null;
    target.storeIntroduceTV = null;
  }
}
