/*
 * Robolectric test of WebRootActivity's JavaScript bridge. It checks that the "URL" extra is
 * loaded into the BridgeWebView. It then calls the page handlers openNewPage, goToVIPPage and
 * appGoBack through callFromPage and checks their effects: a new WebRootActivity with a built URL,
 * VIPManagerActivity, and finishing.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.R;
import com.rennofen.store.ui.cashier.activity.VIPManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebRootActivityTest {

    @Test
    public void thePageOpensItsNextPageAndTheMembersAndLeaves() {
        // As PrivilegeActivity opens a privilege's page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebRootActivity.class)
                .putExtra("URL", "https://h5.shop.example/storeH5/pages/privilege/member.html");
        WebRootActivity activity = Robolectric.buildActivity(WebRootActivity.class, intent).setup().get();
        BridgeWebView page = (BridgeWebView) activity.findViewById(R.id.webView);
        assertEquals("https://h5.shop.example/storeH5/pages/privilege/member.html", page.getUrl());

        // The handler takes JSON whose "param" is a page path. The started activity's URL is a
        // fixed base ending in pages/ with that path appended.
        page.callFromPage("openNewPage", "{\"param\":\"privilege/detail.html\"}", null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebRootActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/storeH5/pages/privilege/detail.html", next.getStringExtra("URL"));

        // Handlers that need no data are called with an empty string.
        page.callFromPage("goToVIPPage", "", null);
        assertEquals(VIPManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        page.callFromPage("appGoBack", "", null);
        // appGoBack closes this page only; no other activity start is checked.
        assertTrue(activity.isFinishing());
    }
}
