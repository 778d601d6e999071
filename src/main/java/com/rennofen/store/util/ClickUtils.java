/*
 * Drops clicks that come within a second of the last accepted one, using one static timestamp
 * shared by every caller, so a fast click on one button also blocks a click on another.
 */
package com.rennofen.store.util;

/**
 * 防重复点击
 */
public class ClickUtils {

    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Starts at 0, so the first click is always accepted; the field is not synchronized, and
     * callers are expected on one thread.
     */
    private static long lastClickTime;

    /**
     * True when this click comes less than a second after the last accepted one; such a click is
     * dropped by the caller and does not restart the interval.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }
}
