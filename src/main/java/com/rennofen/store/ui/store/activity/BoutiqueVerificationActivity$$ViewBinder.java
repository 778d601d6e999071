/*
 * Wires BoutiqueVerificationActivity's views to its layout. bind looks up each required view by id
 * and stores seven of them in the activity's fields. It also routes taps on the employee row, the
 * submit button and the SMS-code button to the single target.onClick. unbind clears only those
 * seven field references, and the click listeners stay on the views. bind must run after the
 * layout is inflated, because every lookup is required.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class BoutiqueVerificationActivity$$ViewBinder<T extends BoutiqueVerificationActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source and uses the quoted
        // description in its message, so a layout missing any of these ids fails at bind time
        // rather than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.productIconIV, "field 'productIconIV'");
        target.productIconIV = finder.castView(view, R.id.productIconIV, "field 'productIconIV'");
        view = (View) finder.findRequiredView(source, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
        target.boutiqueNameTV = finder.castView(view, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
        view = (View) finder.findRequiredView(source, R.id.boutiquePriceTV, "field 'boutiquePriceTV'");
        target.boutiquePriceTV = finder.castView(view, R.id.boutiquePriceTV, "field 'boutiquePriceTV'");
        view = (View) finder.findRequiredView(source, R.id.employeeTV, "field 'employeeTV'");
        target.employeeTV = finder.castView(view, R.id.employeeTV, "field 'employeeTV'");
        view = (View) finder.findRequiredView(source, R.id.mobileET, "field 'mobileET'");
        target.mobileET = finder.castView(view, R.id.mobileET, "field 'mobileET'");
        view = (View) finder.findRequiredView(source, R.id.smsAuthCodeET, "field 'smsAuthCodeET'");
        target.smsAuthCodeET = finder.castView(view, R.id.smsAuthCodeET, "field 'smsAuthCodeET'");
        view = (View) finder.findRequiredView(source, R.id.selectEmployeeLL, "field 'selectEmployeeLL' and method 'onClick'");
        target.selectEmployeeLL = finder.castView(view, R.id.selectEmployeeLL, "field 'selectEmployeeLL'");
        // DebouncingOnClickListener drops a tap while an earlier one is still pending. Its gate is
        // shared by all such listeners, so a quick double tap across the bound buttons reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The submit and SMS buttons have no field; they are looked up only to attach a listener.
        view = (View) finder.findRequiredView(source, R.id.submitBT, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.getSmsAuthCodeBT, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.productIconIV = null;
        target.boutiqueNameTV = null;
        target.boutiquePriceTV = null;
        target.employeeTV = null;
        target.mobileET = null;
        target.smsAuthCodeET = null;
        target.selectEmployeeLL = null;
    }
}
