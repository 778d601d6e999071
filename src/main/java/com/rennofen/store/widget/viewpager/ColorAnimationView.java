/*
 * A view that is also a page-change listener. Each scroll step blends the background between the
 * current page's colour and the next page's colour, and every callback is then passed on to one
 * downstream listener.
 */
package com.rennofen.store.widget.viewpager;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A background for a guide's pages: its colour moves from one page's colour to the next's as the
 * pager is swiped. It listens to the pager itself and hands each event on to the listener set
 * with setOnPageChangeListener.
 */
public class ColorAnimationView extends View implements ViewPager.OnPageChangeListener {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    /**
     * Empty until setViewPager is called, so scrolls before then change no colour.
     */
    private int[] colors = new int[0];
    private int count;
    private ViewPager.OnPageChangeListener listener;

    public ColorAnimationView(Context context) {
        this(context, null);
    }

    public ColorAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Colours for the pages from the first on; pages past the last colour keep the last one.
     */
    public void setViewPager(ViewPager pager, int count, int... colors) {
        this.count = count;
        this.colors = colors;
        // The background starts at the first colour, so the view shows the right colour before any
        // scroll.
        pager.addOnPageChangeListener(this);
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int colorAt(int position) {
        // Clamps the position to count and to the last colour. With three colours and count 3,
        // position 3 gives min(3, 3) = 3, then min(3, 2) = 2, which is the last colour.
        return colors[Math.max(0, Math.min(Math.min(position, count), colors.length - 1))];
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (colors.length > 0) {
            // positionOffset runs from 0 to 1 between the page at position and the next page, so
            // 0.5 gives the colour halfway between their two colours.
            setBackgroundColor((Integer) evaluator.evaluate(positionOffset, colorAt(position), colorAt(position + 1)));
        }
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
