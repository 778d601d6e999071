/*
 * A Scroller whose scroll duration a caller can fix. It is meant to replace a pager's scroller.
 */
package com.rennofen.store.widget.viewpager;

import android.content.Context;
import android.widget.Scroller;

/**
 * A Scroller that runs every scroll for the duration set with setScrollDuration, in ms. A
 * negative duration keeps the duration the ViewPager asks for.
 */
public class FixedSpeedScroller extends Scroller {

    private int scrollDuration = -1;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Example: the pager asks for 600 ms. After setScrollDuration(1000) the scroll runs 1000
        // ms; with the default -1 it runs 600 ms.
        super.startScroll(startX, startY, dx, dy, scrollDuration < 0 ? duration : scrollDuration);
    }
}
