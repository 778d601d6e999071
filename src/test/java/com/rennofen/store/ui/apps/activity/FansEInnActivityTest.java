/*
 * Robolectric test for FansEInnActivity, the fans web page opened without extras. It loads
 * fansE.html and sends the stored token and store id to the page's functionInJs handler. It opens
 * any page path it is given in WebRootActivity, and it finishes on appGoBack.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Context;
import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FansEInnActivityTest {

    @Test
    public void theFansPageGetsTheSessionOpensItsPagesAndLeaves() {
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(app, "USER", "token", "stand-in-token");
        // The page data's "storeId":"7" follows from this call; the id arrives in the JSON as a
        // string.
        StandIn.storeId(7);
        // As CashierFragment opens it: no extras.
        FansEInnActivity activity = Robolectric.buildActivity(FansEInnActivity.class).setup().get();
        BridgeWebView page = (BridgeWebView) activity.findViewById(R.id.webView);
        assertEquals("https://h5.example/storeH5/pages/fansE.html", page.getUrl());
        // Index 0 is the call made while the activity was set up, before the page sent anything.
        BridgeWebView.PageCall session = page.getCallsToPage().get(0);
        assertEquals("functionInJs", session.handlerName);
        assertTrue(session.data, session.data.contains("\"token\":\"stand-in-token\"") && session.data.contains("\"storeId\":\"7\""));

        // The param is relative and is resolved against the storeH5/pages/ directory of the page's
        // URL, which gives the absolute URL checked below.
        page.callFromPage("openNewPage", "{\"param\":\"fans/list.html\"}", null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebRootActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/storeH5/pages/fans/list.html", next.getStringExtra("URL"));

        // No web history was added in this test, so appGoBack has no page to return to and closes
        // the screen.
        page.callFromPage("appGoBack", "", null);
        assertTrue(activity.isFinishing());
    }
}
