/*
 * Opens the apps tab of MainActivity with a saved token and checks the BridgeWebView link in both
 * directions. The first call from the app to the page goes to functionInJs and carries the token.
 * A call from the page to openPickUpPage starts ExtractActivityV2.
 */
package com.rennofen.store.ui.apps;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.MainActivity;
import com.rennofen.store.MainTab;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.ui.cashier.activity.ExtractActivityV2;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppsFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theAppsTabsPageGetsTheSessionAndOpensItsScreens() throws Exception {
        standIn.server();
        // The token must be saved before the home is set up, because it is sent in the first call
        // to the page.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "token", "tok-1");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.widget.TabWidget tabs = home.findViewById(android.R.id.tabs);
        // The apps tab is the SORT_FRAGMENT entry, and its fragment is tagged with that name.
        StandIn.tap(tabs.getChildTabViewAt(MainTab.SORT_FRAGMENT.ordinal()));

        BridgeWebView page = home.getSupportFragmentManager().findFragmentByTag("SORT_FRAGMENT")
                .getView().findViewById(R.id.webView);
        // Index 0 is the first call sent to the page; its data is JSON that holds the token.
        BridgeWebView.PageCall first = page.getCallsToPage().get(0);
        assertEquals("functionInJs", first.handlerName);
        assertTrue(first.data, first.data.contains("\"token\":\"tok-1\""));
        // Calls the openPickUpPage handler as the page would, with empty data and no callback.
        page.callFromPage("openPickUpPage", "", null);
        assertEquals(ExtractActivityV2.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
