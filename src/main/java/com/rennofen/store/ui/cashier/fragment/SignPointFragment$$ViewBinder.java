/*
 * Connects SignPointFragment's six annotated fields, covering the add-rule text and icon, the rule
 * list, the empty placeholder, the points label and the save button, to views under source; unbind
 * nulls the same six so the fragment releases them.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SignPointFragment$$ViewBinder<T extends SignPointFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is required: a missing view or a wrong view type makes findRequiredView or castView
    // fail with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.addRuleTV, "field 'addRuleTV'");
    target.addRuleTV = finder.castView(view, R.id.addRuleTV, "field 'addRuleTV'");
    view = finder.findRequiredView(source, R.id.addRuleIV, "field 'addRuleIV'");
    target.addRuleIV = finder.castView(view, R.id.addRuleIV, "field 'addRuleIV'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyViewTV, "field 'emptyViewTV'");
    target.emptyViewTV = finder.castView(view, R.id.emptyViewTV, "field 'emptyViewTV'");
    view = finder.findRequiredView(source, R.id.integralTV, "field 'integralTV'");
    target.integralTV = finder.castView(view, R.id.integralTV, "field 'integralTV'");
    view = finder.findRequiredView(source, R.id.saveStatisticsBT, "field 'saveStatisticsBT'");
    target.saveStatisticsBT = finder.castView(view, R.id.saveStatisticsBT, "field 'saveStatisticsBT'");
  }

  /**
   * After this, any use of these fields meets null rather than a stale view.
   */
  @Override public void unbind(T target) {
    target.addRuleTV = null;
    target.addRuleIV = null;
    target.recyclerView = null;
    target.emptyViewTV = null;
    target.integralTV = null;
    target.saveStatisticsBT = null;
  }
}
