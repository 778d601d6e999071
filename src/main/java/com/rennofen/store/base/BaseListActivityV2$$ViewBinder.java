/*
 * Looks each view up by id, casts it to its field's type and assigns it to the screen; unbind sets
 * the same three fields back to null so the screen stops holding the views.
 */
package com.rennofen.store.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

/**
 * Binds the list screen's shared views. The screens' own binders extend this one and call super
 * first; a screen without its own binder gets this one. All three ids are required.
 */
public class BaseListActivityV2$$ViewBinder<T extends BaseListActivityV2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the field in the error raised when the view is missing or of another type.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (TextView) finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields bind set; a subclass binder clears its own.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
