/*
 * A click guard keyed on the view id: only repeated clicks on the same id within a second are
 * dropped.
 */
package com.rennofen.store.util;

/**
 * 按 view id 防重复点击
 */
public class ClickUtils2 {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime;
    private static int lastId;

    /**
     * True when the same id was accepted less than a second ago. A click on another id is always
     * accepted.
     */
    public static boolean isFastClick(int id) {
        long now = System.currentTimeMillis();
        if (id == lastId && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        // Only the last id is kept, so clicks on A, B, then A within a second are all accepted,
        // because B replaces A as the remembered id.
        lastId = id;
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick(int id) {
        return isFastClick(id);
    }
}
