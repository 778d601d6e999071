/*
 * Connects the store-creation screen's layout to its activity. bind looks up nine views by id in
 * source and casts each into the matching field of target. It then gives five clickable views a
 * debounced listener that forwards the tap to target.onClick, which uses the view id to pick the
 * action. unbind clears the same nine fields so the target stops holding the views. bind has to
 * run before the activity reads any of these fields.
 */
package com.rennofen.store.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class ToBuildStoreActivity$$ViewBinder<T extends ToBuildStoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails at bind time;
   * the quoted string names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.et_storeName, "field 'storeNameET'");
    target.storeNameET = finder.castView(view, R.id.et_storeName, "field 'storeNameET'");
    view = finder.findRequiredView(source, R.id.et_realName, "field 'realNameET'");
    target.realNameET = finder.castView(view, R.id.et_realName, "field 'realNameET'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mobileET'");
    target.mobileET = finder.castView(view, R.id.et_mobile, "field 'mobileET'");
    view = finder.findRequiredView(source, R.id.et_detailed_address, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.et_detailed_address, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.et_storeAddressDetail, "field 'storeAddressDetailET'");
    target.storeAddressDetailET = finder.castView(view, R.id.et_storeAddressDetail, "field 'storeAddressDetailET'");
    view = finder.findRequiredView(source, R.id.tv_storeArea, "field 'tvStoreArea'");
    target.tvStoreArea = finder.castView(view, R.id.tv_storeArea, "field 'tvStoreArea'");
    view = finder.findRequiredView(source, R.id.tv_storeAddress, "field 'tvStoreAddress'");
    target.tvStoreAddress = finder.castView(view, R.id.tv_storeAddress, "field 'tvStoreAddress'");
    // All five click ids route to one target.onClick, and DebouncingOnClickListener suppresses
    // rapid repeat clicks before doClick is reached.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    // target is final so the anonymous listener can still call it later, when the click happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buildFinish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.selectCityLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.selectAddressLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the nine view fields are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAddress = null;
    target.storeNameET = null;
    target.realNameET = null;
    target.mobileET = null;
    target.etDetailAddress = null;
    target.storeAddressDetailET = null;
    target.tvStoreArea = null;
    target.tvStoreAddress = null;
  }
}
