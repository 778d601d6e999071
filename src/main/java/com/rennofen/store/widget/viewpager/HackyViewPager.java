/*
 * Both touch entry points wrap ViewPager's own handling, so paging keeps working and only the
 * failing event is lost.
 */
package com.rennofen.store.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable pages: ViewPager throws IllegalArgumentException ("pointerIndex out of
 * range") when a pinch ends inside it; this one drops that touch instead.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the event is not intercepted, so it stays with the page's
            // child view.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The failing event counts as not handled.
            return false;
        }
    }
}
