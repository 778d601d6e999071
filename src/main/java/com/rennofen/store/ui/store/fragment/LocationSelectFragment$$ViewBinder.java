/*
 * Copies tabLayout and recyclerView from source into LocationSelectFragment's fields through the
 * ButterKnife Finder, failing with the field's name if an id is missing, and nulls both in unbind.
 */
package com.rennofen.store.ui.store.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.flyco.tablayout.CommonTabLayout;

public class LocationSelectFragment$$ViewBinder<T extends LocationSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the views and their listeners are left as they are.
    target.tabLayout = null;
    target.recyclerView = null;
  }
}
