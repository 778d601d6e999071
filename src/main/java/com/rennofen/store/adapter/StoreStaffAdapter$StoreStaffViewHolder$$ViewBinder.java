/*
 * Binds the five views of an employee row into a StoreStaffAdapter.StoreStaffViewHolder: the row
 * container, three text views and the avatar image. unbind sets each of those fields back to null.
 * Each lookup uses ButterKnife's required form, so an id missing from the layout, or a view of the
 * wrong class under it, makes bind fail instead of leaving the field null.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class StoreStaffAdapter$StoreStaffViewHolder$$ViewBinder<T extends StoreStaffAdapter.StoreStaffViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.itemLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.itemLL, "field 'itemLL'"), R.id.itemLL, "field 'itemLL'");
        target.nameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'"), R.id.nameTV, "field 'nameTV'");
        target.storeNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.storeNameTV, "field 'storeNameTV'"), R.id.storeNameTV, "field 'storeNameTV'");
        target.idTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.idTV, "field 'idTV'"), R.id.idTV, "field 'idTV'");
        target.employeeIV = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.employeeIV, "field 'employeeIV'"), R.id.employeeIV, "field 'employeeIV'");
    }

    @Override
    public void unbind(T target) {

        target.itemLL = null;
        target.nameTV = null;
        target.storeNameTV = null;
        target.idTV = null;
        target.employeeIV = null;
    }
}
