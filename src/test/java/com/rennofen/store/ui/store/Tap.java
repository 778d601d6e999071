/*
 * Puts the same wall-clock pause before every test tap, so tests can tap in sequence without
 * tracking when the last tap happened.
 */
package com.rennofen.store.ui.store;

import android.view.View;

import com.rennofen.store.StandIn;


/** A user's tap in these tests. */
public final class Tap {

    private Tap() {
    }

    /** Waits out the app's 1 s double-tap guards (ClickUtils, ClickUtils2: wall clock, static), taps as a person would (StandIn.tap). */
    public static void on(View view) throws Exception {
        Thread.sleep(1000);
        StandIn.tap(view);
    }
}
