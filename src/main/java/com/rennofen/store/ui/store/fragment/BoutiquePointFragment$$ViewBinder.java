/*
 * Copies the six views of BoutiquePointFragment's layout into its fields and clears them again.
 * bind looks up each id in source through the ButterKnife Finder, which raises an error naming the
 * field when the id is absent, then casts the view to the field's declared type. unbind sets each
 * field back to null so the fragment keeps no reference to a torn-down view.
 */
package com.rennofen.store.ui.store.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class BoutiquePointFragment$$ViewBinder<T extends BoutiquePointFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.typeSpinner, "field 'typeSpinner'");
    // castView takes its target type from the assignment, so a layout view that is not a Spinner
    // fails here at bind time rather than at first use.
    target.typeSpinner = finder.castView(view, R.id.typeSpinner, "field 'typeSpinner'");
    view = finder.findRequiredView(source, R.id.pointET, "field 'pointET'");
    target.pointET = finder.castView(view, R.id.pointET, "field 'pointET'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.integralTV, "field 'integralTV'");
    target.integralTV = finder.castView(view, R.id.integralTV, "field 'integralTV'");
    view = finder.findRequiredView(source, R.id.settingStatusTV, "field 'settingStatusTV'");
    target.settingStatusTV = finder.castView(view, R.id.settingStatusTV, "field 'settingStatusTV'");
    view = finder.findRequiredView(source, R.id.saveSettingBT, "field 'saveSettingBT'");
    target.saveSettingBT = finder.castView(view, R.id.saveSettingBT, "field 'saveSettingBT'");
  }

  @Override
  public void unbind(T target) {
    target.typeSpinner = null;
    target.pointET = null;
    target.recyclerView = null;
    target.integralTV = null;
    target.settingStatusTV = null;
    target.saveSettingBT = null;
  }
}
