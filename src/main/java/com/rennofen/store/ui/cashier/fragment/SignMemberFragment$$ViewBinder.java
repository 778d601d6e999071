/*
 * Connects SignMemberFragment's four annotated fields to their views: bind looks up each id under
 * source and stores the cast view in target, and unbind clears the same fields so the fragment
 * stops holding views after teardown.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignMemberFragment$$ViewBinder<T extends SignMemberFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error; castView likewise reports a view of the wrong type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.sign_num, "field 'sign_num'");
    target.sign_num = finder.castView(view, R.id.sign_num, "field 'sign_num'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.saveStatisticsBT, "field 'saveStatisticsBT'");
    target.saveStatisticsBT = finder.castView(view, R.id.saveStatisticsBT, "field 'saveStatisticsBT'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.sign_num = null;
    target.refreshLayout = null;
    target.saveStatisticsBT = null;
  }
}
