/*
 * A plain ViewPager subclass with the two standard constructors, the second being the one layout
 * inflation calls for XML tags.
 */
package com.rennofen.store.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager under the login screen's tab row (MySlidingTabLayout follows it).
 */
public class FollowViewPager extends ViewPager {

    public FollowViewPager(Context context) {
        super(context);
    }

    public FollowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
