/*
 * Opens the scan-help screen and checks three things: its title, the address its WebView was asked
 * to load, and that a progress of 100 reported to the page's WebChromeClient hides the progress
 * bar.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.rennofen.store.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanHelpActivityTest {

    @Test
    public void showsTheScanHelpPage() {
        ScanHelpActivity activity = Robolectric.buildActivity(ScanHelpActivity.class).setup().get();

        assertEquals("扫一扫详细说明", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        WebView page = activity.findViewById(R.id.webView);
        // Robolectric's WebView fetches nothing: the address the screen asks for is all there is
        assertEquals("www.baidu.com", shadowOf(page).getLastLoadedUrl());
        // Robolectric never completes a load, so the test reports progress 100 itself. At 100 the
        // bar must be GONE.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
