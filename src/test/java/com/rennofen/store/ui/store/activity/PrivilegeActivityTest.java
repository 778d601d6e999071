/*
 * Checks PrivilegeActivity opened with no extras. It GETs the store's privilege list, shows two
 * entries, and opens WebRootActivity with the page in the "URL" extra when a row that has a page
 * is clicked. The second row has no page, so clicking it starts nothing.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.apps.activity.WebRootActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theStoresPrivilegesAreListedAndOneOpensItsPage() throws Exception {
        StoreServer server = standIn.server();
        // As HTMLNoTitleActivity.handleJump opens it (type 16): no extras.
        PrivilegeActivity activity = Robolectric.buildActivity(PrivilegeActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listView);
        // The list loads asynchronously; any item means the reply was applied.
        StandIn.await(() -> list.getAdapter().getCount() > 0);

        assertNotNull(server.requests().toString(), StandIn.request(server, "GET storeprivilegestatic/storeprivilegestatic"));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("会员营销", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name)).getText().toString());

        // performItemClick with a null view still calls the item listener with the position and
        // id, so no layout is needed.
        list.performItemClick(null, 1, 1); // no page behind it: nothing opens
        // getNextStartedActivity removes the intent it returns, so the check below sees only the
        // click on row 0.
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebRootActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.shop.example/storeH5/pages/privilege/member.html", next.getStringExtra("URL"));
    }
}
