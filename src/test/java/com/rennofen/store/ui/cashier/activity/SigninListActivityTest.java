/*
 * Checks that SigninListActivity, opened with store 7 set, requests that store's sign-in records
 * and fills its ListView with them.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SigninListActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void listsTheStoresSignIns() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);

        final SigninListActivity activity = Robolectric.buildActivity(SigninListActivity.class).setup().get();
        // The wait ends on either rows or the error panel, so a failed load does not hang the
        // test; the assertions below then report the failure.
        StandIn.await(() -> activity.listView.getAdapter().getCount() > 0 || activity.rlError.getVisibility() == View.VISIBLE);

        String request = StandIn.request(server, "GET storesign/signbystore");
        assertTrue(server.requests().toString(), request != null && request.contains("storeId=7"));
        // The two records in the server's answer become two adapter items.
        assertEquals(2, activity.listView.getAdapter().getCount());
        // Calling getView with a null convert view builds the first row fresh from the adapter,
        // independent of whether the ListView has laid out.
        View first = activity.listView.getAdapter().getView(0, null, activity.listView);
        assertEquals("+5", ((TextView) first.findViewById(R.id.tv_mark)).getText().toString());
        // The row shows the date string as the answer carries it.
        assertEquals("2026-12-02", ((TextView) first.findViewById(R.id.tv_date)).getText().toString());
        // A successful load leaves the list visible.
        assertEquals(View.VISIBLE, activity.listView.getVisibility());
    }
}
