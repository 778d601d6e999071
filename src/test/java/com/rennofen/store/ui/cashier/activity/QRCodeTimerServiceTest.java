/*
 * Starts the QR code timer service directly and listens for its two broadcasts. The running
 * broadcast carries the remaining seconds as the time extra; the end broadcast is recorded as
 * "end". The service counts down from 3600 in steps of 3 seconds. After an hour of looper time it
 * has sent 3600 / 3 = 1200 running updates, then the end broadcast, and it has stopped itself.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QRCodeTimerServiceTest {

    @Test
    public void countsDownAnHourInThreeSecondStepsThenStops() {
        final List<String> heard = new ArrayList<>();
        // One receiver serves both actions. Any action other than running is stored as "end", so
        // the list keeps the order in which the broadcasts arrived.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(QRCodeTimerService.ACTION_IN_RUNNING.equals(intent.getAction()) ? intent.getStringExtra("time") : "end");
            }
        };
        Context app = RuntimeEnvironment.getApplication();
        app.registerReceiver(receiver, new IntentFilter(QRCodeTimerService.ACTION_IN_RUNNING));
        app.registerReceiver(receiver, new IntentFilter(QRCodeTimerService.ACTION_END_RUNNING));

        // Creates the service and sends it one start command with flags 0 and start id 1.
        QRCodeTimerService service = Robolectric.buildService(QRCodeTimerService.class).create().startCommand(0, 1).get();
        // Idling the main looper delivers the first broadcast, carrying 3600.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3600", heard.get(0));
        // Advancing the looper clock by 3 s gives exactly one more tick: 3600 − 3 = 3597.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("3597", heard.get(1));
        assertFalse(shadowOf(service).isStoppedBySelf());

        PrintStream err = System.err; // Robolectric prints a line per broadcast: 1200 in the hour
        System.setErr(new PrintStream(new ByteArrayOutputStream()));
        try {
            // Robolectric's looper clock is simulated, so a whole hour of ticks runs at once and
            // takes the countdown to its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        } finally {
            System.setErr(err);
        }
        // After the last running update, the final broadcast must be the end one, and the service
        // must have called stopSelf.
        assertEquals("end", heard.get(heard.size() - 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
