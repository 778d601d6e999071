/*
 * Fills the six view fields of a SignInPointFragment from an inflated layout and empties them
 * again. bind looks up each id through the finder, which requires the view to exist, and casts the
 * view to the field's declared type. unbind sets the same six fields to null, so the fragment
 * stops holding the views. The fields are therefore usable only between a bind and the next
 * unbind.
 */
package com.rennofen.store.ui.store.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SignInPointFragment$$ViewBinder<T extends SignInPointFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each lookup passes the id twice and a field description, so that a missing view or a
        // wrong type can be reported by field name.
        target.addRuleTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.addRuleTV, "field 'addRuleTV'"), R.id.addRuleTV, "field 'addRuleTV'");
        target.addRuleIV = (ImageView) finder.castView(finder.findRequiredView(source, R.id.addRuleIV, "field 'addRuleIV'"), R.id.addRuleIV, "field 'addRuleIV'");
        target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.emptyViewTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.emptyViewTV, "field 'emptyViewTV'"), R.id.emptyViewTV, "field 'emptyViewTV'");
        target.integralTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.integralTV, "field 'integralTV'"), R.id.integralTV, "field 'integralTV'");
        target.saveStatisticsBT = (Button) finder.castView(finder.findRequiredView(source, R.id.saveStatisticsBT, "field 'saveStatisticsBT'"), R.id.saveStatisticsBT, "field 'saveStatisticsBT'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the old views be released; any read after unbind gets null.
        target.addRuleTV = null;
        target.addRuleIV = null;
        target.recyclerView = null;
        target.emptyViewTV = null;
        target.integralTV = null;
        target.saveStatisticsBT = null;
    }
}
