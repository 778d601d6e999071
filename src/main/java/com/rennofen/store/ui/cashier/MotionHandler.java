package com.rennofen.store.ui.cashier;

import android.view.View;

public abstract class MotionHandler {

    /**
     * By default forwards to {@link #handleMotion(View, float, float)}, ignoring the last argument.
     */
    protected void dispatchMotion(View view, float x, float y, int motions) {
        // The motions count is dropped; a subclass must override this method to use it.
        handleMotion(view, x, y);
    }

    public abstract void handleMotion(View view, float x, float y);

    /**
     * Does nothing by default; subclasses may override.
     */
    protected void onStateChanged(View view, int state) {}
}
