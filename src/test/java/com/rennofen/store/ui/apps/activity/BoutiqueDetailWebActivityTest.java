/*
 * Robolectric tests for BoutiqueDetailWebActivity, opened with a boutiqueId extra. The id is
 * appended as the query of the goods-details page URL, the app bar is hidden, and the progress bar
 * is hidden once the web chrome client reports 100. The page's appGoBack call steps back through
 * web history while there is some and otherwise finishes the activity. A null id gives a toast and
 * finishes at once.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoutiqueDetailWebActivityTest {

    /** As BoutiqueShipmentAdapter opens it for a boutique. */
    private static BoutiqueDetailWebActivity open(String boutiqueId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoutiqueDetailWebActivity.class);
        intent.putExtra("boutiqueId", boutiqueId);
        return Robolectric.buildActivity(BoutiqueDetailWebActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheBoutiquesPageWhichStepsBackThenClosesTheScreen() {
        BoutiqueDetailWebActivity activity = open("B100");
        BridgeWebView page = (BridgeWebView) activity.findViewById(R.id.webView);

        // For the id B100 the URL ends in "goods_details.html?B100", with the id as the whole
        // query and no parameter name.
        assertEquals("https://h5.shop.example/storeH5/pages/goods_details.html?B100", page.getUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.appbar).getVisibility());

        ShadowWebView shadow = shadowOf(page);
        // The web chrome client is called directly to report that the page has finished loading,
        // since 100 is full progress.
        shadow.getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        // setCanGoBack sets what canGoBack reports, so the same appGoBack call can be seen taking
        // both branches: one goBack here, and the finish below.
        shadow.setCanGoBack(true);
        assertTrue(page.callFromPage("appGoBack", "", null));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadow.setCanGoBack(false);
        page.callFromPage("appGoBack", "", null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutABoutiqueTheScreenSaysSoAndCloses() {
        // A null extra must be rejected during setup; the screen never gets as far as a page to
        // load.
        BoutiqueDetailWebActivity activity = open(null);

        assertEquals("数据出错，请检查网络设置后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
