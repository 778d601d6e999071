/*
 * Robolectric test of the cashier tab inside MainActivity. It first lets the home make its own
 * version request and clears whatever the home started by itself. It then taps the billing, goods,
 * apps and orlistat tiles and checks which activity each one starts. The apps tile makes one more
 * "file/apply/info" request before opening CargoStableActivity. The orlistat tile starts
 * OrlistatMainActivity only after a server answer, so both waits watch the started-activity queue.
 */
package com.rennofen.store.ui.cashier;

import android.app.Activity;
import android.os.Looper;

import com.rennofen.store.MainActivity;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.cashier.activity.BillingActivity;
import com.rennofen.store.ui.cashier.activity.CargoStableActivity;
import com.rennofen.store.ui.cashier.activity.GoodsManageActivityV2;
import com.rennofen.store.ui.cashier.activity.OrlistatMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's first tab, the cashier: its tiles open the store's tools. */
@RunWith(RobolectricTestRunner.class)
public class CashierFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Pops the next started activity, so each call consumes one entry. If nothing was started, the
     * call fails on a null.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next bound click through only then). */
    private static void tap(CashierFragment tab, int id) {
        StandIn.tap(tab.getView().findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long versionRequests(StoreServer server) {
        // Counts requests by prefix. Comparing the count before and after a tap shows whether that
        // tap made a request.
        return server.requests().stream().filter(l -> l.startsWith("GET file/apply/info")).count();
    }

    @Test
    public void tilesOpenBillingAndGoodsAndTheMallAndOrlistatAsTheServerSays() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cashier tab is found through the tag "MAIN_FRAGMENT" under which the home adds it.
        CashierFragment tab = (CashierFragment) home.getSupportFragmentManager().findFragmentByTag("MAIN_FRAGMENT");
        // Waiting for exactly one version request gives the later counts a known starting value.
        StandIn.await(() -> versionRequests(server) == 1); // the home's own version check
        // Each call removes one started activity. The loop ends on null, which leaves the queue
        // empty for the tile checks.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home opened by itself is not this tab's doing
        }

        tap(tab, R.id.billingTV);
        assertEquals(BillingActivity.class.getName(), next(home));
        tap(tab, R.id.goodsManageTV);
        assertEquals(GoodsManageActivityV2.class.getName(), next(home));

        // The mall tile asks the server which mall is native; without "0" it is the cargo stable.
        long asked = versionRequests(server);
        tap(tab, R.id.appsTV);
        // Peeks rather than pops, so the start stays queued for next(home) below.
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The tap must have added exactly one version request, for example 1 before and 2 after.
        assertEquals(server.requests().toString(), asked + 1, versionRequests(server));
        assertEquals(CargoStableActivity.class.getName(), next(home));

        // The 碧生源爆品 tile asks whether the store may forward; it may.
        StandIn.tap(tab.getView().findViewById(R.id.orlistatTV));
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(OrlistatMainActivity.class.getName(), next(home));
    }
}
