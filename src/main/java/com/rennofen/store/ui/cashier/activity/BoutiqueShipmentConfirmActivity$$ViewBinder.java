/*
 * Wires the confirm screen's views into BoutiqueShipmentConfirmActivity. bind looks up each
 * required view by id and casts it into the matching activity field. Taps on the address row, the
 * submit button and the code button all go to the activity's single onClick, which switches on the
 * view id. unbind nulls the fields afterwards. The getCodeBT view gets a listener but no field, so
 * unbind has nothing to clear for it.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class BoutiqueShipmentConfirmActivity$$ViewBinder<T extends BoutiqueShipmentConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for the three views that need both a field and a listener, so each
        // listener is attached right after that view's own lookup.
        View view;
        // findRequiredView throws if the layout lacks this id; the description string names the
        // field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.selectAddressLL, "field 'selectAddressLL' and method 'onClick'");
        target.selectAddressLL = (LinearLayout) finder.castView(view, R.id.selectAddressLL, "field 'selectAddressLL'");
        // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous
        // one has been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.storeSnTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.storeSnTV, "field 'storeSnTV'"), R.id.storeSnTV, "field 'storeSnTV'");
        // bossNameET and bossMobileEV are bound as TextView even though the user edits them; the
        // activity only reads and sets their text.
        target.bossNameET = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bossNameET, "field 'bossNameET'"), R.id.bossNameET, "field 'bossNameET'");
        target.bossMobileEV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bossMobileEV, "field 'bossMobileEV'"), R.id.bossMobileEV, "field 'bossMobileEV'");
        target.storeAddressDetailsTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.storeAddressDetailsTV, "field 'storeAddressDetailsTV'"), R.id.storeAddressDetailsTV, "field 'storeAddressDetailsTV'");
        target.storeAddressTwoDetailsET = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.storeAddressTwoDetailsET, "field 'storeAddressTwoDetailsET'"), R.id.storeAddressTwoDetailsET, "field 'storeAddressTwoDetailsET'");
        target.getCodeET = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.getCodeET, "field 'getCodeET'"), R.id.getCodeET, "field 'getCodeET'");
        target.remarkET = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.remarkET, "field 'remarkET'"), R.id.remarkET, "field 'remarkET'");
        view = (View) finder.findRequiredView(source, R.id.submitBT, "field 'submitBT' and method 'onClick'");
        target.submitBT = (Button) finder.castView(view, R.id.submitBT, "field 'submitBT'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        // Only a click handler is bound here, because the activity has no getCodeBT field.
        view = (View) finder.findRequiredView(source, R.id.getCodeBT, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.selectAddressLL = null;
        target.storeSnTV = null;
        target.bossNameET = null;
        target.bossMobileEV = null;
        target.storeAddressDetailsTV = null;
        target.storeAddressTwoDetailsET = null;
        target.getCodeET = null;
        target.remarkET = null;
        target.submitBT = null;
        target.recyclerView = null;
    }
}
