/*
 * The callback type for the start and end of a wheel's scroll, which brackets any item changes.
 */
package com.rennofen.store.widget.wheelview;

/**
 * Called when a wheel starts to scroll and when it has come to rest on an item.
 */
public interface OnWheelChangedListener2 {
    void onScrollingStarted(MyWheelView wheel);

    void onScrollingFinished(MyWheelView wheel);
}
