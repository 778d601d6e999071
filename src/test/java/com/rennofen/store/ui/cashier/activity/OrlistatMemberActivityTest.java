/*
 * Loads the store's orlistat member list from the StoreServer and checks the page request and the
 * first two rows. It then taps the second row and checks that it starts OrlistatVIPInfoActivity
 * with that member's id as the memberId string extra.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrlistatMemberActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The store's orlistat members; a row opens the member's details. */
    @Test
    public void listsTheMembersAndARowOpensTheMember() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        final OrlistatMemberActivity activity = Robolectric.buildActivity(OrlistatMemberActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter count becomes non-zero only once the list answer has been applied, so the
        // request can then be looked up.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);

        String request = StandIn.request(server, "POST product/member/list/info");
        assertNotNull(server.requests().toString(), request);
        // The first load asks store 7 for page 1.
        assertTrue(request, request.contains("storeId=7") && request.contains("currentPage=1"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the list lays out as on screen
        assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());
        // Row 1 shows its mobile in the view with id storeNameTV.
        assertEquals("13900000003", ((TextView) list.getChildAt(1).findViewById(R.id.storeNameTV)).getText().toString());

        StandIn.tap(list.getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrlistatVIPInfoActivity.class.getName(), next.getComponent().getClassName());
        // Row 1's member is 22 in the server's data, which shows that the tapped row was used and
        // not the first one.
        assertEquals("22", next.getStringExtra("memberId"));
    }
}
