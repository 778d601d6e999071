/*
 * Binds the point settings screen's tab strip and pager by id into the activity's tabLayout and
 * viewpager fields. Both lookups are required, so each id must exist in the layout. unbind sets
 * the two fields back to null.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class PointSettingActivity$$ViewBinder<T extends PointSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewpager = null;
  }
}
