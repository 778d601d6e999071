/*
 * Binds the store-verification screen. Ten required views go into the activity's fields. Clicks on
 * the return view, the search button and the certification button reach the activity's onClick
 * through debouncing listeners. A layout missing any of these ids fails as soon as bind runs, and
 * unbind clears the ten fields but leaves the listeners attached.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SearchStoreActivity$$ViewBinder<T extends SearchStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.ll_searchInfo, "field 'll_searchInfo'");
    target.ll_searchInfo = finder.castView(view, R.id.ll_searchInfo, "field 'll_searchInfo'");
    // One lookup serves both the field and the click listener, and the description names both uses
    // so a failure message mentions each.
    view = finder.findRequiredView(source, R.id.btn_certification, "field 'btn_certification' and method 'onClick'");
    target.btn_certification = finder.castView(view, R.id.btn_certification, "field 'btn_certification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'tv_storeName'");
    target.tv_storeName = finder.castView(view, R.id.tv_storeName, "field 'tv_storeName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.et_idCard, "field 'et_idCard'");
    target.et_idCard = finder.castView(view, R.id.et_idCard, "field 'et_idCard'");
    // The return view and the search button only get listeners; no field keeps a reference to
    // them.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This debouncing listener runs before the activity's own ClickUtils2 fast-click check, so a
    // repeat tap has to pass both.
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Sets all ten fields to null so the activity holds no views after unbinding; the click
    // listeners remain on the views.
    target.tvTitle = null;
    target.et_code = null;
    target.tv_error = null;
    target.ll_searchInfo = null;
    target.btn_certification = null;
    target.tv_storeName = null;
    target.tv_code = null;
    target.tv_time = null;
    target.tv_name = null;
    target.et_idCard = null;
  }
}
