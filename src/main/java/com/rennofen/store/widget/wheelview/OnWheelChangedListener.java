/*
 * The callback type for a wheel's item changes, given as the old and new index.
 */
package com.rennofen.store.widget.wheelview;

/**
 * Called each time a wheel's current item changes, while scrolling or when set in code.
 */
public interface OnWheelChangedListener {
    void onWheelChanged(MyWheelView wheel, int oldValue, int newValue);
}
