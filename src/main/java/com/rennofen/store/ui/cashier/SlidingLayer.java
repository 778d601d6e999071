/*
 * A frame that opens and closes by visibility alone: it starts GONE and closed, openLayer makes it
 * VISIBLE and closeLayer makes it GONE, and each does nothing when the layer is already in that
 * state. Around each change it calls the listener: onOpen and onPanelOpening before opening,
 * onOpened and onPanelOpened after; onClose before closing, onClosed and onPanelHidden after.
 */
package com.rennofen.store.ui.cashier;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel laid over a screen (the goods screens' brand list) that opens and closes; it starts
 * closed. The listener hears each opening and closing.
 */
public class SlidingLayer extends FrameLayout {

    public static final int STICK_TO_TOP = -3;

    private int stickTo = STICK_TO_TOP;
    private int shadowSize;
    private Drawable shadowDrawable;
    /**
     * Tracks the state apart from visibility; a setVisibility call made from outside does not
     * update it, so isOpened can disagree with what is shown.
     */
    private boolean opened;
    private InteractListener listener;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
    }

    public void setShadowSize(int shadowSize) {
        this.shadowSize = shadowSize;
    }

    public void setShadowDrawable(Drawable shadowDrawable) {
        this.shadowDrawable = shadowDrawable;
    }

    public void setOnInteractListener(InteractListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isClosed() {
        return !opened;
    }

    public void openLayer(boolean smoothAnim) {
        // The guard keeps a repeated open from firing the listener a second time.
        if (opened) {
            return;
        }
        if (listener != null) {
            listener.onOpen();
            listener.onPanelOpening();
        }
        // Set between the two callback pairs: a listener reading isOpened sees false in onOpen and
        // onPanelOpening, and true in onOpened and onPanelOpened.
        opened = true;
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onOpened();
            listener.onPanelOpened();
        }
    }

    public void closeLayer(boolean smoothAnim) {
        if (!opened) {
            return;
        }
        // Closing has one before-callback, unlike opening's two; isOpened still reads true inside
        // onClose.
        if (listener != null) {
            listener.onClose();
        }
        opened = false;
        setVisibility(GONE);
        if (listener != null) {
            listener.onClosed();
            listener.onPanelHidden();
        }
    }

    /** Closes the layer at once. */
    public void collapse() {
        // Same as closeLayer(false); does nothing when the layer is already closed, and dismiss
        // behaves identically.
        closeLayer(false);
    }

    /** Closes the layer at once. */
    public void dismiss() {
        closeLayer(false);
    }

    /**
     * What the layer tells of its opening and closing; a screen overrides what it needs.
     */
    public interface InteractListener {
        /**
         * The empty default bodies let a listener override only the hooks it needs.
         */
        default void onOpen() {
        }

        default void onOpened() {
        }

        default void onClose() {
        }

        default void onClosed() {
        }

        default void onShowPreview() {
        }

        default void onPreviewShowed() {
        }

        default void onPanelOpening() {
        }

        default void onPanelOpened() {
        }

        default void onPanelDragging() {
        }

        default void onPanelHidden() {
        }
    }
}
