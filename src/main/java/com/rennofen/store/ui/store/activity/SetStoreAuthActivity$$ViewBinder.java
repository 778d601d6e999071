/*
 * Connects SetStoreAuthActivity to its layout. bind stores the title and the two info rows into
 * the target's fields, then gives title_return, ll_auth_personal and ll_auth_enterprise debounced
 * listeners. Each listener forwards to the target's onClick, which picks an action by view id.
 * unbind nulls the three stored fields but leaves the listeners in place.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SetStoreAuthActivity$$ViewBinder<T extends com.rennofen.store.ui.store.activity.SetStoreAuthActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The two rows are kept as fields because the activity shows or hides them after its network
    // responses arrive.
    view = finder.findRequiredView(source, R.id.ll_idInfo, "field 'll_idInfo'");
    target.ll_idInfo = finder.castView(view, R.id.ll_idInfo, "field 'll_idInfo'");
    view = finder.findRequiredView(source, R.id.ll_storeInfo, "field 'll_storeInfo'");
    target.ll_storeInfo = finder.castView(view, R.id.ll_storeInfo, "field 'll_storeInfo'");
    // The three clickable rows are looked up only for their listeners; none of them is stored.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_auth_personal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_auth_enterprise, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ll_idInfo = null;
    target.ll_storeInfo = null;
  }
}
