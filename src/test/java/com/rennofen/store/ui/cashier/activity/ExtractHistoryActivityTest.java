/*
 * Checks that the pick-up history screen asks the server for the store's list by store id, and
 * that its rows are grouped under a date header shown only on each day's first row. The test sets
 * the store id through StandIn before building the activity. It then waits for either a filled
 * list or the error layout, reads the recorded request, and drives the adapter directly.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.ListAdapter;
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

@RunWith(RobolectricTestRunner.class)
public class ExtractHistoryActivityTest {

    /**
     * The rule supplies the server that records requests; server() is called before the activity
     * is built because the list request is sent during setup.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /** The store's pick-up history, one date header a day (dates A, A, B: headers on rows 0 and 2). */
    @Test
    public void listsTheStoresPickUpsUnderADateHeaderADay() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);

        final ExtractHistoryActivity activity = Robolectric.buildActivity(ExtractHistoryActivity.class).setup().get();
        // Waiting for either outcome keeps a failed load from stalling the test; the visibility
        // assertion below then tells which one happened.
        StandIn.await(() -> activity.listView.getCount() > 0 || activity.rlError.getVisibility() == View.VISIBLE);

        String request = StandIn.request(server, "GET boutiquedelivery/boutiquedelivery/list");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=7"));
        assertEquals(View.VISIBLE, activity.listView.getVisibility());
        ListAdapter adapter = activity.listView.getAdapter();
        // Three rows: two share the first date and one has the earlier date, so headers belong on
        // rows 0 and 2 only.
        assertEquals(3, adapter.getCount());
        View first = adapter.getView(0, null, activity.listView);
        assertEquals("示例门店", text(first, R.id.tv_name));
        assertEquals("领取了订单号BD1001的商品", text(first, R.id.tv_info));
        assertEquals("2026-12-14", text(first, R.id.tv_date));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_date).getVisibility());
        // the second row of the same day reuses the first row's view: its header is hidden again
        View second = adapter.getView(1, first, activity.listView);
        assertEquals(View.GONE, second.findViewById(R.id.ll_date).getVisibility());
        // The second row's view is passed back in as the reused view, so the header must be turned
        // on again when the date changes, not just on a fresh inflate.
        View third = adapter.getView(2, second, activity.listView);
        assertEquals(View.VISIBLE, third.findViewById(R.id.ll_date).getVisibility());
        assertEquals("2026-12-13", text(third, R.id.tv_date));
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * lacks it.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
