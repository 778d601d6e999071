package com.rennofen.store;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife lets one bound click through until the main looper runs the task that lets clicks
 * through again (a static flag). A test that ends without running the looper leaves bound clicks off
 * for the tests after it; the screens' tests call this first.
 */
public final class ClickDebounce {

    private ClickDebounce() {
    }

    public static void reset() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
