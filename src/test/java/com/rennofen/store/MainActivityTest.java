/*
 * Launches MainActivity against the local StoreServer with store id 7 saved, then checks the tab
 * host. There must be one tab per MainTab, each titled from its resource, with the cashier
 * fragment shown first. A tap on a tab must attach that tab's fragment and detach the first one.
 * The test also waits for the home's store request and for the store name the home caches in
 * prefs.
 */
package com.rennofen.store;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TabWidget;
import android.widget.TextView;

import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.cashier.CashierFragment;
import com.rennofen.store.ui.turnover.TrunoverFragment;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The rule stops the server and clears store.api after the test, so later tests do not call
     * this test's port.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /** The tab home: one tab for each MainTab, the first one's fragment shown; tapping a tab shows its own; the store is loaded. */
    @Test
    public void showsTheTabsAndSwitchingATabShowsItsFragment() throws Exception {
        StoreServer server = standIn.server();
        // The store id must be in prefs before setup, because the home reads it to build the
        // storeinfo/store/7 request checked at the end.
        StandIn.storeId(7);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup posted to the main looper, so the tabs and the first fragment are in
        // place before they are inspected.
        shadowOf(Looper.getMainLooper()).idle();

        TabWidget tabs = activity.findViewById(android.R.id.tabs);
        assertEquals(MainTab.values().length, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getChildTabViewAt(i).findViewById(R.id.tabTitileTV);
            // Tab i's title must match MainTab.values()[i], so the tabs are added in enum order.
            assertEquals(activity.getString(MainTab.values()[i].getResName()), title.getText().toString());
        }
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        assertTrue(String.valueOf(shown), shown instanceof CashierFragment);

        StandIn.tap(tabs.getChildTabViewAt(MainTab.CART_FRAGMENT.ordinal()));
        // Lets the fragment transaction started by the tap run before the fragments are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // Fragments are tagged with their MainTab name; the CART_FRAGMENT tab hosts
        // TrunoverFragment.
        Fragment turnover = activity.getSupportFragmentManager().findFragmentByTag("CART_FRAGMENT");
        assertTrue(String.valueOf(turnover), turnover instanceof TrunoverFragment);
        assertTrue(turnover.isVisible());
        // Switching tabs detaches the previous fragment instead of removing it, so it can still be
        // found by its tag.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MAIN_FRAGMENT").isDetached());
        // The home caches the store it loads.
        StandIn.await(() -> "仁诺芬旗舰店".equals(PrefsHelper.getString2(activity, "store", "storeName")));
        // The server logs each request as method and path, and request matches on that prefix.
        assertTrue(server.requests().toString(), StandIn.request(server, "GET storeinfo/store/7") != null);
    }
}
