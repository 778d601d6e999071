/*
 * Robolectric tests that drive AppsActivity's web page through BridgeWebView. Preferences are
 * stored before the activity is built, the page's own calls are simulated with callFromPage, and
 * each screen the page opens is read back from the shadow's queue of started activities. The first
 * test covers the owner data sent to the page and its two navigation handlers. The second checks
 * that the back key walks the web history before it would close the screen.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.ui.cashier.activity.ExtractActivityV2;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {

    @Test
    public void theAppsPageGetsTheOwnerAndOpensItsScreens() {
        // The token and mobile must be stored before setup(), because the page receives the
        // owner's data while the activity is being created.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "token", "tok-1");
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "mobile", "13812345678");
        StandIn.storeId(3);
        // As the cashier tab opens it for the boutique page: no extras.
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
        BridgeWebView page = (BridgeWebView) activity.findViewById(R.id.webView);

        // The owner's data was handed to the page on opening, and again when it asks.
        BridgeWebView.PageCall first = page.getCallsToPage().get(0);
        // Index 0 is the call the activity made during setup, before the test sent anything from
        // the page, so it shows what the page gets on opening.
        assertEquals("functionInJs", first.handlerName);
        assertTrue(first.data, first.data.contains("\"token\":\"tok-1\""));
        List<String> answers = new ArrayList<>();
        // The getUserInfo answer comes back through the callback, so the list collects it, and the
        // stored mobile must appear in it as a JSON string.
        page.callFromPage("getUserInfo", "", answers::add);
        assertTrue(answers.get(0), answers.get(0).contains("\"mobile\":\"13812345678\""));

        // The param value must come through unchanged as WebRootActivity's URL extra.
        page.callFromPage("gotoNewActivity", "{\"param\":\"https://h5.shop.example/a.html\"}", null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebRootActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.shop.example/a.html", next.getStringExtra("URL"));

        // getNextStartedActivity removes each intent it returns, so this call reads the pick-up
        // screen and not the WebRootActivity intent above.
        page.callFromPage("openPickUpPage", "", null);
        assertEquals(ExtractActivityV2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** With a second page opened, the back key goes back a page and the screen stays open. */
    @Test
    public void theBackKeyGoesBackAPageAndKeepsTheScreen() {
        // No preferences are stored in this test, because going back depends only on the page and
        // its history.
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
        BridgeWebView page = (BridgeWebView) activity.findViewById(R.id.webView);
        shadowOf(page).pushEntryToHistory(page.getUrl()); // the opening page has loaded,
        shadowOf(page).pushEntryToHistory("https://h5.shop.example/storeH5/pages/b.html"); // and a link in it opened a second

        // Both the down and the up event are sent, as a real key press delivers them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        // Going back returns to the first pushed entry, which was the activity's own opening URL,
        // so that URL is the index page.
        assertEquals("https://h5.shop.example/storeH5/pages/index.html", page.getUrl());
        assertFalse("the back key closed the screen", activity.isFinishing());
    }
}
