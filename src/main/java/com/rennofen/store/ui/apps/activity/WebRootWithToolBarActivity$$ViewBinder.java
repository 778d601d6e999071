/*
 * Binds the appbar and titleTV views of WebRootWithToolBarActivity for ButterKnife. bind looks up
 * each view by id in the source as a required view and casts it into the target's field. unbind
 * clears both fields so the activity no longer holds the views.
 */
package com.rennofen.store.ui.apps.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class WebRootWithToolBarActivity$$ViewBinder<T extends WebRootWithToolBarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.appbar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
        target.titleTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'"), R.id.titleTV, "field 'titleTV'");
    }

    @Override
    public void unbind(T target) {
        target.appbar = null;
        target.titleTV = null;
    }
}
