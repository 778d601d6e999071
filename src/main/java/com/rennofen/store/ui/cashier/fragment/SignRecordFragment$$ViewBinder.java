/*
 * ButterKnife binder for SignRecordFragment. It finds the recyclerView, sign_num and refreshLayout
 * views by id in the source, casts each one to its field's type and assigns it to the fragment's
 * field. Each lookup passes the field's name so the finder can name it in its error. unbind clears
 * the same three fields.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignRecordFragment$$ViewBinder<T extends com.rennofen.store.ui.cashier.fragment.SignRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.sign_num, "field 'sign_num'");
    target.sign_num = finder.<TextView>castView(view, R.id.sign_num, "field 'sign_num'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.<SmartRefreshLayout>castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Nulling the fields keeps the fragment from holding the views after its view hierarchy is gone.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.sign_num = null;
    target.refreshLayout = null;
  }
}
