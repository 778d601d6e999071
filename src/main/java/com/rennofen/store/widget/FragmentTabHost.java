/*
 * Subclasses the support FragmentTabHost without adding behaviour, giving layouts a tag in this
 * package; the two constructors cover code and XML use.
 */
package com.rennofen.store.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab home's tab host (android.R.id.tabhost): each tab shows its fragment in
 * android.R.id.tabcontent.
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
