/*
 * Connects CreateStoreActivity's layout to its fields and click handler for ButterKnife. bind
 * looks up nine views by id into the activity's fields and gives eight views click listeners. Each
 * listener forwards to the single target.onClick, which switches on the clicked view's id.
 * ll_camera and rl_camera are both stored and clickable; the other six clickable views are wired
 * but not stored. unbind clears the stored fields only.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class CreateStoreActivity$$ViewBinder<T extends com.rennofen.store.ui.store.activity.CreateStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, quoting the
    // description string in its message, so every bound id must exist in the layout. castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_storeCategory, "field 'tv_storeCategory'");
    target.tv_storeCategory = finder.castView(view, R.id.tv_storeCategory, "field 'tv_storeCategory'");
    view = finder.findRequiredView(source, R.id.tv_storeArea, "field 'tvStoreArea'");
    target.tvStoreArea = finder.castView(view, R.id.tv_storeArea, "field 'tvStoreArea'");
    view = finder.findRequiredView(source, R.id.tv_storeAddress, "field 'tvStoreAddress'");
    target.tvStoreAddress = finder.castView(view, R.id.tv_storeAddress, "field 'tvStoreAddress'");
    view = finder.findRequiredView(source, R.id.et_storeName, "field 'et_storeName'");
    target.et_storeName = finder.castView(view, R.id.et_storeName, "field 'et_storeName'");
    view = finder.findRequiredView(source, R.id.et_storeAddressDetail, "field 'et_storeAddressDetail'");
    target.et_storeAddressDetail = finder.castView(view, R.id.et_storeAddressDetail, "field 'et_storeAddressDetail'");
    view = finder.findRequiredView(source, R.id.iv_storeImg, "field 'iv_storeImg'");
    target.iv_storeImg = finder.castView(view, R.id.iv_storeImg, "field 'iv_storeImg'");
    view = finder.findRequiredView(source, R.id.ll_camera, "field 'll_camera' and method 'onClick'");
    target.ll_camera = finder.castView(view, R.id.ll_camera, "field 'll_camera'");
    // ButterKnife's debouncing listener drops further clicks until the main thread runs its loop
    // again, and this holds across all such listeners, so a fast double tap cannot reach onClick
    // twice. The activity adds its own per-id check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_camera, "field 'rl_camera' and method 'onClick'");
    target.rl_camera = finder.castView(view, R.id.rl_camera, "field 'rl_camera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound only for their click keep no field, but their ids still reach the same onClick
    // switch.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_storeCategory, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.selectCityLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.selectAddressLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the stored view fields so the activity holds no view references after unbinding. The
   * listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tv_storeCategory = null;
    target.tvStoreArea = null;
    target.tvStoreAddress = null;
    target.et_storeName = null;
    target.et_storeAddressDetail = null;
    target.iv_storeImg = null;
    target.ll_camera = null;
    target.rl_camera = null;
  }
}
