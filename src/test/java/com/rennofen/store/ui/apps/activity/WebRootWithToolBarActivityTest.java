/*
 * Robolectric test of WebRootWithToolBarActivity. It is opened with a "URL" and a "title" extra.
 * The test checks the toolbar title and the loaded page, then drives the bridge handlers
 * openNewPage, goToVIPPage and goToMainPage through callFromPage. openNewPage starts another
 * activity of the same class, goToVIPPage opens VIPManagerActivity, and goToMainPage finishes this
 * one.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;
import android.widget.TextView;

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
public class WebRootWithToolBarActivityTest {

    @Test
    public void theTitledPageOpensItsNextPageAndTheMembersAndLeaves() {
        // As OrlistatShipmentActivity opens a product's introduction.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebRootWithToolBarActivity.class)
                .putExtra("URL", "https://h5.shop.example/storeH5/pages/orlistat/intro.html").putExtra("title", "奥利司他");
        WebRootWithToolBarActivity activity = Robolectric.buildActivity(WebRootWithToolBarActivity.class, intent).setup().get();
        // The "title" extra is shown unchanged in the toolbar's titleTV.
        assertEquals("奥利司他", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        BridgeWebView page = (BridgeWebView) activity.findViewById(R.id.webView);
        assertEquals("https://h5.shop.example/storeH5/pages/orlistat/intro.html", page.getUrl());

        // The "param" path is appended to a fixed base ending in pages/. The next page is again
        // the titled activity, not WebRootActivity.
        page.callFromPage("openNewPage", "{\"param\":\"orlistat/detail.html\"}", null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebRootWithToolBarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/storeH5/pages/orlistat/detail.html", next.getStringExtra("URL"));

        page.callFromPage("goToVIPPage", "", null);
        assertEquals(VIPManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // goToMainPage finishes this activity; the test checks no start of any main screen.
        page.callFromPage("goToMainPage", "", null);
        assertTrue(activity.isFinishing());
    }
}
