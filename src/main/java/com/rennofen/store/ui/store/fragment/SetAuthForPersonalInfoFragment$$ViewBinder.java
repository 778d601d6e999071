/*
 * Copies nine views of the personal-authentication layout into SetAuthForPersonalInfoFragment's
 * fields and routes clicks on ll_choosebank, tv_next and ll_openArea to the fragment's onClick.
 * Every lookup goes through findRequiredView, so a missing id stops binding with an error that
 * names the field or method. unbind clears the nine view fields but not the click listeners, which
 * stay on their views.
 */
package com.rennofen.store.ui.store.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SetAuthForPersonalInfoFragment$$ViewBinder<T extends SetAuthForPersonalInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field names, such as etName for et_name, appear only in the error message and do
    // not affect the lookup.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.et_card, "field 'etCard'");
    target.etCard = finder.castView(view, R.id.et_card, "field 'etCard'");
    view = finder.findRequiredView(source, R.id.tv_bankId, "field 'tvBankId'");
    target.tvBankId = finder.castView(view, R.id.tv_bankId, "field 'tvBankId'");
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen'");
    target.tvOpen = finder.castView(view, R.id.tv_open, "field 'tvOpen'");
    view = finder.findRequiredView(source, R.id.et_openAddress, "field 'etOpenAddress'");
    target.etOpenAddress = finder.castView(view, R.id.et_openAddress, "field 'etOpenAddress'");
    view = finder.findRequiredView(source, R.id.iv_openarea, "field 'ivOpenArea'");
    target.ivOpenArea = finder.castView(view, R.id.iv_openarea, "field 'ivOpenArea'");
    view = finder.findRequiredView(source, R.id.iv_bank, "field 'ivBank'");
    target.ivBank = finder.castView(view, R.id.iv_bank, "field 'ivBank'");
    // The three click views are not stored in fields; each one only gets a listener.
    view = finder.findRequiredView(source, R.id.ll_choosebank, "method 'onClick'");
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread's next posted task, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it; all three listeners call the
        // same onClick, which switches on the view id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_openArea, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the listeners set in bind keep a reference to target through their
    // closures.
    target.etName = null;
    target.etNumber = null;
    target.tvBank = null;
    target.etCard = null;
    target.tvBankId = null;
    target.tvOpen = null;
    target.etOpenAddress = null;
    target.ivOpenArea = null;
    target.ivBank = null;
  }
}
