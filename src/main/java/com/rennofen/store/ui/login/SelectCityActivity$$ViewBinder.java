/*
 * Binds four views of SelectCityActivity for ButterKnife: recyclerView, the city_name text as
 * locCityName, sideView and keywordET. It also forwards debounced clicks on locationCityRL to the
 * activity's onClick(View). unbind nulls those four fields.
 */
package com.rennofen.store.ui.login;

import android.view.View;

import com.rennofen.store.R;

public class SelectCityActivity$$ViewBinder<T extends com.rennofen.store.ui.login.SelectCityActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView throws if its id is missing from the layout, so binding succeeds
        // only when all five ids are present.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.city_name, "field 'locCityName'");
        target.locCityName = finder.castView(view, R.id.city_name, "field 'locCityName'");
        view = finder.findRequiredView(source, R.id.sideView, "field 'sideView'");
        target.sideView = finder.castView(view, R.id.sideView, "field 'sideView'");
        view = finder.findRequiredView(source, R.id.keywordET, "field 'keywordET'");
        target.keywordET = finder.castView(view, R.id.keywordET, "field 'keywordET'");
        // locationCityRL gets a click listener but no field, so unbind leaves it alone.
        view = finder.findRequiredView(source, R.id.locationCityRL, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.locCityName = null;
        target.sideView = null;
        target.keywordET = null;
    }
}
