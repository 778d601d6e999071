/*
 * Binds the phone input of AddVIPStep1Activity by id with findRequiredView and a cast to
 * AppCompatEditText. unbind sets that field back to null.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class AddVIPStep1Activity$$ViewBinder<T extends AddVIPStep1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneET, "field 'phoneET'");
    target.phoneET = (AppCompatEditText) finder.castView(view, R.id.phoneET, "field 'phoneET'");
  }

  @Override
  public void unbind(T target) {
    target.phoneET = null;
  }
}
