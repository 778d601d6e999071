/*
 * A plain ViewPager subclass with only the two standard constructors; it changes none of
 * ViewPager's behaviour.
 */
package com.rennofen.store.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager the tabbed screens use. Callers need only the ViewPager API, so paging and the
 * offscreen page limit (at least 1 in ViewPager) are ViewPager's own; being a ViewPager also lets
 * callers swap its mScroller for a FixedSpeedScroller.
 */
public class NoPreloadViewPager extends ViewPager {

    public NoPreloadViewPager(Context context) {
        super(context);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds nothing to OnPageChangeListener, so anything implementing it can be used wherever an
     * OnPageChangeListener is expected.
     */
    public interface PageChangeListener extends OnPageChangeListener {
    }
}
