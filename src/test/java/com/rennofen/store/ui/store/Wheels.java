/*
 * Helps tests work the picker dialogs. shown() finds a live dialog of a given class among those
 * Robolectric recorded. dragUp() feeds a MyWheelView a slow scripted drag, then steps the looper
 * and the wheel's scroll until it comes to rest.
 */
package com.rennofen.store.ui.store;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.rennofen.store.widget.wheelview.MyWheelView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The pickers' wheels as a user moves them in these tests. */
public final class Wheels {

    private Wheels() {
    }

    /** The shown dialog of the given class (the pickers show a loading dialog beside them). */
    public static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The recorded list can still hold dialogs that were later dismissed, so only those
            // still showing count.
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Drags the wheel up by dy pixels, slowly (no fling), lets go, and lets it settle. */
    public static void dragUp(MyWheelView wheel, int dy) {
        long t = SystemClock.uptimeMillis();
        // Starting at 80% of the height leaves room to drag up.
        float y = wheel.getHeight() * 0.8f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            // There are ten moves 100 ms apart: with dy = 300, each step is 30 px over one second,
            // slow enough that no fling starts.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, 10, y - dy * i / 10f, 0));
        }
        // The finger lifts one second after the last move, so little release speed is left.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, y - dy, 0));
        // Fifty 50 ms steps give 2.5 s of looper time. computeScroll is called by hand because no
        // draw pass advances the scroller.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            wheel.computeScroll();
        }
    }
}
