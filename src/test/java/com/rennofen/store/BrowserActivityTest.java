/*
 * Drives BrowserActivity through Robolectric with the url and title extras. It checks that the
 * WebView loads the given address, that a caller's title wins over the page's own, and that the
 * refresh icon and the title bar's left text reload the page and close the screen. The helper open
 * builds and sets up the activity from an Intent. The helper page takes the WebView as the last
 * child of the content area, so both helpers depend on the layout adding the page after any other
 * content.
 */
package com.rennofen.store;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /** With the extras that openBrowser and openBrowserWithTitle give. */
    private static BrowserActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // setup() runs create, start and resume, so the page has been added and its load has begun
        // before a test looks at it.
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    /** The page in the screen's content area. */
    private static WebView page(BrowserActivity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.ll_content);
        // The WebView is taken as the content area's last child, so a view added after it would
        // make this cast fail.
        return (WebView) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void opensTheGivenPageUnderTheCallersTitleAndGoesBackByTheTitleBar() {
        BrowserActivity activity = open("https://h5.shop.example/notice.html", "公告");

        WebView page = page(activity);
        assertEquals("https://h5.shop.example/notice.html", page.getUrl());
        ShadowWebView shadow = shadowOf(page);
        // Feeds a page title through the WebChromeClient the activity installed; the assertion
        // below shows that the caller's title still stays in the title bar.
        shadow.getWebChromeClient().onReceivedTitle(page, "Notice page");
        CommonTitleBar titleBar = (CommonTitleBar) activity.findViewById(R.id.titlebar);
        assertEquals("公告", titleBar.getCenterTextView().getText().toString());

        // The refresh icon must reload the current page exactly once; ShadowWebView counts the
        // reload calls.
        StandIn.tap(activity.findViewById(R.id.iv_refresh));
        assertEquals(1, shadow.getReloadInvocations());
        StandIn.tap(titleBar.getLeftTextView());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutATitleThePagesOwnIsShown() {
        // With no title extra, the title that the page reports is the one the title bar shows.
        BrowserActivity activity = open("https://h5.shop.example/help.html", null);

        WebView page = page(activity);
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "帮助");
        assertEquals("帮助", ((CommonTitleBar) activity.findViewById(R.id.titlebar)).getCenterTextView().getText().toString());
    }

    @Test
    public void withoutAnAddressTheScreenCloses() {
        // With no url extra the activity finishes during setup instead of loading anything.
        assertTrue(open(null, "公告").isFinishing());
    }
}
