package com.rennofen.store.ui.cashier.activity;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's click listeners share one static "enabled" flag that a click clears until the main
 * looper runs again; a test that ends right after such a click leaves it cleared for the next test
 * in the same sandbox. Call before a test's first click, and after the test.
 */
final class ButterKnifeClicks {

    static void enable() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
