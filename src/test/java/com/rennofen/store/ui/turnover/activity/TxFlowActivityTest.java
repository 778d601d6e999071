/*
 * Checks the transaction flow list for store id 7. The list request must carry the store, page 1
 * and the date range passed in as extras. A row must show the formatted day total and item fields,
 * and tapping it must open TxFlowDetailsActivity with the row's id, type, consumption type and
 * bill type. The overflow menu must open the export screen. chooseMenuItem drives the popup menu
 * and is shared with TxFlowScreenActivityTest.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TxFlowActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private StoreServer server;

    /**
     * Every test here needs the rule's server and store id 7 set before the activity is built,
     * since the activity requests data as it starts.
     */
    @Before
    public void start() throws Exception {
        server = standIn.server();
        StandIn.storeId(7);
    }


    @Test
    public void showsTheStoresFlowsARowOpensItsDetailsAndTheMenuOpensExport() throws Exception {
        // as the turnover screen's "last 7 days" opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TxFlowActivity.class);
        intent.putExtra("startTime", "2024-05-13");
        // The activity forwards overTime as the request's endTime parameter, as the request check
        // below shows.
        intent.putExtra("overTime", "2024-05-20 23:59:59");
        TxFlowActivity activity = Robolectric.buildActivity(TxFlowActivity.class, intent).setup().get();
        StandIn.await(() -> activity.listView.getAdapter().getCount() > 0);

        String request = StandIn.request(server, "POST consumption/consList");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=7") && request.contains("page=1")
                && request.contains("startTime=2024-05-13") && request.contains("endTime=2024-05-20 23:59:59"));
        assertEquals(3, activity.listView.getAdapter().getCount());
        View row = activity.listView.getAdapter().getView(0, null, activity.listView);
        assertEquals("2024-05-20", text(row, R.id.tv_date));
        // The day header shows the income total with its label, while tv_money holds the single
        // item's amount. The two differ (156.50 against 128.00) because the header sums the whole
        // day.
        assertEquals("收入：¥156.50", text(row, R.id.tv_totlaMoney));
        assertEquals("微信", text(row, R.id.tv_type));
        assertEquals("收款", text(row, R.id.consumptionType));
        assertEquals("¥128.00", text(row, R.id.tv_money));

        Thread.sleep(1000); // openActivity refuses within 1 s of the last open (ClickUtils, wall clock, static)
        activity.listView.performItemClick(row, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TxFlowDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives id, type and consumptiontype as strings and billType as an
        // int. A missing billType would read as the default 0 and fail the check.
        assertEquals("3001", details.getStringExtra("id"));
        assertEquals("20", details.getStringExtra("type"));
        assertEquals("1", details.getStringExtra("consumptiontype"));
        assertEquals(1, details.getIntExtra("billType", 0));

        // The overflow control must be visible before it is tapped.
        assertEquals(View.VISIBLE, activity.rlEllipsis.getVisibility());
        StandIn.tap(activity.rlEllipsis);
        chooseMenuItem(R.id.exportMN);
        assertEquals(TxFlowExportActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the item of the popup menu shown last. */
    static void chooseMenuItem(int id) {
        // Idling first lets the popup shown by the tap appear. Items are then matched by menu id
        // rather than by position, and the looper is idled again so the click's work runs before
        // returning. fail reports an id that is not in the menu.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu item " + id);
    }
}
