/*
 * Connects the store-info fragment's view fields and click handling to its inflated layout. bind
 * looks up each of the twenty-two field views by resource id in source, casts it to the field's
 * declared type and stores it on target. It then attaches a debouncing click listener to five
 * container views, and each listener forwards the clicked view to target.onClick. unbind clears
 * the same twenty-two field references so target stops holding the views. bind must run before the
 * fragment reads any bound field.
 */
package com.rennofen.store.ui.store.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

/**
 * Generic over T, so the same binder serves the fragment and any subclass of it;
 * ButterKnife.ViewBinder requires both bind and unbind.
 */
public class SetAuthForStoreInfoFragment$$ViewBinder<T extends com.rennofen.store.ui.store.fragment.SetAuthForStoreInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only holds the latest untyped result until the following cast
    // stores it.
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description names
    // the field in that error, so a layout without tv_bankName fails here at bind time rather than
    // later with a null field.
    view = finder.findRequiredView(source, R.id.tv_bankName, "field 'tvBankName'");
    // castView converts the view to the field's type, here TextView; a layout whose tv_bankName is
    // some other widget fails at this point.
    target.tvBankName = finder.castView(view, R.id.tv_bankName, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_bankId, "field 'tvBankId'");
    target.tvBankId = finder.castView(view, R.id.tv_bankId, "field 'tvBankId'");
    view = finder.findRequiredView(source, R.id.tv_pvId, "field 'tvPvId'");
    target.tvPvId = finder.castView(view, R.id.tv_pvId, "field 'tvPvId'");
    view = finder.findRequiredView(source, R.id.tv_cityId, "field 'tvCityId'");
    target.tvCityId = finder.castView(view, R.id.tv_cityId, "field 'tvCityId'");
    view = finder.findRequiredView(source, R.id.tv_areaId, "field 'tvAreaId'");
    target.tvAreaId = finder.castView(view, R.id.tv_areaId, "field 'tvAreaId'");
    view = finder.findRequiredView(source, R.id.tv_accountRegion, "field 'tvAccountRegion'");
    target.tvAccountRegion = finder.castView(view, R.id.tv_accountRegion, "field 'tvAccountRegion'");
    view = finder.findRequiredView(source, R.id.et_branchName, "field 'etBranchName'");
    target.etBranchName = finder.castView(view, R.id.et_branchName, "field 'etBranchName'");
    view = finder.findRequiredView(source, R.id.et_bankNumber, "field 'etBankNumber'");
    target.etBankNumber = finder.castView(view, R.id.et_bankNumber, "field 'etBankNumber'");
    view = finder.findRequiredView(source, R.id.et_storeAddressDetail, "field 'etStoreAddressDetail'");
    target.etStoreAddressDetail = finder.castView(view, R.id.et_storeAddressDetail, "field 'etStoreAddressDetail'");
    view = finder.findRequiredView(source, R.id.et_companyName, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_companyName, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_businessLicense, "field 'etBusinessLicense'");
    target.etBusinessLicense = finder.castView(view, R.id.et_businessLicense, "field 'etBusinessLicense'");
    view = finder.findRequiredView(source, R.id.et_legalName, "field 'etLegalName'");
    target.etLegalName = finder.castView(view, R.id.et_legalName, "field 'etLegalName'");
    view = finder.findRequiredView(source, R.id.et_identityNum, "field 'etIdentityNum'");
    target.etIdentityNum = finder.castView(view, R.id.et_identityNum, "field 'etIdentityNum'");
    // The four image views are bound like the text fields; the fragment hides them when storeState
    // is 1 or 2.
    view = finder.findRequiredView(source, R.id.iv_openArea, "field 'ivOpenArea'");
    target.ivOpenArea = finder.castView(view, R.id.iv_openArea, "field 'ivOpenArea'");
    view = finder.findRequiredView(source, R.id.iv_bank, "field 'ivBank'");
    target.ivBank = finder.castView(view, R.id.iv_bank, "field 'ivBank'");
    view = finder.findRequiredView(source, R.id.iv_city, "field 'ivCity'");
    target.ivCity = finder.castView(view, R.id.iv_city, "field 'ivCity'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'");
    target.ivAddress = finder.castView(view, R.id.iv_address, "field 'ivAddress'");
    view = finder.findRequiredView(source, R.id.tv_storeArea, "field 'tvStoreArea'");
    target.tvStoreArea = finder.castView(view, R.id.tv_storeArea, "field 'tvStoreArea'");
    view = finder.findRequiredView(source, R.id.tv_storeAddress, "field 'tvStoreAddress'");
    target.tvStoreAddress = finder.castView(view, R.id.tv_storeAddress, "field 'tvStoreAddress'");
    view = finder.findRequiredView(source, R.id.tv_latitude, "field 'tvLatitude'");
    target.tvLatitude = finder.castView(view, R.id.tv_latitude, "field 'tvLatitude'");
    view = finder.findRequiredView(source, R.id.tv_longitude, "field 'tvLongitude'");
    target.tvLongitude = finder.castView(view, R.id.tv_longitude, "field 'tvLongitude'");
    // From here, views are looked up only to attach listeners and are not stored; the description
    // "method 'onClick'" names the handler a missing container was meant for.
    view = finder.findRequiredView(source, R.id.ll_choosebank, "method 'onClick'");
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself,
    // then calls doClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, which tells them apart by the view's
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_openArea, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // selectCityLL and selectAddressLL open activities rather than dialogs; their results come
    // back through the fragment's event subscriptions.
    view = finder.findRequiredView(source, R.id.selectCityLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectAddressLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared; the five click listeners stay attached to their views
    // and still reference target.
    target.tvBankName = null;
    target.tvAddress = null;
    target.tvBankId = null;
    target.tvPvId = null;
    target.tvCityId = null;
    target.tvAreaId = null;
    target.tvAccountRegion = null;
    target.etBranchName = null;
    target.etBankNumber = null;
    target.etStoreAddressDetail = null;
    target.etCompanyName = null;
    target.etBusinessLicense = null;
    target.etLegalName = null;
    target.etIdentityNum = null;
    target.ivOpenArea = null;
    target.ivBank = null;
    target.ivCity = null;
    target.ivAddress = null;
    target.tvStoreArea = null;
    target.tvStoreAddress = null;
    target.tvLatitude = null;
    target.tvLongitude = null;
  }
}
