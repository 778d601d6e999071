/*
 * Looks up the tab strip, pager and right-hand icon for an ExtractActivityV2 and stores them in
 * its fields, then clears those fields on unbind. Each lookup uses findRequiredView, so bind must
 * complete before the activity's initViews uses these fields.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class ExtractActivityV2$$ViewBinder<T extends ExtractActivityV2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.rightTV, "field 'rightTV'");
    target.rightTV = finder.castView(view, R.id.rightTV, "field 'rightTV'");
  }

  /**
   * Nulls each field set in bind so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewpager = null;
    target.rightTV = null;
  }
}
